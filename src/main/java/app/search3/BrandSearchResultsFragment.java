/*
 * Shows search results for one search suggestion taken from the fragment's arguments, with a
 * company banner when the suggestion is a brand. The constructor only builds lazy view model
 * handles, and each one is resolved on its first getValue call. onViewCreated copies the
 * suggestion title into query before calling the base class, then starts the search and sets the
 * loading layout. setupViews wires the list adapter, observeLifecycle the LiveData observers and
 * setupListeners the click handlers. Most lookups dereference getView() directly, so these methods
 * need a live view.
 */
package app.search3;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.alerts2.LambdaDispatcher;
import app.brochure2.DispatchClickListener;
import app.di.ServiceLocator;
import app.main.MainViewModel;
import app.product.ShoppingListItemViewModel;
import app.search.SearchViewModel;
import app.shoppinglist.actions.ShoppingListSyncManager;
import app.shoppinglist.ui.ShoppingListViewModel2;
import app.shoppinglist2.BaseSpeechFragment;
import app.shoppinglist2.SearchBrandRequest;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestionType;
import com.sydara.sydara.v2.ui.base.view.SydaraProgressBar;
import com.sydara.sydara.v2.ui.base.view.FollowStatusButton;
import com.sydara.sydara.v2.user.UserDetails;
import com.google.android.material.button.MaterialButton;

import kotlin.Lazy;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Reflection;

import search.SearchResultsAdapter;

import java.util.Arrays;
import java.util.List;

public final class BrandSearchResultsFragment extends BaseSpeechFragment {
    public static final int DEFAULT_OFFSET = 0;

    public final Lazy searchResultsViewModel;
    public final Lazy userViewModel;
    public final Lazy followViewModel;
    public final Lazy brandBannerViewModel;
    public final Lazy brandSearchViewModel;
    /**
     * Lazily reads the "suggestion" argument; onViewCreated treats a null value as an empty query.
     */
    public final Lazy suggestion;

    public final ShoppingListSyncManager imageLoader;
    public SearchResultsAdapter searchResultsAdapter;
    /**
     * Starts as the empty Kotlin list instead of null.
     */
    public List<Company> companies;
    /**
     * Null until onViewCreated sets it to the suggestion title, or to "" when there is no
     * suggestion or title.
     */
    public String query;

    public BrandSearchResultsFragment() {
        super(R.layout.fragment_brand_search_results);
        // The first two view models use the stores and factories their producer classes return on
        // first getValue. The last three pass a null factory producer, so androidx uses this
        // fragment's default factory.
        searchResultsViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(SearchViewModel.class),
                new ActivityViewModelStore(this),
                new ActivityViewModelFactory(this));
        userViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(MainViewModel.class),
                new ParentViewModelStore(this),
                new ParentViewModelFactory(this));
        // OwnerFragmentSupplier, ParentFragmentSupplier and ThisFragmentSupplier all return this
        // fragment, so these three view models live in this fragment's own store.
        followViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ShoppingListItemViewModel.class),
                new ViewModelStoreFromOwner(new OwnerFragmentSupplier(this)),
                null);
        brandBannerViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ShoppingListViewModel2.class),
                new ViewModelStoreFromParent(new ParentFragmentSupplier(this)),
                null);
        brandSearchViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(BrandSearchViewModel.class),
                new ViewModelStoreFromThis(new ThisFragmentSupplier(this)),
                null);

        suggestion = getArgs().lazyArgument("suggestion");
        // Holds the session manager from ServiceLocator, fetched once at construction.
        imageLoader = ServiceLocator.INSTANCE.getSessionManager();
        companies = (List) EmptyList.INSTANCE;
    }

    /**
     * expanded true shows noResultsLayout and sets the "less" text. false hides the layout with
     * GONE and sets the "more" text. Strings come from moreText's context.
     */
    public final void updateNoResultsView(boolean expanded, TextView moreText, View noResultsLayout) {
        int visibility;

        if (!expanded) {
            moreText.setText(moreText.getContext().getString(R.string.search_no_results_more_text));
            visibility = View.GONE;
        } else {
            moreText.setText(moreText.getContext().getString(R.string.search_less_no_results_text));
            visibility = View.VISIBLE;
        }

        noResultsLayout.setVisibility(visibility);
    }

    /**
     * Forcing userViewModel calls ParentViewModelFactory, whose requireActivity throws if the
     * fragment is unattached. getSearchResultsViewModel has the same requirement through
     * ActivityViewModelFactory.
     */
    public final MainViewModel getUserViewModel() {
        return (MainViewModel) userViewModel.getValue();
    }

    public final ShoppingListItemViewModel getFollowViewModel() {
        return (ShoppingListItemViewModel) followViewModel.getValue();
    }

    public final SearchViewModel getSearchResultsViewModel() {
        return (SearchViewModel) searchResultsViewModel.getValue();
    }

    /**
     * Casts the argument to SearchSuggestion; the result can be null, and a value of another type
     * fails the cast.
     */
    public final SearchSuggestion getSuggestion() {
        return (SearchSuggestion) suggestion.getValue();
    }

    @Override
    public void setupViews() {
        // Needs a live view: getView() is dereferenced without a check.
        RecyclerView recyclerView = getView().findViewById(R.id.rv_search_results);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));

        Context context = recyclerView.getContext();

        SearchResultsAdapter recyclerViewAdapter = new SearchResultsAdapter();
        // Actions built with context get the RecyclerView's context; those built with this call
        // back into the fragment.
        recyclerViewAdapter.setOnItemClick(new OpenProductAction(context));
        recyclerViewAdapter.setOnImageLoaded(new AddBrochureAction(this));
        recyclerViewAdapter.setOnItemLongClick(new OpenOverlayAction(context));
        recyclerViewAdapter.setOnProductIdClick(new OpenBrochureAction(this));
        recyclerViewAdapter.setOnItemAddClick(new OpenCompanyAction(this));
        recyclerViewAdapter.setOnSearchUpdated(new ScrollToTopAction(this));
        // ShowNoResultsAction also receives the adapter itself, which is then kept in
        // searchResultsAdapter.
        recyclerViewAdapter.setOnEmptyResults(new ShowNoResultsAction(this, recyclerViewAdapter));

        searchResultsAdapter = recyclerViewAdapter;

        RecyclerView recycler = recyclerView;
        Context context2 = recyclerView.getContext();
        DividerItemDecoration divider = new DividerItemDecoration(context2, RecyclerView.VERTICAL);
        recycler.addItemDecoration(divider);

        SearchResultsAdapter adapter = searchResultsAdapter;
        recycler.setAdapter(adapter);

        // Uses query as it stands now. It is "" for no suggestion and the title otherwise; a
        // still-null query gives empty text.
        String query = this.query;

        View location = getView().findViewById(R.id.tv_location);
        // The location view is made visible with no condition; its text is not set here.
        location.setVisibility(View.VISIBLE);
        TextView productName = getView().findViewById(R.id.tv_product_name);
        productName.setText(query);
    }

    @Override
    public void observeLifecycle(LifecycleOwner lifecycleOwner) {
        // Every observer is bound to lifecycleOwner, so LiveData removes it when that owner is
        // destroyed. SearchObserver gets 0 for searchResults and 1 for filter.
        SearchViewModel searchResultsViewModel = getSearchResultsViewModel();
        searchResultsViewModel.searchResults.observe(lifecycleOwner, new SearchObserver(this, searchResultsViewModel, 0));
        searchResultsViewModel.filter.observe(lifecycleOwner, new SearchObserver(this, searchResultsViewModel, 1));
        searchResultsViewModel.loadCompanies();
        // brandsAZ is observed after loadCompanies starts; LiveData still delivers the latest
        // value to a newly added observer once the owner is active.
        searchResultsViewModel.brandsAZ.observe(lifecycleOwner, new LambdaDispatcher(lifecycleOwner, this));

        // Forcing this Lazy creates BrandSearchViewModel in this fragment's store on first access.
        BrandSearchViewModel brandSearchViewModel = (BrandSearchViewModel) this.brandSearchViewModel.getValue();
        // SearchScreenObserver gets 0 to 4 for companyResult, userDetails, itemUpdates, itemCount
        // and shoppingLists, in that order.
        brandSearchViewModel.companyResult.observe(lifecycleOwner, new SearchScreenObserver(this, 0));
        getUserViewModel().userDetails.observe(lifecycleOwner, new SearchScreenObserver(this, 1));
        getFollowViewModel().itemUpdates.observe(lifecycleOwner, new SearchScreenObserver(this, 2));

        ShoppingListViewModel2 viewModel = (ShoppingListViewModel2) brandBannerViewModel.getValue();
        viewModel.itemCount.observe(lifecycleOwner, new SearchScreenObserver(this, 3));
        viewModel.shoppingLists.observe(lifecycleOwner, new SearchScreenObserver(this, 4));
    }

    @Override
    public void setupListeners() {
        // The filter and heart buttons share SearchClickListener, told apart by 0 and 1.
        // moreText's listener also holds the TextView itself.
        View filter = getView().findViewById(R.id.tv_filter);
        ((MaterialButton) filter).setOnClickListener(new SearchClickListener(this, 0));

        View heart = getView().findViewById(R.id.btn_heart_follow);
        ((FollowStatusButton) heart).setOnClickListener(new SearchClickListener(this, 1));

        TextView moreText = (TextView) getView().findViewById(R.id.tv_filter_more_no_results_text);
        moreText.setOnClickListener(new DispatchClickListener(this, moreText));
    }

    public final SpannableString buildLocationText() {
        // Stays empty unless the user details, their lastLocation and its displayName are all
        // present and a context exists. For example, a 20-character formatted result gets one
        // color span over 0 to 20.
        SpannableString locationText = new SpannableString("");

        // getValue returns null before the LiveData has a value, so both levels are checked below.
        UserDetails userDetails = getUserViewModel().userDetails.getValue();

        String loc = null;

        if (userDetails != null && userDetails.lastLocation != null)
            loc = userDetails.lastLocation.displayName;

        if (loc != null) {
            Context context = getContext();
            if (context != null) {
                String format = context.getString(R.string.search_location_text, loc);
                locationText = new SpannableString(format);
                int textColor = context.getColor(R.color.textColorPrimary2);
                ForegroundColorSpan span = new ForegroundColorSpan(textColor);
                locationText.setSpan(span, 0, locationText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return locationText;
    }

    public final void setCompanyBannerLoading(boolean loading) {
        // With no view, banner is null and nothing changes. Otherwise loading true shows the
        // progress bar and false removes it with GONE.
        View pbCompanyBanner = getView() == null ? null : getView().findViewById(R.id.pb_loading_company_banner);
        SydaraProgressBar banner = (SydaraProgressBar) pbCompanyBanner;
        if (banner != null)
            banner.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // A null suggestion or null title gives query "". With no suggestion, nothing after the
        // super call runs and the layout stays as inflated.
        SearchSuggestion suggestion = getSuggestion();
        String title;
        if (suggestion == null || (title = suggestion.getTitle()) == null) {
            title = "";
        }
        // Assigned before super.onViewCreated, so any override the base class calls during it sees
        // the title instead of null.
        query = title;
        super.onViewCreated(view, savedInstanceState);

        // Runs for any non-null suggestion, even one with a null title; the search then uses "".
        if (suggestion != null) {
            SearchViewModel searchResultsViewModel = getSearchResultsViewModel();
            String query = this.query;
            // Results come back through searchResults, which observeLifecycle observes.
            searchResultsViewModel.search(query);

            // The list and its header stay hidden while loading; the heart shows
            // suggestion.isFollowed as of opening.
            RecyclerView rv = (RecyclerView) (getView() == null ? null
                    : getView().findViewById(R.id.rv_search_results));
            if (rv != null)
                rv.setVisibility(View.GONE);

            View tvSearchResultsHeader = getView().findViewById(R.id.tv_search_results_header);
            tvSearchResultsHeader.setVisibility(View.GONE);

            View btnHeartFollow = getView().findViewById(R.id.btn_heart_follow);
            FollowStatusButton heart = (FollowStatusButton) btnHeartFollow;
            heart.setFollowed(suggestion.isFollowed());

            // The no-results panel and the filter button start hidden.
            View clFilterNoResults = getView().findViewById(R.id.cl_filter_no_results);
            clFilterNoResults.setVisibility(View.GONE);

            View tvFilter = getView().findViewById(R.id.tv_filter);
            tvFilter.setVisibility(View.GONE);

            // Shows the search_product_heading format filled with query. Arrays.copyOf of a
            // one-element array passes query as the only argument, so "tea" takes the single
            // placeholder.
            View tvSearchResultsHeaderLoading = getView() == null ? null
                    : getView().findViewById(R.id.tv_search_results_header_loading);
            TextView resultsHeader = (TextView) tvSearchResultsHeaderLoading;
            if (resultsHeader != null) {
                resultsHeader.setVisibility(View.VISIBLE);

                String format = getString(R.string.search_product_heading);
                String formatted = String.format(format, Arrays.copyOf(new Object[]{this.query}, 1));
                resultsHeader.setText(formatted);
            }

            View ivMandarinSearchResults = getView().findViewById(R.id.iv_mandarin_search_results);
            ivMandarinSearchResults.setVisibility(View.VISIBLE);

            View pbLoader = getView() == null ? null : getView().findViewById(R.id.pb_loader);
            SydaraProgressBar loader = (SydaraProgressBar) pbLoader;
            if (loader != null)
                loader.setVisibility(View.VISIBLE);

            // Brand suggestions load the company banner; anything else shows the generic product header.
            if (suggestion.getId() > 0 && suggestion.getType() == SearchSuggestionType.BRAND) {
                // Reached only when id > 0 and the type is BRAND; for example, id 0 with type
                // BRAND takes the else branch. The brand request is handed to the view model
                // through addDisposable.
                BrandSearchViewModel viewModel = (BrandSearchViewModel) brandSearchViewModel.getValue();

                viewModel.addDisposable(new SearchBrandRequest(viewModel, suggestion.getId()));
            } else {
                // Other suggestions get a fixed product look: banner spinner hidden, generic logo
                // and background, and the suggestion title shown (empty text when it is null).
                View pbCompanyBanner = getView().findViewById(R.id.pb_loading_company_banner);
                pbCompanyBanner.setVisibility(View.GONE);

                View ivProductLogo = getView().findViewById(R.id.iv_product_logo);
                ((ImageView) ivProductLogo).setImageResource(R.drawable.products_icon);

                View ivCompanyBanner = getView().findViewById(R.id.iv_company_banner);
                ((ImageView) ivCompanyBanner).setImageResource(R.drawable.ic_product_background);

                View tvSuggestionTitle = getView().findViewById(R.id.tv_suggestion_title);
                TextView suggestionTitle = (TextView) tvSuggestionTitle;
                suggestionTitle.setVisibility(View.VISIBLE);
                suggestionTitle.setText(suggestion.getTitle());
            }
        }
    }

    /** The suggestion that this screen shows results for (see getSuggestion), as the click listener names it. */
    public final SearchSuggestion getSearchSuggestion() {
        return getSuggestion();
    }
}
