package q

import app.shoppinglist.overview.ShoppingListInvitationsFragment
import app.shoppinglist.overview.StopRefreshingAction
import app.shoppinglist.ui.ShoppingListViewModel
import app.shoppinglist2.BaseSpeechFragment

// The members that ActionDispatcher's codes call on the app classes they stand for, under the names
// those codes use.

/** Code 23: the invitations screen's view model (its field holds the list view model). */
internal fun ShoppingListInvitationsFragment.invitationsViewModel(): ShoppingListViewModel =
    invitationsViewModel.value as ShoppingListViewModel

/** Code 23: a pull loads the invitations again. */
internal fun ShoppingListViewModel.loadInvitations() = observeInvitations()

/** Code 23: the delayed stop of the refresh indicator. */
internal fun BaseSpeechFragment.runDelayed(delay: Long, action: StopRefreshingAction) =
    runDelayed(delay) { action.invoke(); Unit }

/** Code 14: the lists tab splits the lists into active and completed ones. */
internal fun app.shoppinglist3.ShoppingList.isComplete(): Boolean = isCompleted()

/** Code 14: the list's remote owner, shown on its overview card. */
internal fun app.shoppinglist3.ShoppingList.owner(): com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo? =
    findRemoteOwnerInfo()

/** Code 14: a company list carries the company's name as its own. */
internal fun app.shoppinglist3.ShoppingList.companyName(): String? = name

/** Code 14: the modes that tie a list to a company. */
internal fun com.sydara.sydara.v2.shoppinglist.CompanyMode.isCompanyList(): Boolean = isCompanyLinked()

/** Code 14: the names shown for the lists (a default name gets a number among lists of its kind). */
internal val app.shoppinglist.ShoppingListOverviewInteractor.listNameResolver: app.naming.NameInteractor
    get() = nameInteractor

internal fun app.naming.NameInteractor.resolve(
    list: app.shoppinglist3.ShoppingList,
    lists: List<app.shoppinglist3.ShoppingList>
): String = resolveName(list, lists)

/** Drawer item click: the controller's handling of the item type (the item name left to its default). */
internal fun app.drawer.MainDrawerController.selectItem(type: com.sydara.sydara.v2.ui.main.drawer.DrawerItemType) =
    app.drawer.MainDrawerController.handleItemClick(this, type, null, 2)
