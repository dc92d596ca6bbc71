/*
 * One-argument callback that opens details for a list summary through
 * ShoppingListPageFragment.openDetails, passing the summary, a null item and 2.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowListSummary extends Lambda implements Function1 {

    public final ShoppingListPageFragment fragment;

    public ShowListSummary(ShoppingListPageFragment shoppingListFragment) {
        super(1);
        this.fragment = shoppingListFragment;
    }

    @Override
    public Object invoke(Object p1) {
        ShoppingListSummary summary = (ShoppingListSummary) p1;
        // HandleItemSelected makes the mirrored call with a null summary, an item and 1.
        ShoppingListPageFragment.openDetails(this.fragment, summary, null, 2);
        return Unit.INSTANCE;
    }
}
