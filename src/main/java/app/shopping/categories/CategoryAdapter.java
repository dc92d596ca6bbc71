/*
 * Base for a RecyclerView adapter that lists shopping catalog sections as collapsible category
 * rows. buildItems filters sections into CategoryItem entries whose identity is the section name.
 * CategoryViewHolder binds one section, reading the adapter's shared expandedCategories set to
 * decide whether the row opens and the adapter's palette for its tints. Expanding hands content
 * loading to a subclass through loadContent, while collapsing hides the content list and empty
 * message itself. Row clicks and dropdown clicks go to dispatcher listeners created in the
 * holder's constructor.
 */
package app.shopping.categories;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.brochure2.DispatchClickListener;
import app.common.ColorScheme;
import app.common.ContextUtilsKt;
import app.common.ViewExtensionsKt;
import app.imaging.AppUtils;

import chat.ClickDispatcher;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogSection;
import com.google.android.material.button.MaterialButton;

import adapter.DraggableListAdapter;
import adapter.ListItem;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public abstract class CategoryAdapter extends DraggableListAdapter {
    public ShoppingListSummary shoppingList;
    /**
     * Colours used by every holder's applyTints; starts as the default scheme built from the
     * context.
     */
    public ColorScheme palette;
    /**
     * Names of the sections currently open. Holders look up their section's name here on each
     * bind, so the open state lives in the adapter rather than in a recycled holder; the linked
     * set keeps insertion order.
     */
    public Set<String> expandedCategories;

    /**
     * Shared header entry; any two instances count as the same item when compared.
     */
    public static final class SpecialHeaderItem extends ListItem {
        public static final SpecialHeaderItem INSTANCE = new SpecialHeaderItem();

        public SpecialHeaderItem() {
            super(0, false, false, 6);
        }

        @Override
        public boolean isSameItem(ListItem other) {
            return other instanceof SpecialHeaderItem;
        }
    }

    public static final class CategoryItem extends ListItem {
        public final ShoppingCatalogSection category;

        public CategoryItem(ShoppingCatalogSection category) {
            super(1, false, false, 6);
            this.category = category;
        }

        public ShoppingCatalogSection getCategory() {
            return category;
        }

        @Override
        public boolean isContentSame(ListItem other) {
            ShoppingCatalogSection shoppingCatalogSection = this.category;
            CategoryItem categoryItem = other instanceof CategoryItem ? (CategoryItem) other : null;
            return Intrinsics.areEqual(shoppingCatalogSection, categoryItem != null ? categoryItem.category : null);
        }

        @Override
        public boolean isSameItem(ListItem other) {
            String str = this.category.name;
            CategoryItem categoryItem = other instanceof CategoryItem ? (CategoryItem) other : null;
            return Intrinsics.areEqual(str, categoryItem != null ? categoryItem.category.name : null);
        }

        @Override
        public Object diffPayload(ListItem other) {
            return this.category;
        }
    }

    public CategoryAdapter(Context context) {
        super(null, false, 0, 7);
        this.palette = AppUtils.buildDefaultColorScheme(context, 0, 1);
        this.expandedCategories = new LinkedHashSet();
    }

    /**
     * Keeps, in input order, the sections whose isNotPredefined() equals the flag, and drops the
     * LAST_USED and USER_CREATED types whatever their isNotPredefined() result. For example, with
     * the flag false a predefined section is kept, a non-predefined one is dropped, and a
     * LAST_USED one is dropped either way.
     */
    public List<CategoryItem> buildItems(List<ShoppingCatalogSection> sections, boolean notPredefinedOnly) {
        ArrayList result = new ArrayList();
        for (ShoppingCatalogSection section : sections) {
            if (section.type.isNotPredefined() == notPredefinedOnly && section.type != ShoppingCatalogSection.ShoppingCatalogSectionType.LAST_USED && section.type != ShoppingCatalogSection.ShoppingCatalogSectionType.USER_CREATED) {
                result.add(new CategoryItem(section));
            }
        }
        return result;
    }

    public static class DividerViewHolder extends RecyclerView.ViewHolder {
        public final FrameLayout dividerLayout;

        public DividerViewHolder(View itemView) {
            super(itemView);
            FrameLayout frameLayout = (FrameLayout) itemView.findViewById(R.id.layout_divider);
            this.dividerLayout = frameLayout;
            this.dividerView = frameLayout;
            ViewGroup.LayoutParams layoutParams = this.dividerLayout.getLayoutParams();
            Context context = this.dividerLayout.getContext();
            // Forces the divider height to 8 dp, converted to pixels for the display's density, by
            // changing the existing params object in place.
            layoutParams.height = ContextUtilsKt.dpToPxInt(context, 8);
        }

        /** The divider view under the name the catalog's category adapter colours it by. */
        public final FrameLayout dividerView;
    }

    /**
     * Inner class: each holder reads the enclosing adapter's expandedCategories and palette, so
     * holders are created through an adapter instance.
     */
    public abstract class CategoryViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;
        public static final int UNUSED_FLAG = 0;
        public ShoppingCatalogSection category;
        public final RecyclerView contentRecyclerView;
        public final MaterialButton dropdownMenuButton;
        public final TextView emptyMessageView;
        public boolean expanded;
        public final ImageView expandIconView;
        public final ImageView iconView;
        /**
         * Stays an empty list until bind supplies the section's products.
         */
        public List<ShoppingCatalogProduct> products;
        public final TextView titleView;

        /**
         * Subclasses override this to allow the dropdown; with the default false it stays hidden
         * even when the row is expanded.
         */
        public boolean canShowDropdown() {
            return false;
        }

        /**
         * Called on every expand. setExpanded only hides the content list and empty message, so
         * showing either one is left to this method.
         */
        public abstract void loadContent();

        public void onItemClick(View view) {
        }

        public CategoryViewHolder(View itemView) {
            super(itemView);
            this.titleView = (TextView) itemView.findViewById(R.id.tv_category_name);
            this.iconView = (ImageView) itemView.findViewById(R.id.iv_category_icon);
            this.expandIconView = (ImageView) itemView.findViewById(R.id.iv_expand_status);
            this.dropdownMenuButton = (MaterialButton) itemView.findViewById(R.id.btn_dropdown_menu);
            TextView textView = (TextView) itemView.findViewById(R.id.tv_empty_content_message);
            this.emptyMessageView = textView;
            RecyclerView recyclerView = (RecyclerView) itemView.findViewById(R.id.rv_shopping_category_content);
            this.contentRecyclerView = recyclerView;
            this.products = EmptyList.INSTANCE;
            // Whole-row clicks go to a DispatchClickListener given both this holder and the
            // adapter; the dropdown button's clicks go to a ClickDispatcher given this holder
            // only.
            itemView.setOnClickListener(new DispatchClickListener(this, CategoryAdapter.this));
            this.dropdownMenuButton.setOnClickListener(new ClickDispatcher(this));
        }

        public final void bindCategory(ShoppingCatalogSection category) {
            this.category = category;
            // The open state is looked up by section name, so a holder reused for another section
            // takes that section's state, not the previous one's.
            setExpanded(CollectionsKt.contains(CategoryAdapter.this.expandedCategories, category.name));
        }

        public final void setExpanded(boolean value) {
            this.expanded = value;
            this.expandIconView.setImageResource(this.expanded ? R.drawable.ic_chevron_up_24dp : R.drawable.ic_chevron_down_24dp);
            // Expanding reloads content each time, even when the row was already expanded;
            // collapsing hides both the list and the empty message (8 is View.GONE).
            if (this.expanded) {
                loadContent();
            } else {
                this.contentRecyclerView.setVisibility(8);
                this.emptyMessageView.setVisibility(8);
            }
            View view = this.dropdownMenuButton;
            // Visible (0) only when the row is expanded and canShowDropdown allows it; otherwise
            // gone.
            view.setVisibility(this.expanded && canShowDropdown() ? 0 : 8);
        }

        public void bind(ShoppingCatalogSection category) {
            // Products are stored before bindCategory, because bindCategory may expand the row and
            // call loadContent, which then already finds the new section's products.
            this.products = category.products;
            bindCategory(category);
            this.titleView.setText(category.name);
            applyTints();
            ImageView imageView = this.iconView;
            ViewExtensionsKt.bindCategory(imageView, category);
        }

        /**
         * Uses the adapter's current palette, so a bound holder picks up a changed palette only
         * when this runs again.
         */
        public void applyTints() {
            this.expandIconView.setImageTintList(CategoryAdapter.this.palette.tint);
            this.dropdownMenuButton.setIconTint(CategoryAdapter.this.palette.tint);
            this.contentRecyclerView.setBackgroundColor(CategoryAdapter.this.palette.background);
        }
    }
}
