package app.animation;

import android.content.res.Resources;
import android.graphics.Bitmap;

import app.imaging.ImageUtils;

import com.sydara.sydara.R;

import ia.b0_2;

public final class OverlayResources {
    public final float density;
    public final Bitmap pinkDotBitmap;
    public final kotlin.Lazy whitePaint$delegate;
    public final kotlin.Lazy paint$delegate;
    public boolean enabled = true;
    public boolean animating;

    public BrochureOverlayAnimation fadeIn;
    public BrochureOverlayAnimation fadeOut;

    public OverlayResources(Resources resources) {
        this.density = resources.getDisplayMetrics().density;

        // The bitmap is decoded once, eagerly, while the two paints below are built by their
        // factory singletons through b0_2.r.
        this.pinkDotBitmap = ImageUtils.decodeScaledResource(resources, R.drawable.ic_pink_dot, 72);
        this.whitePaint$delegate = b0_2.r(WhitePaintFactory.INSTANCE);
        this.paint$delegate = b0_2.r(PaintFactory.INSTANCE);
    }
}
