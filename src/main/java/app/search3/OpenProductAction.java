/*
 * Opens ProductInfoActivity for any tapped search result, passing its item and overlay ids without
 * checking the overlay id.
 */
package app.search3;

import android.content.Context;

import com.sydara.sydara.ProductInfoActivity;
import com.sydara.sydara.v2.search.searchresult.SearchResult;

public final class OpenProductAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function1<SearchResult, kotlin.Unit> {

    public final Context context;

    public OpenProductAction(final Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public kotlin.Unit invoke(final SearchResult searchResult) {
        // trailing int is the default-arguments mask
        ProductInfoActivity.Companion.start(ProductInfoActivity.Companion,
                context,
                searchResult.getItemId(),
                searchResult.getOverlayId(),
                0L,
                0L,
                false,
                null,
                120);
        return kotlin.Unit.INSTANCE;
    }
}
