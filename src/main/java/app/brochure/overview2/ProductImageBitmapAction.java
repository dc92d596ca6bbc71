/*
 * Callback that sets the logo image of a BrochureOverviewAdapter4.SearchSuggestionViewHolder from
 * a loaded bitmap. A bitmap is shown cropped to a circle, and a null bitmap shows the
 * products_icon drawable.
 */
package app.brochure.overview2;

import android.graphics.Bitmap;

import app.imaging.ImageUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ProductImageBitmapAction extends Lambda implements Function1 {
    public final BrochureOverviewAdapter4.SearchSuggestionViewHolder this$0;

    public ProductImageBitmapAction(BrochureOverviewAdapter4.SearchSuggestionViewHolder searchSuggestionViewHolder) {
        super(1);
        this.this$0 = searchSuggestionViewHolder;
    }

    @Override
    public Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        // A null bitmap, for example after a failed load, uses the fixed products icon instead of
        // leaving the previous image in place.
        if (bitmap != null) {
            // Crops through ImageUtils.cropToCircle with the remaining arguments passed as
            // written.
            this.this$0.logoView.setImageBitmap(ImageUtils.cropToCircle(bitmap, null, 0, null, null, 15));
        } else {
            this.this$0.logoView.setImageResource(com.sydara.sydara.R.drawable.products_icon);
        }
        return Unit.INSTANCE;
    }
}
