/*
 * Holds the state of one dynamic-link invitation. It reads the pending link once during
 * construction, starts loading the invitation for shopping list and friend links, and later sends
 * the accept request. Results go out through live data: shareInvitation holds the loaded
 * invitation, invitationResult the accept outcome, loggedInState the accept checkbox and
 * finishedEvent the end of the flow. The action type alone picks the service, and the constructor
 * and acceptInvitation split on it the same way: the sharing interactor for shopping lists, the
 * link handler for friend requests.
 */
package app.valranix;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.brochure.db.SwitchConsumer;
import app.common.Resource;
import app.di.ServiceLocator;
import app.friends.DynamicLinkHandler;
import app.sharing.SharingInteractor;
import app.shoppinglist2.BaseViewModel;
import app.shoppinglist2.ObservableState;
import app.tasks.BackgroundTask;
import app.update.DynamicLinkInteractor;

import com.sydara.sydara.v2.app.DynamicLinkActionType;
import com.sydara.sydara.v2.app.DynamicLinkInfo;
import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;

import io.reactivex.internal.operators.completable.CompletableEmpty;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.Single;

import io.reactivex.rxkotlin.SubscribersKt;





public final class ValraNixViewModel extends BaseViewModel {
    public final DynamicLinkHandler dynamicLinkHandler;
    public final DynamicLinkInteractor dynamicLinkInteractor;
    public final SharingInteractor sharingInteractor;
    /**
     * State of the accept checkbox, starting at TRUE; read and written through AcceptState.
     */
    public final MutableLiveData<Boolean> loggedInState;
    /**
     * Accept outcome: Resource.Stamped on failure and Resource.Success(TRUE) on completion.
     */
    public final MutableLiveData<Resource<Boolean>> invitationResult;
    public final MutableLiveData<ShareInvitation> shareInvitation;
    public final ObservableState<Unit> finishedEvent;
    /**
     * Replaced in the constructor by the pending link, or by an empty DynamicLinkInfo when none is
     * pending. DynamicLinkFragment and acceptInvitation read it.
     */
    public DynamicLinkInfo dynamicLink;

    public ValraNixViewModel(Application app) {
        super(app);
        Single single;
        Intrinsics.checkNotNullParameter(app, "app");
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        this.dynamicLinkHandler = serviceLocator.getImageCache();
        // The pending link comes from this interactor, and finish later clears it.
        this.dynamicLinkInteractor = (DynamicLinkInteractor) ServiceLocator.cacheStoreProvider.getValue();
        this.sharingInteractor = serviceLocator.getUserProfile();
        this.loggedInState = new MutableLiveData<>(Boolean.TRUE);
        this.invitationResult = new MutableLiveData<>();
        this.shareInvitation = new MutableLiveData<>();
        this.finishedEvent = new ObservableState<>();
        // 255 leaves every constructor argument at its default
        this.dynamicLink = new DynamicLinkInfo(null, null, null, null, null, null, null, null, 255);
        // Only the link pending at construction is used; a link that arrives later does not update
        // this view model.
        DynamicLinkInfo dynamicLinkInfo = this.dynamicLinkInteractor.pendingLinkInfo.getValue();
        if (dynamicLinkInfo == null) {
            dynamicLinkInfo = new DynamicLinkInfo(null, null, null, null, null, null, null, null, 255);
        }
        this.dynamicLink = dynamicLinkInfo;
        DynamicLinkActionType actionType = dynamicLinkInfo.actionType;
        DynamicLinkActionType dynamicLinkActionType = DynamicLinkActionType.SHOPPING_LIST;
        // Both link types wrap the service call in BackgroundTask and subscribe on the io
        // scheduler, so the load runs off the main thread.
        if (actionType == dynamicLinkActionType) {
            DynamicLinkInfo dynamicLink = this.dynamicLink;
            SharingInteractor sharingInteractor = this.sharingInteractor;
            Objects.requireNonNull(sharingInteractor);
            Intrinsics.checkNotNullParameter(dynamicLink, "link");
            String shareToken = dynamicLink.shareToken;
            // A null or empty token fails the Single with IllegalStateException and the service is
            // not called. InvitationErrorHandler then finishes the flow, so a link with token ""
            // closes at once.
            if (shareToken == null || shareToken.length() == 0) {
                single = Single.error(new IllegalStateException("Share token cannot be empty"));
            } else {
                single = new io.reactivex.internal.operators.single.SingleFromCallable(new BackgroundTask(sharingInteractor, shareToken)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
            }
        } else if (actionType == DynamicLinkActionType.FRIEND_REQUEST) {
            DynamicLinkInfo dynamicLink2 = this.dynamicLink;
            DynamicLinkHandler dynamicLinkHandler = this.dynamicLinkHandler;
            Objects.requireNonNull(dynamicLinkHandler);
            Intrinsics.checkNotNullParameter(dynamicLink2, "link");
            String shareToken2 = dynamicLink2.shareToken;
            if (shareToken2 == null || shareToken2.length() == 0) {
                single = Single.error(new IllegalStateException("Share token cannot be empty"));
            } else {
                single = new io.reactivex.internal.operators.single.SingleFromCallable(new BackgroundTask(dynamicLinkHandler, shareToken2)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
            }
        } else {
            // Other or missing action types load nothing: no load is scheduled and shareInvitation
            // stays unset.
            single = null;
        }
        if (single != null) {
            addDisposable(new InvitationLoadAction(single, this));
        }
    }

    /**
     * Sends the accept request for the current link and reports the outcome through
     * invitationResult. It is reached through share, from InvitationViewObserver on sign-in and
     * from InvitationResultHandler, and each call subscribes a new request. An action type other
     * than the two known ones uses the empty Completable, which completes at once and so posts
     * success.
     */
    public final void acceptInvitation() {
        DynamicLinkActionType actionType = this.dynamicLink.actionType;
        final class AcceptErrorHandler extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                Intrinsics.checkNotNullParameter((Throwable) o, "it");
                // Any failure becomes a Stamped resource, which ValraNixActivityObserver turns
                // into a connection error toast.
                ValraNixViewModel.this.invitationResult.setValue(new Resource.Stamped<>(0L, 1));
                return Unit.INSTANCE;
            }

            public AcceptErrorHandler() {
                super(1);
            }
        }
        final class AcceptCompleteHandler extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                ValraNixViewModel.this.invitationResult.setValue(new Resource.Success<>(Boolean.TRUE));
                return Unit.INSTANCE;
            }

            public AcceptCompleteHandler() {
                super(0);
            }
        }
        // SwitchConsumer runs with this view model when the request is subscribed, before either
        // handler fires. addSubscription keeps the resulting Disposable.
        addSubscription(SubscribersKt.subscribeBy((actionType == DynamicLinkActionType.SHOPPING_LIST
                ? this.sharingInteractor.acceptInvitation(this.dynamicLink)
                : actionType == DynamicLinkActionType.FRIEND_REQUEST
                        ? this.dynamicLinkHandler.acceptInvitation(this.dynamicLink)
                        : CompletableEmpty.INSTANCE).doOnSubscribe(new SwitchConsumer(this)),
                new AcceptErrorHandler(), new AcceptCompleteHandler()));
    }

    /**
     * Clears the pending link before firing finishedEvent, so observers that react to the event no
     * longer see a pending link.
     */
    public final void finish() {
        this.dynamicLinkInteractor.clearPendingLink();
        this.finishedEvent.setValue(Unit.INSTANCE);
    }

    /** Keeps a running subscription until the view model is cleared. */
    public final void addSubscription(io.reactivex.disposables.Disposable subscription) {
        disposables.add(subscription);
    }

    /**
     * The accept checkbox state (loggedInState) under the names the invitation screen's listeners
     * use: ClickDispatcher reads it as ready, FlipToolCheckedListener writes it as guestsEnabled.
     */
    public final AcceptState ready = new AcceptState(this);
    /**
     * Both names point at one AcceptState, so a value written under one name is read under the
     * other.
     */
    public final AcceptState guestsEnabled = this.ready;

    /** A click with the checkbox cleared declines: the flow ends as when the sheet is cancelled. */
    public final void prepare() {
        // Declining fires finishedEvent only and leaves invitationResult unset.
        finish();
    }

    /** A click with the checkbox set and a known name accepts the invitation. */
    public final void share() {
        acceptInvitation();
    }

    /** Reads and writes loggedInState of its view model (d = getValue, m = setValue, LiveData's shrunk names). */
    public static final class AcceptState {
        public final ValraNixViewModel viewModel;

        public AcceptState(ValraNixViewModel viewModel) {
            this.viewModel = viewModel;
        }

        /**
         * Returns null only if loggedInState was set to null; the constructor seeds it with TRUE.
         */
        public final Boolean d() {
            return this.viewModel.loggedInState.getValue();
        }

        /**
         * Each call notifies the observers of loggedInState, so InvitationViewObserver kind 1
         * relabels the continue button.
         */
        public final void m(boolean checked) {
            this.viewModel.loggedInState.setValue(Boolean.valueOf(checked));
        }
    }
}
