/*
 * Default productDropHandler of CatalogProductAdapter; it ignores the drop after checking that the
 * product and the bounds are not null. The drawable is deliberately left unchecked, because
 * handleProductClick can pass a null icon copy.
 */
package app.catalog.adapter;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreProductDropAction extends Lambda<Unit> implements Function3<ShoppingCatalogProduct, Drawable, RectF, Unit> {
    public static final IgnoreProductDropAction INSTANCE = new IgnoreProductDropAction();

    @Override
    public Unit invoke(ShoppingCatalogProduct shoppingCatalogProduct, Drawable drawable, RectF rectF) {
        Intrinsics.checkNotNullParameter(shoppingCatalogProduct, "$noName_0");
        Intrinsics.checkNotNullParameter(rectF, "$noName_2");
        return Unit.INSTANCE;
    }

    public IgnoreProductDropAction() {
        super(3);
    }
}
