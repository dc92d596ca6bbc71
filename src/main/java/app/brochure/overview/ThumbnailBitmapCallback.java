/*
 * Kotlin one-argument callback that scales a loaded thumbnail and shows it as the background image
 * of the held preview holder, returning Unit in every case.
 */
package app.brochure.overview;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThumbnailBitmapCallback extends Lambda implements Function1 {
    public final BrochureOverviewAdapter.PreviewViewHolder holder;

    public ThumbnailBitmapCallback(BrochureOverviewAdapter.PreviewViewHolder previewViewHolder) {
        super(1);
        this.holder = previewViewHolder;
    }

    // kotlin.jvm.functions.Function1
    @Override
    public Object invoke(Object obj) {
        Bitmap thumbnailBitmap = (Bitmap) obj;
        // A failed or missing load passes null; the background then keeps whatever it showed
        // before.
        if (thumbnailBitmap == null){
            return Unit.INSTANCE;
        }
        // Always scales to 500 by 500 pixels whatever the source aspect ratio, and false turns off
        // bilinear filtering.
        Bitmap bitmap500 = Bitmap.createScaledBitmap(thumbnailBitmap, 500, 500, false);
        this.holder.backgroundImage.setImageBitmap(bitmap500);
        return Unit.INSTANCE;
    }
}
