package app.shoppinglist.ui

import android.view.View
import androidx.fragment.app.Fragment
import app.common.ColorScheme
import app.shoppinglist3.ShoppingList
import app.shoppinglist3.ShoppingListBuilder
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.sydara.sydara.v2.shoppinglist.ShoppingListConfig
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary
import com.sydara.sydara.v2.ui.base.SpeechRecognitionView
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel

/*
 * Names under which the shopping list screen's Kotlin files reach classes that stand in the code
 * under other names, and the small helpers those files call.
 */

/** The search results under the list's search field (products and news found for the query). */
typealias ShoppingItemsAdapter = SearchResultsView

/** The pager of the list's summaries (one page per publisher tab). */
typealias ShoppingViewPagerAdapter = CatalogPagerAdapter

/** The overview of all the user's lists. */
typealias ShoppingListsOverviewFragment = app.shoppinglist.overview.ShoppingListOverviewFragment

/** Title, message and confirm button of an alert that the user must answer. */
class AlertData(val title: String, val message: String, val confirmButton: String)

/**
 * Shows an alert that cannot be dismissed by tapping outside or Back; its only button runs
 * onConfirm. Does nothing when the fragment is no longer attached.
 */
fun Fragment.showBlockingAlert(data: AlertData, onConfirm: () -> Unit) {
    val ctx = context ?: return
    MaterialAlertDialogBuilder(ctx)
        .setTitle(data.title)
        .setMessage(data.message)
        .setCancelable(false)
        .setPositiveButton(data.confirmButton) { dialog, _ ->
            dialog.dismiss()
            onConfirm()
        }
        .show()
}

/**
 * States that stand only for a moment (voice search listening or waiting): the screen does not
 * return to them after a search.
 */
fun ShoppingCatalogSearchViewModel.SearchState.isTransient(): Boolean =
    this == ShoppingCatalogSearchViewModel.SearchState.VOICE_SEARCH_ACTIVE ||
        this == ShoppingCatalogSearchViewModel.SearchState.VOICE_SEARCH_IDLE

/**
 * Opens the text search. With focusKeyboard the search field takes the focus and the keyboard
 * opens (SEARCH_ACTIVE); without, the search is active but the field is left alone
 * (PRODUCT_SEARCH).
 */
fun ShoppingCatalogSearchViewModel.setSearchActive(focusKeyboard: Boolean = false) {
    setSearchState(
        if (focusKeyboard) ShoppingCatalogSearchViewModel.SearchState.SEARCH_ACTIVE
        else ShoppingCatalogSearchViewModel.SearchState.PRODUCT_SEARCH
    )
}

/** Starts listening once the fragment has the audio permission, asking for it first if needed. */
fun SpeechRecognitionView.startListening(fragment: Fragment) = ensureAudioPermissionForFragment(fragment)

/** Hands each recognised result (command, text, partial) to the screen's handler. */
fun SpeechRecognitionView.setSpeechResultListener(listener: SpeechInputHandler) {
    speechResultListener = { command, text, partial -> listener.invoke(command, text, partial) }
}

/** Focuses nothing itself: opens the soft keyboard for this view. */
fun View.showKeyboard() = app.common.showKeyboard(this)

/** Colours of the summary's company, the fallback of search results shown for it. */
val ShoppingListSummary.currency: ColorScheme get() = colorScheme

/** Note under the summary's price when items are cheaper than before. */
val ShoppingListConfig.disclaimerWithSavings: String get() = discountedSummaryPriceDisclaimer

/** Note under the summary's price otherwise. */
val ShoppingListConfig.disclaimer: String get() = summaryPriceDisclaimer

/** Setting: completed items are grouped at the end of the list. */
val ShoppingListBuilder.groupCompletedShoppingItems get() = settingsStore.groupCompletedShoppingPref

/** Setting: items that expire soon are sorted first. */
val ShoppingListBuilder.sortExpiringShoppingItems get() = settingsStore.sortExpiringShoppingPref

/** Shows or hides the comments of the items of the list on screen (a setting per list). */
fun ShoppingListViewModel2.updateExpandCommentsPref(value: Boolean) {
    listRepository.settingsStore.getExpandCommentsPref(currentListId).setValue(value)
    refreshEvent.value = Unit
}

/** True when the list has no items at all. */
val ShoppingList.hasNoItems: Boolean get() = hasNoItems()

/**
 * Tabs for the pages of viewPager, built again whenever the pages change (as app.common's
 * setupWithViewPager does: the flag is the mediator's smoothScroll); titleGetter gives each tab's
 * title from its position.
 */
fun com.google.android.material.tabs.TabLayout.setupWithViewPager(
    viewPager: androidx.viewpager2.widget.ViewPager2,
    autoRefreshTabLayout: Boolean,
    titleGetter: PagerItemTitleProvider
) {
    com.google.android.material.tabs.TabLayoutMediator(this, viewPager, true, autoRefreshTabLayout) { tab, position ->
        tab.text = titleGetter.invoke(position) as String?
        // A user's tap on a tab not selected yet (the click comes before the selection; tabs that code selects as the
        // pages change don't click): a publisher's tab asks for the brochure chooser.
        tab.view.setOnClickListener { if (!tab.isSelected) titleGetter.fragment.shoppingListViewModel.openPublisherTab(position) }
    }.attach()
}

/** Publisher that a company-linked list is restricted to, or null. */
val ShoppingList.publisherId: Long? get() = restrictedPublisherId

/**
 * Offers lists for a news message of the publisher: the lists that may take it, the list on
 * screen first.
 */
fun app.sharing.dialogs.ShoppingListPickerDialog.showLists(
    lists: List<app.shoppinglist.ShoppingListOverview>,
    selectedListId: Long?,
    publisherId: Long?,
    publisherRefId: Long?,
    publisherName: String?,
    publisherLogoUrl: String?
) = showLists(lists, publisherId, publisherRefId, publisherName, publisherLogoUrl, null, selectedListId)

/** Runs action with the list picked, its name and whether it was just created. */
fun app.sharing.dialogs.ShoppingListPickerDialog.setDoneListener(action: NewsMessageDisplayAction) =
    setDoneListener { overview, name, created -> action.invoke(overview, name, created) }

/** True when the list is marked done. */
val ShoppingList.completed: Boolean get() = isCompleted
