/*
 * Click listener for a news row in the catalog search list; its reaction depends on the type fixed
 * at construction and on the adapter's current searchResultsType. Type 0 opens product info in ADD
 * mode and otherwise reports the click through onProductClick, while every other type does the
 * reverse. The searchResultsType is read at click time, not at construction, so a mode change on
 * the adapter takes effect on the next click.
 */
package app.shoppinglist.ui;

import android.view.View;

import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;
import com.sydara.sydara.v2.ui.shoppinglist.SearchResultsType;

import kotlin.jvm.functions.Function5;

import app.common.ViewExtensionsKt;

public final class CatalogItemClickListener implements View.OnClickListener {
    /**
     * Chooses between the two inverted branches: 0 selects the first, and any other value selects
     * the second.
     */
    public final int type;
    public final ShoppingCatalogSearchAdapter adapter;
    public final ShoppingCatalogSearchAdapter.NewsViewHolder holder;

    public CatalogItemClickListener(ShoppingCatalogSearchAdapter searchAdapter,
                                    ShoppingCatalogSearchAdapter.NewsViewHolder newsViewHolder, int type) {
        this.type = type;
        this.adapter = searchAdapter;
        this.holder = newsViewHolder;
    }

    @Override
    public final void onClick(View view) {
        int n = this.type;
        NewsMessage message = null;
        switch (n) {
            case 0: {
                ShoppingCatalogSearchAdapter shoppingCatalogSearchAdapter = this.adapter;
                ShoppingCatalogSearchAdapter.NewsViewHolder newsViewHolder = this.holder;
                if (shoppingCatalogSearchAdapter.searchResultsType == SearchResultsType.ADD) {
                    newsViewHolder.openProductInfo();
                } else {
                    Function5 function5 = shoppingCatalogSearchAdapter.onProductClick;
                    ShoppingCatalogSearchAdapter.NewsItem newsItems = newsViewHolder.newsItem;
                    // The product argument is null and the news message comes from the holder's
                    // bound item, or is null if none is bound; the icon's drawable, its on-screen
                    // bounds and TRUE fill the remaining three slots.
                    function5.invoke(null, newsItems != null ? newsItems.news : message,
                            newsViewHolder.icon.getDrawable(), ViewExtensionsKt.getBoundsOnScreen(newsViewHolder.icon),
                            Boolean.TRUE);
                }
                return;
            }
            default: {
                ShoppingCatalogSearchAdapter shoppingCatalogSearchAdapter = this.adapter;
                ShoppingCatalogSearchAdapter.NewsViewHolder newsViewHolder = this.holder;
                if (shoppingCatalogSearchAdapter.searchResultsType == SearchResultsType.ADD) {
                    Function5 function52 = shoppingCatalogSearchAdapter.onProductClick;
                    ShoppingCatalogSearchAdapter.NewsItem newsItems = newsViewHolder.newsItem;
                    function52.invoke(null, newsItems != null ? newsItems.news : message,
                            newsViewHolder.icon.getDrawable(), ViewExtensionsKt.getBoundsOnScreen(newsViewHolder.icon),
                            Boolean.TRUE);
                } else {
                    newsViewHolder.openProductInfo();
                }
                return;
            }
        }
    }
}
