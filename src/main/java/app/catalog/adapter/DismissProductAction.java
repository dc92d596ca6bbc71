/*
 * Shared singleton product callback that only checks its product argument is not null and then
 * returns Unit without doing anything else.
 */
package app.catalog.adapter;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DismissProductAction extends Lambda<Unit> implements Function1<ShoppingCatalogProduct, Unit> {
    /**
     * The class holds no state, so this single instance can be reused by every caller.
     */
    public static final DismissProductAction INSTANCE = new DismissProductAction();

    @Override
    public Unit invoke(ShoppingCatalogProduct shoppingCatalogProduct) {
        Intrinsics.checkNotNullParameter(shoppingCatalogProduct, "it");
        return Unit.INSTANCE;
    }

    public DismissProductAction() {
        super(1);
    }
}
