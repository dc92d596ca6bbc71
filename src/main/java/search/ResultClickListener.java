/*
 * Click handler shared by the parts of a search result row; kind, fixed at construction, selects
 * which of the owner adapter's callbacks fires. Each branch reads the holder's current
 * searchResult at click time, does nothing when it is null, and otherwise passes it, its company
 * id, or its image drawable with screen bounds to the matching callback. Kinds 4 and above, and
 * negative kinds, all go to onItemAddClick.
 */
package search;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import app.common.ViewExtensionsKt;

import com.sydara.sydara.v2.search.searchresult.SearchResult;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function3;

public final class ResultClickListener implements View.OnClickListener {
    /**
     * 0 item click, 1 the long-click callback, 2 image, 3 company id, 4 and any other value add.
     */
    public final int kind;
    public final SearchResultsAdapter.SearchResultViewHolder holder;
    public final SearchResultsAdapter owner;

    public ResultClickListener(SearchResultsAdapter.SearchResultViewHolder holder, SearchResultsAdapter owner, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SearchResultsAdapter.SearchResultViewHolder holder = this.holder;
                SearchResultsAdapter owner = this.owner;
                // Kotlin null checks on the holder and adapter captured by the constructor.
                Intrinsics.checkNotNullParameter(holder, "this$0");
                Intrinsics.checkNotNullParameter(owner, "this$1");
                // The holder is read when the click happens, so a rebound holder reports its
                // latest result.
                SearchResult searchResult = holder.searchResult;
                if (searchResult != null) {
                    owner.getOnItemClick().invoke(searchResult);
                    return;
                }
                return;
            case 1:
                SearchResultsAdapter.SearchResultViewHolder holder2 = this.holder;
                SearchResultsAdapter owner2 = this.owner;
                Intrinsics.checkNotNullParameter(holder2, "this$0");
                Intrinsics.checkNotNullParameter(owner2, "this$1");
                SearchResult result = holder2.searchResult;
                if (result != null) {
                    owner2.getOnItemLongClick().invoke(result);
                    return;
                }
                return;
            case 2:
                SearchResultsAdapter.SearchResultViewHolder holder3 = this.holder;
                SearchResultsAdapter owner3 = this.owner;
                Intrinsics.checkNotNullParameter(holder3, "this$0");
                Intrinsics.checkNotNullParameter(owner3, "this$1");
                SearchResult searchResult2 = holder3.searchResult;
                if (searchResult2 != null) {
                    ImageView imageView = holder3.searchImage;
                    Intrinsics.checkNotNullExpressionValue(imageView, "searchImage");
                    // Bounds come from the image view in screen coordinates at the moment of the
                    // click.
                    RectF boundsOnScreen = ViewExtensionsKt.getBoundsOnScreen(imageView);
                    // Raises the bottom edge: a bottom at 900 becomes 760, so the rectangle passed
                    // on is 140 shorter.
                    boundsOnScreen.bottom -= 140;
                    Function3<SearchResult, Drawable, RectF, kotlin.Unit> onImageLoaded = owner3.getOnImageLoaded();
                    Drawable drawable = holder3.searchImage.getDrawable();
                    // Clicking before the image has a drawable does nothing.
                    if (drawable == null) {
                        return;
                    }
                    Intrinsics.checkNotNullExpressionValue(drawable, "searchImage.drawable");
                    // The callback gets the result, the currently shown drawable and the adjusted
                    // bounds, in that order.
                    onImageLoaded.invoke(searchResult2, drawable, boundsOnScreen);
                    return;
                }
                return;
            case 3:
                SearchResultsAdapter.SearchResultViewHolder holder4 = this.holder;
                SearchResultsAdapter owner4 = this.owner;
                Intrinsics.checkNotNullParameter(holder4, "this$0");
                Intrinsics.checkNotNullParameter(owner4, "this$1");
                SearchResult result2 = holder4.searchResult;
                if (result2 != null) {
                    // getCompanyId is widened to long and boxed because onProductIdClick takes a
                    // Long; company id 42 is sent as 42L.
                    owner4.getOnProductIdClick().invoke(Long.valueOf((long) result2.getCompanyId()));
                    return;
                }
                return;
            case 4:
                SearchResultsAdapter.SearchResultViewHolder holder5 = this.holder;
                SearchResultsAdapter owner5 = this.owner;
                Intrinsics.checkNotNullParameter(holder5, "this$0");
                Intrinsics.checkNotNullParameter(owner5, "this$1");
                SearchResult result3 = holder5.searchResult;
                if (result3 != null) {
                    owner5.getOnItemAddClick().invoke(result3);
                    return;
                }
                return;
            // Any kind other than 0 to 4 behaves exactly like kind 4 and fires the add callback.
            default:
                SearchResultsAdapter.SearchResultViewHolder holder6 = this.holder;
                SearchResultsAdapter owner6 = this.owner;
                Intrinsics.checkNotNullParameter(holder6, "this$0");
                Intrinsics.checkNotNullParameter(owner6, "this$1");
                SearchResult result4 = holder6.searchResult;
                if (result4 != null) {
                    owner6.getOnItemAddClick().invoke(result4);
                    return;
                }
                return;
        }
    }
}
