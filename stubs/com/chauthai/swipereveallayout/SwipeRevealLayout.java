package com.chauthai.swipereveallayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Stand-in for SwipeRevealLayout of com.chauthai.swipereveallayout:swipe-reveal-layout, which the registry does not
 * serve. Only the members the app calls. The first child is the view beneath (the actions), the last child the
 * front view; dragging the front view to the left (or open()) slides it aside by the width of the view beneath,
 * close() slides it back. A locked layout ignores drags. The listener hears opened, closed and slide offsets.
 */
public class SwipeRevealLayout extends FrameLayout {
    public static final int STATE_CLOSE = 0;
    public static final int STATE_CLOSING = 1;
    public static final int STATE_OPEN = 2;
    public static final int STATE_OPENING = 3;
    public static final int STATE_DRAGGING = 4;

    /** Hears the front view's movement. */
    public interface SwipeListener {
        void onClosed(SwipeRevealLayout view);

        void onOpened(SwipeRevealLayout view);

        void onSlide(SwipeRevealLayout view, float slideOffset);
    }

    /** A listener that does nothing unless overridden. */
    public static class SimpleSwipeListener implements SwipeListener {
        @Override
        public void onClosed(SwipeRevealLayout view) {
        }

        @Override
        public void onOpened(SwipeRevealLayout view) {
        }

        @Override
        public void onSlide(SwipeRevealLayout view, float slideOffset) {
        }
    }

    public int mState = STATE_CLOSE;
    public SwipeListener mSwipeListener;
    private boolean lockDrag;
    private final int touchSlop;
    private float downX;
    private float downY;
    private float startTranslation;
    private boolean dragging;

    public SwipeRevealLayout(Context context) {
        this(context, null);
    }

    public SwipeRevealLayout(Context context, AttributeSet attrs) {
        // Attributes reach only FrameLayout; the library reads its own, such as dragEdge and mode,
        // while here the front view always slides left to reveal.
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeListener(SwipeListener listener) {
        mSwipeListener = listener;
    }

    public void setLockDrag(boolean lock) {
        lockDrag = lock;
    }

    public boolean isDragLocked() {
        return lockDrag;
    }

    public boolean isOpened() {
        return mState == STATE_OPEN;
    }

    public boolean isClosed() {
        return mState == STATE_CLOSE;
    }

    /** Slides the front view aside, showing the view beneath. */
    public void open(boolean animation) {
        // Called before layout, the view beneath has width 0, so the state becomes open while the
        // front view stays put; the library instead remembers the request and opens at its next
        // layout.
        moveTo(-revealWidth(), animation, STATE_OPENING, STATE_OPEN);
    }

    /** Slides the front view back over the view beneath. */
    public void close(boolean animation) {
        moveTo(0f, animation, STATE_CLOSING, STATE_CLOSE);
    }

    /** How far the front view is open, from 0 (closed) to 1 (open). */
    public float getSlideOffset() {
        View front = frontView();
        float width = revealWidth();
        if (front == null || width == 0f) {
            return 0f;
        }
        return Math.min(1f, Math.max(0f, -front.getTranslationX() / width));
    }

    private View frontView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    private float revealWidth() {
        return getChildCount() < 2 ? 0f : getChildAt(0).getWidth();
    }

    private void moveTo(float translation, boolean animation, int movingState, int endState) {
        View front = frontView();
        if (front == null) {
            mState = endState;
            return;
        }
        front.animate().cancel();
        if (animation && isAttachedToWindow()) {
            mState = movingState;
            front.animate().translationX(translation)
                    .setUpdateListener(a -> notifySlide())
                    .withEndAction(() -> settle(endState)).start();
        } else {
            front.setTranslationX(translation);
            settle(endState);
        }
    }

    private void settle(int endState) {
        int previous = mState;
        mState = endState;
        notifySlide();
        if (mSwipeListener != null && previous != endState) {
            if (endState == STATE_OPEN) {
                mSwipeListener.onOpened(this);
            } else {
                mSwipeListener.onClosed(this);
            }
        }
    }

    private void notifySlide() {
        if (mSwipeListener != null) {
            mSwipeListener.onSlide(this, getSlideOffset());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (lockDrag || getChildCount() < 2) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startTranslation = frontView().getTranslationX();
                dragging = false;
                return false;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(event.getY() - downY)) {
                    dragging = true;
                    mState = STATE_DRAGGING;
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (lockDrag || getChildCount() < 2) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                startTranslation = frontView().getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                float width = revealWidth();
                float translation = Math.min(0f, Math.max(-width, startTranslation + event.getX() - downX));
                frontView().setTranslationX(translation);
                mState = STATE_DRAGGING;
                notifySlide();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                // Only the half-way point decides the end state here; the library also opens or
                // closes after a fast enough fling.
                if (getSlideOffset() >= 0.5f) {
                    open(true);
                } else {
                    close(true);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
