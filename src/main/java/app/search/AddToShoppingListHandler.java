/*
 * Adds a search result to the shopping list. The three-argument callback takes the result, its
 * image and its on-screen rectangle, builds an add request from them plus the fragment's settings,
 * and hands that request to the fragment's location view model.
 */
package app.search;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.shoppinglist.actions.ShoppingListSyncManager;
import com.sydara.sydara.v2.search.searchresult.SearchResult;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddToShoppingListHandler extends Lambda implements Function3 {
    public final SearchFragment fragment;

    public AddToShoppingListHandler(SearchFragment fragment) {
        super(3);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object object, Object object2, Object object3) {
        SearchResult result = (SearchResult) object;
        Drawable drawable = (Drawable) object2;
        RectF rect = (RectF) object3;
        // A null argument throws here, before any request is built.
        Intrinsics.checkNotNullParameter(result, "search");
        Intrinsics.checkNotNullParameter(drawable, "image");
        Intrinsics.checkNotNullParameter(rect, "location");
        // Only the brochure tag, image, rectangle and publisher name come from the inputs; the
        // zero, the nulls, false and 151 are passed to createItemRequest unchanged.
        ShoppingListAddRequest request = ShoppingListSyncManager.createItemRequest(this.fragment.settings, 0L, null, null, result.toBrochureTag(), null, drawable, rect, false, result.getPublisherName(), 151);
        this.fragment.getLocationViewModel().addShoppingItem(request);
        return Unit.INSTANCE;
    }
}
