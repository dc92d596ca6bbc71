/*
 * A Kotlin (SearchResult, Drawable, RectF) -> Unit callback. It builds a shopping-list add request
 * from the result's brochure tag and publisher name, plus the tapped image and its rectangle, then
 * adds it through the fragment's follow view model.
 */
package app.search3;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import com.sydara.sydara.v2.search.searchresult.SearchResult;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest;

import app.shoppinglist.actions.ShoppingListSyncManager;

public final class AddBrochureAction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function3<SearchResult, Drawable, RectF, kotlin.Unit> {

    public final BrandSearchResultsFragment fragment;

    public AddBrochureAction(final BrandSearchResultsFragment fragment) {
        // The 3 passed to super is the lambda's parameter count.
        super(3);
        this.fragment = fragment;
    }

    @Override
    public kotlin.Unit invoke(final SearchResult search, final Drawable image, final RectF location) {
        // trailing int is the default-arguments mask
        final ShoppingListAddRequest item = ShoppingListSyncManager.createItemRequest(
                fragment.imageLoader,
                0L,
                null,
                null,
                search.toBrochureTag(),
                null,
                image,
                location,
                false,
                search.getPublisherName(),
                151
        );

        // The request is only built here; adding and syncing it is left to the view model.
        fragment.getFollowViewModel().addItem(item);
        return kotlin.Unit.INSTANCE;
    }
}
