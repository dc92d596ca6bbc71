/*
 * Glide target for one page bitmap at one resolution, created by PageBitmapLoader. When loading
 * starts it evicts the position's old bitmap from the loader's cache. On success it writes the
 * bitmap into the BrochureView's page cache, updates the byte count and size listener, and asks
 * for a redraw if the bitmap changed; on failure it marks the position failed. Both outcomes
 * remove the URL from pendingTargets before running onLoaded.
 */
package app.brochure.cache;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import app.imaging.ImageUtils;

import checks.NullChecks;

import com.sydara.sydara.v2.ui.brochure.BrochureView;
import com.sydara.sydara.v2.ui.brochure.ImageResolution;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import com.bumptech.glide.request.target.SimpleTarget;

import com.bumptech.glide.request.transition.Transition;

import java.util.Map;
import java.util.Objects;

public final class PageBitmapTarget extends SimpleTarget<Bitmap> {
    public final String cacheKey;
    public final PageBitmapLoader loader;
    public final Function0<Unit> onLoaded;
    public final int position;
    public final ImageResolution resolutionType;

    public PageBitmapTarget(PageBitmapLoader pageBitmapLoader, int position, ImageResolution imageResolution, String str, Function0<Unit> onLoaded) {
        // Integer.MIN_VALUE for both sizes is Glide's SIZE_ORIGINAL, so the bitmap is decoded at
        // its full size.
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.loader = pageBitmapLoader;
        this.position = position;
        this.resolutionType = imageResolution;
        this.cacheKey = str;
        this.onLoaded = onLoaded;
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        this.loader.brochureView.setLoadFailed(this.position);
        this.loader.pendingTargets.remove(this.cacheKey);
        this.onLoaded.invoke();
    }

    @Override
    public void onLoadStarted(Drawable drawable) {
        // Drops whatever the cache holds for this position and resolution before the new bitmap
        // arrives.
        this.loader.sizeCalculator.removeBitmap(this.position, this.resolutionType, true);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        Bitmap bitmap = (Bitmap) resource;
        NullChecks.checkNotNullParameter(bitmap, "resource");
        BrochureView brochureView = this.loader.brochureView;
        int position = this.position;
        ImageResolution imageResolution = this.resolutionType;
        Objects.requireNonNull(brochureView);
        NullChecks.checkNotNullParameter(imageResolution, "resolutionType");
        // Stored through the view's pageCache; when that is null nothing is stored and previous
        // stays null, so a redraw is still requested below.
        BrochureImageCache brochureImageCache = brochureView.pageCache;
        Bitmap previous = null;
        if (brochureImageCache != null) {
            Map<Integer, Bitmap> map = brochureImageCache.bitmapsByResolution.get(imageResolution);
            if (map != null) {
                // A resolution with no map yet stores nothing and leaves previous null.
                previous = map.put(Integer.valueOf(position), bitmap);
            }
            // Storing the same bitmap again leaves the byte count and the listener untouched.
            if (!NullChecks.areEqual(previous, bitmap)) {
                int usedBytes = brochureImageCache.usedBytes;
                // usedBytes grows by the new size minus the replaced size. For example, swapping a
                // 4194304-byte bitmap for an 8388608-byte one adds 4194304.
                brochureImageCache.usedBytes = ImageUtils.getBitmapSize(bitmap) - ImageUtils.getBitmapSize(previous) + usedBytes;
                Function1 listener = brochureImageCache.onSizeChanged;
                if (listener != null) {
                    listener.invoke(brochureImageCache);
                }
            }
        }
        // A redraw is requested only when the stored bitmap changed.
        if (!NullChecks.areEqual(previous, bitmap)) {
            brochureView.postInvalidateOnAnimation();
        }
        // The URL entry is removed before onLoaded runs, so a listener that reacts to the
        // in-flight change can request the URL again.
        this.loader.pendingTargets.remove(this.cacheKey);
        this.onLoaded.invoke();
    }
}
