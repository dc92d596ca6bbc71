/*
 * Handles taps on one PhotoView page of PhotoPagerAdapter. A double tap zooms in to 3x about the
 * tap point, or back to 1x once the photo is already at its maximum scale. A confirmed single tap
 * passes this page's bitmap to the adapter's onImageClick. Every handler returns true, so each tap
 * event is consumed.
 */
package app.product;

import android.graphics.Bitmap;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.github.chrisbanes.photoview.PhotoView;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

public final class PhotoDoubleTapListener implements GestureDetector.OnDoubleTapListener {
    public final Bitmap bitmap;
    public final PhotoPagerAdapter adapter;
    public final PhotoView view;

    public PhotoDoubleTapListener(PhotoView photoView, PhotoPagerAdapter photoPagerAdapter, Bitmap bitmap) {
        this.view = photoView;
        this.adapter = photoPagerAdapter;
        this.bitmap = bitmap;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        PhotoViewAttacher attacher = view.getAttacher();
        float scale = attacher.getScale();
        // A null event zooms about the view's origin (0, 0).
        float x = e == null ? 0 : e.getX();
        float y = e == null ? 0 : e.getY();
        // The adapter sets the maximum scale to 3. Example: scale 1.5 < 3 zooms to 3; scale 3 is
        // not below the maximum, so it returns to 1.
        attacher.setScale(scale < attacher.getMaximumScale() ? 3F : 1F,
            x, y, true);
        return true;
    }

    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        adapter.onImageClick.invoke(bitmap);
        return true;
    }
}
