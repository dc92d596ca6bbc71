package app.friends;

import app.account.AccountViewModel;
import app.update.DynamicLinkInteractor;

import com.sydara.sydara.v2.app.DynamicLinkInfo;

import jj.b_2;

import kk.c_2;

public final class DynamicLinkHandler {
    public final FriendsRepository friendsRepository;
    public final AccountViewModel userDetailsInteractor;
    public final c_2<DynamicLinkInteractor> dynamicLinksInteractorLazy;

    public DynamicLinkHandler(FriendsRepository friendsRepository,
                              AccountViewModel userDetailsInteractor,
                              c_2<DynamicLinkInteractor> dynamicLinksInteractorLazy
    ) {

        this.friendsRepository = friendsRepository;
        this.userDetailsInteractor = userDetailsInteractor;
        this.dynamicLinksInteractorLazy = dynamicLinksInteractorLazy;
    }

    public final b_2 handleDynamicLink(DynamicLinkInfo dynamicLinkInfo) {
        String friendRequestToken = dynamicLinkInfo.shareToken;
        boolean noToken;
        // A null token and an empty token are treated alike, and no request is made for either.
        if (friendRequestToken != null && friendRequestToken.length() != 0) {
            noToken = false;
        } else {
            noToken = true;
        }
        if (noToken) {
            b_2 completableEmpty = sj.d_2.a;
            return completableEmpty;
        } else {
            // DeferredTask kind 0 responds with isAccepted true, raises the cached friend count on
            // success, and then marks the invitation ACCEPTED.
            DeferredTask task = new DeferredTask(this, friendRequestToken);
            // Accepts the friend link on the io scheduler
            b_2 completable = new sj.e_2(task).h(gk.a_2.c);
            return completable;
        }
    }
}
