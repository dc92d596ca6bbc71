/*
 * Deferred removal of one shopping item: invoking it asks the fragment's shopping-list view model
 * to remove the item captured at construction. BrochureDetailsFragment hands it to its
 * confirmation dialog, so the removal happens only when that dialog invokes it.
 */
package app.brochure.details;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.shoppinglist.ui.ShoppingListViewModel2;

public final class DeleteItemAction extends Lambda implements Function0 {
    public final BrochureDetailsFragment fragment;
    public final ShoppingItem item;

    public DeleteItemAction(BrochureDetailsFragment brochureDetailsFragment, ShoppingItem shoppingItem) {
        super(0);
        this.fragment = brochureDetailsFragment;
        this.item = shoppingItem;
    }

    @Override
    public Object invoke() {
        ((ShoppingListViewModel2) this.fragment.shoppingItemsViewModel$delegate.getValue()).removeItem(this.item);
        return Unit.INSTANCE;
    }
}
