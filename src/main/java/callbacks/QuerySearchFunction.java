package callbacks;

import app.shopping.search.SearchResult2;

import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * Runs the catalog search for one query against the publisher (company) id that the search view model
 * currently filters by: each new publisher id starts the search again, in the view model's list mode.
 */
public final class QuerySearchFunction implements Function<Long, ObservableSource<SearchResult2>> {
    public final ShoppingCatalogSearchViewModel viewModel;
    public final String query;

    public QuerySearchFunction(ShoppingCatalogSearchViewModel viewModel, String query) {
        this.viewModel = viewModel;
        this.query = query;
    }

    @Override
    public ObservableSource<SearchResult2> apply(Long publisherId) {
        return viewModel.settings.searchProducts(null, query, publisherId, viewModel.mode, false).toObservable();
    }
}
