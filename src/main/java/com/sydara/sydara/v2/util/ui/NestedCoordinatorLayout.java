/*
 * Each nested-scroll callback this layout receives from a scrolling descendant is handled twice:
 * once by CoordinatorLayout's own handling, and once relayed upward through the
 * NestedScrollingChildHelper. Pre-scroll callbacks add what both sides consumed into the caller's
 * array. Start and pre-fling callbacks report true if either side accepted. The overloads without
 * a type argument forward with type 0, the touch type. The helper holds the enabled flag and the
 * accepted parent for the whole class.
 */
package com.sydara.sydara.v2.util.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.sydara.sydara.R;

import java.util.WeakHashMap;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.view.NestedScrollingChild;
import androidx.core.view.NestedScrollingChildHelper;
import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * CoordinatorLayout that is also a nested scrolling child, so nested scroll events
 * are passed on to its own scrolling parent.
 */
public final class NestedCoordinatorLayout extends CoordinatorLayout implements NestedScrollingChild {
    /**
     * All child-side state lives here: whether nested scrolling is enabled, and which ancestor
     * accepted the current nested scroll for each type.
     */
    public final NestedScrollingChildHelper childHelper = new NestedScrollingChildHelper(this);

    public NestedCoordinatorLayout(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.coordinatorLayoutStyle);
        Intrinsics.checkNotNullParameter(context, "context");
        // Scrolling is enabled at construction because the helper refuses to start nested scrolls
        // while disabled, in which case nothing would be relayed upward.
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    public boolean dispatchNestedScrollInWindow(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow, int type) {
        // The offsetInWindow argument is not forwarded; the helper receives null, so no window
        // offset is written back to the caller.
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type);
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        Intrinsics.checkNotNullParameter(target, "target");
        // CoordinatorLayout finishes its own stop handling before the helper releases the parent
        // held for this type.
        super.onStopNestedScroll(target, type);
        childHelper.stopNestedScroll(type);
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(consumed, "consumed");
        // Each side gets its own zeroed array, and both are offered the full dx and dy rather than
        // what the other left. For example, if behaviors consume dy 30 and the parent consumes 20,
        // consumed[1] becomes 50.
        int[] superConsumed = {0, 0};
        super.onNestedPreScroll(target, dx, dy, superConsumed, type);
        int[] childConsumed = {0, 0};
        childHelper.dispatchNestedPreScroll(dx, dy, childConsumed, null, type);
        consumed[0] = superConsumed[0] + childConsumed[0];
        consumed[1] = superConsumed[1] + childConsumed[1];
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");
        boolean started = super.onStartNestedScroll(child, target, axes, type);
        // The helper call comes first in the OR, so it always runs; a descendant's scroll is
        // accepted if either the behaviors or an ancestor accepted it.
        return childHelper.startNestedScroll(axes, type) || started;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        Intrinsics.checkNotNullParameter(target, "target");
        // The superclass result is discarded; the return value reflects only the ancestor's answer
        // to the fling.
        super.onNestedFling(target, velocityX, velocityY, consumed);
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        Intrinsics.checkNotNullParameter(target, "target");
        boolean onNestedPreFling = super.onNestedPreFling(target, velocityX, velocityY);
        // The helper is always asked first, and the fling counts as pre-consumed if either the
        // ancestor or CoordinatorLayout consumed it.
        return childHelper.dispatchNestedPreFling(velocityX, velocityY) || onNestedPreFling;
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(consumed, "consumed");
        int[] superConsumed = {0, 0};
        super.onNestedPreScroll(target, dx, dy, superConsumed);
        int[] childConsumed = {0, 0};
        childHelper.dispatchNestedPreScroll(dx, dy, childConsumed, null);
        consumed[0] = superConsumed[0] + childConsumed[0];
        consumed[1] = superConsumed[1] + childConsumed[1];
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        Intrinsics.checkNotNullParameter(child, "child");
        Intrinsics.checkNotNullParameter(target, "target");
        // The typed overload already asks the helper to start for type 0. The second call repeats
        // that request and decides the result together with the typed answer.
        boolean started = onStartNestedScroll(child, target, axes, 0);
        return childHelper.startNestedScroll(axes, 0) || started;
    }

    @Override
    public void onStopNestedScroll(View target) {
        Intrinsics.checkNotNullParameter(target, "target");
        // The typed stop already runs the superclass and helper stop for type 0. stopNestedScroll
        // then stops type 0 again through the untyped path.
        onStopNestedScroll(target, 0);
        stopNestedScroll();
    }

    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        NestedScrollingChildHelper helper = this.childHelper;
        // Before the flag changes, any nested scroll in progress is stopped through this view's
        // own stopNestedScroll, so a disabled layout does not keep a parent. On the first call
        // from the constructor the helper is still disabled, so nothing is stopped.
        if (helper.isNestedScrollingEnabled()) {
            ViewCompat.stopNestedScroll(this);
        }
        helper.setNestedScrollingEnabled(enabled);
    }

    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes, 0);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll(0);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return childHelper.hasNestedScrollingParent();
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(consumed, "consumed");
        // Unlike the six-argument overload, the ancestor is told first and the superclass second.
        // The consumed array reaches only the superclass, so the relay adds nothing to it.
        dispatchNestedScrollInWindow(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type);
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        Intrinsics.checkNotNullParameter(target, "target");
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        dispatchNestedScrollInWindow(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null, type);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        Intrinsics.checkNotNullParameter(target, "target");
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
        // The untyped helper dispatch is used here, which the helper treats as a touch scroll.
        dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, null);
    }
}
