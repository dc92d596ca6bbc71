/*
 * Deferred action that asks the page fragment's view model to remove one shopping item;
 * ShowDeleteItemDialog attaches it to the Yes button of its confirmation dialog.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RemoveItemAction extends Lambda implements Function0 {

    public final ShoppingListPageFragment fragment;

    public final ShoppingItem item;

    public RemoveItemAction(ShoppingListPageFragment shoppingListFragment, ShoppingItem item) {
        super(0);
        this.fragment = shoppingListFragment;
        this.item = item;
    }

    @Override
    public Object invoke() {
        // The view model is fetched at invoke time, not at construction.
        this.fragment.getViewModel().removeItem(item);
        return Unit.INSTANCE;
    }
}
