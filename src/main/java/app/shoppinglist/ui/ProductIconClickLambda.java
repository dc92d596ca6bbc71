/*
 * Handles a tap on a product's icon by opening the product details with no news message. It keeps
 * the current search query and the icon's drawable and screen rectangle.
 */
package app.shoppinglist.ui;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductIconClickLambda extends Lambda<Unit> implements Function4<ShoppingCatalogProduct, String, Drawable, RectF, Unit> {
    public final ShoppingListViewModel2 viewModel;

    public ProductIconClickLambda(ShoppingListViewModel2 shoppingListViewModel2) {
        super(4);
        this.viewModel = shoppingListViewModel2;
    }

    @Override // kotlin.jvm.functions.Function4
    public Unit invoke(ShoppingCatalogProduct product, String query, Drawable drawable, RectF iconScreenRect) {
        // Only the query and the rectangle are checked for null; the product and the drawable are
        // passed on unchecked.
        Intrinsics.checkNotNullParameter(query, "query");
        Intrinsics.checkNotNullParameter(iconScreenRect, "iconScreenRect");
        ShoppingListViewModel2.openProductDetails$default(this.viewModel, product, null, query, drawable, iconScreenRect, true, false, 64);
        return Unit.INSTANCE;
    }
}
