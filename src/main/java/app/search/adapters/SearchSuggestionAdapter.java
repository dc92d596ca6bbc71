/*
 * Builds the category part of the search suggestions list on top of CategoryAdapter. It picks a
 * view holder for each ListItem type and rebinds rows either fully or through payloads. Each
 * category row embeds a ShoppingCatalogAdapter held in catalogListener. The row forwards the
 * shopping list to it when tints change and the product list when content loads. Expanding a
 * category by name records it in expandedCategories and asks RecyclerView to rebind the matching
 * rows.
 */
package app.search.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogSection;

import java.util.List;

import adapter.ListItem;
import app.shopping.categories.CategoryAdapter;
import app.shopping.categories.ProductListAdapter;
import app.common.ColorScheme;
import dispatch.DispatchRunnable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SearchSuggestionAdapter extends CategoryAdapter {
    public final Function1<SearchSuggestion, Unit> onSuggestionSelected;

    public SearchSuggestionAdapter(Context context, Function1<? super SearchSuggestion, Unit> function1) {
        super(context);
        // The wildcard function type is narrowed by an unchecked cast and stored as given.
        this.onSuggestionSelected = (Function1<SearchSuggestion, Unit>) function1;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup, ListItem listItem) {
        // SpecialHeaderItem gets a plain divider, CategoryItem gets a category row and DividerItem
        // gets the header showing the categories title; any other item type throws
        // IllegalStateException.
        if (listItem instanceof CategoryAdapter.SpecialHeaderItem) {
            return new CategoryAdapter.DividerViewHolder(inflate(viewGroup, R.layout.item_divider));
        } else if (listItem instanceof CategoryAdapter.CategoryItem) {
            return new SearchCategoryViewHolder(inflate(viewGroup, R.layout.item_catalog_category));
        } else if (listItem instanceof DividerItem) {
            return new HeaderViewHolder(inflate(viewGroup, R.layout.item_search_header));
        } else {
            throw new IllegalStateException();
        }
    }

    public static final class DividerItem extends ListItem {
        public static final DividerItem INSTANCE = new DividerItem();

        public DividerItem() {
            super(2, false, false, 6);
        }

        @Override
        public boolean isSameItem(ListItem other) {
            // Every DividerItem counts as the same item as any other DividerItem, so the shared
            // INSTANCE and any new instance are interchangeable.
            return (other instanceof DividerItem);
        }
    }

    public final class SearchCategoryViewHolder extends CategoryAdapter.CategoryViewHolder {
        public static final int DEFAULT_VIEW_TYPE = 0;
        public ShoppingCatalogAdapter catalogListener;

        public SearchCategoryViewHolder(View view) {
            super(view);
            // The runnable is posted to the view's queue, so it runs later on the main thread,
            // after this constructor has returned.
            view.post(new DispatchRunnable(this, view, SearchSuggestionAdapter.this));
        }

        @Override
        public void applyTints() {
            // catalogListener may still be null here; when set, it receives the shopping list
            // before the base class reapplies tints.
            ProductListAdapter productListAdapter = this.catalogListener;
            if (productListAdapter != null) {
                productListAdapter.setShoppingList(SearchSuggestionAdapter.this.shoppingList);
            }
            super.applyTints();
        }

        @Override
        public void loadContent() {
            // Passes the current products to the inner adapter, then always shows the content list
            // and hides the empty message, even when products is empty.
            ProductListAdapter productListAdapter = this.catalogListener;
            if (productListAdapter != null) {
                productListAdapter.setProducts(this.products);
            }
            this.contentRecyclerView.setVisibility(View.VISIBLE);
            this.emptyMessageView.setVisibility(View.GONE);
        }
    }

    public final class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View view) {
            super(view);
            View viewById = view.findViewById(R.id.tv_header_title);
            ((TextView) viewById).setText(R.string.search_tab_categories);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only category rows need binding, since header and divider rows are complete once
        // created. The cast assumes the item at this position is a CategoryItem, which holds
        // because only CategoryItem gets this holder type.
        if (holder instanceof SearchSuggestionAdapter.SearchCategoryViewHolder) {
            ((SearchCategoryViewHolder) holder).bind(((CategoryAdapter.CategoryItem) this.items.get(position)).getCategory());
        }
    }

    // Applies partial updates carried in the payloads.
    @Override
    public void onPartialBind(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        SearchSuggestionAdapter.SearchCategoryViewHolder holder2;
        ShoppingCatalogSection category;
        if (holder instanceof SearchSuggestionAdapter.SearchCategoryViewHolder) {
            // Payloads are handled in order; other payload types, and holders that are not
            // category rows, are ignored.
            for (Object obj : payloads) {
                if (obj instanceof ColorScheme) {
                    ((SearchCategoryViewHolder) holder).applyTints();
                } else if (obj instanceof ShoppingCatalogSection) {
                    holder2 = (SearchCategoryViewHolder) holder;
                    // The category is read again from items at this position rather than taken
                    // from the payload object, so the row shows the adapter's current data.
                    category = ((CategoryAdapter.CategoryItem) this.items.get(position)).getCategory();
                    holder2.products = category.getProducts();
                    holder2.bindCategory(category);
                    // A collapsed row only updates its header and skips loadContent, so its inner
                    // product list is left as it was.
                    if (holder2.expanded) {
                        holder2.loadContent();
                    }
                }
            }
        }
    }

    /**
     * Opens the category of that name: it is kept in expandedCategories, so its row binds expanded from now on
     * (see CategoryViewHolder.bindCategory).
     */
    public final void addExpandedCategory(String name) {
        this.expandedCategories.add(name);
        // Every row whose category name exactly equals name is refreshed; because name.equals is
        // used, a null name throws once a category row is reached.
        for (int i = 0; i < this.items.size(); i++) {
            ListItem item = this.items.get(i);
            if (item instanceof CategoryAdapter.CategoryItem
                    && name.equals(((CategoryAdapter.CategoryItem) item).category.name)) {
                notifyItemChanged(i);
            }
        }
    }
}
