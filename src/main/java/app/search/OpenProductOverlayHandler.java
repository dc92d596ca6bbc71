/*
 * Opens the product info screen in regular view mode for a search result, but only when the result
 * carries an overlay.
 */
package app.search;

import android.content.Context;

import com.sydara.sydara.ProductInfoActivity;
import com.sydara.sydara.v2.search.searchresult.SearchResult;
import com.sydara.sydara.v2.ui.brochure.product.ProductViewMode;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenProductOverlayHandler extends Lambda implements Function1 {
    public final Context context;

    public OpenProductOverlayHandler(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object invoke(Object object) {
        SearchResult searchResult = (SearchResult) object;
        Intrinsics.checkNotNullParameter(searchResult, "search");
        // An overlay id of zero or below counts as none, so in that case the callback does
        // nothing.
        if (searchResult.getOverlayId() > 0L) {
            // The two zero longs, false and 56 are passed to start unchanged.
            ProductInfoActivity.Companion.start(ProductInfoActivity.Companion, this.context, searchResult.getItemId(), searchResult.getOverlayId(), 0L, 0L, false, ProductViewMode.REGULAR, 56);
        }
        return Unit.INSTANCE;
    }
}
