/*
 * One click listener class serves the product card and its search and add buttons, choosing the
 * CatalogAdapter callback by the action code given at construction. Each click reads the holder's
 * product at that moment, so a recycled holder reports the product it now shows, and a click
 * before any bind does nothing.
 */
package app.brochure.details;

import android.view.View;

import app.common.ViewExtensionsKt;

import com.sydara.sydara.v2.company.Company;
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import kotlin.jvm.internal.Intrinsics;

public final class CatalogClickListener implements View.OnClickListener {
    /**
     * 0 selects the product, 1 searches and any other value adds; ProductViewHolder passes 0, 1
     * and 2.
     */
    public final int action;

    public final CatalogAdapter.ProductViewHolder holder;
    public final CatalogAdapter adapter;

    public CatalogClickListener(CatalogAdapter.ProductViewHolder productViewHolder, CatalogAdapter catalogAdapter, int i) {
        this.action = i;
        this.holder = productViewHolder;
        this.adapter = catalogAdapter;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                CatalogAdapter.ProductViewHolder productViewHolder = this.holder;
                CatalogAdapter catalogAdapter = this.adapter;
                // Kotlin parameter checks on the stored holder and adapter, which throw if either
                // is null.
                Intrinsics.checkNotNullParameter(productViewHolder, "this$0");
                Intrinsics.checkNotNullParameter(catalogAdapter, "this$1");
                ShoppingCatalogProduct shoppingCatalogProduct = productViewHolder.product;
                if (shoppingCatalogProduct != null) {
                    catalogAdapter.onProductClick.invoke(shoppingCatalogProduct);
                    return;
                }
                return;
            case 1:
                CatalogAdapter.ProductViewHolder productViewHolder2 = this.holder;
                CatalogAdapter catalogAdapter2 = this.adapter;
                Intrinsics.checkNotNullParameter(productViewHolder2, "this$0");
                Intrinsics.checkNotNullParameter(catalogAdapter2, "this$1");
                ShoppingCatalogProduct shoppingCatalogProduct2 = productViewHolder2.product;
                if (shoppingCatalogProduct2 != null) {
                    catalogAdapter2.onSearchClick.invoke(shoppingCatalogProduct2);
                    return;
                }
                return;
            // Covers every code other than 0 and 1, including the 2 used by the add button.
            default:
                CatalogAdapter.ProductViewHolder productViewHolder3 = this.holder;
                CatalogAdapter catalogAdapter3 = this.adapter;
                Intrinsics.checkNotNullParameter(productViewHolder3, "this$0");
                Intrinsics.checkNotNullParameter(catalogAdapter3, "this$1");
                ShoppingCatalogProduct shoppingCatalogProduct3 = productViewHolder3.product;
                if (shoppingCatalogProduct3 != null) {
                    Company company = catalogAdapter3.company;
                    // Stamps the company id and publisher id on the product before the callback,
                    // or sets both to null when the adapter has no company; this changes the
                    // product object the row holds.
                    shoppingCatalogProduct3.setPublisherRefId(company == null ? null : company.getId());
                    shoppingCatalogProduct3.setPublisherId(company != null ? Long.valueOf(company.getPublisherId()) : null);
                    // The drawable may be null when the image view shows nothing; the bounds are
                    // the image view's position on screen.
                    catalogAdapter3.onAddProduct.invoke(shoppingCatalogProduct3, productViewHolder3.imageView.getDrawable(), ViewExtensionsKt.getBoundsOnScreen(productViewHolder3.imageView));
                    return;
                }
                return;
        }
    }
}
