/*
 * Kotlin one-argument callback that receives a loaded Bitmap and draws it into the preview image
 * view of the held preview holder, using the held brochure's media type.
 */
package app.brochure.overview;

import android.graphics.Bitmap;

import com.sydara.sydara.v2.brochure.MediaItemType;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.ui.brochure.overview.BrochurePreviewImgView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PreviewBitmapCallback extends Lambda implements Function1 {
    public final BrochureOverviewAdapter.PreviewViewHolder holder;
    public final BrochureOverview overview;

    public PreviewBitmapCallback(BrochureOverviewAdapter.PreviewViewHolder previewViewHolder, BrochureOverview brochureOverview) {
        super(1);
        this.holder = previewViewHolder;
        this.overview = brochureOverview;
    }

    // kotlin.jvm.functions.Function1
    @Override
    public Object invoke(Object obj) {
        // The bitmap is passed on as received, without a null check here.
        Bitmap bitmap = (Bitmap) obj;
        BrochurePreviewImgView brochurePreviewImgView = this.holder.previewImage;
        Intrinsics.checkNotNullExpressionValue(brochurePreviewImgView, "brochurePreview");

        BrochureOverview v = this.overview;
        MediaItemType type;
        // A missing brochure and a brochure without a type both end up as MediaItemType.UNKNOWN
        // below.
        if(v == null){
            type = null;
        }
        else{
            type = v.getType();
        }
        // The trailing true, false and 8 are passed unchanged to the static setContent helper.
        BrochurePreviewImgView.setContent(brochurePreviewImgView, bitmap, type == null ? MediaItemType.UNKNOWN : type, true, false, 8);
        return Unit.INSTANCE;
    }
}
