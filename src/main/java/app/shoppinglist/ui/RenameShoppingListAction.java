/*
 * Holds a rename until it is run: the constructor only stores the view model, the list and the new
 * name, and invoke builds the rename from the view model's list builder and returns the Disposable
 * that fk.a_2.f gives for it.
 */
package app.shoppinglist.ui;

import app.shoppinglist3.ShoppingList;

import io.reactivex.disposables.Disposable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Renames a list (its type stays); the subscription it returns is disposed with the view model.
 */
public final class RenameShoppingListAction extends Lambda<Disposable> implements Function0<Disposable> {
    public final ShoppingListViewModel2 viewModel;

    public final ShoppingList shoppingList;

    public final String name;

    /**
     * The 0 passed to super is the Kotlin lambda's arity, matching the argument-free invoke.
     */
    public RenameShoppingListAction(ShoppingListViewModel2 viewModel, ShoppingList shoppingList, String name) {
        super(0);
        this.viewModel = viewModel;
        this.shoppingList = shoppingList;
        this.name = name;
    }

    @Override
    public Disposable invoke() {
        // The type is read from the list's meta info when invoke runs, not when the action is
        // built.
        io.reactivex.Completable rename = this.viewModel.listBuilder.renameShoppingList(this.shoppingList, this.name,
                this.shoppingList.metaInfo.getType());
        return fk.a_2.f(rename, null, null, 3);
    }
}
