/*
 * Takes a catalog product, its icon drawable and the icon's rectangle on screen, and requests a
 * toggle of that product from the fragment's list view model. The drawable and rectangle are
 * passed along with it.
 */
package app.shoppinglist.ui;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductIconTransitionHandler extends Lambda implements Function3 {
    public final ShoppingListFragment fragment;

    public ProductIconTransitionHandler(ShoppingListFragment shoppingListFragment) {
        super(3);
        this.fragment = shoppingListFragment;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        ShoppingCatalogProduct shoppingCatalogProduct = (ShoppingCatalogProduct) p1;
        Drawable drawable = (Drawable) p2;
        RectF rectF = (RectF) p3;
        // Only the rectangle is checked for null; the product and the drawable are passed on even
        // if they are null.
        Intrinsics.checkNotNullParameter(rectF, "iconScreenRect");
        ShoppingListFragment fragment = this.fragment;
        int unsetFlag = ShoppingListFragment.UNSET_FLAG;
        // Mask 64 is bit 6, so the seventh parameter, given false here, takes its declared default
        // value. The other six arguments are used exactly as written: the product, null, an empty
        // string, the drawable, the rectangle and true.
        ShoppingListViewModel2.requestToggle$default(fragment.getShoppingListViewModel(), shoppingCatalogProduct, null, "", drawable, rectF, true, false, 64);
        return Unit.INSTANCE;
    }
}
