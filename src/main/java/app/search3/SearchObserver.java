/*
 * One LiveData observer class updates the brand search results screen in one of two roles, chosen
 * by mode. In mode 0 it receives the result list. An empty list shows the no-results panel with
 * the loading header. A non-empty list shows the list, header and filter button, hides the
 * loaders, and passes the results through the adapter's filterResults. In any other mode it
 * receives a SearchFilter, relabels the filter button and refilters the latest results held in the
 * view model. Both roles read the companies from the view model when the change arrives.
 */
package app.search3;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.search.searchresult.SearchResult;
import com.sydara.sydara.v2.ui.base.view.SydaraProgressBar;
import com.sydara.sydara.v2.ui.search.SearchFilter;
import com.google.android.material.button.MaterialButton;

import kotlin.text.StringsKt;

import app.search.SearchViewModel;

import search.SearchResultsAdapter;

import java.util.List;

public final class SearchObserver implements Observer<Object> {

    // 0 observes the search results, any other value the selected filter
    public final int mode;
    public final BrandSearchResultsFragment fragment;
    public final SearchViewModel viewModel;

    public SearchObserver(final BrandSearchResultsFragment fragment, final SearchViewModel viewModel, final int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(final Object value) {
        switch (mode) {
            case 0: {
                // In mode 0 the value must be a non-null List<SearchResult>, since the cast and
                // isEmpty run unchecked.
                final List<SearchResult> searchResults = (List<SearchResult>) value;
                final View root = fragment.getView();
                if (searchResults.isEmpty()) {
                    final TextView headerLoading = root == null ? null : root.findViewById(R.id.tv_search_results_header_loading);
                    if (headerLoading != null) {
                        // The heading is formatted with the query, then a space and the location
                        // text are appended. Trimming removes the leftover space when the location
                        // text is empty.
                        headerLoading.setText(StringsKt.trim(TextUtils.concat(String.format(fragment.getString(R.string.search_product_heading), fragment.query), " ", fragment.buildLocationText())));
                    }

                    final RecyclerView resultsRecyclerView = root == null ? null : root.findViewById(R.id.rv_search_results);
                    if (resultsRecyclerView != null) {
                        resultsRecyclerView.setVisibility(View.GONE);
                    }

                    final ConstraintLayout clFilterNoResults = root == null ? null : root.findViewById(R.id.cl_filter_no_results);
                    if (clFilterNoResults != null) clFilterNoResults.setVisibility(View.VISIBLE);

                    final TextView tvFilterMoreText = root == null ? null : root.findViewById(R.id.tv_filter_more_no_results_text);
                    final View tvFilterText = root == null ? null : root.findViewById(R.id.tv_filter_no_results_text);
                    // Both branches refresh the no-results texts with the same arguments.
                    fragment.updateNoResultsView(false, tvFilterMoreText, tvFilterText);
                } else {
                    final RecyclerView resultsRecyclerView = root == null ? null : root.findViewById(R.id.rv_search_results);
                    if (resultsRecyclerView != null) {
                        resultsRecyclerView.setVisibility(View.VISIBLE);
                    }

                    final View headerLoading = root == null ? null : root.findViewById(R.id.tv_search_results_header_loading);
                    // These views are used without null checks, unlike the list above. The
                    // non-empty branch therefore needs the view present with
                    // tv_search_results_header_loading, tv_filter, cl_filter_no_results and
                    // iv_mandarin_search_results.
                    headerLoading.setVisibility(View.GONE);

                    final View tvFilter = root == null ? null : root.findViewById(R.id.tv_filter);
                    tvFilter.setVisibility(View.VISIBLE);

                    final View clFilterNoResults = root == null ? null : root.findViewById(R.id.cl_filter_no_results);
                    clFilterNoResults.setVisibility(View.GONE);

                    final TextView headerText = root == null ? null : root.findViewById(R.id.tv_search_results_header);
                    if (headerText != null) {
                        headerText.setVisibility(View.VISIBLE);
                        // This is the same text as the loading header in the empty branch, now set
                        // on the main header.
                        headerText.setText(StringsKt.trim(TextUtils.concat(String.format(fragment.getString(R.string.search_product_heading), fragment.query), " ", fragment.buildLocationText())));
                    }

                    final View imageMandarin = root == null ? null : root.findViewById(R.id.iv_mandarin_search_results);
                    imageMandarin.setVisibility(View.GONE);

                    final SydaraProgressBar loader = root == null ? null : root.findViewById(R.id.pb_loader);
                    if (loader != null) {
                        loader.setVisibility(View.GONE);
                    }

                    final TextView tvFilterMoreText = root == null ? null : root.findViewById(R.id.tv_filter_more_no_results_text);
                    final View tvFilterText = root == null ? null : root.findViewById(R.id.tv_filter_no_results_text);
                    // In the filterResults call below, mask 16 (bit 4) marks the false argument as
                    // defaulted. The latest companies and filter are read from the view model at
                    // this moment.
                    fragment.updateNoResultsView(false, tvFilterMoreText, tvFilterText);

                    // trailing int is the default-arguments mask
                    SearchResultsAdapter.filterResults(fragment.searchResultsAdapter,
                            searchResults,
                            viewModel.companies.getValue(),
                            viewModel.filter.getValue(),
                            fragment.query,
                            false,
                            16);
                }
                return;
            }
            default: {
                // In filter mode the value must be a non-null SearchFilter; its title resource
                // becomes the button text.
                final SearchFilter filter = (SearchFilter) value;
                final View root = fragment.getView();

                final View clFilterNoResults = root == null ? null : root.findViewById(R.id.cl_filter_no_results);
                // A new filter always hides the no-results panel. This needs the view to be
                // present, because the lookups are not checked.
                clFilterNoResults.setVisibility(View.GONE);

                final MaterialButton tvFilter = root == null ? null : root.findViewById(R.id.tv_filter);
                tvFilter.setText(filter.getTitleRes());

                // trailing int is the default-arguments mask
                SearchResultsAdapter.filterResults(fragment.searchResultsAdapter,
                        viewModel.searchResults.getValue(),
                        viewModel.companies.getValue(),
                        filter,
                        fragment.query,
                        false,
                        16);
                return;
            }
        }
    }
}
