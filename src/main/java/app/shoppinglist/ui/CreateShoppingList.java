package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.ShoppingListType;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import lists.SaveShoppingListAction;
import app.shoppinglist3.ShoppingList;
import lists.ShoppingListRepository;

/**
 * Saves the given list under the new name, with the type taken from the list's info.
 */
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
        ShoppingListRepository shoppingListApi = this.viewModel.listRepository;
        ShoppingList list = this.list;
        String name = this.name;
        // The existing list's type is passed on unchanged.
        ShoppingListType listType = list.info.getType();
        SaveShoppingListAction action = new SaveShoppingListAction(list, shoppingListApi, name, listType);
        return fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableFromAction(action).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, null, 3);
    }
}
