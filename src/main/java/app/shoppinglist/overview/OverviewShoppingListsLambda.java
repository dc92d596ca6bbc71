/*
 * Deferred task that, when invoked, observes the signed-in user id from the repository's user
 * details interactor. For each id emitted it runs the Completable built by ShoppingListFunction,
 * chaining them through flatMapCompletable.
 */
package app.shoppinglist.overview;

import app.shoppinglist3.ShoppingListFunction;
import app.shoppinglist3.ShoppingListRepository;
import app.shoppinglist3.ShoppingListBuilder;

public final class OverviewShoppingListsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public OverviewShoppingListsLambda(ShoppingListOverviewViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    public final ShoppingListOverviewViewModel viewModel;

    @Override
    public Object invoke() {
        ShoppingListBuilder repository = viewModel.repository;
        // ShoppingListFunction kind 0 schedules a full sync of the signed-in user's lists.
        return fk.a_2.f(repository.userDetailsInteractor.observeUserId().flatMapCompletable(new ShoppingListFunction(repository, 0)), null, null, 3);
    }
}
