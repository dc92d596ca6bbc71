package app.dispatch;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.catalog.adapter.CatalogProductAdapter;
import app.catalog.adapter.CategoryAdapter;
import app.catalog.adapter.ProductClickHandler;
import app.catalog.adapter.ProductIconHandler;
import app.catalog.adapter.ProductQuantityHandler;

/**
 * Runs once a catalog section's row is laid out (posted from its holder): the row gets its grid
 * of products, COLUMNS to a line, each product as wide as a column; taps on a product go to the
 * catalog adapter's callbacks.
 */
public final class CategoryPostAction implements Runnable {
    public static final int COLUMNS = 4;

    public final CategoryAdapter.CategoryViewHolder holder;
    public final CategoryAdapter adapter;
    public final View view;

    public CategoryPostAction(CategoryAdapter.CategoryViewHolder holder, CategoryAdapter adapter, View view) {
        this.holder = holder;
        this.adapter = adapter;
        this.view = view;
    }

    @Override
    public void run() {
        int width = this.holder.contentRecyclerView.getWidth();
        if (width <= 0) {
            width = this.view.getWidth();
        }
        CatalogProductAdapter products = new CatalogProductAdapter(this.view.getContext(), this.adapter.viewModel, width / COLUMNS);
        products.productClickHandler = new ProductClickHandler(this.adapter);
        products.productDropHandler = new ProductIconHandler(this.adapter);
        products.productColorHandler = new ProductQuantityHandler(this.adapter);
        products.setShoppingList(this.adapter.shoppingList);
        this.holder.productAdapter = products;
        this.holder.contentRecyclerView.setLayoutManager(new GridLayoutManager(this.view.getContext(), COLUMNS));
        this.holder.contentRecyclerView.setAdapter(products);
        if (this.holder.expanded) {
            this.holder.loadContent();
        }
    }
}
