/*
 * Shows the no-results panel, then resubmits the view model's current search results to the given
 * adapter under the fragment's query.
 */
package app.search3;

import android.view.View;

import com.sydara.sydara.R;

import search.SearchResultsAdapter;

public final class ShowNoResultsAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {

    public final BrandSearchResultsFragment fragment;
    public final SearchResultsAdapter adapter;

    public ShowNoResultsAction(final BrandSearchResultsFragment fragment, final SearchResultsAdapter adapter) {
        super(0);
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public kotlin.Unit invoke() {
        // This may only run while the fragment's view exists and contains cl_filter_no_results,
        // because the lookup is not checked.
        final View clFilterNoResults = fragment.getView().findViewById(R.id.cl_filter_no_results);
        clFilterNoResults.setVisibility(View.VISIBLE);

        // trailing int is the default-arguments mask
        SearchResultsAdapter.submitResults(adapter, fragment.getSearchResultsViewModel().searchResults.getValue(), fragment.query, false, 4);
        return kotlin.Unit.INSTANCE;
    }
}
