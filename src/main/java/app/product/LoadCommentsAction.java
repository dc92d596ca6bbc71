/*
 * When invoked, starts loading the predefined comment groups: a Single wraps
 * ShoppingListStateCallable, runs on the io scheduler and hands its result to
 * CommentGroupsConsumer, which posts it to the view model. The view model's constructor passes
 * this action to addDisposable.
 */
package app.product;

import app.shoppinglist3.ShoppingListBuilder;
import app.shoppinglist3.ShoppingListStateCallable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoadCommentsAction extends Lambda implements Function0 {
    public final ShoppingListItemViewModel viewModel;

    public LoadCommentsAction(ShoppingListItemViewModel shoppingListItemViewModel) {
        super(0);
        this.viewModel = shoppingListItemViewModel;
    }

    @Override
    public Object invoke() {
        ShoppingListBuilder shoppingListBuilder = viewModel.welviNexRepository;

        io.reactivex.Single c = new io.reactivex.internal.operators.single.SingleFromCallable<>(new ShoppingListStateCallable(shoppingListBuilder, 1));
        // subscribeOn(Schedulers.io()) keeps the callable off the calling thread.
        return fk.a_2.h(c.subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, new CommentGroupsConsumer(viewModel), 1);
    }
}
