package app.tasks;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.adapter.CatalogProductAdapter;
import app.shoppinglist.ui.SearchResultsView;
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel;

import kotlin.Unit;

/**
 * Runs once the search results are laid out (posted from SearchResultsView): the catalog
 * products that match the query get their row (productRecycler), one product as high as the row,
 * and taps on them go to the results view's handlers.
 */
public final class SearchResultsSetupRunnable implements Runnable {
    public final SearchResultsView resultsView;
    public final ShoppingCatalogSearchViewModel catalogViewModel;
    public final View rootView;

    public SearchResultsSetupRunnable(SearchResultsView resultsView, ShoppingCatalogSearchViewModel catalogViewModel, View rootView) {
        this.resultsView = resultsView;
        this.catalogViewModel = catalogViewModel;
        this.rootView = rootView;
    }

    @Override
    public void run() {
        SearchResultsView view = this.resultsView;
        RecyclerView row = view.productRecycler;
        CatalogProductAdapter products = new CatalogProductAdapter(this.rootView.getContext(), this.catalogViewModel, row.getHeight());
        products.productClickHandler = view.onProductClick;
        products.productDropHandler = (product, icon, rect) -> {
            String query = view.search == null ? "" : view.search.getQuery();
            view.onProductIconClick.invoke(product, query, icon, rect);
            return Unit.INSTANCE;
        };
        products.productColorHandler = view.onProductQuantityChange;
        view.filterBar = products;
        row.setLayoutManager(new LinearLayoutManager(this.rootView.getContext(), RecyclerView.HORIZONTAL, false));
        row.setAdapter(products);
    }
}
