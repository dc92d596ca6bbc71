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

/**
 * Code 7: the feedback partner's user info. The merger (LambdaDispatcher's chat-list case, as
 * mapping.ChatInfoMapper uses it) turns it into the feedback chat entry added to the chats.
 */
internal val app.chat.ChatListViewModel.chatRepository: app.chat4.ChatUserInfoRepository
    get() = chatUserInfoRepository

internal fun app.chat4.ChatUserInfoRepository.observeChats(partnerId: String) = fetchUserInfo(partnerId)

/**
 * Code 12: the DAO of the lists, where a list's meta info is written back once its comments are reloaded, so that
 * its readers read it again. The row is written as it is stored now: the list that the reload stream holds may be
 * older than a rename or a sync since.
 */
internal val app.shoppinglist3.ShoppingListBuilder.listDao: app.shoppinglist3.ShoppingListDao
    get() = listSource

internal fun app.shoppinglist3.ShoppingListDao.update(
    info: com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo
): io.reactivex.Completable = io.reactivex.Completable.fromAction { findMetaInfo(info.id)?.let { updateMetaInfo(it) } }

/** Code 12: the stored row of a list is its meta info. */
internal fun app.shoppinglist3.ShoppingList.toEntity(): com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo = metaInfo

/** Code 20: the addresses screen's view model, its address service and that service's repository. */
internal fun com.sydara.sydara.v2.ui.main.account.details.address.AccountAddressFragment.addressViewModel():
    app.accountaddress.AddressViewModel = getViewModel()

internal val app.accountaddress.AddressViewModel.locationRepository: app.address.data.AddressLocationService
    get() = addressService

internal val app.address.data.AddressLocationService.addressRepository: app.address.data.AddressRepository
    get() = userAddressRepository

/** Code 24: the lists tab's shared view model (the one its sharedViewModel delegate holds). */
internal fun app.shoppinglist.overview.ShoppingListOverviewFragment2.sharedListsViewModel(): ShoppingListViewModel =
    `sharedViewModel$delegate`.value as ShoppingListViewModel

/**
 * Codes 17 and 18: a pull on the brochure overview or the company list refreshes the account, the
 * overviews and the companies. The view models are the activity's, the same instances the screens
 * get through activityViewModels().
 */
internal fun androidx.fragment.app.Fragment.mainViewModel(): app.main.MainViewModel =
    androidx.lifecycle.ViewModelProvider(requireActivity()).get(app.main.MainViewModel::class.java)

internal fun androidx.fragment.app.Fragment.companyViewModel(): app.company.CompanyViewModel =
    androidx.lifecycle.ViewModelProvider(requireActivity()).get(app.company.CompanyViewModel::class.java)

internal fun com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment.brochureViewModel() = overviewViewModel

internal fun app.brochure.overview.BrochureOverviewViewModel.reload() = refresh()

/** A refresh the user asked for (the pull). */
internal fun app.main.MainViewModel.refresh() = refresh(true)

/** force: load the companies from the server (the pull); otherwise the stored ones of the current tab. */
internal fun app.company.CompanyViewModel.loadCompanies(force: Boolean) =
    if (force) loadCompaniesFromServer() else loadCompanies()
