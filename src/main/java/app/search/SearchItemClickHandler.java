/*
 * Opens the product info screen for a tapped search result, passing its item and overlay ids.
 */
package app.search;

import android.content.Context;

import com.sydara.sydara.ProductInfoActivity;
import com.sydara.sydara.v2.search.searchresult.SearchResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SearchItemClickHandler extends Lambda implements Function1 {
    public final Context context;

    public SearchItemClickHandler(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public Object invoke(Object object) {
        SearchResult result = (SearchResult) object;
        Intrinsics.checkNotNullParameter(result, "it");
        // Unlike the overlay handler, this has no overlay-id check. It passes null as the view
        // mode and 120 as the last argument, where that handler passes REGULAR and 56.
        ProductInfoActivity.Companion.start(ProductInfoActivity.Companion, this.context, result.getItemId(), result.getOverlayId(), 0L, 0L, false, null, 120);
        return Unit.INSTANCE;
    }
}
