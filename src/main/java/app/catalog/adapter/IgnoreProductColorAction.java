/*
 * Two-argument no-op matching CatalogProductAdapter's productColorHandler type, used there as its
 * default. Only the product is null-checked, so a null color value is accepted.
 */
package app.catalog.adapter;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function2;

public final class IgnoreProductColorAction extends Lambda<Unit> implements Function2<ShoppingCatalogProduct, Integer, Unit> {
    public static final IgnoreProductColorAction INSTANCE = new IgnoreProductColorAction();

    @Override
    public Unit invoke(ShoppingCatalogProduct shoppingCatalogProduct, Integer n) {
        Intrinsics.checkNotNullParameter(shoppingCatalogProduct, "$noName_0");
        return Unit.INSTANCE;
    }

    public IgnoreProductColorAction() {
        super(2);
    }
}
