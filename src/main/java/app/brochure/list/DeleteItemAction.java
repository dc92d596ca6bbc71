/*
 * Delete action for a single shopping item. BrochureChooserFragment passes it to
 * showConfirmDialog, and when invoked it asks the fragment's shopping list view model to remove
 * the captured item.
 */
package app.brochure.list;

import kotlin.jvm.internal.Lambda;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DeleteItemAction extends Lambda implements Function0 {
    public final BrochureChooserFragment fragment;
    public final ShoppingItem item;

    @Override
    public Object invoke() {
        this.fragment.getShoppingListViewModel().removeItem(this.item);
        return Unit.INSTANCE;
    }

    public DeleteItemAction(BrochureChooserFragment fragment, ShoppingItem item) {
        super(0);
        this.fragment = fragment;
        this.item = item;
    }
}
