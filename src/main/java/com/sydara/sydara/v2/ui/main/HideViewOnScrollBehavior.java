/*
 * Hides a view when content scrolls one way and shows it when content scrolls back, replacing the
 * base class's nested-scroll handling entirely. After a hide, a timer brings the view back if no
 * newer hide happened within 30 seconds. onIdleCallback runs just before that timed reshow.
 * hideSuppressed forces the view to be shown on every scroll event.
 */
package com.sydara.sydara.v2.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.behavior.HideBottomViewOnScrollBehavior;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

public final class HideViewOnScrollBehavior<V extends View> extends HideBottomViewOnScrollBehavior<V> {
    /**
     * Time of the latest slideDown. Each pending timer compares against it, so only the timer from
     * the most recent hide can reshow the view.
     */
    public long lastHideTime;
    /**
     * Defaults to the shared no-op so invoke never meets null.
     */
    public Function0<Unit> onIdleCallback = NoOpCallback.INSTANCE;
    public boolean hideSuppressed;

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, V child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        Intrinsics.checkNotNullParameter(target, "target");
        Intrinsics.checkNotNullParameter(consumed, "consumed");
        if (!this.hideSuppressed) {
            // The consumed vertical delta decides first: positive hides, negative shows. Only when
            // the content consumed nothing, as with dyUnconsumed 12 at the end of a list, does the
            // unconsumed delta decide in the same way. Zero in both leaves the view as it is.
            if (dyConsumed != 0) {
                if (dyConsumed <= 0) {
                    if (dyConsumed < 0) {
                        slideUp(child);
                    }
                    return;
                }
                slideDown(child);
            } else if (dyUnconsumed <= 0) {
                if (dyUnconsumed < 0) {
                    slideUp(child);
                }
            } else {
                slideDown(child);
            }
        } else {
            slideUp(child);
        }
    }

    public HideViewOnScrollBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }

    @Override
    public void slideDown(V child) {
        Intrinsics.checkNotNullParameter(child, "child");
        super.slideDown(child);
        this.lastHideTime = System.currentTimeMillis();
        // Show the view again if it stayed hidden for 30 seconds.
        child.postDelayed(new Runnable() {
            @Override
            public final void run() {
                long currentTimeMillis = System.currentTimeMillis();
                // Example: hidden at 0 s and again at 20 s. The first timer runs at 30 s, sees 10
                // s elapsed and does nothing. The second runs at 50 s and reshows the view.
                if (currentTimeMillis - lastHideTime >= 30000L) {
                    onIdleCallback.invoke();
                    slideUp(child);
                }
            }
        }, 30000L);
    }
}
