/*
 * Puts a loaded preview bitmap into the image view of the holder it was created with;
 * BrochureAdapter makes one for each bind and gives it to the image loader.
 */
package app.brochure.list;

import android.graphics.Bitmap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ImageLoadCallback extends Lambda implements Function1 {
    public final BrochureAdapter.BrochureViewHolder holder;

    public ImageLoadCallback(BrochureAdapter.BrochureViewHolder brochureViewHolder) {
        super(1);
        this.holder = brochureViewHolder;
    }

    @Override
    public Object invoke(Object obj) {
        Bitmap bitmap = (Bitmap) obj;
        this.holder.imageView.setImageBitmap(bitmap);
        return Unit.INSTANCE;
    }
}
