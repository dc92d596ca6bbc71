package app.search3;

import android.content.Context;

import com.sydara.sydara.ProductInfoActivity;
import com.sydara.sydara.v2.search.searchresult.SearchResult;

public final class OpenProductAction extends vk.i_2 implements uk.l_2<SearchResult, kk.l_2> {

    public final Context context;

    public OpenProductAction(final Context context) {
        super(1);
        this.context = context;
    }

    /**
     * Unlike OpenOverlayAction, this opens the product even when the overlay id is 0 or less. It
     * passes no view mode.
     */
    @Override
    public kk.l_2 g(final SearchResult searchResult) {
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
        return kk.l_2.a;
    }
}
