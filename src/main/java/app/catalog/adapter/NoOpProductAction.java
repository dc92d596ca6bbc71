/*
 * Default productClickHandler of CatalogProductAdapter, so search button taps and long taps do
 * nothing until a real handler is assigned; it only checks the product is not null.
 */
package app.catalog.adapter;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpProductAction extends Lambda<Unit> implements Function1<ShoppingCatalogProduct, Unit> {
    public static final NoOpProductAction INSTANCE = new NoOpProductAction();

    @Override
    public Unit invoke(ShoppingCatalogProduct product) {
        Intrinsics.checkNotNullParameter(product, "it");
        return Unit.INSTANCE;
    }

    public NoOpProductAction() {
        super(1);
    }
}
