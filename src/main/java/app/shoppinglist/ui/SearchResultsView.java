/*
 * Builds and drives the results part of the shopping list search: it finds two recycler views and
 * a progress bar in the given root view and wires a ShoppingCatalogSearchAdapter to the news
 * recycler. It then turns each SearchResult2 state into adapter content and view visibility. User
 * actions from the adapter pass through small forwarding callbacks into lambdas that call the
 * catalog search view model or the shopping list view model. The last shown state is kept in
 * search, so setSummary and setItems can draw it again. currency holds the fallback colour scheme
 * for states that bring none.
 */
package app.shoppinglist.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ColorScheme;
import app.product.MultiTouchListener;
import app.shopping.categories.ProductListAdapter;
import app.shopping.search.SearchResult2;
import app.tasks.SearchResultsSetupRunnable;
import app.imaging.AppUtils;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.ui.base.view.SydaraProgressBar;
import com.sydara.sydara.v2.ui.shoppinglist.SearchResultsType;
import com.sydara.sydara.v2.ui.shoppinglist.ShoppingListEntryMode;
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.functions.Function5;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

@SuppressLint("ClickableViewAccessibility")
public final class SearchResultsView {
    /**
     * Null until assigned; when present, showSearch gives it the company's products.
     */
    public ProductListAdapter filterBar;
    public final ShoppingCatalogSearchAdapter adapter;
    /**
     * Built from the context at first and replaced by setSummary; used whenever a result carries
     * no colour scheme of its own.
     */
    public ColorScheme currency;
    /**
     * Passed to every adapter submission; it also decides whether getNewsMessageList returns this
     * view.
     */
    public final boolean showNews;
    /**
     * Holds the ShoppingCatalogSearchAdapter, so everything submitted to the adapter, product rows
     * included, appears in this list.
     */
    public final RecyclerView newsRecycler;
    /**
     * Shown only for company results that have a non-blank query and products; every other state
     * hides it.
     */
    public final RecyclerView productRecycler;
    /**
     * Last state passed to showSearch; null before the first call and after resetSelection.
     */
    public SearchResult2 search;
    public final SydaraProgressBar newsProgressBar;
    /**
     * Each callback holds the view models given to the constructor, so it acts on those instances
     * for the whole life of this view.
     */
    public final Function1<ShoppingCatalogProduct, Unit> onProductClick;
    public final Function1<String, Unit> onQueryChange;
    public final Function4<ShoppingCatalogProduct, String, Drawable, RectF, Unit> onProductIconClick;
    public final Function2<ShoppingCatalogProduct, Integer, Unit> onProductQuantityChange;
    public final Function5<ShoppingCatalogProduct, NewsMessage, Drawable, RectF, Boolean, Unit> onNewsClick;
    public final Function0<Unit> onEditCompany;
    /**
     * The view the results were built on (the search sheet's root), which the sheet measures
     * (app.dispatch.DispatchRunnable, kind 21).
     */
    public final View root;

    public SearchResultsView(View rootView, ShoppingListEntryMode mode, ShoppingCatalogSearchViewModel catalogViewModel,
            ShoppingListViewModel2 shoppingViewModel, Fragment fragment, SearchResultsType type, boolean showNews) {
        this.showNews = showNews;
        this.root = rootView;
        this.onProductClick = new ProductClickLambda(catalogViewModel, shoppingViewModel);
        this.onQueryChange = new QueryChangeLambda(catalogViewModel, shoppingViewModel);
        this.onProductIconClick = new ProductIconClickLambda(shoppingViewModel);
        this.onProductQuantityChange = new ProductQuantityLambda(shoppingViewModel);
        this.onNewsClick = new NewsClickLambda(shoppingViewModel);
        this.onEditCompany = new EditSuggestedCompanyLambda(fragment, catalogViewModel);
        Context context = rootView.getContext();
        this.currency = AppUtils.buildDefaultColorScheme(context, 0, 1);
        Context layoutContext = rootView.getContext();
        this.productRecycler = (RecyclerView) rootView.findViewById(R.id.rv_catalog_search_results);
        this.newsRecycler = (RecyclerView) rootView.findViewById(R.id.rv_news_search_results);
        this.newsProgressBar = (SydaraProgressBar) rootView.findViewById(R.id.pb_news_search);
        this.adapter = new ShoppingCatalogSearchAdapter(mode, type);
        // Further setup is posted to the root's message queue, so it runs later and not during
        // construction.
        rootView.post(new SearchResultsSetupRunnable(this, catalogViewModel, rootView));

        // Assigned to the adapter's onProductClick below, so taps on adapter rows reach
        // onNewsClick and, through NewsClickLambda, open product details.
        final class ForwardNewsClick extends Lambda<Unit> implements Function5<ShoppingCatalogProduct, NewsMessage, Drawable, RectF, Boolean, Unit> {
            ForwardNewsClick() {
                super(5);
            }

            @Override
            public Unit invoke(ShoppingCatalogProduct product, NewsMessage message, Drawable drawable, RectF rect, Boolean value) {
                boolean booleanValue = value;
                SearchResultsView.this.onNewsClick.invoke(product, message, drawable, rect, booleanValue);
                return Unit.INSTANCE;
            }
        }
        this.adapter.onProductClick = new ForwardNewsClick();

        // Routes the adapter's action click to onEditCompany, which opens the company picker.
        final class ForwardEditCompany extends Lambda<Unit> implements Function0<Unit> {
            ForwardEditCompany() {
                super(0);
            }

            @Override
            public Unit invoke() {
                SearchResultsView.this.onEditCompany.invoke();
                return Unit.INSTANCE;
            }
        }
        this.adapter.onActionClick = new ForwardEditCompany();

        // Query taps in the adapter start a new catalog search through onQueryChange.
        final class ForwardQueryClick extends Lambda<Unit> implements Function1<String, Unit> {
            ForwardQueryClick() {
                super(1);
            }

            @Override
            public Unit invoke(String query) {
                Intrinsics.checkNotNullParameter(query, "query");
                SearchResultsView.this.onQueryChange.invoke(query);
                return Unit.INSTANCE;
            }
        }
        this.adapter.onQuerySelected = new ForwardQueryClick();

        this.newsRecycler.setAdapter(this.adapter);
        this.newsRecycler.setLayoutManager(new LinearLayoutManager(layoutContext));
        this.newsRecycler.setOnTouchListener(new MultiTouchListener(this));
    }

    /**
     * A QueriedProductsResult shows the progress bar and its products as loading with no news, and
     * a ProductsNewsResult shows products and news; both go through showProducts with the result's
     * colour scheme or currency. An EmptyResult hides both lists. A CompanyProductsResult fills
     * the filter bar and the adapter.
     */
    public final void showSearch(SearchResult2 search) {
        this.search = search;
        SydaraProgressBar progressBar = this.newsProgressBar;
        boolean isLoading = search instanceof SearchResult2.QueriedProductsResult;
        // Starts as GONE (8); only the company branch can switch it to VISIBLE (0), and it is
        // applied to target at the end.
        int visibility = 8;
        progressBar.setVisibility(isLoading ? 0 : 8);
        View target;
        if (search instanceof SearchResult2.EmptyResult) {
            this.newsRecycler.setVisibility(8);
            // Both lists end up hidden for an empty result: the news list here, and the product
            // list through target with visibility still 8.
            target = this.productRecycler;
        } else {
            if (!(search instanceof SearchResult2.CompanyProductsResult)) {
                if (isLoading) {
                    SearchResult2.QueriedProductsResult loading = (SearchResult2.QueriedProductsResult) search;
                    ColorScheme colorScheme = loading.getDetail();
                    showProducts(search.getQuery(), loading.getQueriedProducts(), loading.getCompany(), colorScheme == null ? this.currency : colorScheme, true,
                            (List) EmptyList.INSTANCE, this.showNews);
                    // Returns early because showProducts has already set the visibility of both
                    // lists.
                    return;
                }
                if (search instanceof SearchResult2.ProductsNewsResult) {
                    SearchResult2.ProductsNewsResult results = (SearchResult2.ProductsNewsResult) search;
                    ColorScheme colorScheme = results.getDetail();
                    showProducts(search.getQuery(), results.getProducts(), results.getCompany(), colorScheme == null ? this.currency : colorScheme, false,
                            results.getNewsMessages(), this.showNews);
                }
                // A state of none of these types leaves the lists as they were and changes only
                // the progress bar.
                return;
            }
            SearchResult2.CompanyProductsResult suggestions = (SearchResult2.CompanyProductsResult) search;
            List<ShoppingCatalogProduct> catalogProducts = suggestions.getProducts();
            String query = search.getQuery();
            boolean hasCatalogProducts = !catalogProducts.isEmpty();
            boolean hasQuery = !StringsKt.isBlank(query);
            // True when a query of three or more characters matches no catalog product name.
            boolean noNameMatch;
            // Example: the query "mil" with products named "Milk" and "Bread" finds a
            // case-insensitive match, so noNameMatch is false. The query "mi" skips the check and
            // stays false.
            if (query.length() >= 3) {
                noNameMatch = true;
                for (ShoppingCatalogProduct product : catalogProducts) {
                    if (StringsKt.contains(product.getName(), query, true)) {
                        noNameMatch = false;
                        break;
                    }
                }
            } else {
                noNameMatch = false;
            }
            ProductListAdapter filterAdapter = this.filterBar;
            if (filterAdapter != null) {
                filterAdapter.setProducts(catalogProducts);
            }
            // Example: products present with the query "ap" shows the list; a blank query such as
            // "  ", or no products, hides it.
            this.productRecycler.setVisibility(hasCatalogProducts && hasQuery ? 0 : 8);
            // The adapter gets the company's other products, no news and the fallback colours; the
            // list that shows them is made visible only below.
            this.adapter.submitResults(query, suggestions.getOtherProducts(), (List) EmptyList.INSTANCE, suggestions.getCompany(), this.currency, false,
                    this.showNews, false, true);
            target = this.newsRecycler;
            // Example: the query "xyz" with no name hits and two other products makes the news
            // recycler visible. A name hit, or no other products, keeps it hidden.
            if (noNameMatch && !suggestions.getOtherProducts().isEmpty()) {
                visibility = 0;
            }
        }
        target.setVisibility(visibility);
    }

    /**
     * Pushes a product result into the adapter, then shows the news recycler and hides the product
     * recycler, whatever the lists hold.
     */
    public final void showProducts(String query, List<ShoppingCatalogProduct> products, Company company, ColorScheme colorScheme, boolean isLoading,
            List<NewsMessage> news, boolean withNews) {
        this.adapter.submitResults(query, products, news, company, colorScheme, isLoading, withNews, true, false);
        this.newsRecycler.setVisibility(0);
        this.productRecycler.setVisibility(8);
    }

    /**
     * Drops the results shown for the previous selection (another publisher tab was picked):
     * both lists and the progress bar are hidden until the next search state arrives.
     */
    public final void resetSelection() {
        this.search = null;
        this.newsProgressBar.setVisibility(View.GONE);
        this.newsRecycler.setVisibility(View.GONE);
        this.productRecycler.setVisibility(View.GONE);
    }

    /**
     * An add request of the list changed (added, removed, failed): the shown results are drawn
     * again so that their rows show whether each product is on the list now.
     */
    public final void setItems(com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest request) {
        // Drawing again needs a state already shown; a null request or no search so far does
        // nothing.
        if (request != null && this.search != null) {
            showSearch(this.search);
        }
    }

    /**
     * The news results of this view, or null when it shows no news.
     */
    public final SearchResultsView getNewsMessageList() {
        return this.showNews ? this : null;
    }

    /**
     * The selected summary changed: its colours become the fallback of the results, which are
     * drawn again with them.
     */
    public final void setSummary(com.sydara.sydara.v2.shoppinglist.ShoppingListSummary summary) {
        // The new colours are kept even when nothing is shown, and apply to the next result.
        this.currency = summary.colorScheme;
        if (this.search != null) {
            showSearch(this.search);
        }
    }
}
