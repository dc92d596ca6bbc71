/*
 * Android long-click listener that forwards the product view's current product to the view's own
 * long-click callback. Returning true marks the long click as consumed even when no product is
 * set.
 */
package app.catalog.adapter;

import android.view.View;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogProductView;

import kotlin.jvm.internal.Intrinsics;

public final class ProductLongClickListener implements View.OnLongClickListener{
    public final ShoppingCatalogProductView view;

    public ProductLongClickListener(ShoppingCatalogProductView view) {
        this.view = view;
    }

    @Override
    public final boolean onLongClick(View v) {
        ShoppingCatalogProductView this$0 = this.view;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ShoppingCatalogProduct product = this$0.getProduct();
        // A view without a product skips the callback.
        if (product != null) {
            this$0.getOnProductLongClick().invoke(product);
        }
        return true;
    }
}
