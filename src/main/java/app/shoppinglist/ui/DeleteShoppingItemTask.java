package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Takes an item off its list; the subscription it returns is disposed with the view model.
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
        return fk.a_2.f(this.viewModel.interactor2.removeItem(this.item), null, null, 3);
    }
}
