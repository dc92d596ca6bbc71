/*
 * Callback that takes a decoded bitmap and shows it in the preview image of a
 * BrochureOverviewAdapter3.DiscoverBigViewHolder. The brochure overview's media type goes with the
 * bitmap. The preview view is fetched from the holder on each call, not captured at construction.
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

public final class BrochurePreviewBitmapAction extends Lambda implements Function1 {
    public final BrochureOverview overview;
    public final BrochureOverviewAdapter3.DiscoverBigViewHolder this$0;

    public BrochurePreviewBitmapAction(BrochureOverviewAdapter3.DiscoverBigViewHolder discoverBigViewHolder, BrochureOverview brochureOverview) {
        super(1);
        this.this$0 = discoverBigViewHolder;
        this.overview = brochureOverview;
    }

    @Override
    public Object invoke(Object obj) {
        // The bitmap is passed through unchanged, and this code does no null check on it.
        Bitmap bitmap = (Bitmap) obj;
        BrochurePreviewImgView brochurePreviewImgView = this.this$0.getPreviewImage();
        // Throws NullPointerException if the holder has no preview view.
        Intrinsics.checkNotNullExpressionValue(brochurePreviewImgView, "brochurePreview");
        BrochureOverview brochureOverview = this.overview;
        // A missing overview or a missing type both give MediaItemType.UNKNOWN, so setContent
        // never receives a null type.
        MediaItemType type = brochureOverview != null ? brochureOverview.getType() : null;
        if (type == null) {
            type = MediaItemType.UNKNOWN;
        }
        // The first boolean is false here, where the section variant passes true, and the trailing
        // number is 12 here against 8 there.
        BrochurePreviewImgView.setContent(brochurePreviewImgView, bitmap, type, false, false, 12);
        return Unit.INSTANCE;
    }
}
