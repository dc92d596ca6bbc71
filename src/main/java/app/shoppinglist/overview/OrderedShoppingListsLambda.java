/*
 * Deferred task that saves new positions for shopping lists. When invoked, it builds an
 * UpdateListOrderAction from the view model's repository and the map from list id to order. It
 * then runs that action as a Completable.
 */
package app.shoppinglist.overview;

import app.shoppinglist.order.UpdateListOrderAction;
import app.shoppinglist3.ShoppingListBuilder;
import java.util.Map;
import java.util.Objects;

public final class OrderedShoppingListsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public OrderedShoppingListsLambda(ShoppingListOverviewViewModel viewModel, Map<Long, Integer> orderById) {
        super(0);
        this.viewModel = viewModel;
        this.orderById = orderById;
    }

    public final ShoppingListOverviewViewModel viewModel;
    public final Map<Long, Integer> orderById;

    @Override
    public Object invoke() {
        ShoppingListBuilder repository = viewModel.repository;
        Map<Long, Integer> orderById = this.orderById;
        // requireNonNull throws right away if the view model has no repository, before anything is
        // scheduled.
        Objects.requireNonNull(repository);
        tf.b_2.h(orderById, "orderById");
        UpdateListOrderAction action = new UpdateListOrderAction(repository, orderById);
        // subscribeOn moves the repository write onto the RxJava io scheduler, off the calling
        // thread.
        return fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableFromAction(action).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, null, 3);
    }
}
