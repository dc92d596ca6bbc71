/*
 * Base RecyclerView adapter over a list of catalog products, with a colour theme and a company
 * taken from the current shopping list summary. setProducts diffs the old list against the new one
 * and dispatches only the changes. setShoppingList swaps in the summary's colour scheme and
 * refreshes every row. Subclasses supply the holders and the binding.
 */
package app.shopping.categories;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.common.ColorScheme;
import app.imaging.AppUtils;

import adapter.CompanyLogoViewHolder;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import java.util.List;

import kotlin.collections.EmptyList;

public abstract class ProductListAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    public List<ShoppingCatalogProduct> products;
    public ColorScheme theme;
    public Company company;

    public ProductListAdapter(Context context) {
        this.theme = AppUtils.buildDefaultColorScheme(context, 0, 1);
        this.products = EmptyList.INSTANCE;
    }

    public final void setProducts(List<ShoppingCatalogProduct> value) {
        // The diff is computed against the old list first, and products is replaced before
        // dispatching, so any rebind triggered by the update reads the new list. Move detection is
        // on, so reordered products are reported as moves.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ProductDiffCallback(this.products, value), true);
        this.products = value;
        diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(this));
    }

    public final void setShoppingList(ShoppingListSummary value) {
        // Company follows the summary and becomes null with it. The theme changes only when a
        // non-null colour scheme arrives, which is also the only case that refreshes rows; a null
        // summary clears company and leaves the theme and rows untouched.
        this.company = value == null ? null : value.company;
        ColorScheme colorScheme = value == null ? null : value.colorScheme;
        if (colorScheme != null) {
            this.theme = colorScheme;
            notifyItemRangeChanged(0, getItemCount());
        }
    }

    @Override
    public int getItemCount() {
        return this.products.size();
    }

    public static final class ProductDiffCallback extends DiffUtil.Callback {
        public final List<ShoppingCatalogProduct> newList;
        public final List<ShoppingCatalogProduct> oldList;

        public ProductDiffCallback(List<ShoppingCatalogProduct> oldList2, List<ShoppingCatalogProduct> newList2) {
            this.oldList = oldList2;
            this.newList = newList2;
        }

        @Override
        public int getOldListSize() {
            return this.oldList.size();
        }

        @Override
        public int getNewListSize() {
            return this.newList.size();
        }

        @Override
        public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Products are matched by id.
            return this.oldList.get(oldItemPosition).getId() == this.newList.get(newItemPosition).getId();
        }

        @Override
        public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            // Only quantity is compared, so a matched product whose other fields change counts as
            // unchanged and is not rebound.
            return this.oldList.get(oldItemPosition).getQuantity() == this.newList.get(newItemPosition).getQuantity();
        }

        @Override
        public Object getChangePayload(int oldItemPosition, int newItemPosition) {
            // The new product goes along as the payload for partial rebinding.
            return this.newList.get(newItemPosition);
        }
    }

    public static abstract class BaseViewHolder extends CompanyLogoViewHolder {
        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
