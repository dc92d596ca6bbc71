/*
 * A Glide target that stores a loaded logo bitmap in a LogoItem and asks CompanyLogosView to
 * redraw. On success it stores the logo after CompanyLogosView.decorateLogo has processed it. On
 * clear or failure it sets the bitmap to null. Every callback then calls
 * postInvalidateOnAnimation, so the redraw happens on the next animation frame.
 */
package app.drawer;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.sydara.sydara.v2.ui.main.drawer.CompanyLogosView;
import com.sydara.sydara.v2.ui.main.drawer.CompanyLogosView.LogoItem;

public final class CompanyLogoTarget extends com.bumptech.glide.request.target.CustomTarget {
    public final LogoItem logoState;
    public final CompanyLogosView logosView;

    @Override
    public void onLoadCleared(Drawable drawable) {
        // Drops the reference when Glide clears the load, so the logo state no longer holds a
        // bitmap Glide may reuse.
        this.logoState.bitmap = null;
        this.logosView.postInvalidateOnAnimation();
    }

    @Override
    public void onResourceReady(Object obj, com.bumptech.glide.request.transition.Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        this.logoState.bitmap = this.logosView.decorateLogo(bitmap);
        this.logosView.postInvalidateOnAnimation();
    }

    @Override
    public void onLoadFailed(Drawable drawable) {
        this.logoState.bitmap = null;
        this.logosView.postInvalidateOnAnimation();
    }

    public CompanyLogoTarget(LogoItem logoItem, CompanyLogosView companyLogosView) {
        // Integer.MIN_VALUE for both sides is Glide's SIZE_ORIGINAL, so the bitmap arrives at its
        // source size.
        super(Integer.MIN_VALUE, Integer.MIN_VALUE);
        this.logoState = logoItem;
        this.logosView = companyLogosView;
    }
}
