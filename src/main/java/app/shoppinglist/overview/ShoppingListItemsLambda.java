/*
 * Deferred task that, when invoked, wraps an OverviewListAction for one shopping list overview and
 * the view model's repository in a Completable. It subscribes that Completable on the RxJava io
 * scheduler, so the repository work runs off the calling thread.
 */
package app.shoppinglist.overview;

import app.shoppinglist.ShoppingListOverview;
import app.shoppinglist.actions.OverviewListAction;
import app.shoppinglist3.ShoppingListRepository;
import java.util.Objects;

public final class ShoppingListItemsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public ShoppingListItemsLambda(ShoppingListOverviewViewModel viewModel, ShoppingListOverview list) {
        super(0);
        this.viewModel = viewModel;
        this.list = list;
    }

    public final ShoppingListOverviewViewModel viewModel;
    public final ShoppingListOverview list;

    @Override
    public Object invoke() {
        ShoppingListRepository repository = viewModel.repository;
        ShoppingListOverview list = this.list;
        // requireNonNull throws right away if the view model has no repository, before any work is
        // scheduled.
        Objects.requireNonNull(repository);
        tf.b_2.h(list, "list");
        OverviewListAction action = new OverviewListAction(list, repository);
        return fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableFromAction(action).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, null, 3);
    }
}
