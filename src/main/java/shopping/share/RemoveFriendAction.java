package shopping.share;

import app.friends.DynamicLinkHandler;
import app.friends.ResultCallable;
import app.util.Lambda;

import subscriptions.Subscriptions;

import schedulers.SchedulersIo;

import functions.Function0;

import singles.FromCallableSingle;

/**
 * Removes the friend with friendId on the IO scheduler. Both callbacks are null, so nothing in
 * this class reacts to success or failure.
 */
public final class RemoveFriendAction extends Lambda implements Function0 {
    public final FriendsViewModel viewModel;
    public final long friendId;

    @Override
    public Object invoke() {
        DynamicLinkHandler repository = this.viewModel.repository;
        ResultCallable callable = new ResultCallable(repository, friendId);
        return Subscriptions.subscribe(
                new FromCallableSingle<>(callable, 1).subscribeOn(SchedulersIo.IO),
                null,
                null,
                3
        );
    }

    public RemoveFriendAction(FriendsViewModel viewModel, long friendId) {
        super(0);
        this.viewModel = viewModel;
        this.friendId = friendId;
    }
}
