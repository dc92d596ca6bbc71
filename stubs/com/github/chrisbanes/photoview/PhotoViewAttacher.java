package com.github.chrisbanes.photoview;

import android.animation.ValueAnimator;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.OverScroller;

/**
 * Stand-in for PhotoView's (com.github.chrisbanes:PhotoView, not served by the registry) attacher: it keeps the
 * zoom/pan matrix of a {@link PhotoView}, zooms on pinch and double tap (minimum, medium, maximum scale), pans on
 * drag and fling, and hands single taps to the view's click listener or, beside the photo, to the outside-tap
 * listener.
 */
public class PhotoViewAttacher implements View.OnTouchListener, OnGestureListener {
    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final RectF displayRect = new RectF();
    private final float[] values = new float[9];
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;
    private final OverScroller scroller;
    private float minScale = 1.0f;
    private float midScale = 1.75f;
    private float maxScale = 3.0f;
    private boolean outsideDragEnabled;
    private boolean flingEnabled = true;
    private View.OnClickListener onClickListener;
    private OnOutsidePhotoTapListener outsidePhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        this.scroller = new OverScroller(imageView.getContext());
        imageView.setOnTouchListener(this);
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        if (Float.isNaN(factor) || Float.isInfinite(factor)) return false;
                        if (factor >= 0) PhotoViewAttacher.this.onScale(factor, detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (scaleDetector.isInProgress()) return false;
                onDrag(-distanceX, -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                PhotoViewAttacher.this.onFling(velocityX, velocityY);
                return true;
            }
        });
        gestureDetector.setOnDoubleTapListener(new GestureDetector.OnDoubleTapListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                RectF rect = getDisplayRect();
                // A tap beside the photo reaches only the outside-tap listener here; the library
                // calls the click listener on every single tap, and the outside-tap listener in
                // addition.
                if (rect != null && !rect.contains(e.getX(), e.getY())) {
                    if (outsidePhotoTapListener != null) outsidePhotoTapListener.onOutsidePhotoTap(PhotoViewAttacher.this.imageView);
                } else if (onClickListener != null) {
                    onClickListener.onClick(PhotoViewAttacher.this.imageView);
                }
                return false;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                float scale = getScale();
                float target = scale < midScale ? midScale : (scale < maxScale ? maxScale : minScale);
                setScale(target, e.getX(), e.getY(), true);
                return true;
            }

            @Override
            public boolean onDoubleTapEvent(MotionEvent e) {
                return false;
            }
        });
    }

    public void setOnDoubleTapListener(GestureDetector.OnDoubleTapListener listener) {
        gestureDetector.setOnDoubleTapListener(listener);
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.onClickListener = listener;
    }

    public void setOnOutsidePhotoTapListener(OnOutsidePhotoTapListener listener) {
        this.outsidePhotoTapListener = listener;
    }

    public void setOutsideDragEnabled(boolean enabled) {
        this.outsideDragEnabled = enabled;
    }

    public void setFlingEnabled(boolean enabled) {
        this.flingEnabled = enabled;
    }

    public float getMinimumScale() {
        return minScale;
    }

    public float getMediumScale() {
        return midScale;
    }

    public float getMaximumScale() {
        return maxScale;
    }

    public void setMinimumScale(float scale) {
        checkZoomLevels(scale, midScale, maxScale);
        minScale = scale;
    }

    public void setMediumScale(float scale) {
        checkZoomLevels(minScale, scale, maxScale);
        midScale = scale;
    }

    public void setMaximumScale(float scale) {
        checkZoomLevels(minScale, midScale, scale);
        maxScale = scale;
    }

    private static void checkZoomLevels(float min, float mid, float max) {
        if (min >= mid) throw new IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value");
        if (mid >= max) throw new IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value");
    }

    /** The user's zoom factor on top of the fitted image. */
    public float getScale() {
        suppMatrix.getValues(values);
        return (float) Math.sqrt(values[Matrix.MSCALE_X] * values[Matrix.MSCALE_X] + values[Matrix.MSKEW_Y] * values[Matrix.MSKEW_Y]);
    }

    public void setScale(float scale) {
        setScale(scale, imageView.getRight() / 2f, imageView.getBottom() / 2f, false);
    }

    public void setScale(float scale, float focalX, float focalY, boolean animate) {
        if (scale < minScale || scale > maxScale) {
            throw new IllegalArgumentException("Scale must be within the range of minScale and maxScale");
        }
        if (!animate) {
            scaleTo(scale, focalX, focalY);
            return;
        }
        ValueAnimator animator = ValueAnimator.ofFloat(getScale(), scale);
        animator.setDuration(200);
        animator.addUpdateListener(a -> scaleTo((Float) a.getAnimatedValue(), focalX, focalY));
        animator.start();
    }

    private void scaleTo(float scale, float focalX, float focalY) {
        float current = getScale();
        if (current <= 0f) return;
        suppMatrix.postScale(scale / current, scale / current, focalX, focalY);
        applyMatrix();
    }

    /** The bounds of the drawable as drawn now, or null without a drawable. */
    public RectF getDisplayRect() {
        Drawable d = imageView.getDrawable();
        if (d == null) return null;
        displayRect.set(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        getDrawMatrix().mapRect(displayRect);
        return displayRect;
    }

    public Matrix getImageMatrix() {
        return getDrawMatrix();
    }

    private Matrix getDrawMatrix() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        return drawMatrix;
    }

    /** Fits the drawable into the view again (fit center) and drops the user's zoom. */
    public void update() {
        Drawable d = imageView.getDrawable();
        float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        // The fit is always centred; the library fits by the scale type set on the view, centre
        // being its default.
        if (d != null && viewWidth > 0 && viewHeight > 0 && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
            baseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, viewWidth, viewHeight), Matrix.ScaleToFit.CENTER);
        }
        suppMatrix.reset();
        applyMatrix();
    }

    private void applyMatrix() {
        if (!outsideDragEnabled) keepInBounds();
        imageView.setImageMatrix(getDrawMatrix());
    }

    /** Moves the photo back so that it fills the view where it can and stays centred where it is smaller. */
    private void keepInBounds() {
        RectF rect = getDisplayRect();
        if (rect == null) return;
        float viewWidth = imageView.getWidth(), viewHeight = imageView.getHeight();
        float dx = 0, dy = 0;
        if (rect.width() <= viewWidth) dx = (viewWidth - rect.width()) / 2 - rect.left;
        else if (rect.left > 0) dx = -rect.left;
        else if (rect.right < viewWidth) dx = viewWidth - rect.right;
        if (rect.height() <= viewHeight) dy = (viewHeight - rect.height()) / 2 - rect.top;
        else if (rect.top > 0) dy = -rect.top;
        else if (rect.bottom < viewHeight) dy = viewHeight - rect.bottom;
        suppMatrix.postTranslate(dx, dy);
    }

    @Override
    public void onDrag(float dx, float dy) {
        suppMatrix.postTranslate(dx, dy);
        applyMatrix();
        // The parent gets the drag back only while unzoomed; the library also hands it over once
        // the zoomed photo reaches the edge it is dragged towards.
        ViewParent parent = imageView.getParent();
        // Unzoomed, a drag belongs to the parent (a pager can swipe on).
        if (parent != null && getScale() <= minScale) parent.requestDisallowInterceptTouchEvent(false);
    }

    @Override
    public void onFling(float velocityX, float velocityY) {
        if (!flingEnabled) return;
        RectF rect = getDisplayRect();
        if (rect == null) return;
        final int[] last = {Math.round(-rect.left), Math.round(-rect.top)};
        int maxX = Math.max(0, Math.round(rect.width() - imageView.getWidth()));
        int maxY = Math.max(0, Math.round(rect.height() - imageView.getHeight()));
        scroller.fling(last[0], last[1], Math.round(-velocityX), Math.round(-velocityY), 0, maxX, 0, maxY);
        imageView.postOnAnimation(new Runnable() {
            @Override
            public void run() {
                if (!scroller.computeScrollOffset()) return;
                int x = scroller.getCurrX(), y = scroller.getCurrY();
                suppMatrix.postTranslate(last[0] - x, last[1] - y);
                applyMatrix();
                last[0] = x;
                last[1] = y;
                imageView.postOnAnimation(this);
            }
        });
    }

    @Override
    public void onScale(float scaleFactor, float focusX, float focusY) {
        float scale = getScale();
        if ((scale < maxScale || scaleFactor < 1f) && (scale > minScale || scaleFactor > 1f)) {
            suppMatrix.postScale(scaleFactor, scaleFactor, focusX, focusY);
            applyMatrix();
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView.getDrawable() == null) return false;
        ViewParent parent = v.getParent();
        // On up or cancel only a scale below the minimum springs back, about the view's centre;
        // the library also brings a scale above the maximum back to it, about the photo's centre.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            scroller.forceFinished(true);
            if (parent != null) parent.requestDisallowInterceptTouchEvent(true);
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP || event.getActionMasked() == MotionEvent.ACTION_CANCEL) {
            // A pinch that ended below the minimum springs back to it.
            if (getScale() < minScale) setScale(minScale, v.getWidth() / 2f, v.getHeight() / 2f, true);
        }
        boolean handled = scaleDetector.onTouchEvent(event);
        handled |= gestureDetector.onTouchEvent(event);
        return handled;
    }
}
