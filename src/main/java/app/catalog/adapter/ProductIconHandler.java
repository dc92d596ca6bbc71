/*
 * Passes an icon click (the product, its icon drawable and the icon's screen rectangle) on to
 * CategoryAdapter.onIconClick. The field is read on each call, so a later reassignment takes
 * effect.
 */
package app.catalog.adapter;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import kotlin.jvm.functions.Function3;

public final class ProductIconHandler extends kotlin.jvm.internal.Lambda implements Function3 {
    public ProductIconHandler(CategoryAdapter adapter) {
        super(3);
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        ShoppingCatalogProduct product = (ShoppingCatalogProduct) p1;
        // Only the product and the rectangle go through the checks below; the drawable is passed
        // on as it is.
        Drawable drawable = (Drawable) p2;
        RectF rectF = (RectF) p3;

        tf.b_2.h(product, "product");
        tf.b_2.h(rectF, "iconScreenRect");

        adapter.onIconClick.invoke(product, drawable, rectF);
        return kotlin.Unit.INSTANCE;
    }

    public final CategoryAdapter adapter;
}
