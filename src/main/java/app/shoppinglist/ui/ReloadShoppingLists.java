/*
 * Callback that makes the view model reload its shopping lists; AcceptShareInvitation hands it to
 * fk.a_2.f after answering an invitation.
 */
package app.shoppinglist.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadShoppingLists extends Lambda implements Function0 {
    public final ShoppingListViewModel controller;

    public ReloadShoppingLists(ShoppingListViewModel viewModel) {
        super(0);
        this.controller = viewModel;
    }

    @Override
    public Object invoke() {
        this.controller.loadShoppingLists();
        return Unit.INSTANCE;
    }
}
