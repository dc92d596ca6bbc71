/*
 * Shows a loaded bitmap in an alert row's brochure preview as a one-argument Kotlin function. The
 * caller supplies the bitmap as the argument, and the media type comes from the constructor; the
 * function returns Unit.
 */
package app.alerts2;

import android.graphics.Bitmap;

import com.sydara.sydara.v2.brochure.MediaItemType;
import com.sydara.sydara.v2.ui.brochure.overview.BrochurePreviewImgView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AlertBitmapCallback extends Lambda implements Function1 {
    public final UserAlertsAdapter.AlertViewHolder holder;
    public final MediaItemType mediaType;

    public AlertBitmapCallback(UserAlertsAdapter.AlertViewHolder holder, MediaItemType mediaType) {
        super(1);
        this.holder = holder;
        this.mediaType = mediaType;
    }

    @Override
    public Object invoke(Object result) {
        Bitmap bitmap = (Bitmap)result;
        BrochurePreviewImgView preview = this.holder.brochurePreview;
        // Throws if the holder has no preview view, so setContent is never called with a null
        // target.
        Intrinsics.checkNotNullExpressionValue(preview, "alertBrochure");
        BrochurePreviewImgView.setContent(preview, bitmap, this.mediaType, false, false, 12);
        return Unit.INSTANCE;
    }
}
