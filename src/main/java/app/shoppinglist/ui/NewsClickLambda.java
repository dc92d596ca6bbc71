/*
 * Handles a tapped news entry with five arguments: it opens the product details in
 * ShoppingListViewModel2 with the given news message, the drawable and on-screen rectangle of the
 * tapped view, and an empty query.
 */
package app.shoppinglist.ui;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import kotlin.Unit;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Lambda;

public final class NewsClickLambda extends Lambda<Unit> implements Function5<ShoppingCatalogProduct, NewsMessage, Drawable, RectF, Boolean, Unit> {
    public final ShoppingListViewModel2 viewModel;

    public NewsClickLambda(ShoppingListViewModel2 shoppingListViewModel2) {
        super(5);
        this.viewModel = shoppingListViewModel2;
    }

    @Override // kotlin.jvm.functions.Function5
    public Unit invoke(ShoppingCatalogProduct product, NewsMessage message, Drawable drawable, RectF rect, Boolean value) {
        // Unboxing fails on a null flag, so callers must pass a Boolean.
        boolean booleanValue = value;
        this.viewModel.openProductDetails(product, message, "", drawable, rect, booleanValue, true);
        return Unit.INSTANCE;
    }
}
