package com.github.chrisbanes.photoview;

/**
 * Stand-in for PhotoView's (com.github.chrisbanes:PhotoView, not served by the registry) gesture callback, in the
 * form the app's copy of its gesture detector calls it: a drag by dx/dy, a fling with its velocities, a scale step
 * by a factor around a focus point.
 */
public interface OnGestureListener {
    void onDrag(float dx, float dy);

    void onFling(float velocityX, float velocityY);

    void onScale(float scaleFactor, float focusX, float focusY);
}
