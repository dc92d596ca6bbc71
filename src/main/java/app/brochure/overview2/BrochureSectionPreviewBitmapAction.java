/*
 * Callback that takes a decoded bitmap and places it in the preview image of a
 * BrochureOverviewAdapter3.DiscoverViewHolder. The overview's media type goes with it, falling
 * back to MediaItemType.UNKNOWN. The holder's preview view is looked up each time the callback
 * runs.
 */
package app.brochure.overview2;

import android.graphics.Bitmap;

import com.sydara.sydara.v2.brochure.MediaItemType;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.ui.brochure.overview.BrochurePreviewImgView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BrochureSectionPreviewBitmapAction extends Lambda implements Function1 {
    public final BrochureOverview overview;
    public final BrochureOverviewAdapter3.DiscoverViewHolder this$0;

    public BrochureSectionPreviewBitmapAction(BrochureOverviewAdapter3.DiscoverViewHolder discoverViewHolder, BrochureOverview brochureOverview) {
        super(1);
        this.this$0 = discoverViewHolder;
        this.overview = brochureOverview;
    }

    @Override
    public Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        BrochurePreviewImgView brochurePreviewImgView = this.this$0.getPreviewImage();
        // Throws NullPointerException if the preview view is null, so setContent never receives a
        // null view.
        Intrinsics.checkNotNullExpressionValue(brochurePreviewImgView, "brochurePreview");
        BrochureOverview brochureOverview = this.overview;
        // The type is null both when there is no overview and when the overview has no type, and
        // the next line maps both cases to UNKNOWN.
        MediaItemType type = brochureOverview != null ? brochureOverview.getType() : null;
        // Passes true as the first boolean and 8 as the last argument, where the big-tile variant
        // passes false and 12.
        BrochurePreviewImgView.setContent(brochurePreviewImgView, bitmap, type == null ? MediaItemType.UNKNOWN : type, true, false, 8);
        return Unit.INSTANCE;
    }
}
