package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The delayed half of a row's check mark (ItemActionListener 7 flips the row's item at once, DelayedItemRunnable
 * hands it here 200 ms later): the item's done state is stored and sent to the server; the list then shows it
 * among the done items. The subscription it returns is disposed with the view model.
 */
public final class DeleteShoppingItemTask extends Lambda<Disposable> implements Function0<Disposable> {
    public final ShoppingListViewModel2 viewModel;

    public final ShoppingItem item;

    public DeleteShoppingItemTask(ShoppingListViewModel2 viewModel, ShoppingItem item) {
        super(0);
        this.viewModel = viewModel;
        this.item = item;
    }

    @Override
    public Disposable invoke() {
        app.shoppinglist.actions.ShoppingItemRepository repository = this.viewModel.interactor2.shoppingItemRepository;
        return fk.a_2.f(io.reactivex.Completable.fromAction(() -> repository.saveItemCompleted(this.item))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, null, 3);
    }
}
