/*
 * Deferred task that, when invoked, writes a boolean flag for one list id through
 * UpdateListFlagRunnable on the view model's repository. It runs the write as a Completable on the
 * RxJava io scheduler. The id and flag are fixed at construction; the caller computes the flag,
 * for example as the inverse of the list's current state.
 */
package app.shoppinglist.overview;

import app.shoppinglist3.ShoppingListBuilder;
import app.shoppinglist3.UpdateListFlagRunnable;
import java.util.Objects;

public final class ToggleFavoriteLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public ToggleFavoriteLambda(ShoppingListOverviewViewModel viewModel, long listId, boolean isFavorite) {
        super(0);
        this.viewModel = viewModel;
        this.listId = listId;
        this.isFavorite = isFavorite;
    }

    public final ShoppingListOverviewViewModel viewModel;
    public final long listId;
    public final boolean isFavorite;

    @Override
    public Object invoke() {
        ShoppingListBuilder repository = viewModel.repository;
        Objects.requireNonNull(repository);
        UpdateListFlagRunnable action = new UpdateListFlagRunnable(repository, this.listId, this.isFavorite);
        return fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableFromAction(action).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, null, 3);
    }
}
