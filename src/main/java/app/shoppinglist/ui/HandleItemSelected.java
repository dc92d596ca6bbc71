/*
 * One-argument callback that opens the details of a selected shopping item by calling
 * ShoppingListPageFragment.openDetails with no summary and the item.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HandleItemSelected extends Lambda implements Function1 {

    public final ShoppingListPageFragment fragment;

    public HandleItemSelected(ShoppingListPageFragment shoppingListFragment) {
        super(1);
        this.fragment = shoppingListFragment;
    }

    @Override
    public Object invoke(Object p1) {
        ShoppingItem item = (ShoppingItem) p1;
        // ShowListSummary makes the mirrored call with a summary, a null item and 2.
        ShoppingListPageFragment.openDetails(this.fragment, null, item, 1);
        return Unit.INSTANCE;
    }
}
