/*
 * Shows catalog products in a search result list, one row per ShoppingCatalogProduct, all built
 * from a single layout. Binding sets the name, adding the shopping item's info when there is any,
 * along with a tinted category image. It also shows a divider on every row except the last. Clicks
 * on a row and on its search button go to one shared DispatchClickListener.
 */
package app.search.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.ViewExtensionsKt;

import com.bumptech.glide.RequestManager;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.google.android.material.button.MaterialButton;

import app.util.LayoutInflaterProvider;

import app.brochure2.DispatchClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.shopping.categories.ProductListAdapter;

public final class ShoppingCatalogAdapter extends ProductListAdapter {
    public final Function1<SearchSuggestion, Unit> onSuggestionSelected;

    public ShoppingCatalogAdapter(Context context, Function1<? super SearchSuggestion, Unit> onSuggestionSelected) {
        super(context);
        this.onSuggestionSelected = (Function1<SearchSuggestion, Unit>) onSuggestionSelected;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Both casts rely on onCreateViewHolder creating only ProductViewHolder and on products
        // holding only ShoppingCatalogProduct.
        ProductViewHolder holder2 = (ShoppingCatalogAdapter.ProductViewHolder) holder;
        ShoppingCatalogProduct product = (ShoppingCatalogProduct) this.products.get(position);
        // 0 and 8 are View.VISIBLE and View.GONE. With 3 products, positions 0 and 1 show the
        // divider and position 2 hides it.
        View divider = holder2.divider;
        // The last product has no divider below it.
        divider.setVisibility(((position != this.products.size() - 1 ? 1 : 0) != 0 ? 0 : 8));
        ShoppingItem shoppingItem = product.getShoppingItem();
        String info = shoppingItem == null ? null : shoppingItem.getInfo();
        // True only when info is non-null and non-empty. Info "2 kg" gives the formatted name with
        // up to two lines, while a missing shopping item or empty info gives the plain name on one
        // line.
        if ((info == null || info.length() == 0 ? 1 : 0) == 0) {
            holder2.nameView.setText(holder2.context.getString(R.string.shopping_catalog_product_name_format, new Object[]{product.getName(), info}));
            holder2.nameView.setMaxLines(2);
        } else {
            holder2.nameView.setText(product.getName());
            holder2.nameView.setMaxLines(1);
        }
        // The tint is set again on each bind, so a recycled row gets it too.
        holder2.imageView.setImageTintList(holder2.context.getColorStateList(R.color.colorPrimaryLight));
        ImageView imageView = holder2.imageView;
        RequestManager glide = holder2.getGlide();
        ViewExtensionsKt.bindCategoryImage(imageView, glide, product.getCachedImagePath(), product.getName(), product.getNormalizedName(), null);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The view type argument is not consulted; every row uses the same product layout.
        View view = LayoutInflaterProvider.getInflater(viewGroup, "parent").inflate(R.layout.item_search_catalog_product, viewGroup, false);
        return new ProductViewHolder(view);
    }

    public final class ProductViewHolder extends BaseViewHolder {
        public static final int DEFAULT_ITEM_TYPE = 0;
        public final ImageView imageView;
        public final TextView nameView;
        public View divider;

        public ProductViewHolder(View view) {
            super(view);
            this.nameView = (TextView) view.findViewById(R.id.tv_catalog_product_name);
            this.imageView = (ImageView) view.findViewById(R.id.iv_catalog_product);
            MaterialButton materialButton = (MaterialButton) view.findViewById(R.id.btn_search);
            this.divider = view.findViewById(R.id.divider);
            // One listener instance serves both the whole row and its search button, so both
            // clicks reach the same handler along with this holder.
            DispatchClickListener dispatchClickListener = new DispatchClickListener(ShoppingCatalogAdapter.this, this);
            view.setOnClickListener(dispatchClickListener);
            materialButton.setOnClickListener(dispatchClickListener);
        }
    }
}
