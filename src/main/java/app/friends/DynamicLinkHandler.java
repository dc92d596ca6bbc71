/*
 * Turns a dynamic link that carries a friend token into a Completable that accepts the friendship
 * on the server, raises the cached friend count and marks the invitation ACCEPTED. The work itself
 * is a kind 0 DeferredTask, which reads the three fields of this handler.
 */
package app.friends;

import app.account.AccountViewModel;
import app.update.DynamicLinkInteractor;

import com.sydara.sydara.v2.app.DynamicLinkInfo;

import io.reactivex.Completable;

import kotlin.Lazy;

public final class DynamicLinkHandler {
    public final FriendsRepository friendsRepository;
    public final AccountViewModel userDetailsInteractor;
    /**
     * DeferredTask resolves this only after a successful accept.
     */
    public final Lazy<DynamicLinkInteractor> dynamicLinksInteractorLazy;

    public DynamicLinkHandler(FriendsRepository friendsRepository,
                              AccountViewModel userDetailsInteractor,
                              Lazy<DynamicLinkInteractor> dynamicLinksInteractorLazy
    ) {

        this.friendsRepository = friendsRepository;
        this.userDetailsInteractor = userDetailsInteractor;
        this.dynamicLinksInteractorLazy = dynamicLinksInteractorLazy;
    }

    /**
     * Returns a Completable that does nothing until it is subscribed; the action runs once per
     * subscription.
     */
    public final Completable handleDynamicLink(DynamicLinkInfo dynamicLinkInfo) {
        String friendRequestToken = dynamicLinkInfo.shareToken;
        boolean noToken;
        // A null or empty shareToken yields the empty Completable, which completes at once without
        // any request.
        if (friendRequestToken != null && friendRequestToken.length() != 0) {
            noToken = false;
        } else {
            noToken = true;
        }
        if (noToken) {
            return io.reactivex.internal.operators.completable.CompletableEmpty.INSTANCE;
        } else {
            DeferredTask task = new DeferredTask(this, friendRequestToken);
            // Accepts the friend link on the io scheduler
            return new io.reactivex.internal.operators.completable.CompletableFromAction(task).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        }
    }

    /**
     * Accepts the friend invitation of the link (handleDynamicLink, under the name ValraNixViewModel uses); its
     * handlers set the invitation's LiveData, so the result comes back on the main thread.
     */
    public final Completable acceptInvitation(DynamicLinkInfo dynamicLinkInfo) {
        return handleDynamicLink(dynamicLinkInfo).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
    }
}
