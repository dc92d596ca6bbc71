/*
 * Shows catalog sections as expandable rows in a RecyclerView, building on a base categories
 * adapter whose items, palette, shoppingList and expandedCategories state it reads and writes.
 * submitList turns sections into rows through buildItems and hands them to setItems.
 * createItemViewHolder then picks a holder for each row, and onBindViewHolder or onPartialBind
 * fills it; the partial path reacts to ColorScheme and ShoppingCatalogSection payloads.
 * ProductClickHandler, ProductIconHandler and ProductQuantityHandler forward product events to the
 * three public callback fields, which start as do-nothing defaults. Each row's holder offers a
 * popup menu for last-used and user-created sections, and CategoryMenuListener passes the choices
 * to the view model.
 */
package app.catalog.adapter;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;

import androidx.recyclerview.widget.RecyclerView;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogSection;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogSection.ShoppingCatalogSectionType;
import com.sydara.sydara.v2.ui.shoppinglist.catalog.ShoppingCatalogSearchViewModel;

import adapter.ListItem;

import app.common.ColorScheme;
import app.dispatch.CategoryPostAction;
import app.shopping.categories.CategoryAdapter.CategoryItem;
import app.shopping.categories.CategoryAdapter.DividerViewHolder;
import app.shopping.categories.CategoryAdapter.SpecialHeaderItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Adapter for the shopping catalog categories (and their products).
 */
public final class CategoryAdapter extends app.shopping.categories.CategoryAdapter {

    /**
     * Search view model that CategoryMenuListener reaches through the holder's categoryAdapter to
     * start the delete actions.
     */
    public final ShoppingCatalogSearchViewModel viewModel;
    /**
     * Called with the product of a clicked row through ProductClickHandler; starts as
     * DefaultItemClick, which does nothing, so a screen must assign it to receive clicks.
     */
    public kotlin.jvm.functions.Function1<? super ShoppingCatalogProduct, kotlin.Unit> onItemClick;
    /**
     * Receives the product, its icon drawable and the icon's on-screen rectangle through
     * ProductIconHandler; the default ignores all three.
     */
    public Function3<? super ShoppingCatalogProduct, ? super Drawable, ? super RectF, kotlin.Unit> onIconClick;
    /**
     * Receives the product and an int quantity through ProductQuantityHandler; the default ignores
     * both.
     */
    public Function2<? super ShoppingCatalogProduct, ? super Integer, kotlin.Unit> onQuantityClick;

    public CategoryAdapter(Context context, ShoppingCatalogSearchViewModel catalogViewModel) {
        super(context);
        tf.b_2.h(context, "context");
        tf.b_2.h(catalogViewModel, "catalogViewModel");
        this.viewModel = catalogViewModel;

        // The defaults are shared stateless singletons, so invoking a callback before a screen
        // assigns one does nothing instead of failing on null.
        this.onItemClick = DefaultItemClick.INSTANCE;
        this.onIconClick = DefaultIconClick.INSTANCE;
        this.onQuantityClick = DefaultQuantityClick.INSTANCE;
    }

    @Override
    public RecyclerView.ViewHolder createItemViewHolder(ViewGroup parentView, ListItem viewItem) {
        tf.b_2.h(parentView, "parent");
        tf.b_2.h(viewItem, "item");

        RecyclerView.ViewHolder item0;
        if (viewItem instanceof SpecialHeaderItem) {
            item0 = new DividerViewHolder(inflate2(parentView, R.layout.item_divider));
        } else {
            if (!(viewItem instanceof CategoryItem)) {
                throw new IllegalStateException();
            } else {
                item0 = new CategoryViewHolder(inflate2(parentView, R.layout.item_catalog_category));
            }
        }
        return item0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        tf.b_2.h(holder, "holder");

        if (holder instanceof DividerViewHolder) {
            DividerViewHolder dividerViewHolder = (DividerViewHolder) holder;
            ColorScheme colorScheme = palette;
            tf.b_2.h(colorScheme, "colorScheme");
            dividerViewHolder.dividerView.setBackgroundColor(colorScheme.backgroundColor);
        } else if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder categoryViewHolder = (CategoryViewHolder) holder;
            ShoppingCatalogSection catalogSection = ((CategoryItem) items.get(position)).category;
            categoryViewHolder.bind(catalogSection);
        }
    }

    @Override
    public void onPartialBind(RecyclerView.ViewHolder holder, int position, List<Object> payloads) {
        if (holder instanceof DividerViewHolder) {
            DividerViewHolder dividerViewHolder = (DividerViewHolder) holder;
            ColorScheme colorScheme = palette;
            tf.b_2.h(colorScheme, "colorScheme");
            dividerViewHolder.dividerView.setBackgroundColor(colorScheme.backgroundColor);
        } else if (holder instanceof CategoryViewHolder) {
            for (Object payload : payloads) {
                if (payload instanceof ColorScheme) {
                    ((CategoryViewHolder) holder).applyTints();
                } else if (payload instanceof ShoppingCatalogSection) {
                    
                    CategoryViewHolder holder2 = (CategoryViewHolder) holder;
                    
                    ListItem element = (ListItem) items.get(position);
                    
                    ShoppingCatalogSection catalogSection = ((CategoryItem) element).category;
                    
                    tf.b_2.h(catalogSection, "category");
                    // The products come from the section stored in items at this position, not
                    // from the payload object.
                    holder2.products = catalogSection.products;

                    holder2.updateTitle(catalogSection);
                    // Only an expanded row reloads its product list here; a collapsed one just
                    // keeps the new products in the holder.
                    if (holder2.expanded) {
                        holder2.loadContent();
                    }
                }
            }
        }
    }

    @Override
    public List<CategoryItem> buildItems(List<ShoppingCatalogSection> categories, boolean fromSearch) {
        ArrayList<CategoryItem> output = new ArrayList<>();
        for (ShoppingCatalogSection category : categories) {
            if (category.type.isNotPredefined() == fromSearch) {
                output.add(new CategoryItem(category));
            }
        }
        return output;
    }

    /**
     * Holder for one section row. category, products, expanded, titleView, contentRecyclerView and
     * emptyMessageView come from the base holder. productAdapter is the nested product list and is
     * null-checked on each use.
     */
    public final class CategoryViewHolder extends app.shopping.categories.CategoryAdapter.CategoryViewHolder {

        public CatalogProductAdapter productAdapter;

        // Outer adapter, read by the popup menu listener.
        final CategoryAdapter categoryAdapter = CategoryAdapter.this;

        public CategoryViewHolder(View view) {
            super(view);
            // The posted action runs later on the view's message queue, after this constructor has
            // returned.
            view.post(new CategoryPostAction(this, CategoryAdapter.this, view));
        }

        @Override
        public boolean canShowDropdown() {
            Collection products;
            ShoppingCatalogSectionType type;
            if (category == null) {
                type = null;
            } else {
                type = category.type;
            }
            if (category == null) {
                products = null;
            } else {
                products = category.products;
            }

            boolean isEmpty = (products == null || products.isEmpty());
            return !isEmpty && (type == ShoppingCatalogSectionType.LAST_USED || type == ShoppingCatalogSectionType.USER_CREATED);
        }

        @Override
        public void applyTints() {
            if (productAdapter != null) {
                // Pushes the outer adapter's current shoppingList into the product list before the
                // base holder re-tints the row.
                productAdapter.setShoppingList(CategoryAdapter.this.shoppingList);
            }

            super.applyTints();
        }

        @Override
        public void onItemClick(View view) {
            ShoppingCatalogSectionType type;
            if (category == null) {
                type = null;
            } else {
                type = category.type;
            }
            Integer menuResource;
            if (type != null) {
                switch(type) {
                    case USER_CREATED:
                        menuResource = R.menu.menu_shopping_catalog_user_created;
                        break;
                    case LAST_USED:
                        menuResource = R.menu.menu_shopping_catalog_last_used;
                        break;
                    default:
                        menuResource = null;
                        break;
                }
            } else {
                menuResource = null;
            }

            if (menuResource != null) {
                final PopupMenu popupMenu = new PopupMenu(view.getContext(), view);
                popupMenu.inflate(menuResource);
                popupMenu.setOnMenuItemClickListener(new CategoryMenuListener(this));
                popupMenu.show();
            }
        }

        @Override
        public void loadContent() {
            if (productAdapter != null) {
                productAdapter.setProducts(products);
            }

            contentRecyclerView.setVisibility(View.VISIBLE);
            emptyMessageView.setVisibility(View.GONE);
        }

        public static final int VIEW_TYPE = 0;

        /**
         * The section of the row changed: its name is shown again and it becomes the row's
         * section (the dropdown and the menu read it).
         */
        public final void updateTitle(ShoppingCatalogSection section) {
            this.category = section;
            this.titleView.setText(section.name);
        }

    }

    /**
     * Colour scheme of the list's summary, used to tint the rows; the Kotlin screens call it
     * currency.
     */
    public final ColorScheme getCurrency() {
        return this.palette;
    }

    public final void setCurrency(ColorScheme colorScheme) {
        // Only stores the scheme and triggers no rebind, so rows recolour on their next bind or on
        // a ColorScheme payload.
        this.palette = colorScheme;
    }

    /**
     * Shows the catalog sections: the predefined ones first, then the special header when a
     * MOST_POPULAR section exists, then the sections the user made.
     */
    public final void submitList(List<ShoppingCatalogSection> sections) {
        // Example: with predefined P1, P2, a non-predefined U1 and some MOST_POPULAR section in
        // the input, the rows become [P1, P2, header, U1].
        List<ListItem> rows = new ArrayList<>(buildItems(sections, false));
        for (ShoppingCatalogSection section : sections) {
            if (section.type == ShoppingCatalogSectionType.MOST_POPULAR) {
                rows.add(SpecialHeaderItem.INSTANCE);
                // Stopping at the first match adds at most one header, however many MOST_POPULAR
                // sections exist.
                break;
            }
        }
        rows.addAll(buildItems(sections, true));
        setItems(rows);
    }

    /**
     * Opens the sections of the given type; rows are matched by section name, as bindCategory
     * reads expandedCategories.
     */
    public final void expandSection(ShoppingCatalogSectionType type) {
        // Until a list has been set, items is null and nothing can be expanded.
        if (this.items == null) {
            return;
        }
        for (ListItem item : this.items) {
            if (item instanceof CategoryItem && ((CategoryItem) item).category.type == type) {
                // The entries are names, so every row whose section has that name is treated as
                // open.
                this.expandedCategories.add(((CategoryItem) item).category.name);
            }
        }
        // A full rebind, not a payload update, so every row rereads its expanded state.
        notifyDataSetChanged();
    }
}
