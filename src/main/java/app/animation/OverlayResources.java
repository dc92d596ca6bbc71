/*
 * Holds what brochure overlays are drawn with: the screen density, a pink-dot bitmap decoded from
 * a resource, and two paints held as kotlin.Lazy and built by WhitePaintFactory and PaintFactory.
 * It also carries enabled/animating flags and two highlight animations that other code assigns.
 */
package app.animation;

import android.content.res.Resources;
import android.graphics.Bitmap;

import app.imaging.ImageUtils;

import com.sydara.sydara.R;

import ia.b0_2;

public final class OverlayResources {
    public final float density;
    public final Bitmap pinkDotBitmap;
    public final kotlin.Lazy circlePaint;
    public final kotlin.Lazy bitmapPaint;
    /**
     * enabled starts true and animating false; both animation fields stay null until assigned.
     */
    public boolean enabled = true;
    public boolean animating;

    public BrochureOverlayAnimation primaryAnimation;
    public BrochureOverlayAnimation secondaryAnimation;

    public OverlayResources(Resources resources) {
        this.density = resources.getDisplayMetrics().density;

        this.pinkDotBitmap = ImageUtils.decodeScaledResource(resources, R.drawable.ic_pink_dot, 72);
        this.circlePaint = b0_2.r(WhitePaintFactory.INSTANCE);
        this.bitmapPaint = b0_2.r(PaintFactory.INSTANCE);
    }
}
