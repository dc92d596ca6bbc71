/*
 * Three-argument callback that forwards a catalog product icon click to the search results view's
 * onProductIconClick handler, inserting the view's current search query as the second argument.
 */
package app.shoppinglist.ui;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Lambda;

import app.shopping.search.SearchResult2;

public final class CatalogIconHandler extends Lambda implements Function3 {

    public final SearchResultsView catalogController;

    public CatalogIconHandler(SearchResultsView searchResultsView) {
        super(3);
        this.catalogController = searchResultsView;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        ShoppingCatalogProduct product = (ShoppingCatalogProduct) p1;
        Drawable drawable = (Drawable) p2;
        RectF iconScreenRect = (RectF) p3;
        SearchResultsView searchResultsView = this.catalogController;
        Function4<ShoppingCatalogProduct, String, Drawable, RectF, Unit> function4 = searchResultsView.onProductIconClick;
        SearchResult2 state = searchResultsView.search;
        String str;
        // With no current search or a null query an empty string is passed, so the handler always
        // gets a non-null query; for example, before any search it receives (product, "",
        // drawable, rect).
        if (state == null || (str = state.getQuery()) == null) {
            str = "";
        }
        function4.invoke(product, str, drawable, iconScreenRect);
        return Unit.INSTANCE;
    }
}
