/*
 * Two-argument callback that starts the product info screen for a shopping item in the given view
 * mode.
 */
package app.shoppinglist.ui;

import com.sydara.sydara.ProductInfoActivity;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.ui.brochure.product.ProductViewMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class OpenProductInfo extends Lambda implements Function2 {

    public final ShoppingListPageFragment fragment;

    public OpenProductInfo(ShoppingListPageFragment shoppingListFragment) {
        super(2);
        this.fragment = shoppingListFragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        ShoppingItem item = (ShoppingItem) p1;
        ProductViewMode mode = (ProductViewMode) p2;
        // Passes the item's brochure id, overlay id, list id and item id, false for the boolean
        // flag, and the mode; the context comes from requireContext, so the fragment must be
        // attached when this runs.
        ProductInfoActivity.Companion.start(this.fragment.requireContext(),
                item.getBrochureId(), item.getOverlayInfo().getOverlayId(), item.getShoppingListId(),
                item.getShoppingItemId(), false, mode);
        return Unit.INSTANCE;
    }
}
