/*
 * Reacts to the search screen's live data by updating SearchFragment's views and choosing the
 * SearchViewModel's tab, with one instance per observed value picked by the selector given to the
 * constructor. Each onChanged call switches on that selector: search results redraw either the
 * results list or the no-results panel, a selected suggestion starts a search or opens a brand or
 * company, catalog sections rebuild the category list, a filter re-filters the current results,
 * and the two company lists decide which tab to show. Views are looked up again from
 * fragment.getView() before each use, and the fragment and view model are the state all branches
 * read and write. Visibility codes 0 and 8 are View.VISIBLE and View.GONE.
 */
package app.search;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.company.CompanyType;
import com.sydara.sydara.v2.search.searchresult.SearchResult;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestionType;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogSection;
import com.sydara.sydara.v2.ui.base.view.FollowStatusButton;
import com.sydara.sydara.v2.ui.main.MainActivity;
import com.sydara.sydara.v2.ui.search.SearchFilter;
import com.sydara.sydara.v2.ui.search.tab.SearchTab;
import com.google.android.material.appbar.AppBarLayout;

import app.shopping.categories.CategoryAdapter;
import adapter.ListItem;
import search.SearchResultsAdapter;
import search2.SearchParams;
import app.common.ViewExtensionsKt;

import kotlin.random.Random;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Observes the search screen's live data; the selector tells which value is observed.
 */
public final class SearchObserver2 implements Observer {
    /**
     * Picks the branch of onChanged: 0 search results, 1 selected suggestion, 2 catalog sections,
     * 3 filter, 4 all companies, and any other value the displayed companies list.
     */
    public final int selector;
    /**
     * Fragment whose views are updated and whose company lists, adapters and loading timer are
     * read and replaced.
     */
    public final SearchFragment fragment;
    /**
     * View model captured at construction; some branches use it while others go through
     * fragment.getSearchViewModel().
     */
    public final SearchViewModel viewModel;

    public SearchObserver2(SearchFragment fragment, SearchViewModel viewModel, int selector) {
        this.selector = selector;
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public final void onChanged(Object object) {
        // The casts in each branch assume this instance is attached only to live data of the type
        // its selector expects; any other type throws ClassCastException.
        switch (this.selector) {
            // Every handled branch returns directly, so no case falls through to the next.
            case 0: {
                // search results changed
                SearchFragment fragment = this.fragment;
                SearchViewModel viewModel = this.viewModel;
                List list = (List) object;
                View root = fragment.getView();
                View resultsContainer = root == null ? null : root.findViewById(R.id.cl_search_results_container);
                // Results are applied only while the search results container is showing, whatever
                // the list holds.
                if (resultsContainer != null && resultsContainer.getVisibility() == 0) {
                    // An empty list switches to the no-results state and refills the suggestion
                    // list with favorites.
                    if (list.isEmpty()) {
                        SearchController controller = fragment.searchController;
                        List<SearchSuggestion> favorites = controller.viewModel.getFavoriteSuggestions();
                        ArrayList items = new ArrayList<>();
                        // With no favorites the suggestion adapter keeps its current items, since
                        // setItems is called only inside this block.
                        if (!favorites.isEmpty()) {
                            items.add(new SearchSuggestionAdapter.DividerItem());
                            String title = controller.context.getString(R.string.search_tab_favorites_title);
                            items.add(controller.createHeader(title, SearchTab.FAVORITES));
                            // index counts every favorite, including those the id check skips, so
                            // showDivider depends on position in the full favorites list: with
                            // three favorites only the third is built with false.
                            int index = 0;
                            for (SearchSuggestion suggestion : favorites) {
                                if (suggestion.getId().longValue() == 0L) {
                                    SearchTab tab = controller.viewModel.lastSearchTab;
                                    // every entry but the last one shows a divider
                                    boolean showDivider = index != favorites.size() - 1;
                                    SearchParams item = new SearchParams(null, suggestion, tab, null, showDivider, null, 41);
                                    items.add(new SearchSuggestionAdapter.SuggestionItem(item));
                                }
                                index++;
                            }
                            controller.adapter.setItems(items);
                        }
                        root = fragment.getView();
                        View counter = root == null ? null : root.findViewById(R.id.tv_search_counter);
                        // The counter is animated and faded only when it is currently visible, so
                        // a hidden counter is left untouched.
                        if (counter != null && counter.getVisibility() == 0) {
                            fragment.animateSearchCounter(500L, 10L, 5000, 10000);
                            root = fragment.getView();
                            TextView counterText = (TextView) (root == null ? null : root.findViewById(R.id.tv_search_counter));
                            if (counterText != null) {
                                ViewExtensionsKt.fadeView(counterText, 500L, false);
                            }
                        }
                        root = fragment.getView();
                        TextView noResultsHeader = (TextView) (root == null ? null : root.findViewById(R.id.tv_no_results_header));
                        if (noResultsHeader != null) {
                            // The heading is the search_product_heading format filled with the
                            // current input text, then a space and the fragment's location text;
                            // when the location text is empty, trimming drops the trailing space.
                            CharSequence[] parts = new CharSequence[3];
                            String format = fragment.getString(R.string.search_product_heading);
                            Object[] args = new Object[1];
                            root = fragment.getView();
                            EditText input = (EditText) (root == null ? null : root.findViewById(R.id.et_search_input));
                            args[0] = input == null ? null : input.getText();
                            parts[0] = String.format(format, Arrays.copyOf(args, 1));
                            parts[1] = " ";
                            parts[2] = fragment.buildLocationText();
                            CharSequence header = TextUtils.concat(parts);
                            noResultsHeader.setText(StringsKt.trim(header));
                        }
                        root = fragment.getView();
                        View noResults = root == null ? null : root.findViewById(R.id.cl_no_results);
                        if (noResults != null) {
                            noResults.setVisibility(0);
                        }
                        root = fragment.getView();
                        View moreNoResultsText = root == null ? null : root.findViewById(R.id.tv_more_no_results_text);
                        root = fragment.getView();
                        View noResultsText = root == null ? null : root.findViewById(R.id.tv_no_results_text);
                        // Refreshes the no-results wording with false, passing the no-results
                        // variants of the two text views.
                        fragment.updateNoResultsText(false, (TextView) moreNoResultsText, noResultsText);
                        root = fragment.getView();
                        View results = root == null ? null : root.findViewById(R.id.cl_results_container);
                        if (results != null) {
                            results.setVisibility(0);
                        }
                        // Hiding the search results container last means the visibility check at
                        // the top fails for later emissions until something shows the container
                        // again.
                        root = fragment.getView();
                        View searchResults = root == null ? null : root.findViewById(R.id.cl_search_results_container);
                        if (searchResults != null) {
                            searchResults.setVisibility(8);
                        }
                    } else {
                        // A non-empty list hides the no-results panel and the results container,
                        // then shows the results list, follow button and filter label.
                        root = fragment.getView();
                        View noResults = root == null ? null : root.findViewById(R.id.cl_no_results);
                        if (noResults != null) {
                            noResults.setVisibility(8);
                        }
                        root = fragment.getView();
                        View results = root == null ? null : root.findViewById(R.id.cl_results_container);
                        if (results != null) {
                            results.setVisibility(8);
                        }
                        root = fragment.getView();
                        View counter = root == null ? null : root.findViewById(R.id.tv_search_counter);
                        if (counter != null && counter.getVisibility() == 0) {
                            fragment.animateSearchCounter(500L, 10L, 5000, 10000);
                            root = fragment.getView();
                            TextView counterText = (TextView) (root == null ? null : root.findViewById(R.id.tv_search_counter));
                            if (counterText != null) {
                                ViewExtensionsKt.fadeView(counterText, 500L, false);
                            }
                        }
                        root = fragment.getView();
                        View resultsList = root == null ? null : root.findViewById(R.id.rv_search_results);
                        if (resultsList != null) {
                            resultsList.setVisibility(0);
                        }
                        root = fragment.getView();
                        View followButton = root == null ? null : root.findViewById(R.id.btn_search_follow);
                        followButton.setVisibility(0);
                        root = fragment.getView();
                        View headerLoading = root == null ? null : root.findViewById(R.id.tv_search_results_header_loading);
                        headerLoading.setVisibility(8);
                        root = fragment.getView();
                        View filter = root == null ? null : root.findViewById(R.id.tv_filter);
                        filter.setVisibility(0);
                        root = fragment.getView();
                        View filterNoResults = root == null ? null : root.findViewById(R.id.cl_filter_no_results);
                        filterNoResults.setVisibility(8);
                        root = fragment.getView();
                        // The results header gets the same heading text as the no-results header
                        // in the empty branch.
                        TextView resultsHeader = (TextView) (root == null ? null : root.findViewById(R.id.tv_search_results_header));
                        if (resultsHeader != null) {
                            resultsHeader.setVisibility(0);
                            CharSequence[] parts = new CharSequence[3];
                            String format = fragment.getString(R.string.search_product_heading);
                            Object[] args = new Object[1];
                            root = fragment.getView();
                            EditText input = (EditText) (root == null ? null : root.findViewById(R.id.et_search_input));
                            args[0] = input == null ? null : input.getText();
                            parts[0] = String.format(format, Arrays.copyOf(args, 1));
                            parts[1] = " ";
                            parts[2] = fragment.buildLocationText();
                            CharSequence header = TextUtils.concat(parts);
                            resultsHeader.setText(StringsKt.trim(header));
                        }
                        root = fragment.getView();
                        // Hides the loading image and progress bar that the suggestion branch
                        // shows while a search runs.
                        View mandarin = root == null ? null : root.findViewById(R.id.iv_mandarin_search_results);
                        if (mandarin != null) {
                            mandarin.setVisibility(8);
                        }
                        root = fragment.getView();
                        View loader = root == null ? null : root.findViewById(R.id.pb_loader);
                        if (loader != null) {
                            loader.setVisibility(8);
                        }
                        // Refreshes the no-results wording with false, this time with the filter
                        // variants of the two text views.
                        root = fragment.getView();
                        View filterMoreNoResultsText = root == null ? null : root.findViewById(R.id.tv_filter_more_no_results_text);
                        root = fragment.getView();
                        View filterNoResultsText = root == null ? null : root.findViewById(R.id.tv_filter_no_results_text);
                        fragment.updateNoResultsText(false, (TextView) filterMoreNoResultsText, filterNoResultsText);
                        // The full list is submitted first with the current query text, and only
                        // then is filterResults given the same list along with the view model's
                        // current companies and filter.
                        SearchResultsAdapter adapter = fragment.searchResultsAdapter;
                        root = fragment.getView();
                        adapter.submitResults(list,
                                ((EditText) (root == null ? null : root.findViewById(R.id.et_search_input)))
                                        .getText().toString(), true);
                        adapter = fragment.searchResultsAdapter;
                        List<Company> companies = viewModel.companies.getValue();
                        SearchFilter searchFilter = viewModel.filter.getValue();
                        root = fragment.getView();
                        SearchResultsAdapter.filterResults(adapter, list, companies, searchFilter,
                                ((EditText) (root == null ? null : root.findViewById(R.id.et_search_input)))
                                        .getText().toString(), false, 16);
                    }
                }
                return;
            }
            case 1: {
                // selected suggestion changed
                SearchFragment fragment = this.fragment;
                SearchViewModel viewModel = this.viewModel;
                SearchSuggestion suggestion = (SearchSuggestion) object;
                // A null suggestion maps to -1, a BRAND-type suggestion to 1, and every other type
                // to 2.
                SearchSuggestionType type = suggestion == null ? null : suggestion.getType();
                int mapped;
                if (type == null) {
                    mapped = -1;
                } else {
                    mapped = type == SearchSuggestionType.BRAND ? 1 : 2;
                }
                // -1 returns to the default tab, 1 opens the brand or company screen, and 2 runs a
                // text search for the suggestion's title.
                if (mapped != -1) {
                    if (mapped != 1) {
                        if (mapped == 2 || mapped == 3) {
                            // The input is set to the title before the loading header is formatted
                            // below, so that heading shows the suggestion's title.
                            View root = fragment.getView();
                            ((EditText) (root == null ? null : root.findViewById(R.id.et_search_input)))
                                    .setText(suggestion.getTitle());
                            // Switches to the results tab and hides the previous results list,
                            // header and follow button while the new search loads.
                            fragment.getSearchViewModel().selectTab(SearchTab.SEARCH_RESULTS);
                            root = fragment.getView();
                            View resultsList = root == null ? null : root.findViewById(R.id.rv_search_results);
                            if (resultsList != null) {
                                resultsList.setVisibility(8);
                            }
                            root = fragment.getView();
                            View resultsHeader = root == null ? null : root.findViewById(R.id.tv_search_results_header);
                            resultsHeader.setVisibility(8);
                            root = fragment.getView();
                            View followButton = root == null ? null : root.findViewById(R.id.btn_search_follow);
                            followButton.setVisibility(8);
                            root = fragment.getView();
                            ((FollowStatusButton) (root == null ? null : root.findViewById(R.id.btn_search_follow)))
                                    .setFollowed(suggestion.isFollowed());
                            root = fragment.getView();
                            ((FollowStatusButton) (root == null ? null : root.findViewById(R.id.btn_no_results_heart_follow)))
                                    .setFollowed(suggestion.isFollowed());
                            // Both hearts follow the company that the suggestion stands for (its id, as a brand's row
                            // finds its company in SearchController), which SearchFragment's heart listener reads.
                            Company suggestedCompany = null;
                            // Linear scan of allCompanies by id; the first match wins, and no
                            // match leaves both tags null.
                            for (Company company : fragment.allCompanies) {
                                if (company.getId().longValue() == suggestion.getId().longValue()) {
                                    suggestedCompany = company;
                                    break;
                                }
                            }
                            Object holder = suggestedCompany == null ? null : new SearchSuggestionAdapter.CompanyHolder(suggestedCompany);
                            root.findViewById(R.id.btn_search_follow).setTag(holder);
                            root.findViewById(R.id.btn_no_results_heart_follow).setTag(holder);
                            // Hides the filter panel and label; the results branch shows the label
                            // again when a non-empty list arrives.
                            root = fragment.getView();
                            View filterNoResults = root == null ? null : root.findViewById(R.id.cl_filter_no_results);
                            filterNoResults.setVisibility(8);
                            root = fragment.getView();
                            View filter = root == null ? null : root.findViewById(R.id.tv_filter);
                            filter.setVisibility(8);
                            root = fragment.getView();
                            TextView headerLoading = (TextView) (root == null ? null : root.findViewById(R.id.tv_search_results_header_loading));
                            if (headerLoading != null) {
                                headerLoading.setVisibility(0);
                                String format = fragment.getString(R.string.search_product_heading);
                                Object[] args = new Object[1];
                                root = fragment.getView();
                                args[0] = ((EditText) (root == null ? null : root.findViewById(R.id.et_search_input))).getText();
                                headerLoading.setText(String.format(format, Arrays.copyOf(args, 1)));
                            }
                            // Shows the loading image and progress bar, which the non-empty
                            // results branch hides again.
                            root = fragment.getView();
                            View mandarin = root == null ? null : root.findViewById(R.id.iv_mandarin_search_results);
                            mandarin.setVisibility(0);
                            root = fragment.getView();
                            View loader = root == null ? null : root.findViewById(R.id.pb_loader);
                            if (loader != null) {
                                loader.setVisibility(0);
                            }
                            // ShowSearchCounterAction runs on the fragment after 200 ms.
                            fragment.runDelayed(200L, new ShowSearchCounterAction(fragment));
                            // Kotlin's nextInt(from, until) excludes the upper bound, so each new
                            // search sets remainingMillis in 120000 to 129999 and thresholdMillis
                            // in 3000 to 4999.
                            Random.Default random = Random.Default;
                            fragment.remainingMillis = random.nextInt(120000, 130000);
                            fragment.thresholdMillis = random.nextInt(3000, 5000);
                            // Fresh counter starting at 0, shared with the new
                            // RefreshCountdownTimer.
                            kotlin.jvm.internal.Ref.IntRef progress = new kotlin.jvm.internal.Ref.IntRef();
                            // Cancelling the previous timer before storing and starting a new one
                            // keeps a single countdown running when suggestions are picked in
                            // quick succession; the value setLoadingTimer returns is started at
                            // once.
                            CountDownTimer timer = fragment.getLoadingTimer();
                            if (timer != null) {
                                timer.cancel();
                            }
                            fragment.setLoadingTimer(new RefreshCountdownTimer(fragment, progress)).start();
                            // Expands the app bar and hides the results container and catalog
                            // before asking the view model to search the title.
                            root = fragment.getView();
                            ((AppBarLayout) (root == null ? null : root.findViewById(R.id.app_bar_search_results)))
                                    .setExpanded(true);
                            root = fragment.getView();
                            View results = root == null ? null : root.findViewById(R.id.cl_results_container);
                            results.setVisibility(8);
                            root = fragment.getView();
                            View catalog = root == null ? null : root.findViewById(R.id.rv_catalog);
                            catalog.setVisibility(8);
                            fragment.getSearchViewModel().search(suggestion.getTitle());
                        }
                    } else {
                        // Brands open through MainActivity's openBrand, and nothing opens if the
                        // host activity is not a MainActivity; other company types open through
                        // the company navigator with the suggestion's id.
                        if (suggestion.getCompanyType() == CompanyType.BRAND) {
                            FragmentActivity activity = fragment.requireActivity();
                            MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                            if (mainActivity != null) {
                                mainActivity.openBrand(suggestion);
                            }
                        } else {
                            fragment.getCompanyNavigator().openCompany(suggestion.getId(), null);
                        }
                        // Posting null clears the selection; when this observer watches
                        // selectedSuggestion, the null arrives later and takes the -1 branch,
                        // which selects the default tab.
                        viewModel.selectedSuggestion.postValue(null);
                    }
                } else {
                    viewModel.selectTab(SearchTab.DEFAULT);
                }
                return;
            }
            case 2: {
                // catalog categories changed
                SearchFragment fragment = this.fragment;
                SearchViewModel viewModel = this.viewModel;
                List list = (List) object;
                // The list is built as a special header, a divider, the items buildItems makes
                // with true, then a second special header only when some section is MOST_POPULAR,
                // then the items made with false.
                CategoryAdapter adapter = fragment.catalogCategoryAdapter;
                ArrayList items = new ArrayList<>();
                items.add(CategoryAdapter.SpecialHeaderItem.INSTANCE);
                items.add(app.search.adapters.SearchSuggestionAdapter.DividerItem.INSTANCE);
                items.addAll(adapter.buildItems(list, true));
                boolean hasMostPopular = false;
                // Stops at the first MOST_POPULAR section; each element is cast to
                // ShoppingCatalogSection.
                for (Object category : list) {
                    if (((ShoppingCatalogSection) category).type == ShoppingCatalogSection.ShoppingCatalogSectionType.MOST_POPULAR) {
                        hasMostPopular = true;
                        break;
                    }
                }
                if (hasMostPopular) {
                    items.add(CategoryAdapter.SpecialHeaderItem.INSTANCE);
                }
                items.addAll(adapter.buildItems(list, false));
                adapter.setItems(items);
                // Reselects the view model's last search tab after the category list is rebuilt.
                fragment.getSearchViewModel().selectTab(viewModel.lastSearchTab);
                return;
            }
            case 3: {
                // selected filter changed
                SearchFragment fragment = this.fragment;
                SearchViewModel viewModel = this.viewModel;
                SearchFilter searchFilter = (SearchFilter) object;
                // A new filter hides the filter no-results panel, shows the filter's title on the
                // label, and re-filters the view model's current results with its company list and
                // the query in the input.
                View root = fragment.getView();
                View filterNoResults = root == null ? null : root.findViewById(R.id.cl_filter_no_results);
                filterNoResults.setVisibility(8);
                root = fragment.getView();
                ((TextView) (root == null ? null : root.findViewById(R.id.tv_filter)))
                        .setText(searchFilter.getTitleRes());
                SearchResultsAdapter adapter = fragment.searchResultsAdapter;
                List<SearchResult> results = viewModel.searchResults.getValue();
                List<Company> companies = viewModel.companies.getValue();
                root = fragment.getView();
                SearchResultsAdapter.filterResults(adapter, results, companies, searchFilter,
                        ((EditText) (root == null ? null : root.findViewById(R.id.et_search_input))).getText()
                                .toString(), false, 16);
                return;
            }
            case 4: {
                SearchFragment this_apply = this.fragment;
                SearchViewModel $this$_this_apply = this.viewModel;
                List it = (List) object;
                // Stores the full company list, which the suggestion branch scans by id and the
                // default branch checks for emptiness.
                this_apply.allCompanies = it;
                // Falls back to the default tab only when this list is empty and the displayed
                // list is non-empty; an empty list here with displayedCompanies null or empty
                // selects lastSearchTab instead.
                if (it.isEmpty()) {
                    Collection searched = this_apply.displayedCompanies;
                    if (searched != null && !searched.isEmpty()) {
                        this_apply.getSearchViewModel().selectTab(SearchTab.DEFAULT);
                        return;
                    }
                }
                // Uses the captured view model, while the early return above goes through
                // fragment.getSearchViewModel().
                $this$_this_apply.selectTab($this$_this_apply.lastSearchTab);
                return;
            }
            // Any selector other than 0 to 4 lands here and handles the displayed companies list,
            // mirroring the branch above with the two lists swapped.
            default: {
                SearchFragment this_apply = this.fragment;
                SearchViewModel $this$_this_apply = this.viewModel;
                List it = (List) object;
                this_apply.displayedCompanies = it;
                // An empty displayed list while allCompanies holds entries selects DEFAULT; an
                // empty displayed list while allCompanies is still null selects lastSearchTab.
                if (it.isEmpty()) {
                    Collection all = this_apply.allCompanies;
                    if (all != null && !all.isEmpty()) {
                        this_apply.getSearchViewModel().selectTab(SearchTab.DEFAULT);
                        return;
                    }
                }
                $this$_this_apply.selectTab($this$_this_apply.lastSearchTab);
                return;
            }
        }
    }
}
