/*
 * Turns taps near the left or right edge of a horizontally paging BrochureView into page scrolls
 * and a brief flash over the tapped zone. The constructor fixes two edge zones and one vertical
 * band from the view's size at that moment. isTouched tests a touch against them. onClick scrolls
 * by the requested number of steps and then calls animateEdge, which aims the bounds rectangle at
 * the zone and runs a 400 ms animator whose listeners raise and lower isAnimating. getVisible and
 * getRect expose that flag and rectangle for drawing.
 */
package app.brochure.cache;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import app.common.ContextUtilsKt;
import app.shoppinglist2.ViewAnimatorUpdateListener;

import checks.NullChecks;

import com.sydara.sydara.v2.brochure.BrochureMode;
import com.sydara.sydara.v2.ui.brochure.BrochureView;

import kotlin.ranges.ClosedFloatingPointRange;
import kotlin.ranges.RangesKt;

import util.MathUtils;

public final class EdgeTapHandler {
    /**
     * Rectangle of the zone being flashed; animateEdge rewrites it in place on each tap, so
     * getRect always returns this same object with the latest zone.
     */
    public final RectF bounds;
    /**
     * The flash animator running or last run, kept so the next tap can cancel it first.
     */
    public ValueAnimator edgeAnimator;
    /**
     * True from a flash's start until its end callback; read through getVisible.
     */
    public boolean isAnimating;
    /**
     * Horizontal pixel span of the left zone, from 0 to the edge width.
     */
    public final ClosedFloatingPointRange<Float> leftRange;
    public final Paint paint;
    public final ClosedFloatingPointRange<Float> rightRange;
    /**
     * Vertical pixel span shared by both zones; it is a Double because it is derived from the
     * double height product below.
     */
    public final ClosedFloatingPointRange<Double> verticalRange;

    public EdgeTapHandler(View view) {
        // Sizes are read once here, so a view that is not laid out yet has width and height 0 and
        // every zone collapses at the origin.
        Context context = view.getContext();
        NullChecks.checkNotNullExpressionValue(context, "view.context");
        // Width shared by both edge zones, obtained from dpToPx for 36.
        float edgeWidth = ContextUtilsKt.dpToPx(context, 36);
        // The tap zones cover the middle 60% of the view's height.
        double zoneHeight = view.getHeight() * 0.6;
        // Centres the band vertically. For example, a 1000 px tall view gives zoneHeight 600 and
        // zoneTop 200, so the band spans 200 to 800.
        double zoneTop = (view.getHeight() - zoneHeight) / 2;
        this.leftRange = RangesKt.rangeTo(0.0f, edgeWidth);
        // The right zone covers the last edgeWidth pixels; for example, a width of 1080 and an
        // edge of 108 give 972 to 1080.
        float rightStart = view.getWidth() - edgeWidth;
        float rightEnd = view.getWidth();
        this.rightRange = RangesKt.rangeTo(rightStart, rightEnd);
        this.verticalRange = RangesKt.rangeTo(zoneTop, zoneHeight + zoneTop);
        Paint paint = new Paint();
        // -16777216 is the ARGB int for opaque black.
        paint.setColor(-16777216);
        this.paint = paint;
        this.bounds = new RectF();
    }

    /**
     * Points bounds at the given horizontal range and the shared vertical band. It then replaces
     * any running flash with a new 400 ms animator whose values reach the view through
     * ViewAnimatorUpdateListener.
     */
    public final void animateEdge(View view, ClosedFloatingPointRange<Float> range) {
        this.bounds.left = ((Number) range.getStart()).floatValue();
        this.bounds.top = (float) ((Number) this.verticalRange.getStart()).doubleValue();
        this.bounds.right = ((Number) range.getEndInclusive()).floatValue();
        this.bounds.bottom = (float) ((Number) this.verticalRange.getEndInclusive()).doubleValue();
        ValueAnimator previous = this.edgeAnimator;
        if (previous != null) {
            // Cancelling first stops two flashes from driving the same bounds. The cancelled
            // animator still gets its end callback, which clears isAnimating before the new
            // animator starts and sets it again.
            previous.cancel();
        }
        // Values rise from 0 to 128 and fall back to 0, so the peak comes around the midpoint,
        // about 200 ms in.
        ValueAnimator animator = ValueAnimator.ofInt(0, 128, 0);
        animator.setDuration(400L);
        animator.addUpdateListener(new ViewAnimatorUpdateListener(this, view));
        // This first listener raises isAnimating as soon as the animator starts.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                NullChecks.checkParameterIsNotNull(animation, "animator");
                EdgeTapHandler.this.isAnimating = true;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                NullChecks.checkParameterIsNotNull(animation, "animator");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                NullChecks.checkParameterIsNotNull(animation, "animator");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                NullChecks.checkParameterIsNotNull(animation, "animator");
            }
        });
        // This second listener lowers the flag on end and asks for one more frame, so the view is
        // redrawn without the flash.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationEnd(Animator animation) {
                NullChecks.checkParameterIsNotNull(animation, "animator");
                EdgeTapHandler.this.isAnimating = false;
                view.postInvalidateOnAnimation();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                NullChecks.checkParameterIsNotNull(animation, "animator");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                NullChecks.checkParameterIsNotNull(animation, "animator");
            }

            @Override
            public void onAnimationStart(Animator animation) {
                NullChecks.checkParameterIsNotNull(animation, "animator");
            }
        });
        animator.start();
        // Stored after start so the next call can cancel it.
        this.edgeAnimator = animator;
    }

    /**
     * Does nothing for a null event or a vertical mode. Otherwise a tap in the left zone scrolls
     * back steps times and a tap in the right zone scrolls forward steps times; a tap outside both
     * returns without a flash. A steps value of 0 or less scrolls nothing but still flashes the
     * zone.
     */
    public final void onClick(BrochureView brochureView, MotionEvent event, int steps) {
        NullChecks.checkNotNullParameter(brochureView, "brochureView");
        if (event != null && brochureView.getMode().isHorizontal()) {
            ClosedFloatingPointRange<Float> range;
            // The left zone is tested first, so on a view narrow enough for the zones to overlap,
            // a tap in the overlap scrolls back.
            if (this.leftRange.contains(event.getX()) && MathUtils.rangeContains(this.verticalRange, event.getY())) {
                for (int i = 0; i < steps; i++) {
                    // One unit call per step, leaving the distance of each step to BrochureView.
                    brochureView.scrollByAmount(-1, 0);
                }
                range = this.leftRange;
            } else {
                if (!this.rightRange.contains(event.getX()) || !MathUtils.rangeContains(this.verticalRange, event.getY())) {
                    return;
                }
                for (int i = 0; i < steps; i++) {
                    brochureView.scrollByAmount(1, 0);
                }
                range = this.rightRange;
            }
            animateEdge(brochureView, range);
        }
    }

    /**
     * Returns true only for a non-null event in a horizontal mode whose point lies in the vertical
     * band and in either edge zone. It applies the same test as onClick, but has no side effects.
     */
    public final boolean isTouched(MotionEvent event, BrochureMode mode) {
        NullChecks.checkNotNullParameter(mode, "mode");
        return event != null && mode.isHorizontal() && MathUtils.rangeContains(this.verticalRange, event.getY())
                && (this.leftRange.contains(event.getX()) || this.rightRange.contains(event.getX()));
    }

    // Second names under which BrochureView draws the flash: rect while visible.
    public boolean getVisible() {
        return isAnimating;
    }

    public RectF getRect() {
        return bounds;
    }
}
