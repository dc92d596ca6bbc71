package app.shoppinglist.ui;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.account.AccountViewModel;
import app.brochure.db.SwitchConsumer;
import app.callbacks.ReceivedInvitationsFetcher;
import app.common.Resource;
import app.di.ServiceLocator;
import app.sharing.ShareInvitationMapper;
import app.sharing.ShareLinkFetcher;
import app.sharing.SharedListRepository;
import app.sharing.SharingInteractor;
import app.shoppinglist2.ObservableState;
import app.shoppinglist2.TrackedLiveData;
import app.shoppinglist3.ShoppingList;
import app.update.DynamicLinkInteractor;
import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import share.ShareOption;
import share.SourceItem;

import java.util.List;
import livedata.LiveEvent;
import java.util.Objects;

/**
 * View model for sharing a list and for invitations, users and one-off events.
 */
public final class ShoppingListViewModel extends app.shoppinglist2.ShoppingListViewModel {
    public final TrackedLiveData<Unit> errorEvent = new TrackedLiveData<>();
    public final LiveEvent<Unit> listChangedEvent = new LiveEvent<>();
    public final LiveEvent<Unit> listsRefreshedEvent = new LiveEvent<>();
    public io.reactivex.disposables.Disposable invitationSubscription;
    public final MutableLiveData<List<ShareInvitation>> invitations = new MutableLiveData<>();
    public final TrackedLiveData<Unit> loadingEvent = new TrackedLiveData<>();
    public final TrackedLiveData<Unit> navigateEvent = new TrackedLiveData<>();
    public final ObservableState<Unit> messageEvent = new ObservableState<>();
    /**
     * Both services are resolved from ServiceLocator once, when the view model is built.
     */
    public final SharingInteractor repository = ServiceLocator.INSTANCE.getUserProfile();
    public final TrackedLiveData<Unit> refreshEvent = new TrackedLiveData<>();
    public final ObservableState<Resource<SourceItem>> shareRequests = new ObservableState<>();
    public final ObservableState<Resource<SourceItem>> shareResults = new ObservableState<>();
    public final DynamicLinkInteractor shoppingService = (DynamicLinkInteractor) ((Lazy) ServiceLocator.cacheStoreProvider).getValue();
    public io.reactivex.disposables.Disposable shareSubscription;
    public final MutableLiveData<List<ShoppingUserInfo>> users = new MutableLiveData<>();
    public final MutableLiveData<Long> selectedId = new MutableLiveData<>();
    public final MutableLiveData<List<ShareOption>> lists = new MutableLiveData<>();

    public ShoppingListViewModel(Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(application, "app");
        // Follows user details for the life of the view model. The observer is added to
        // disposables so it is released along with them.
        AccountViewModel secureStore = ServiceLocator.INSTANCE.getSecureStore();
        io.reactivex.Flowable userDetails = secureStore.userDetails;
        SwitchConsumer switchConsumer = new SwitchConsumer(this);
        io.reactivex.functions.Consumer onError = io.reactivex.internal.functions.Functions.ON_ERROR_MISSING;
        io.reactivex.internal.subscribers.LambdaSubscriber observer = new io.reactivex.internal.subscribers.LambdaSubscriber<>(switchConsumer, onError, io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
        userDetails.subscribe(observer);
        disposables.add(observer);
    }

    /**
     * Returns null unless listState holds a Success. Loading, empty and error states give null,
     * and callers then skip their work.
     */
    public final ShoppingList currentList() {
        Object state = listState.getValue();
        if (!(state instanceof Resource.Success)) {
            state = null;
        }
        Resource.Success success = (Resource.Success) state;
        return success != null ? (ShoppingList) success.value : null;
    }

    /**
     * Combines received invitation updates with the company list and posts each merged list to
     * invitations.
     */
    public final void observeInvitations() {
        SharingInteractor sharingInteractor = this.repository;
        io.reactivex.Flowable companies = sharingInteractor.companyRepository.getAll();
        SharedListRepository sharedListRepository = sharingInteractor.sharedListRepository;
        io.reactivex.Flowable receivedInvitations = sharedListRepository.receivedInvitationUpdates.switchMap(new ReceivedInvitationsFetcher(sharedListRepository));
        Intrinsics.checkNotNullExpressionValue(receivedInvitations, "receivedInvitationUpdate\u2026chedulers.io())\n        }");
        io.reactivex.Flowable combined = io.reactivex.Flowable.combineLatest(receivedInvitations, companies, new ShareInvitationMapper(sharingInteractor, 0)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        Intrinsics.checkNotNullExpressionValue(combined, "combineLatest(\n         \u2026scribeOn(Schedulers.io())");
        final class InvitationsHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object p1) {
                List list = (List) p1;
                Intrinsics.checkNotNullParameter(list, "it");
                // postValue, because the combined stream may emit off the main thread.
                ShoppingListViewModel.this.invitations.postValue(list);
                return Unit.INSTANCE;
            }

            public InvitationsHandler() {
                super(1);
            }
        }
        // The subscription is tracked and also kept in invitationSubscription.
        io.reactivex.disposables.Disposable subscription = fk.a_2.g(combined, null, null, new InvitationsHandler(), 3);
        trackDisposable(subscription);
        this.invitationSubscription = subscription;
    }

    @Override
    public void onListLoaded(ShoppingList shoppingList) {
        // The loaded list's users, its members and the friends invited to it (the share dialog's users stream), feed
        // users: anew for another list, or once the list has its server id.
        Object key = keys.KeySelector.INSTANCE.apply(shoppingList);
        if (!key.equals(usersKey)) {
            usersKey = key;
            if (shareSubscription != null) shareSubscription.dispose();
            shareSubscription = trackDisposable(fk.a_2.g((io.reactivex.Flowable) new ShareInvitationMapper(repository, 1).apply(shoppingList.metaInfo), null, null, new UsersUpdateHandler(this), 3));
        }
    }

    /** The list (its local and server id) whose users feed users. */
    public Object usersKey;

    /**
     * Does nothing when no list is loaded. The result reaches liveData through ShareLinkHandler.
     */
    public final void shareList(ShareOption shareType, int shareMode, MutableLiveData<Resource<SourceItem>> liveData) {
        Intrinsics.checkNotNullParameter(shareType, "shareType");
        Intrinsics.checkNotNullParameter(liveData, "liveData");
        ShoppingList currentList = currentList();
        if (currentList != null) {
            final class ShareAction extends Lambda implements Function0 {
                @Override
                public Object invoke() {
                    SharingInteractor interactor = ShoppingListViewModel.this.repository;
                    // The list is captured here, so the share uses this list even if the selection
                    // changes before invoke runs.
                    ShoppingList shoppingList = currentList;
                    int mode = shareMode;
                    Objects.requireNonNull(interactor);
                    Intrinsics.checkNotNullParameter(shoppingList, "shoppingList");
                    // Sharing preparation and the link request, built with shareMode, are both
                    // passed to the call below.
                    io.reactivex.Completable preparation = interactor.prepareSharing(shoppingList);
                    ShareLinkFetcher fetcher = new ShareLinkFetcher(interactor, shoppingList, mode);
                    io.reactivex.Single linkRequest = new io.reactivex.internal.operators.single.SingleFromCallable<>(fetcher).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                    ShareLinkHandler handler = new ShareLinkHandler(ShoppingListViewModel.this, liveData, shareType);
                    handler.askedList = shoppingList;
                    return fk.a_2.h(new io.reactivex.internal.operators.single.SingleDelayWithCompletable<>(linkRequest, preparation), null, handler, 1);
                }

                public ShareAction() {
                    super(0);
                }
            }
            addDisposable(new ShareAction());
        }
    }

    /**
     * Changes the permission of a user the loaded list is shared with; does nothing with no list.
     */
    public final void updatePermission(long userId, com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission permission) {
        ShoppingList list = currentList();
        if (list != null) {
            addDisposable(new UpdateListPermission(this, list, userId, permission));
        }
    }

    /**
     * Stops sharing the loaded list with a user; does nothing with no list.
     */
    public final void deleteShoppingListUser(long userId) {
        ShoppingList list = currentList();
        if (list != null) {
            addDisposable(new DeleteListAction(this, list, userId));
        }
    }

    public final void setSelectedId(long id) {
        // setValue must be called on the main thread.
        this.selectedId.setValue(Long.valueOf(id));
    }

    /**
     * The load state of the list on screen as the list screen hands it over (any Resource):
     * listState under a raw type.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final MutableLiveData operations1 = listState;

    /**
     * Another list was opened (for example one just created): it becomes the selected one.
     */
    public final void onListSwitched(ShoppingListViewModel2.CreatedListEvent event) {
        setSelectedId(event.listId);
    }

    /**
     * A sharing change went through (an invitation withdrawn, a user removed): the screen shows
     * its result. The same event as refreshEvent.
     */
    public final TrackedLiveData<Unit> resultEvent = refreshEvent;

    /**
     * Selects the list with this id (an invitation to it was opened).
     */
    public final void setSelectedListId(long listId) {
        setSelectedId(listId);
    }

    /**
     * An invitation was answered: the invitations are fetched again and the screens that show
     * the user's lists load them again.
     */
    public final void loadShoppingLists() {
        this.repository.sharedListRepository.receivedInvitationUpdates.onNext(Unit.INSTANCE);
        this.listsRefreshedEvent.postValue(Unit.INSTANCE);
    }

    /**
     * A list to open as soon as it shows up among the overviews (0 or null for none); the overview
     * observer opens it and then sets it back to 0.
     */
    public final MutableLiveData<Long> pendingListId = new MutableLiveData<>();

    public final void setPendingListId(long listId) {
        this.pendingListId.setValue(Long.valueOf(listId));
    }
}
