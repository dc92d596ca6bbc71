/*
 * Default icon callback for CategoryAdapter: a shared, stateless three-argument lambda that casts
 * its arguments and returns Unit without acting on them.
 */
package app.catalog.adapter;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import kotlin.jvm.functions.Function3;

public final class DefaultIconClick extends kotlin.jvm.internal.Lambda implements Function3 {
    public static final DefaultIconClick INSTANCE = new DefaultIconClick();

    public DefaultIconClick() { super(3); }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        // The casts throw ClassCastException if a caller passes arguments of other types.
        ShoppingCatalogProduct product = (ShoppingCatalogProduct) p1;
        Drawable drawable = (Drawable) p2;

        tf.b_2.h((RectF) p3, "$noName_2");

        return kotlin.Unit.INSTANCE;
    }
}
