/*
 * Opens ProductInfoActivity in regular view mode for a search result's overlay, started from the
 * held Context.
 */
package app.search3;

import android.content.Context;

import com.sydara.sydara.ProductInfoActivity;
import com.sydara.sydara.v2.search.searchresult.SearchResult;
import com.sydara.sydara.v2.ui.brochure.product.ProductViewMode;

public final class OpenOverlayAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<SearchResult, kotlin.Unit> {

    public final Context context;

    public OpenOverlayAction(final Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public kotlin.Unit invoke(final SearchResult search) {
        // A result whose overlay id is 0 or negative is ignored, so the tap does nothing.
        if (search.getOverlayId() > 0) {
            // trailing int is the default-arguments mask
            ProductInfoActivity.Companion.start(ProductInfoActivity.Companion,
                    context,
                    search.getItemId(),
                    search.getOverlayId(),
                    0L,
                    0L,
                    false,
                    ProductViewMode.REGULAR,
                    56);
        }
        return kotlin.Unit.INSTANCE;
    }
}
