/*
 * When invoked, wraps a ResultCallable for the given friend id and the view model's repository in
 * a Single on the RxJava I/O scheduler, and returns what fk.a_2.h returns for it.
 */
package shopping.share;

import app.friends.DynamicLinkHandler;
import app.friends.ResultCallable;
import kotlin.jvm.internal.Lambda;





import kotlin.jvm.functions.Function0;



public final class RemoveFriendAction extends Lambda implements Function0 {
    public final FriendsViewModel viewModel;
    public final long friendId;

    @Override
    public Object invoke() {
        DynamicLinkHandler repository = this.viewModel.repository;
        // The callable does not run until the Single is subscribed; subscribeOn moves that work
        // onto an I/O thread.
        ResultCallable callable = new ResultCallable(repository, friendId);
        return fk.a_2.h(
                new io.reactivex.internal.operators.single.SingleFromCallable<>(callable).subscribeOn(io.reactivex.schedulers.Schedulers.io()),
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
