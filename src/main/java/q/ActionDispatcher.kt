/*
 * Routes many unrelated callbacks through one class. Each secondary constructor stores a numeric
 * code in actionType and keeps its two arguments as target and payload, and each interface method
 * casts them back according to that code. Several codes chain together: code 8 builds a code-9
 * instance as its combineLatest combiner, and the fallback branch of subscribe attaches a code-27
 * instance to a database update task. Methods that branch on actionType send every unmatched code
 * to their last branch. onSuccess, onComplete, onItemClick and the three-argument apply never
 * branch, so each instance must come from the constructor whose code the called method expects.
 */
package q

import app.ui.account.AccountSettingsViewModel
import io.reactivex.rxkotlin.subscribeBy
import app.accountaddress.HandleErrorRef as AddressErrorHandler
import app.accountaddress.StopRefreshAction
import android.location.Location
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.update.AppUpdateManager as AppUpdateChecker
import app.update.DynamicLinkInteractor as DynamicLinkHandler
import app.update.DynamicLinkCompleteListener as LinkTaskListener
import app.brochure.overview.StopRefreshRunnable as BrochureRefreshStopper
import callables.CallableTask
import app.chat.NewestFirstComparator as ChatComparator
import app.chat.ChatListViewModel
import app.chat.DeferredAction as FinallyAction
import app.chat2.ChatInfo
import app.chat2.FirebaseChatRepository
import app.chat4.ChatUserInfoRepository
import app.chat4.ChatUserInfoTask
import chatusers.TokenUpdate
import app.chat4.UserExistenceListener
import com.sydara.sydara.v2.app.AppUpdateState as AppUpdateRequest
import com.sydara.sydara.v2.app.DynamicLinkActionType
import com.sydara.sydara.v2.app.DynamicLinkInfo
import com.sydara.sydara.v2.chat.message.ChatMessage
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo
import com.sydara.sydara.v2.ui.brochure.overview.BrochureOverviewFragment
import com.sydara.sydara.v2.ui.main.account.RegisterData
import com.sydara.sydara.v2.ui.main.account.details.address.AccountAddressFragment
import com.sydara.sydara.v2.ui.main.drawer.DrawerItemType
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListEntryMode as ShoppingListSource
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel as ShoppingCatalogViewModel
import com.sydara.sydara.v2.ui.shoppinglist.overview.ShoppingListOverviewType
import com.sydara.sydara.v2.user.UserDetails
import app.shopping.comments.CommentRepository
import app.company3.CompanyIndex as CompanyCatalog
import app.company.CompanyListFragment
import app.company.RefreshStopper
import app.drawer.MainDrawerController
import java.io.IOException
import java.util.Objects
import app.shoppinglist3.ShoppingList
import app.shoppinglist3.ShoppingListBuilder
import app.address.data.AddressServiceCallback as AddressReloadStep
import app.main.MainViewModel as LocationViewModel
import app.chat3.ChatMessageSubscriber as MessageQuery
import app.shoppinglist.ItemOrderComparator as ActiveListsComparator
import app.shoppinglist.ItemReverseOrderComparator as CompletedListsComparator
import app.shoppinglist.ShoppingListOverview
import app.shoppinglist.ShoppingListOverviewInteractor
import app.friends.DeferredTask as RegisterAction
import app.common.Failure as AppError
import app.common.RxExtensionsKt
import app.common.Either as Outcome
import app.shoppinglist.overview.ShoppingListOverviewFragment2 as SharedListsFragment
import sharedlists.SharedListsReload
import app.shoppinglist.overview.ShoppingListInvitationsFragment
import app.brochure.overview.StopRefreshRunnable
import app.shoppinglist.overview.StopRefreshingAction
import app.sharing.SharedListRepository
import app.sharing.SharingInteractor
import app.tasks.BackgroundTask
import app.dispatch.LambdaDispatcher as ChatListMerger
import app.account.UserProfile.Companion as UserNameFormatter

/**
 * One callback object for many call sites; [actionType] selects the behaviour
 * that each callback method runs for the captured [target] and [payload].
 */
class ActionDispatcher private constructor(
    @JvmField val actionType: Int,
    @JvmField val target: Any,
    @JvmField val payload: Any
) :
    com.google.android.play.core.tasks.OnSuccessListener<Any?>,
    io.reactivex.functions.Function<Any?, Any?>,
    io.reactivex.SingleOnSubscribe<Any?>,
    io.reactivex.functions.Function3<Any?, Any?, Any?, Any?>,
    SwipeRefreshLayout.OnRefreshListener,
    com.mikepenz.materialdrawer.Drawer.OnDrawerItemClickListener,
    com.google.android.gms.tasks.OnCompleteListener<Any?> {

    /**
     * Code 7 is read by apply(value). The Long user id is handed on to ChatListMerger when the
     * fixed chat is missing.
     */
    constructor(viewModel: ChatListViewModel, userId: Long) : this(7, viewModel, userId)

    constructor(fragment: CompanyListFragment, swipeRefreshLayout: SwipeRefreshLayout) :
        this(18, fragment, swipeRefreshLayout)

    constructor(controller: MainDrawerController, type: DrawerItemType) : this(21, controller, type)

    constructor(fragment: BrochureOverviewFragment, swipeRefreshLayout: SwipeRefreshLayout) :
        this(17, fragment, swipeRefreshLayout)

    constructor(fragment: AccountAddressFragment, swipeRefreshLayout: SwipeRefreshLayout) :
        this(20, fragment, swipeRefreshLayout)

    constructor(type: ShoppingListOverviewType, interactor: ShoppingListOverviewInteractor) :
        this(14, type, interactor)

    constructor(repository: SharedListRepository, metaInfo: ShoppingListMetaInfo) :
        this(16, repository, metaInfo)

    constructor(repository: FirebaseChatRepository, userId: String) : this(8, repository, userId)

    constructor(task: ChatUserInfoTask, token: String) : this(10, task, token)

    constructor(repository: ChatUserInfoRepository, userId: String) : this(11, repository, userId)

    /**
     * Code 9 is built by the code-8 branch of apply, not by outside callers. It serves as the
     * combiner that receives one latest value per chat.
     */
    constructor(chats: List<*>, userId: String) : this(9, chats, userId)

    /**
     * Code 27 is read only by onComplete. The subscribe fallback creates it around the emitter of
     * the Single being subscribed.
     */
    constructor(emitter: io.reactivex.SingleEmitter<*>, successValue: Any) : this(27, emitter, successValue)

    /**
     * Code 28 is Cicerone's ResultListenerHandler of ResultWire.setResultListener; source is the
     * ResultWire, typed Any because the class is internal to Cicerone.
     */
    constructor(source: Any, text: String) : this(28, source, text)

    constructor(task: com.google.android.gms.tasks.Task<*>, handler: DynamicLinkHandler) : this(6, task, handler)

    constructor(checker: AppUpdateChecker, state: AppUpdateRequest) : this(4, checker, state)

    constructor(handler: DynamicLinkHandler, linkInfo: DynamicLinkInfo) : this(5, handler, linkInfo)

    constructor(fragment: ShoppingListInvitationsFragment, swipeRefreshLayout: SwipeRefreshLayout) :
        this(23, fragment, swipeRefreshLayout)

    constructor(fragment: SharedListsFragment, swipeRefreshLayout: SwipeRefreshLayout) :
        this(24, fragment, swipeRefreshLayout)

    constructor(shoppingList: ShoppingList, repository: CommentRepository) : this(13, shoppingList, repository)

    constructor(builder: ShoppingListBuilder, list: ShoppingList) : this(12, builder, list)

    /**
     * Code 26 falls into the else branch of subscribe. The function is called again on every
     * subscription, so each subscriber builds a fresh update map and success value.
     */
    constructor(createUpdateInfo: () -> Pair<Map<String, Any?>?, Any>, reference: com.google.firebase.database.DatabaseReference) :
        this(26, createUpdateInfo, reference)

    constructor(viewModel: AccountSettingsViewModel, registerData: RegisterData) :
        this(19, viewModel, registerData)

    /**
     * The branch depends on actionType. Code 6 waits on a Task, code 11 reads the user's node
     * once, and every other code runs a multi-path update. In each case the emitter is completed
     * later by a listener, not inside this method.
     */
    override fun subscribe(emitter: io.reactivex.SingleEmitter<Any?>) {
        when (actionType) {
            6 -> {
                val task = target as com.google.android.gms.tasks.Task<Any?>
                val handler = payload as DynamicLinkHandler
                // LinkTaskListener receives both the emitter and the handler, so the Single
                // settles when the dynamic-link task completes.
                task.addOnCompleteListener(LinkTaskListener(emitter, handler))
            }
            11 -> {
                val repository = target as ChatUserInfoRepository
                val userId = payload as String
                // The reference is the child keyed by userId. A single-value listener reads it
                // once and then detaches, so the Single gets at most one answer.
                val reference = repository.firebaseDb.b("u").child(userId)
                val listener = UserExistenceListener(emitter as io.reactivex.SingleEmitter<com.google.firebase.database.DatabaseReference>, reference, userId)
                reference.addListenerForSingleValueEvent(listener)
            }
            else -> {
                val createUpdateInfo = target as () -> Pair<Map<String, Any?>?, Any>
                val reference = payload as com.google.firebase.database.DatabaseReference
                // The pair's first element is the map of paths to write. The second element is the
                // value the Single emits once the write succeeds.
                val updateInfo = createUpdateInfo()
                val update = updateInfo.first
                val successValue = updateInfo.second
                // A null update map stops here with a NullPointerException carrying this message,
                // before any write is sent.
                Objects.requireNonNull(update, "Can't pass null for argument 'update' in updateChildren()")
                (reference.updateChildren(update!!) as com.google.android.gms.tasks.Task<Any?>).addOnCompleteListener(ActionDispatcher(emitter, successValue))
            }
        }
    }

    /**
     * Maps one upstream value to a new stream or list, chosen by actionType. Code 19 and every
     * unnamed code share the last branch.
     */
    override fun apply(value: Any): Any? {
        return when (actionType) {
            5 -> {
                val handler = target as DynamicLinkHandler
                val linkInfo = payload as DynamicLinkInfo
                val details = value as UserDetails
                // A guest user counts as having no name when guestName returns null for them.
                // Registered users and guests with a name go on to auto-accept.
                if (!details.isRegistered && UserNameFormatter.guestName(details, handler.context) == null) {
                    handler.updatePendingLink(DynamicLinkInfo.InvitationStatus.GUEST_NAME_REQUIRED)
                    // The pending link is read after the status update, so the emitted value
                    // carries GUEST_NAME_REQUIRED. If no pending link is held, the original
                    // linkInfo is emitted instead.
                    val pendingLink = handler.pendingLinkInfo.getValue()
                    io.reactivex.internal.operators.single.SingleJust(pendingLink ?: linkInfo)
                } else {
                    handler.updatePendingLink(DynamicLinkInfo.InvitationStatus.AUTO_ACCEPTING)
                    // Only shopping-list and friend-request links do any work here. A null action
                    // type, brochure, reset-password and product links all complete at once.
                    val completable: io.reactivex.Completable = when (linkInfo.actionType) {
                        null -> io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE
                        DynamicLinkActionType.SHOPPING_LIST -> handler.sharedShoppingListInteractor.handleDynamicLink(linkInfo)
                        DynamicLinkActionType.FRIEND_REQUEST -> handler.friendsInteractor.handleDynamicLink(linkInfo)
                        DynamicLinkActionType.BROCHURE, DynamicLinkActionType.RESET_PASSWORD, DynamicLinkActionType.PRODUCT -> io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // onErrorComplete turns a failed accept into completion, so the result always
                    // comes from CallableTask(handler) and never from an error.
                    io.reactivex.internal.operators.completable.CompletableToSingle(completable.onErrorComplete(), CallableTask(handler), null)
                }
            }
            7 -> {
                val viewModel = target as ChatListViewModel
                val userId = payload as Long
                val chats = value as List<ChatInfo>
                // The search compares each chat's targetUserId against a fixed id. A single match
                // is enough to take the sorted path.
                val hasChatWithPartner = chats.any { it.targetUserId == "syPpEbwZEKVuiBkvUYQox4uXBg53" }
                if (hasChatWithPartner) {
                    // When the fixed chat is already present, the list is only sorted with
                    // ChatComparator and emitted once.
                    io.reactivex.internal.operators.flowable.FlowableJust(chats.sortedWith(ChatComparator()))
                } else {
                    val partnerChat = viewModel.chatRepository.observeChats("syPpEbwZEKVuiBkvUYQox4uXBg53")
                    // Otherwise the chats observed for the fixed id are merged into the list by
                    // ChatListMerger on every emission.
                    io.reactivex.internal.operators.flowable.FlowableMap(partnerChat, ChatListMerger(chats, viewModel, userId))
                }
            }
            8 -> {
                val repository = target as FirebaseChatRepository
                val userId = payload as String
                val chats = value as List<ChatInfo>
                // An empty list is emitted at once, since combineLatest over zero sources would
                // emit nothing.
                if (chats.isEmpty()) {
                    io.reactivex.internal.operators.flowable.FlowableJust(chats)
                } else {
                    // One message stream is built per chat, in the same order as chats. Code 9
                    // depends on that order, because it looks up messages by index.
                    val messageSources = chats.map { chat ->
                        RxExtensionsKt.`createFlowable$default`(null, MessageQuery(repository.messageRepository, chat.chatId, 10), 1)
                    }
                    val combiner = ActionDispatcher(chats, userId)
                    val bufferSize = io.reactivex.Flowable.bufferSize()
                    io.reactivex.internal.functions.ObjectHelper.verifyPositive(bufferSize, "bufferSize")
                    // Emits again whenever any chat's message stream emits, but only after every
                    // stream has emitted at least once. The false flag means errors are not
                    // delayed.
                    io.reactivex.internal.operators.flowable.FlowableCombineLatest(messageSources, combiner, bufferSize, false)
                }
            }
            9 -> {
                val chats = target as List<ChatInfo>
                val userId = payload as String
                val messageLists = value as Array<Any?>
                // Pairs chats[i] with messageLists[i]. A slot that is not a List gives a null last
                // message and an unread count of 0.
                chats.mapIndexed { index, chat ->
                    val messages = messageLists[index] as? List<ChatMessage>
                    val lastMessage = if (messages == null) null else messages.lastOrNull()
                    // A message counts as unread when its status is not 2 and it is addressed to
                    // userId. For example, statuses 2, 1 and 0 addressed to userId, userId and
                    // someone else give a count of 1.
                    val unreadCount = messages?.count { message ->
                        message.messageStatus != 2 && message.targetId == userId
                    } ?: 0
                    ChatInfo.copy(chat, null, null, null, lastMessage, unreadCount, null, 39)
                }
            }
            10 -> {
                val task = target as ChatUserInfoTask
                val token = payload as String
                // The numeric user id is converted to a String key. The token is passed along as a
                // TokenUpdate with the observation.
                val userId = (value as UserDetails).id
                task.chatUserInfoRepository.observeUserInfo(userId.toString(), TokenUpdate(token))
            }
            12 -> {
                val builder = target as ShoppingListBuilder
                val list = payload as ShoppingList
                // The database update is converted to a Flowable and subscribed on the io
                // scheduler, so the DAO write happens off the caller's thread.
                builder.listDao.update(list.toEntity()).toFlowable<Any>().subscribeOn(io.reactivex.schedulers.Schedulers.io())
            }
            13 -> {
                val shoppingList = target as ShoppingList
                val repository = payload as CommentRepository
                // The BackgroundTask is called only when the Flowable is subscribed, and its
                // result is emitted once.
                io.reactivex.internal.operators.flowable.FlowableFromCallable(BackgroundTask(shoppingList, repository))
            }
            16 -> {
                val repository = target as SharedListRepository
                val metaInfo = payload as ShoppingListMetaInfo
                // Same deferred pattern as code 13, with the repository and meta info wrapped in
                // the task.
                io.reactivex.internal.operators.flowable.FlowableFromCallable(BackgroundTask(repository, metaInfo))
            }
            // Code 19; as the last branch it also receives any code not named above.
            else -> {
                val viewModel = target as AccountSettingsViewModel
                val registerData = payload as RegisterData
                val result = value as Outcome<*, *>
                // A Left result skips registration. A Right result runs RegisterAction on the io
                // scheduler with the account API and the register data.
                val completable: io.reactivex.Completable = when (result) {
                    is Outcome.Left -> {
                        val error = result.error as AppError<*>
                        io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE
                    }
                    is Outcome.Right -> {
                        val unit = result.value as Unit
                        val userRepository = viewModel.accountApi
                        io.reactivex.internal.operators.completable.CompletableFromAction(RegisterAction(userRepository, registerData)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    }
                }
                // Either way, the original Outcome is emitted after the completable finishes. An
                // error thrown by RegisterAction fails the Single instead.
                completable.toSingleDefault(result)
            }
        }
    }

    /**
     * Does not check actionType. It assumes the code-4 layout of an update checker plus the
     * requested state.
     */
    override fun onSuccess(value: Any?) {
        val checker = target as AppUpdateChecker
        val state = payload as AppUpdateRequest
        val updateInfo = value as com.google.android.play.core.appupdate.AppUpdateInfo
        // The state is pushed to events only when the checker allows this update for the state's
        // availability. Otherwise nothing is emitted.
        if (checker.isUpdateAllowed(updateInfo, state.updateAvailability)) {
            checker.events.onNext(state)
        }
    }

    /**
     * Starts the reloads for the screen behind the SwipeRefreshLayout. Codes 17, 18, 23 and 24
     * (and any unnamed code) stop the spinner after a fixed 500 ms, whether or not loading has
     * finished.
     */
    override fun onRefresh() {
        when (actionType) {
            17 -> {
                val fragment = target as BrochureOverviewFragment
                val swipeRefreshLayout = payload as SwipeRefreshLayout
                fragment.brochureViewModel().reload()
                fragment.mainViewModel().refresh()
                fragment.companyViewModel().loadCompanies(true)
                // The stopper is posted to the layout itself, so it runs on the main thread half a
                // second after the three reloads were started.
                swipeRefreshLayout.postDelayed(BrochureRefreshStopper(swipeRefreshLayout), 500L)
            }
            18 -> {
                val fragment = target as CompanyListFragment
                val swipeRefreshLayout = payload as SwipeRefreshLayout
                fragment.mainViewModel().refresh()
                fragment.companyViewModel().loadCompanies(true)
                swipeRefreshLayout.postDelayed(RefreshStopper(swipeRefreshLayout), 500L)
            }
            20 -> {
                val fragment = target as AccountAddressFragment
                val swipeRefreshLayout = payload as SwipeRefreshLayout
                val viewModel = fragment.addressViewModel()
                val stopRefreshing = StopRefreshAction(swipeRefreshLayout)
                val locationRepository = viewModel.locationRepository
                val addressRepository = locationRepository.addressRepository
                // Reads the address on the io scheduler through CallableTask(addressRepository).
                val address = io.reactivex.internal.operators.single.SingleFromCallable(CallableTask(addressRepository)).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                // After a successful read, AddressReloadStep runs with the location repository and
                // the value 2, before the chain completes.
                val reload = io.reactivex.internal.operators.single.SingleDoOnSuccess(address, AddressReloadStep(locationRepository, 2))
                val completable = io.reactivex.internal.operators.completable.CompletableObserveOn(io.reactivex.internal.operators.completable.CompletableFromSingle(reload), io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                // doFinally stops the spinner on completion, on error and on dispose. Errors also
                // go to AddressErrorHandler, so this is the only branch whose spinner follows the
                // actual load.
                val disposable = io.reactivex.internal.operators.completable.CompletableDoFinally(completable, FinallyAction(stopRefreshing)).subscribeBy(
                    onError = { AddressErrorHandler(viewModel).invoke(it) }
                )
                // Storing the disposable in the view model's disposables lets the view model
                // dispose the reload.
                viewModel.disposables.add(disposable)
            }
            23 -> {
                val fragment = target as ShoppingListInvitationsFragment
                val swipeRefreshLayout = payload as SwipeRefreshLayout
                fragment.invitationsViewModel().loadInvitations()
                // This screen schedules the stopper through the fragment's runDelayed, not by
                // posting to the layout.
                fragment.runDelayed(500L, StopRefreshingAction(swipeRefreshLayout))
            }
            else -> {
                val fragment = target as SharedListsFragment
                val swipeRefreshLayout = payload as SwipeRefreshLayout
                val viewModel = fragment.sharedListsViewModel()
                // The reload runs through the view model's launch. The spinner is stopped on a
                // timer and does not wait for the reload to finish.
                viewModel.launch(SharedListsReload(viewModel))
                swipeRefreshLayout.postDelayed(StopRefreshRunnable(swipeRefreshLayout), 500L)
            }
        }
    }

    /**
     * Completes the emitter held by a code-27 instance when the Firebase task ends.
     */
    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {
        val emitter = target as io.reactivex.SingleEmitter<Any?>
        val successValue = payload
        if (task.isSuccessful) {
            emitter.onSuccess(successValue)
        } else {
            // A failed task without an exception is still reported, as an IOException, so the
            // Single never stays pending.
            val exception = task.exception ?: IOException("Unable to update provided paths")
            emitter.onError(exception)
        }
    }

    /**
     * Every click selects the stored drawer type, whatever view, position or item is reported.
     */
    override fun onItemClick(view: View?, position: Int, drawerItem: com.mikepenz.materialdrawer.model.interfaces.IDrawerItem<*, *>?): Boolean {
        val controller = target as MainDrawerController
        val type = payload as DrawerItemType
        controller.selectItem(type)
        // Returning true tells the drawer library the click was handled.
        return true
    }

    /**
     * Code 14 combiner. It turns the latest lists, company index and user into sorted overview
     * rows for either the active or the completed tab.
     */
    override fun apply(lists: Any, companies: Any, user: Any): Any {
        val type = target as ShoppingListOverviewType
        val interactor = payload as ShoppingListOverviewInteractor
        val shoppingLists = lists as List<ShoppingList>
        val allCompanies = companies as CompanyCatalog
        val userDetails = user as UserDetails

        // ACTIVE keeps the incomplete lists and COMPLETE keeps the finished ones. The when covers
        // both values, so no list falls through.
        val filteredLists = shoppingLists.filter {
            when (type) {
                ShoppingListOverviewType.ACTIVE -> !it.isComplete()
                ShoppingListOverviewType.COMPLETE -> it.isComplete()
            }
        }
        return filteredLists
            .map { shoppingList ->
                val items = shoppingList.items
                // Names are resolved against the filtered set, so a name is chosen among the lists
                // shown on the same tab.
                val name = interactor.listNameResolver.resolve(shoppingList, filteredLists)
                // Collecting the ids into sets removes duplicates. For example, three items
                // sharing publisherRefId 5 lead to one lookup and one publisher.
                val publisherIds = items.mapNotNull { it.publisherId }.toMutableSet()
                val publisherRefIds = items.mapNotNull { it.publisherRefId }.toMutableSet()
                // a reference id of 0 stands for the user's own company
                val publishers = publisherRefIds.mapNotNull { refId ->
                    val company: Company? = if (refId > 0L) {
                        allCompanies.findById(refId)
                    } else if (refId == 0L) {
                        interactor.companyRepository.ownCompany()
                    } else {
                        // A negative reference id yields null, and mapNotNull drops it. Ids that
                        // no company matches are dropped the same way.
                        null
                    }
                    company
                }
                // Open quantity counts only items not yet completed. Items with quantities 2
                // (completed) and 3 (open) give an open quantity of 3 and a total of 5.
                val openQuantity = items.filter { !it.completed }.sumOf { it.quantity }
                val totalQuantity = items.sumOf { it.quantity }
                // A company is looked up only for lists whose type is a company list. For all
                // other lists the company stays null.
                val listType = shoppingList.metaInfo.type.takeIf { it.isCompanyList() }
                val company: Company? = if (listType == null) {
                    null
                } else {
                    // The exact-name lookup is tried first. If it fails, the same name is looked
                    // up in the normalized-name map.
                    allCompanies.findByName(shoppingList.companyName())
                        ?: allCompanies.byNormalizedName.value[shoppingList.companyName()]
                }
                // Only the name is replaced in the copy. isExpanded and the other fields of the
                // meta info are kept from the stored list.
                val metaInfo = shoppingList.metaInfo.copy(name = name)
                ShoppingListOverview(
                    metaInfo,
                    publishers,
                    publisherIds,
                    shoppingList.items,
                    openQuantity,
                    totalQuantity,
                    shoppingList.owner(),
                    shoppingList.users,
                    company,
                    shoppingList.metaInfo.isExpanded,
                    userDetails
                )
            }
            .sortedWith(
                if (type == ShoppingListOverviewType.ACTIVE)
                    ActiveListsComparator<ShoppingListOverview>()
                else
                    CompletedListsComparator<ShoppingListOverview>()
            )
    }
}
