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

/**
 * Binds catalog search state to two recyclers and a progress bar. newsRecycler shows the adapter's
 * product and news results. productRecycler is only shown or hidden here.
 */
@SuppressLint("ClickableViewAccessibility")
public final class SearchResultsView {
    /**
     * May be null; showSearch then skips feeding it catalog products.
     */
    public ProductListAdapter filterBar;
    public final ShoppingCatalogSearchAdapter adapter;
    /**
     * Fallback ColorScheme for results that carry none of their own.
     */
    public ColorScheme currency;
    public final boolean showNews;
    public final RecyclerView newsRecycler;
    public final RecyclerView productRecycler;
    /**
     * Last state passed to showSearch.
     */
    public SearchResult2 search;
    public final SydaraProgressBar newsProgressBar;
    public final Function1<ShoppingCatalogProduct, Unit> onProductClick;
    public final Function1<String, Unit> onQueryChange;
    public final Function4<ShoppingCatalogProduct, String, Drawable, RectF, Unit> onProductIconClick;
    public final Function2<ShoppingCatalogProduct, Integer, Unit> onProductQuantityChange;
    public final Function5<ShoppingCatalogProduct, NewsMessage, Drawable, RectF, Boolean, Unit> onNewsClick;
    public final Function0<Unit> onEditCompany;

    public SearchResultsView(View rootView, ShoppingListEntryMode mode, ShoppingCatalogSearchViewModel catalogViewModel,
            ShoppingListViewModel2 shoppingViewModel, Fragment fragment, SearchResultsType type, boolean showNews) {
        this.showNews = showNews;
        // The handlers are created before the adapter callbacks below, which forward to these
        // fields.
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
        // Posted to the view's message queue, so it runs after this constructor has finished
        // wiring the adapter and recycler.
        rootView.post(new SearchResultsSetupRunnable(this, catalogViewModel, rootView));

        final class ForwardNewsClick extends Lambda implements Function5<ShoppingCatalogProduct, NewsMessage, Drawable, RectF, Boolean, Unit> {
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
        this.adapter.onNewsClick = new ForwardNewsClick();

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
        this.adapter.onEditCompany = new ForwardEditCompany();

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
        this.adapter.onQueryClick = new ForwardQueryClick();

        // Only newsRecycler gets the adapter and layout manager in this constructor.
        this.newsRecycler.setAdapter(this.adapter);
        this.newsRecycler.setLayoutManager(new LinearLayoutManager(layoutContext));
        this.newsRecycler.setOnTouchListener(new MultiTouchListener(this));
    }

    /**
     * Shows one search state. The progress bar is visible only while Loading. Idle hides both
     * recyclers. Loading and Results go through showProducts and return early. Suggestions set
     * both recyclers from the data.
     */
    public final void showSearch(SearchResult2 search) {
        this.search = search;
        SydaraProgressBar progressBar = this.newsProgressBar;
        boolean isLoading = search instanceof SearchResult2.Loading;
        // Default is GONE. In the Idle branch it is applied to productRecycler, so Idle hides both
        // lists.
        int visibility = 8;
        progressBar.setVisibility(isLoading ? 0 : 8);
        View target;
        if (Intrinsics.areEqual(search, SearchResult2.Idle.INSTANCE)) {
            this.newsRecycler.setVisibility(8);
            target = this.productRecycler;
        } else {
            if (!(search instanceof SearchResult2.Suggestions)) {
                // Loading shows its partial products with no news, and the isLoading flag is set
                // on the adapter.
                if (isLoading) {
                    SearchResult2.Loading loading = (SearchResult2.Loading) search;
                    ColorScheme colorScheme = loading.colorScheme;
                    showProducts(search.query, loading.products, loading.company, colorScheme == null ? this.currency : colorScheme, true,
                            (List) EmptyList.INSTANCE, this.showNews);
                    return;
                }
                // Results also pass news. Any other state type changes nothing apart from the
                // progress bar.
                if (search instanceof SearchResult2.Results) {
                    SearchResult2.Results results = (SearchResult2.Results) search;
                    ColorScheme colorScheme = results.colorScheme;
                    showProducts(search.query, results.products, results.company, colorScheme == null ? this.currency : colorScheme, false,
                            results.news, this.showNews);
                }
                return;
            }
            SearchResult2.Suggestions suggestions = (SearchResult2.Suggestions) search;
            List<ShoppingCatalogProduct> catalogProducts = suggestions.catalogProducts;
            String query = search.query;
            boolean hasCatalogProducts = !catalogProducts.isEmpty();
            boolean hasQuery = !StringsKt.isBlank(query);
            // True when a query of three or more characters matches no catalog product name.
            boolean noNameMatch;
            // Queries shorter than three characters never count as unmatched. Names are compared
            // ignoring case, so "app" matches "Apple" and noNameMatch becomes false.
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
            // productRecycler is shown only when there are catalog products and the query is not
            // blank.
            this.productRecycler.setVisibility(hasCatalogProducts && hasQuery ? 0 : 8);
            // Suggestion products go to the adapter with no news, using the default color scheme.
            this.adapter.submitResults(query, suggestions.products, (List) EmptyList.INSTANCE, suggestions.company, this.currency, false,
                    this.showNews, false, true);
            target = this.newsRecycler;
            // newsRecycler is shown only when a query of three or more characters matches no
            // catalog name and there are suggested products. Example: query "xyz" with no name
            // containing it, and two suggested products, shows it.
            if (noNameMatch && !suggestions.products.isEmpty()) {
                visibility = 0;
            }
        }
        target.setVisibility(visibility);
    }

    /**
     * Always shows newsRecycler and hides productRecycler, whatever isLoading is.
     */
    public final void showProducts(String query, List<ShoppingCatalogProduct> products, Company company, ColorScheme colorScheme, boolean isLoading,
            List<NewsMessage> news, boolean withNews) {
        this.adapter.submitResults(query, products, news, company, colorScheme, isLoading, withNews, true, false);
        this.newsRecycler.setVisibility(0);
        this.productRecycler.setVisibility(8);
    }
}
