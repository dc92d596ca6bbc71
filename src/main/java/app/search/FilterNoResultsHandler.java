/*
 * Reveals the filter no-results panel and resubmits the view model's current search results to the
 * adapter. The text now in the search input goes with them as the query.
 */
package app.search;

import android.view.View;
import android.widget.EditText;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.search.searchresult.SearchResult;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import search.SearchResultsAdapter;

public final class FilterNoResultsHandler extends Lambda implements Function0 {
    public final SearchFragment fragment;
    public final SearchResultsAdapter adapter;

    public FilterNoResultsHandler(SearchFragment fragment, SearchResultsAdapter adapter) {
        super(0);
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public Object invoke() {
        View view = this.fragment.rootView;
        View noResultsView = view == null ? null : view.findViewById(R.id.cl_filter_no_results);
        // This throws if the root view is gone or lacks the panel, so the callback must only run
        // while the fragment's view exists.
        Intrinsics.checkNotNullExpressionValue(noResultsView, "cl_filter_no_results");
        noResultsView.setVisibility(View.VISIBLE);
        SearchResultsAdapter resultsAdapter = this.adapter;
        List<SearchResult> value = this.fragment.getSearchViewModel().getSearchResults().getValue();
        View view2 = this.fragment.rootView;
        // The query is read from the input box at call time rather than cached, and the trailing
        // false and 4 are passed to submitResults unchanged.
        SearchResultsAdapter.submitResults(resultsAdapter, value, ((EditText) (view2 == null ? null : view2.findViewById(R.id.et_search_input))).getText().toString(), false, 4);
        return Unit.INSTANCE;
    }
}
