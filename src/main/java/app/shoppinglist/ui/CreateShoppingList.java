/*
 * Deferred action that creates a shopping list under a given name. When invoked, it builds a
 * CreateListRunnable from the list, the view model's list builder, the name and the list's type.
 * It runs that as a Completable on the RxJava io scheduler and passes the result to fk.a_2.f.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.CompanyMode;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.shoppinglist3.CreateListRunnable;
import app.shoppinglist3.ShoppingList;
import app.shoppinglist3.ShoppingListBuilder;

public final class CreateShoppingList extends Lambda implements Function0 {
    public final ShoppingItemsViewModel viewModel;

    public final ShoppingList list;

    public final String name;

    public CreateShoppingList(ShoppingItemsViewModel viewModel, ShoppingList list, String name) {
        super(0);
        this.viewModel = viewModel;
        this.list = list;
        this.name = name;
    }

    @Override
    public Object invoke() {
        ShoppingListBuilder shoppingListApi = this.viewModel.listRepository;
        ShoppingList list = this.list;
        String name = this.name;
        // The type is read from the list's meta info at invoke time, not at construction.
        CompanyMode listType = list.metaInfo.getType();
        CreateListRunnable action = new CreateListRunnable(list, shoppingListApi, name, listType);
        return fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableFromAction(action).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, null, 3);
    }
}
