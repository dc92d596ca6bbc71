/*
 * Default onAddProduct for CatalogAdapter, which accepts a product, a drawable and a screen
 * rectangle and ignores them. The generic invoke casts the three arguments and forwards them. The
 * typed invoke only null-checks the product and the rectangle, so the drawable may be null.
 */
package app.brochure.details;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpImageCallback extends Lambda implements Function3 {
    public static final NoOpImageCallback INSTANCE = new NoOpImageCallback();

    public NoOpImageCallback() {
        super(3);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        invoke((ShoppingCatalogProduct) obj, (Drawable) obj2, (RectF) obj3);
        return Unit.INSTANCE;
    }

    public void invoke(ShoppingCatalogProduct shoppingCatalogProduct, Drawable drawable, RectF rectF) {
        Intrinsics.checkNotNullParameter(shoppingCatalogProduct, "$noName_0");
        Intrinsics.checkNotNullParameter(rectF, "$noName_2");
    }
}
