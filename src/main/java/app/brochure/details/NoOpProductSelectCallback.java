/*
 * Default onProductClick for CatalogAdapter, so a card tap before a real callback is assigned is
 * ignored. The generic invoke casts to a product and delegates to the typed invoke, which throws
 * on null and otherwise does nothing.
 */
package app.brochure.details;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpProductSelectCallback extends Lambda implements Function1 {
    public static final NoOpProductSelectCallback INSTANCE = new NoOpProductSelectCallback();

    public NoOpProductSelectCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        invoke((ShoppingCatalogProduct) obj);
        return Unit.INSTANCE;
    }

    public void invoke(ShoppingCatalogProduct shoppingCatalogProduct) {
        Intrinsics.checkNotNullParameter(shoppingCatalogProduct, "it");
    }
}
