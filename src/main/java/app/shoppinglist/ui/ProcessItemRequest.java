package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Adds the item of an add request to its list through the item sync manager of the view model's
 * list builder, once the add animation has ended. Failures are left to the default error handler.
 */
public final class ProcessItemRequest extends Lambda<Disposable> implements Function0<Disposable> {
    public final ShoppingItemsViewModel viewModel;

    public final ShoppingListAddRequest request;

    public ProcessItemRequest(ShoppingItemsViewModel viewModel, ShoppingListAddRequest request) {
        super(0);
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public Disposable invoke() {
        Single<ShoppingListAddRequest> added = this.viewModel.listRepository.itemInteractor.addShoppingItem(this.request)
                .observeOn(AndroidSchedulers.mainThread());
        return fk.a_2.h(added, null, null, 3);
    }
}
