/*
 * Scrolls the fragment's search results list back to its first item.
 */
package app.search3;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.sydara.R;

public final class ScrollToTopAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final BrandSearchResultsFragment fragment;

    public ScrollToTopAction(final BrandSearchResultsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke() {
        // Neither the view nor the list lookup is null-checked here. This may only run while the
        // fragment's view exists and contains rv_search_results.
        final RecyclerView resultsRecyclerView = fragment.getView().findViewById(R.id.rv_search_results);
        resultsRecyclerView.scrollToPosition(0);
        return kotlin.Unit.INSTANCE;
    }
}
