/*
 * Default onSearchClick for CatalogAdapter, so a search tap before the owner sets a callback has
 * no effect. The generic invoke casts its argument to a product and forwards it, and the typed
 * invoke only rejects null.
 */
package app.brochure.details;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpProductSearchCallback extends Lambda implements Function1 {
    public static final NoOpProductSearchCallback INSTANCE = new NoOpProductSearchCallback();

    public NoOpProductSearchCallback() {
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
