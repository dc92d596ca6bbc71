/*
 * Shared singleton product callback that checks its argument is not null and otherwise ignores the
 * product, returning Unit.
 */
package app.catalog.adapter;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreProductClickAction extends Lambda<Unit> implements Function1<ShoppingCatalogProduct, Unit> {
    /**
     * The class holds no state, so one instance serves every caller.
     */
    public static final IgnoreProductClickAction INSTANCE = new IgnoreProductClickAction();

    @Override
    public Unit invoke(ShoppingCatalogProduct shoppingCatalogProduct) {
        Intrinsics.checkNotNullParameter(shoppingCatalogProduct, "it");
        return Unit.INSTANCE;
    }

    public IgnoreProductClickAction() {
        super(1);
    }
}
