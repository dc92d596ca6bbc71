/*
 * Keeps the layout rectangles, paints, item list and horizontal scroll offset of the tag row, and
 * turns touches on that row into scrolling, flinging, deleting and selecting. Touch events reach
 * the anonymous listener through gestureDetector. onDown stores the touch-down point, and the
 * scroll, fling and tap callbacks each act only if isTouchOnTag finds that point inside the row
 * while state is VISIBLE. A delete or selection tap calls the matching listener, and 50 ms later
 * hide runs: it reports the state change through setState and clears the stored touch.
 */
package com.sydara.sydara.v2.ui.brochure.overlay;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import app.common.ContextUtilsKt;

import app.imaging.ImageUtils;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.product.BrochureTag;

import androidx.core.content.res.ResourcesCompat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.core.view.GestureDetectorCompat;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import kotlin.math.MathKt;

/**
 * Holds the state of the tag row shown over a brochure item and handles its touch gestures.
 */
public final class BrochureTagOverlay {
    public final Context context;
    /**
     * Invalidated after each scroll, fling and tap on the row, and used to post the delayed hide
     * that follows a delete or a selection.
     */
    public final View view;

    /**
     * Pixel sizes converted from dp in the constructor; the getters near the end hand most of them
     * out under other names, for example mediumPadding as getMargin and tinyGap as
     * getCornerRadius.
     */
    public final float smallPadding;
    public final float mediumPadding;
    public final float largePadding;
    public final float verticalMargin;
    public final float rowHeight;
    public final float gap;
    public final float tagHeight;
    public final float tagMinWidth;
    public final float iconGap;
    public final float tinyGap;

    /**
     * Starts GONE; setState also reports a change to onStateChanged, so assigning the field
     * directly skips the listener.
     */
    public OverlayState state = OverlayState.GONE;

    public final TextPaint textPaint;
    public final TextPaint commentTextPaint;
    public final Paint backgroundPaint;
    public final Paint iconPaint;
    public final Paint strokePaint;
    public final Bitmap deleteIconBitmap;
    public final Paint deleteIconPaint;
    public final Paint dividerPaint;

    public final OverScroller scroller;

    /**
     * Vertical range of the tag row for tap tests; its left edge ends the delete region and its
     * right edge is the rightmost point a touch may start at.
     */
    public RectF contentBounds = new RectF();
    /**
     * Its left edge is the leftmost point a touch may start at, and its right edge splits fixed
     * taps, used as they are, from taps on scrolled items, which are shifted.
     */
    public RectF visibleBounds = new RectF();
    public final RectF tagsBounds = new RectF();

    /**
     * Hit-tested by their left and right in unscrolled row coordinates; a selecting tap clears
     * every selected flag and then sets exactly one.
     */
    public List<TagItem> tagItems = new ArrayList<>();
    /**
     * Set to the tapped item's tagId after onTagSelected has run, so a listener reading
     * getQuantity still sees the previous value.
     */
    public Integer selectedTagId;
    /**
     * Passed as is to onDeleteTag and onTagSelected, and may be null.
     */
    public BrochureTag selectedTag;

    /**
     * Null means no touch has been recorded, which makes isTouchOnTag false; onDown fills both and
     * hide clears both.
     */
    public Float touchDownX;
    public Float touchDownY;

    public boolean isDismissing;
    /**
     * Cancelled by hide whenever it is set.
     */
    public ValueAnimator stateAnimator;

    /**
     * Each listener starts as a shared no-op instance, so the gesture code invokes them without
     * null checks.
     */
    public Function1<? super BrochureTag, Unit> onDeleteTag = (Function1<? super BrochureTag, Unit>)NoOpTagAction.INSTANCE;
    public Function1<? super OverlayState, Unit> onStateChanged = (Function1<? super OverlayState, Unit>)NoOpStateAction.INSTANCE;
    public Function2<? super BrochureTag, ? super Integer, Unit> onTagSelected = NoOpTagIntAction.INSTANCE;
    public Function2<? super Float, ? super Float, Unit> onScrollChanged = NoOpFloatPairAction.INSTANCE;

    public final GestureDetectorCompat gestureDetector;
    /**
     * Kept between minScrollOffset and 0 by onScroll; with minScrollOffset -120, an offset of -100
     * and a drag with distanceX 30 gives -130, which is clamped to -120.
     */
    public int scrollOffset;
    public int minScrollOffset;

    public BrochureTagOverlay(Context context, View view) {
        this.context = context;
        this.view = view;

        this.smallPadding = ContextUtilsKt.dpToPx(context, 6);
        this.mediumPadding = ContextUtilsKt.dpToPx(context, 8);
        this.largePadding = ContextUtilsKt.dpToPx(context, 16);
        this.verticalMargin = ContextUtilsKt.dpToPx(context, 16);
        this.rowHeight = ContextUtilsKt.dpToPx(context, 44);
        this.gap = ContextUtilsKt.dpToPx(context, 6);
        this.tagHeight = ContextUtilsKt.dpToPx(context, 42);
        this.tagMinWidth = ContextUtilsKt.dpToPx(context, 40);
        this.iconGap = ContextUtilsKt.dpToPx(context, 8);
        this.tinyGap = ContextUtilsKt.dpToPx(context, 4);

        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.textPaint.setColor(ContextUtilsKt.getColorCompat2(context, R.color.brochureItemText));
        this.textPaint.setTypeface(ResourcesCompat.getFont(context, R.font.source_sans_pro_regular));
        this.textPaint.setTextSize(ContextUtilsKt.dpToPx(context, 17));

        this.commentTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        // Copying textPaint first keeps its typeface and 17 dp text size; only the colour set
        // below differs.
        this.commentTextPaint.set(textPaint);
        this.commentTextPaint.setColor(ContextUtilsKt.getColorCompat2(context, R.color.commentTextColor));

        this.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.backgroundPaint.setColor(ContextUtilsKt.getColorCompat2(context, R.color.flipToolInputLinesBg));
        // 0xE6 is 230 of 255, so the background is drawn about 90 % opaque.
        this.backgroundPaint.setAlpha(0xE6);

        this.iconPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.iconPaint.setColor(context.getColor(R.color.md_white_1000));

        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setColor(context.getColor(R.color.textColorPrimary3));
        this.strokePaint.setStrokeWidth(2f);
        this.strokePaint.setStyle(Paint.Style.STROKE);

        this.deleteIconBitmap = ImageUtils.decodeScaledResource(
            context.getResources(),
            R.drawable.ic_delete_36dp,
            28
        );

        this.deleteIconPaint = new Paint();
        int deleteIconBgColor = ContextUtilsKt.getColorCompat2(context, R.color.deleteIconBg);
        // SRC_IN keeps the alpha of whatever this paint draws and replaces its colour with
        // deleteIconBgColor, so a bitmap drawn with it becomes a flat shape in that colour.
        this.deleteIconPaint.setColorFilter(new PorterDuffColorFilter(deleteIconBgColor, PorterDuff.Mode.SRC_IN));

        this.dividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.dividerPaint.setColor(ContextUtilsKt.getColorCompat2(context, R.color.dividerDark));

        this.scroller = new OverScroller(context);

        GestureDetector.SimpleOnGestureListener simpleOnGestureListener = new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                touchDownX = e.getX();
                touchDownY = e.getY();
                // The result becomes the detector's answer for the down event, so its caller can
                // tell whether the row claims the touch.
                return isTouchOnTag();
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (isTouchOnTag()) {
                    // distanceX is the previous x minus the current x, so subtracting it moves the
                    // row with the finger: a drag of 10 px to the right raises the offset by 10.
                    int newOffset = scrollOffset - MathKt.roundToInt(distanceX);
                    if (newOffset > 0) {
                        newOffset = 0;
                    }

                    if (newOffset < minScrollOffset) {
                        newOffset = minScrollOffset;
                    }

                    scrollOffset = newOffset;
                    view.postInvalidateOnAnimation();
                    return true;
                }
                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!isTouchOnTag()) {
                    return false;
                }
                // Starts the OverScroller at scrollOffset with horizontal limits minScrollOffset
                // to 0 and no vertical travel; this class only invalidates the view and does not
                // read the scroller's position back.
                scroller.fling(
                    scrollOffset,
                    0,
                    MathKt.roundToInt(velocityX),
                    0,
                    minScrollOffset,
                    0,
                    0,
                    0
                );
                view.postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (e == null || !isTouchOnTag()) {
                    return false;
                }

                float y = e.getY();
                // A tap above or below the row, even within the verticalMargin that isTouchOnTag
                // allows, is consumed but changes nothing.
                boolean tapInTagRow = contentBounds.top <= y && y <= contentBounds.bottom;
                if (!tapInTagRow) {
                    return true;
                }

                // Example: with visibleBounds.right 100 and scrollOffset -50, a tap at x 150 gives
                // normalizedX 200, the row position of that point before scrolling, while a tap at
                // x 80 stays 80.
                float x = e.getX();

                // Taps right of the fixed area are shifted by the scroll offset of the tag row.
                float normalizedX = x < visibleBounds.right ? x : x - scrollOffset;
                // Checked on the shifted x, so everything left of contentBounds.left counts as the
                // delete region.
                boolean tapInDeleteRegion = normalizedX < contentBounds.left;
                if (tapInDeleteRegion) {
                    onDeleteTag.invoke(selectedTag);
                    // The hide waits 50 ms and then runs without animation, so state ends GONE
                    // rather than HIDING.
                    view.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hide(false);
                        }
                    }, 50);
                } else {
                    TagItem selectedItem = null;
                    // The bounds are inclusive, so on an edge shared by two items the earlier item
                    // in the list wins.
                    for (TagItem item : tagItems) {
                        if (item.left <= normalizedX && normalizedX <= item.right) {
                            selectedItem = item;
                            break;
                        }
                    }

                    if (selectedItem == null) {
                        return true;
                    }

                    // The tap is ignored only when the item is already flagged selected and its
                    // tagId equals selectedTag's getShoppingQuantity(); with a null selectedTag
                    // the selection always moves.
                    boolean alreadySelectedAndActive = selectedItem.selected && selectedTag != null && selectedTag.getShoppingQuantity() == selectedItem.tagId;
                    if (!alreadySelectedAndActive) {
                        for (TagItem item : tagItems) {
                            item.selected = false;
                        }
                        selectedItem.selected = true;
                        view.postInvalidateOnAnimation();

                        onTagSelected.invoke(selectedTag, selectedItem.tagId);
                        selectedTagId = selectedItem.tagId;

                        view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                hide(false);
                            }
                        }, 50);
                    }
                }

                // Runs on every tap inside the row, including an ignored repeat tap and a delete.
                view.postInvalidateOnAnimation();
                return true;
            }
        };

        this.gestureDetector = new GestureDetectorCompat(context, simpleOnGestureListener);
    }

    /**
     * Uses the touch-down point, not the current finger position, so a drag that leaves the row is
     * still handled. The horizontal range runs from visibleBounds.left to contentBounds.right; the
     * vertical range widens contentBounds by verticalMargin on each side. For example, with top
     * 500, bottom 544 and a margin of 48 px, y from 452 to 592 is accepted.
     */
    public final boolean isTouchOnTag() {
        Float x = touchDownX;
        Float y = touchDownY;
        if (x == null || y == null) {
            return false;
        }

        float topWithMargin = contentBounds.top - verticalMargin;
        float bottomWithMargin = contentBounds.bottom + verticalMargin;
        return state == OverlayState.VISIBLE
            && visibleBounds.left <= x && x <= contentBounds.right
            && topWithMargin <= y && y <= bottomWithMargin;
    }

    /**
     * Notifies only on a real change, so repeating the current state never calls onStateChanged.
     */
    public final void setState(OverlayState value) {
        if (state != value) {
            state = value;
            onStateChanged.invoke(value);
        }
    }

    /**
     * Chooses HIDING only when animate is true and the overlay is not already GONE; otherwise it
     * goes straight to GONE. It returns whether the overlay was not GONE, so a caller can tell if
     * anything was dismissed.
     */
    public final boolean hide(boolean animate) {
        boolean isNoteVisible = state != OverlayState.GONE;
        setState(animate && isNoteVisible ? OverlayState.HIDING : OverlayState.GONE);

        // Cancelled after the new state has been reported, so onStateChanged runs while the
        // animator may still be going.
        ValueAnimator animator = stateAnimator;
        if (animator != null) {
            animator.cancel();
        }

        // Clearing the touch makes isTouchOnTag false until the next onDown, so gestures already
        // in progress stop acting on the row.
        touchDownX = null;
        touchDownY = null;
        return isNoteVisible;
    }

    /**
     * Only VISIBLE lets isTouchOnTag accept touches; hide picks between HIDING and GONE, and
     * setShown(true) sets VISIBLE directly.
     */
    public enum OverlayState {
        GONE,
        ENTER_ANIMATION_SCHEDULED,
        VISIBLE,
        HIDING
    }

    /**
     * left and right are final row coordinates matched against the shifted tap x; selected is the
     * only field this class changes after construction.
     */
    public static final class TagItem {
        public final int tagId;
        public final String label;
        public final float left;
        public final float right;
        public boolean selected;
        public float scale;
        public Rect bounds;
        public Paint paint;

        public TagItem(
            int tagId,
            String label,
            float left,
            float right,
            boolean selected,
            float scale,
            Rect bounds,
            Paint paint
        ) {
            this.tagId = tagId;
            this.label = label;
            this.left = left;
            this.right = right;
            this.selected = selected;
            this.scale = scale;
            this.bounds = bounds;
            this.paint = paint;
        }

        // Second names under which BrochureView reads an item: the quantity's text, its text
        // bounds and the baseline it is drawn at.
        public String getText() {
            return label;
        }

        public Rect getTextBounds() {
            return bounds;
        }

        public float getTextY() {
            return scale;
        }
    }

    /**
     * Receives the top of the area left free beside the slider, as a fraction of the parent
     * height, and the slider's height.
     */
    public interface PositionListener {
        void onPositionChanged(float ratio, float height);
    }

    // Second names under which BrochureView lays out and draws the quantity slider (the tag row):
    // each hands on to the member above that holds the value.
    public BrochureTag getTag() {
        return selectedTag;
    }

    public void setTag(BrochureTag tag) {
        selectedTag = tag;
    }

    public Integer getQuantity() {
        return selectedTagId;
    }

    public void setQuantity(Integer quantity) {
        selectedTagId = quantity;
    }

    public RectF getSliderRect() {
        return contentBounds;
    }

    public RectF getIconRect() {
        return tagsBounds;
    }

    public RectF getIconArea() {
        return visibleBounds;
    }

    public float getMargin() {
        return mediumPadding;
    }

    public float getSliderHeight() {
        return rowHeight;
    }

    public float getSpacing() {
        return iconGap;
    }

    public float getItemGap() {
        return gap;
    }

    public float getItemWidth() {
        return tagMinWidth;
    }

    public float getItemInset() {
        return smallPadding;
    }

    public float getCornerRadius() {
        return tinyGap;
    }

    public float getBottomTolerance() {
        return tagHeight;
    }

    public float getPanelMargin() {
        return largePadding;
    }

    public boolean isAbove() {
        return isDismissing;
    }

    public void setAbove(boolean above) {
        isDismissing = above;
    }

    public Bitmap getIcon() {
        return deleteIconBitmap;
    }

    public List<TagItem> getItems() {
        return tagItems;
    }

    public TextPaint getSelectedTextPaint() {
        return commentTextPaint;
    }

    public Paint getItemPaint() {
        return deleteIconPaint;
    }

    public Paint getItemBorderPaint() {
        return strokePaint;
    }

    public int getScrollX() {
        return scrollOffset;
    }

    public void setScrollX(int scrollX) {
        scrollOffset = scrollX;
    }

    public int getMinScrollX() {
        return minScrollOffset;
    }

    public void setMinScrollX(int minScrollX) {
        minScrollOffset = minScrollX;
    }

    public ValueAnimator getAlphaAnimator() {
        return stateAnimator;
    }

    public void setAlphaAnimator(ValueAnimator animator) {
        stateAnimator = animator;
    }

    public View getParentView() {
        return view;
    }

    /** Hands the slider's position on to onScrollChanged. */
    public PositionListener getPositionListener() {
        // A new lambda on each call that reads onScrollChanged when it fires, so a listener set
        // later through setOnSliderPositionChanged still receives the positions.
        return (ratio, height) -> onScrollChanged.invoke(ratio, height);
    }

    public boolean consumesTouch() {
        return isTouchOnTag();
    }

    /**
     * Returns hide's result: true when the overlay was not GONE before the call.
     */
    public boolean dismiss(boolean animate) {
        return hide(animate);
    }

    // The listeners under the names FlipToolFragment sets them by.
    public Function2<? super BrochureTag, ? super Integer, Unit> getOnQuantityChanged() {
        return onTagSelected;
    }

    public void setOnQuantityChanged(Function2<? super BrochureTag, ? super Integer, Unit> listener) {
        onTagSelected = listener;
    }

    public Function2<? super Float, ? super Float, Unit> getOnSliderPositionChanged() {
        return onScrollChanged;
    }

    public void setOnSliderPositionChanged(Function2<? super Float, ? super Float, Unit> listener) {
        onScrollChanged = listener;
    }

    public Function1<? super OverlayState, Unit> getOnTagStateChanged() {
        return onStateChanged;
    }

    public void setOnTagStateChanged(Function1<? super OverlayState, Unit> listener) {
        onStateChanged = listener;
    }

    public Function1<? super BrochureTag, Unit> getOnEditStateChanged() {
        return onDeleteTag;
    }

    public void setOnEditStateChanged(Function1<? super BrochureTag, Unit> listener) {
        onDeleteTag = listener;
    }

    /** Shows the slider again (VISIBLE) or hides it at once, as the comment buttons call it. */
    public void setShown(boolean shown) {
        // Goes straight to VISIBLE without ENTER_ANIMATION_SCHEDULED and leaves the scroll offset
        // and the stored touch unchanged.
        if (shown) {
            setState(OverlayState.VISIBLE);
        } else {
            hide(false);
        }
    }
}
