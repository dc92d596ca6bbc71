package app.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

import com.github.chrisbanes.photoview.OnGestureListener;

/**
 * <p>
 * Generic gesture detector to handle the view touch.
 * Support zooming with spread gesture and translating (moving) with single touch
 * </p>
 * <p>
 * Uses {@link ScaleGestureDetector} internally.
 * </p>
 */
public class TouchGestureDetector {
    /**
     * Listener to notify appropriate subscribers of scale / drag events.
     */
    public final OnGestureListener listener;
    
    /**
     * Detects spread gesture.
     */
    public final ScaleGestureDetector scaleDetector;
    /**
     * Both thresholds come from ViewConfiguration in pixels: velocity in pixels per second, slop
     * in pixels.
     */
    public final float minFlingVelocity;
    public final float touchSlop;
    public VelocityTracker velocityTracker;
    public float lastY;
    public float lastX;
    public boolean dragging;
    /**
     * activePointerIndex is recomputed at the end of every event. activePointerId is -1 while no
     * pointer is tracked.
     */
    public int activePointerIndex = 0;
    public int activePointerId = -1;

    public TouchGestureDetector(Context context, OnGestureListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        touchSlop = configuration.getScaledTouchSlop();
        this.listener = listener;
        scaleDetector = new ScaleGestureDetector(context,
                new ScaleGestureDetector.OnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float scaleFactor = detector.getScaleFactor();
                        // Returning false tells ScaleGestureDetector the event was not handled, so
                        // it keeps accumulating the span until a finite factor comes through.
                        if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                            return false;
                        } else {
                            // Negative factors are not passed on but still count as handled. A
                            // factor of 0 is passed on.
                            if (scaleFactor >= 0) {
                                listener.onScale(
                                        scaleFactor,
                                        detector.getFocusX(),
                                        detector.getFocusY());
                            }
                            return true;
                        }
                    }

                    @Override
                    public boolean onScaleBegin(ScaleGestureDetector detector) {
                        // Returning false here would make the detector ignore the whole scale
                        // gesture.
                        return true;
                    }

                    @Override
                    public void onScaleEnd(ScaleGestureDetector detector) {
                    }
                });
    }

    /**
     * Handle single touch event for translate (move).
     *
     * @param event The event to take place from ACTION_DOWN to ACTION_UP.
     * @return always true, the event is consumed.
     */
    public final boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Masking strips the pointer index bits, so ACTION_POINTER_UP matches whichever finger
        // lifted.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                activePointerId = event.getPointerId(0);
                // Obtain velocity tracker.
                velocityTracker = VelocityTracker.obtain();
                if (null != velocityTracker) {
                    velocityTracker.addMovement(event);
                }
                // Record start position.
                lastX = getActiveX(event);
                lastY = getActiveY(event);
                dragging = false;
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                // Example: action 0x0106 is ACTION_POINTER_UP (6) with pointer index 1 in bits 8
                // and up.
                int pointerIndex = (event.getAction() & MotionEvent.ACTION_POINTER_INDEX_MASK)
                        >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                int pointerId = event.getPointerId(pointerIndex);
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new active pointer and adjust accordingly.
                    int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    activePointerId = event.getPointerId(newPointerIndex);
                    lastX = event.getX(newPointerIndex);
                    lastY = event.getY(newPointerIndex);
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                final float x = getActiveX(event);
                final float y = getActiveY(event);
                final float dx = x - lastX;
                final float dy = y - lastY;

                // Until a drag starts, lastX/lastY stay at the touch-down point, so the slop is
                // measured from there. Example: dx=3, dy=4 gives 5, which starts a drag if
                // touchSlop is at most 5.
                if (!dragging) {
                    // Use Pythagoras to see if drag length is larger than
                    // touch slop
                    dragging = Math.sqrt((dx * dx) + (dy * dy)) >= touchSlop;
                }

                if (dragging) {
                    listener.onDrag(dx, dy);

                    // The last position only advances during a drag, so later deltas are per-move.
                    lastX = x;
                    lastY = y;
                    // Add movement to velocity tracker
                    if (null != velocityTracker) {
                        // The tracker only sees the down event and drag moves, not the moves
                        // before the slop was passed.
                        velocityTracker.addMovement(event);
                    }
                }
                break;
            }
            case MotionEvent.ACTION_CANCEL:
                // A cancel never flings, even mid-drag.
                activePointerId = -1;
                // Recycle velocity tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
            case MotionEvent.ACTION_UP:
                activePointerId = -1;
                if (dragging) {
                    if (null != velocityTracker) {
                        lastX = getActiveX(event);
                        lastY = getActiveY(event);
                        // Add movement to velocity tracker
                        velocityTracker.addMovement(event);
                        // 1000 gives pixels per second, the same unit as minFlingVelocity.
                        velocityTracker.computeCurrentVelocity(1000);
                        final float vX = velocityTracker.getXVelocity();
                        final float vY = velocityTracker.getYVelocity();
                        // One axis over the threshold is enough. Example: vX=-50, vY=1200 with a
                        // minimum of 100 flings.
                        if ((Math.max(Math.abs(vX), Math.abs(vY)) >= minFlingVelocity)) {
                            // Velocities are passed to the listener negated.
                            listener.onFling(-vX, -vY);
                        }
                    }
                }
                // Recycle velocity tracker
                if (null != velocityTracker) {
                    velocityTracker.recycle();
                    velocityTracker = null;
                }
                break;
        }

        // When no pointer is tracked this looks up id 0. findPointerIndex returns -1 if the id is
        // absent, and getActiveX/getActiveY then fall back to the first pointer.
        activePointerIndex = event.findPointerIndex(activePointerId != -1 ? activePointerId : 0);

        // Every event is consumed, including ones this switch does not handle.
        return true;
    }

    /**
     * Get active pointer's current x location.
     *
     * @param event The event to take place from ACTION_DOWN to ACTION_UP.
     * @return Current x location as a float.
     */
    public final float getActiveX(MotionEvent event) {
        // An out-of-range index throws, and the first pointer's coordinate is used instead.
        try {
            return event.getX(activePointerIndex);
        } catch (Exception e) {
            return event.getX();
        }
    }

    /**
     * Get active pointer's current y location.
     *
     * @param event The event to take place from ACTION_DOWN to ACTION_UP.
     * @return Current y location as a float.
     */
    public final float getActiveY(MotionEvent event) {
        try {
            return event.getY(activePointerIndex);
        } catch (Exception e) {
            return event.getY();
        }
    }

    /**
     * Return whether a scale gesture is currently in progress.
     *
     * @return true if gesture to scale is in progress, false if not.
     */
    public boolean isScaling() {
        return scaleDetector.isInProgress();
    }
}
