/*
 * Deferred action that changes a share permission on a shopping list. When invoked, it builds an
 * UpdateSharePermission from the list, the id, the view model's sharing interactor and the new
 * permission, and wraps it with the interactor's whenTrue into a Completable. It passes that to
 * fk.a_2.f with a SignalListsRefreshed callback for the same view model.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.shoppinglist3.ShoppingList;

import app.sharing.SharingInteractor;
import app.sharing.UpdateSharePermission;

public final class UpdateListPermission extends Lambda implements Function0 {
    public final ShoppingListViewModel controller;

    public final ShoppingList list;

    public final long listId;

    public final ShoppingListPermission permission;

    public UpdateListPermission(ShoppingListViewModel viewModel, ShoppingList shoppingList, long listId,
                                ShoppingListPermission permission) {
        super(0);
        this.controller = viewModel;
        this.list = shoppingList;
        this.listId = listId;
        this.permission = permission;
    }

    @Override
    public Object invoke() {
        SharingInteractor shoppingListApi = this.controller.repository;
        ShoppingList shoppingList = this.list;
        long listId = this.listId;
        ShoppingListPermission permission = this.permission;
        io.reactivex.Completable updateTokenRequest = shoppingListApi.whenTrue(
                new UpdateSharePermission(shoppingList, listId, shoppingListApi, permission));
        // ShareShoppingList uses the same whenTrue path but signals listChangedEvent instead of
        // listsRefreshedEvent.
        return fk.a_2.f(updateTokenRequest, null, new SignalListsRefreshed(this.controller), 1);
    }
}
