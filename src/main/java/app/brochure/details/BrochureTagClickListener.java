/*
 * Routes a click on a product row of the brochure details adapter to one of the adapter's
 * callbacks, chosen by the action code given at construction. Code 0 calls the add-to-list
 * callback with the holder's current tag, the product image's drawable and its on-screen bounds;
 * any other code calls the open-product callback with the tag alone. A click while the holder has
 * no current tag does nothing, and a click before the matching callback is set throws.
 */
package app.brochure.details;

import android.view.View;

import com.sydara.sydara.v2.brochure.product.BrochureTag;

import app.common.ViewExtensionsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class BrochureTagClickListener implements View.OnClickListener {
    /**
     * 0 selects add-to-list; every other value selects open-product.
     */
    public final int action;
    public final BrochureDetailsAdapter.ProductViewHolder holder;
    public final BrochureDetailsAdapter adapter;

    public BrochureTagClickListener(BrochureDetailsAdapter.ProductViewHolder productViewHolder, BrochureDetailsAdapter brochureDetailsAdapter, int i10) {
        this.action = i10;
        this.holder = productViewHolder;
        this.adapter = brochureDetailsAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i10 = this.action;
        BrochureDetailsAdapter.ProductViewHolder productViewHolder = this.holder;
        BrochureDetailsAdapter brochureDetailsAdapter = this.adapter;
        switch (i10) {
            case 0:
                Intrinsics.checkNotNullParameter(productViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(brochureDetailsAdapter, "this$1");
                // Read at click time, not at construction, so the listener follows whatever tag
                // the holder has when tapped.
                BrochureTag brochureTag = productViewHolder.currentTag;
                if (brochureTag != null) {
                    Function3 onAddItemClick = brochureDetailsAdapter.onTagImageClick;
                    if (onAddItemClick != null) {
                        // The bounds are measured on each click, so they give where the image sits
                        // on screen at that moment.
                        onAddItemClick.invoke(brochureTag, productViewHolder.productImage.getDrawable(), ViewExtensionsKt.getBoundsOnScreen(productViewHolder.productImage));
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("onAddItemClick");
                        throw null;
                    }
                }
                return;
            default:
                Intrinsics.checkNotNullParameter(productViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(brochureDetailsAdapter, "this$1");
                BrochureTag brochureTag2 = productViewHolder.currentTag;
                if (brochureTag2 != null) {
                    Function1 onOpenProductClick = brochureDetailsAdapter.onTagClick;
                    if (onOpenProductClick != null) {
                        onOpenProductClick.invoke(brochureTag2);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("onOpenProductClick");
                        throw null;
                    }
                }
                return;
        }
    }
}
