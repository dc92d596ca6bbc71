package app.dispatch

import account.AccountDetailsFragment
import account.AccountTab
import android.widget.TextView
import app.brochure.CompanyDetailAdapter

// The members that DispatchRunnable's kinds call on the app classes they stand for, under the
// names those kinds use.

/** Kind 18: the offer description under the offer, which the read-more controller folds. */
internal val CompanyDetailAdapter.BrochureViewHolder.descriptionView: TextView
    get() = retailerLink

/** Kind 19: the tab that the account screen opens on (argument "open_tab", INFO by default). */
@Suppress("UNCHECKED_CAST")
internal val AccountDetailsFragment.startPage: Lazy<AccountTab>
    get() = openTab as Lazy<AccountTab>

/** Kind 14: the store of the speech view's position and the card that the user drags. */
internal val com.sydara.sydara.v2.ui.base.MinimizedSpeechRecognitionView.speechManager: app.shoppinglist2.SpeechPositionViewModel?
    get() = positionStore

internal val com.sydara.sydara.v2.ui.base.MinimizedSpeechRecognitionView.floatingButton: com.google.android.material.card.MaterialCardView
    get() = speechCard

internal val app.settings2.SettingsStore.speechInputViewPosition: app.settings2.SettingsStore.Preference2<com.sydara.sydara.v2.settings.SavedViewPosition>
    get() = speechInputViewPositionPref

internal fun <T> app.settings2.SettingsStore.Preference2<T>.set(value: T) = setValue(value)

/** Kind 16: the panel that the product view shows. */
internal val com.sydara.sydara.v2.ui.brochure.product.ProductInfoView.contentType: com.sydara.sydara.v2.ui.brochure.product.ProductInfoView.PanelState
    get() = currentState

/** Kinds 21 and 22: the behavior of the bottom sheet that the fragment shows in. */
internal fun app.dialog3.BaseBottomSheetDialog.bottomSheetBehavior() = behavior

/** Kind 22: the sheet is positioned once per fragment (scheduleProductSearch posts until it is). */
internal var app.brochure.list.BrochureChooserFragment.isSheetPositioned: Boolean
    get() = scrollPosted
    set(value) {
        scrollPosted = value
    }

/** Kind 22: the catalog search view model, whose sections are the categories of rv_catalog_categories. */
internal fun app.brochure.list.BrochureChooserFragment.viewModel() =
    catalogViewModel.value as com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel

internal val com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel.hasCategories: Boolean
    get() = !products.value.isNullOrEmpty()

/**
 * Kind 22: the half-expanded sheet shows its content down to fromY, as a part of the content's
 * height; BottomSheetBehavior takes only ratios strictly between 0 and 1.
 */
internal fun app.brochure.list.BrochureChooserFragment.halfExpandedRatio(fromY: Float, height: Float): Float =
    (fromY / height).coerceIn(0.01f, 0.99f)
