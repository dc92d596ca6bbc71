/*
 * Callback for a loaded suggestion logo. A non-null bitmap is cropped to a circle and shown only
 * if the holder still shows a suggestion with the same title as the item the load was started for.
 * A holder since bound to another title, or a null bitmap, gets the products icon instead, so a
 * late load cannot show another row's logo.
 */
package app.search;

import android.graphics.Bitmap;

import app.imaging.ImageUtils;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.search.suggestion.SearchSuggestion;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import search2.SearchParams;

public final class SuggestionIconLoader extends Lambda implements Function1 {
    public final SearchSuggestionAdapter.SuggestionViewHolder holder;
    public final SearchParams item;

    public SuggestionIconLoader(SearchSuggestionAdapter.SuggestionViewHolder holder, SearchParams item) {
        super(1);
        this.holder = holder;
        this.item = item;
    }

    @Override
    public Object invoke(Object p1) {
        Bitmap logo = (Bitmap) p1;
        if (logo != null) {
            SearchSuggestion suggestion = holder.suggestion;
            String title = suggestion == null ? null : suggestion.getTitle();
            SearchSuggestion suggestion1 = item.suggestion;
            // areEqual treats two null titles as equal, so a holder and an item that both lack a
            // suggestion count as a match.
            if (Intrinsics.areEqual(title, suggestion1 != null ? suggestion1.getTitle() : null)) {
                logo = ImageUtils.cropToCircle(logo, null, 0, null, null, 15);
                holder.logoView.setImageBitmap(logo);
                return Unit.INSTANCE;
            }
        }
        holder.logoView.setImageResource(R.drawable.products_icon);
        return Unit.INSTANCE;
    }
}
