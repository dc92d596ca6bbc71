/*
 * Lets the app bar of a CoordinatorLayout be frozen in place. While scrollLocked is true, touch
 * drags on the bar and nested scrolls started by scrolling siblings are both refused, so the bar
 * keeps its current offset. While it is false, both calls pass straight to the standard
 * AppBarLayout.Behavior.
 */
package com.sydara.sydara.v2.ui.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import kotlin.jvm.internal.Intrinsics;

public final class AppBarLayoutBehavior extends AppBarLayout.Behavior {
    /**
     * Read at every touch event and at the start of every nested scroll; setting it does not
     * cancel a nested scroll that was already accepted.
     */
    public boolean scrollLocked;

    @Override
    public boolean onTouchEvent(CoordinatorLayout coordinatorLayout, AppBarLayout view, MotionEvent motionEvent) {
        AppBarLayout appBarLayout = (AppBarLayout) view;
        Intrinsics.checkNotNullParameter(appBarLayout, "child");
        Intrinsics.checkNotNullParameter(motionEvent, "ev");
        // Short-circuits: when locked, super is never called, so the base behavior neither
        // consumes nor tracks the touch.
        return !this.scrollLocked && super.onTouchEvent(coordinatorLayout, appBarLayout, motionEvent);
    }

    /**
     * Used when the behavior is inflated from layout XML; attrs must be non-null.
     */
    public AppBarLayoutBehavior(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, AppBarLayout appBarLayout, View directTargetChild, View target, int axes, int type) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "parent");
        Intrinsics.checkNotNullParameter(appBarLayout, "child");
        Intrinsics.checkNotNullParameter(directTargetChild, "directTargetChild");
        Intrinsics.checkNotNullParameter(target, "target");
        // Returning false here means the app bar ignores the rest of that nested scroll, including
        // the flings that follow it.
        return !this.scrollLocked && super.onStartNestedScroll(coordinatorLayout, appBarLayout, directTargetChild, target, axes, type);
    }
}
