/*
 * Click listener for a product row of the brochure overview: it reads the BrochureTag bound to the
 * row's holder and either opens the product detail screen or adds the product to the shopping
 * list. The action is fixed at construction by clickType, and the adapter supplies both the
 * context for starting the screen and the shopping-list view model. A click on a row that has not
 * been bound yet, whose tag is still null, does nothing.
 */
package app.brochure.overview;

import android.view.View;

import com.sydara.sydara.ProductInfoActivity;
import com.sydara.sydara.v2.brochure.product.BrochureTag;
import app.product.ShoppingListItemViewModel;
import shoppinglist.ItemRequest;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class BrochureProductClickListener implements View.OnClickListener {
    // 0 opens the product details, any other value adds the product to the shopping list.
    public final int clickType;
    public final BrochureOverviewAdapter.ProductViewHolder holder;
    public final BrochureOverviewAdapter adapter;

    public BrochureProductClickListener(BrochureOverviewAdapter.ProductViewHolder productViewHolder, BrochureOverviewAdapter brochureOverviewAdapter, int clickType) {
        this.clickType=clickType;
        this.holder = productViewHolder;
        this.adapter = brochureOverviewAdapter;
    }

    // android.view.View.OnClickListener
    @Override
    public final void onClick(View view) {
        // The card click is created with 0, the shopping-list button with 1, as set in
        // ProductViewHolder.
        if(this.clickType == 0){
            BrochureOverviewAdapter.ProductViewHolder holder = this.holder;
            BrochureOverviewAdapter adapter = this.adapter;
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(adapter, "this$1");
            BrochureTag tag = holder.tag;
            // The tag is read at click time, not at construction, so a recycled holder acts on the
            // product it currently shows.
            if (tag != null) {
                // Starts the detail screen from the tag's item id and tag id in the regular view
                // mode; the two zero ids and the false flag are passed as they stand.
                ProductInfoActivity.Companion.start(adapter.context, tag.getItemId(), tag.getTagId(), 0L, 0L, false, com.sydara.sydara.v2.ui.brochure.product.ProductViewMode.REGULAR);
            }
        }
        else{
            BrochureOverviewAdapter.ProductViewHolder holder = this.holder;
            BrochureOverviewAdapter adapter = this.adapter;
            Intrinsics.checkNotNullParameter(holder, "this$0");
            Intrinsics.checkNotNullParameter(adapter, "this$1");
            BrochureTag tag = holder.tag;
            if (tag != null) {
                ShoppingListItemViewModel viewModel = adapter.productInfoViewModel;
                // The publisher name comes from the brochure shown by the adapter, and the check
                // below throws if it is null.
                String publisherName = adapter.overview.getPublisherName();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(publisherName, "publisherName");
                // Builds a copy of the view model's itemRequest carrying this tag and the
                // publisher name, and adds it as a shopping-list item.
                viewModel.addItem(ItemRequest.copy$default(viewModel.itemRequest, 0L, null, null, tag, null, null, null, false, publisherName, 247));
            }
        }
    }
}
