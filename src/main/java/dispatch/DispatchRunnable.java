package dispatch;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.search.adapters.SearchSuggestionAdapter;
import app.search.adapters.ShoppingCatalogAdapter;

/**
 * Runs once a category row of the search screen's catalog is laid out (posted from its holder): the row's content
 * list gets the category's products, one row per product; a tap on a product's search button hands it to the
 * adapter's onSuggestionSelected.
 */
public final class DispatchRunnable implements Runnable {
    public final SearchSuggestionAdapter.SearchCategoryViewHolder holder;
    public final View view;
    public final SearchSuggestionAdapter adapter;

    public DispatchRunnable(SearchSuggestionAdapter.SearchCategoryViewHolder holder, View view, SearchSuggestionAdapter adapter) {
        this.holder = holder;
        this.view = view;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        ShoppingCatalogAdapter products = new ShoppingCatalogAdapter(this.view.getContext(), this.adapter.onSuggestionSelected);
        products.setShoppingList(this.adapter.shoppingList);
        this.holder.catalogListener = products;
        this.holder.contentRecyclerView.setLayoutManager(new LinearLayoutManager(this.view.getContext()));
        this.holder.contentRecyclerView.setAdapter(products);
        // A row that was bound expanded before this ran shows its products now.
        if (this.holder.expanded) {
            this.holder.loadContent();
        }
    }
}
