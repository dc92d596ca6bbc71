/*
 * Draws an index bar over the list after the list itself and hands touches on it to FastScroller.
 * Each draw and each touch on a shown bar first recomputes the track rectangle from the current
 * size, margins and track width, so FastScroller's hit test and section lookup see the same bounds
 * that were drawn. A down touch inside the track starts a drag that scrolls section by section
 * until up or cancel, and touches elsewhere go to RecyclerView. Setting an adapter builds a new
 * FastScroller that keeps the old one's visibility.
 */
package com.sydara.sydara.v2.ui.base.view.fastscrollrv;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.fastscroll.FastScroller;

/**
 * A RecyclerView with an alphabet index bar along its right edge. The bar lists the sections of an adapter that
 * implements SectionIndexer (see {@link FastScroller}); touching or dragging along it scrolls to the touched
 * section. The bar's colours, corner radius, transparency and bottom margin are set by the callers.
 */
public class IndexFastScrollRecyclerView extends RecyclerView {

    // Styling read by FastScroller when it is built (sizes in dp, alphas 0..255 or 0..1 as FastScroller expects).
    public int thumbColor = Color.GRAY;
    public float thumbWidth = 4f;
    public float thumbHeight = 40f;
    public float trackWidth = 24f;
    public float trackHeight = 8f;
    public float scrollerPadding = 4f;
    public int minThumbSize = 16;
    public int alphaTrack = 255;
    public int alphaThumb = 255;
    public int alphaSection = 255;
    public float alphaBackground = 0.6f;
    public int sectionAlignment = 0;
    public int sectionDisplayMode = 2;
    public int thumbStyle = 0;
    public int sectionTextSize = 12;
    public int sectionBgColor = Color.BLACK;
    public int sectionTextColor = Color.WHITE;
    public float trackAlpha = 0.6f;

    /** The index bar's state: the sections, their indexer, the track and the chosen section. */
    public FastScroller fastScroller;

    /**
     * This view's own switch; barShown also needs fastScroller.visible and at least one section
     * before anything is drawn or intercepted.
     */
    private boolean indexBarVisible = true;
    private boolean strokeVisible = true;
    private int barColor = Color.BLACK;
    private int barTextColor = Color.WHITE;
    /**
     * Used as given, in px, for both radii of the track fill and its outline.
     */
    private float cornerRadius = 5f;
    private float bottomMargin = 0f;
    private float topMargin = 0f;
    /**
     * Set by a down touch inside the track and cleared on up or cancel; while set, moves keep
     * scrolling even outside the track, and the chosen section's letter is drawn bold.
     */
    private boolean dragging;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public IndexFastScrollRecyclerView(Context context) {
        super(context);
        init();
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IndexFastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Builds the first FastScroller before any adapter is set, so draw and touch find a non-null
     * fastScroller; the text size is taken from sectionTextSize only here, at construction.
     */
    private void init() {
        fastScroller = new FastScroller(getContext(), this);
        strokePaint.setStyle(Paint.Style.STROKE);
        // One density unit gives the outline a width of 1dp.
        strokePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(sectionTextSize * getResources().getDisplayMetrics().scaledDensity);
    }

    /** The Kotlin callers' name for {@link #fastScroller}. */
    public FastScroller getIndexBar() {
        return fastScroller;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        super.setAdapter(adapter);
        // FastScroller reads the adapter's sections when it is built.
        FastScroller old = fastScroller;
        // The new FastScroller reads the new adapter's sections; copying visible keeps a bar
        // hidden by setIndexBarVisibility hidden across adapter changes.
        fastScroller = new FastScroller(getContext(), this);
        if (old != null) fastScroller.visible = old.visible;
        invalidate();
    }

    public void setIndexBarVisibility(boolean visible) {
        indexBarVisible = visible;
        fastScroller.visible = visible;
        invalidate();
    }

    public void setIndexBarColor(@ColorRes int colorRes) {
        barColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setIndexBarTextColor(@ColorRes int colorRes) {
        barTextColor = ContextCompat.getColor(getContext(), colorRes);
        invalidate();
    }

    public void setIndexBarCornerRadius(int radiusPx) {
        cornerRadius = radiusPx;
        invalidate();
    }

    public void setIndexBarStrokeVisibility(boolean visible) {
        strokeVisible = visible;
        invalidate();
    }

    /** 0 (clear) to 1 (opaque). */
    public void setIndexBarTransparentValue(float value) {
        alphaBackground = value;
        // FastScroller keeps its own integer alpha, while draw converts alphaBackground again on
        // every pass, so both copies are updated here.
        fastScroller.alphaBackground = fastScroller.alphaToInt(value);
        invalidate();
    }

    /** Space left free above the bar, in px. */
    public void setIndexbarTopMargin(float marginPx) {
        topMargin = marginPx;
        invalidate();
    }

    /** Space left free below the bar, in px. */
    public void setIndexbarBottomMargin(float marginPx) {
        bottomMargin = marginPx;
        invalidate();
    }

    /**
     * An absent or empty section array hides the bar and switches off its touch handling, which
     * also keeps draw from dividing the track by zero sections.
     */
    private boolean barShown() {
        String[] sections = fastScroller.sections;
        return indexBarVisible && fastScroller.visible && sections != null && sections.length > 0;
    }

    /**
     * With density 2, trackWidth 24 and scrollerPadding 4, the track is 48 px wide with 8 px
     * margins; in a 1080 × 1920 view with bottomMargin 100 it spans (1024, 8) to (1072, 1812). The
     * max keeps the bottom at or below the top when the margins exceed the height.
     */
    private void layoutTrack() {
        float density = getResources().getDisplayMetrics().density;
        float width = trackWidth * density;
        float margin = scrollerPadding * density;
        fastScroller.trackRect = new RectF(getWidth() - width - margin, margin + topMargin, getWidth() - margin,
                Math.max(margin + topMargin, getHeight() - margin - bottomMargin));
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (!barShown()) return;
        layoutTrack();
        RectF track = fastScroller.trackRect;
        barPaint.setColor(barColor);
        // The alpha is set after the colour because Paint.setColor also replaces the alpha with
        // the colour's own.
        barPaint.setAlpha(fastScroller.alphaToInt(alphaBackground));
        canvas.drawRoundRect(track, cornerRadius, cornerRadius, barPaint);
        if (strokeVisible) {
            strokePaint.setColor(barTextColor);
            canvas.drawRoundRect(track, cornerRadius, cornerRadius, strokePaint);
        }
        String[] sections = fastScroller.sections;
        float pad = fastScroller.trackHeightDp;
        // For example, a 1804 px track with pad 8 and paddingDp 16 split among 26 sections gives
        // (1804 − 16 − 8) / 26 ≈ 68.5 px per letter.
        float slot = (track.height() - fastScroller.paddingDp - pad) / sections.length;
        for (int i = 0; i < sections.length; i++) {
            textPaint.setColor(barTextColor);
            textPaint.setFakeBoldText(i == fastScroller.sectionIndex && dragging);
            // Subtracting the mean of descent and ascent moves the baseline so the glyphs'
            // vertical middle sits on the slot's middle.
            float y = track.top + pad + slot * i + slot / 2f - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(sections[i], track.centerX(), y, textPaint);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Taking the down event here routes the whole gesture to onTouchEvent below, so child
        // views do not receive a touch that starts on the bar.
        if (barShown() && e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            layoutTrack();
            if (fastScroller.containsPoint(e.getX(), e.getY())) return true;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (barShown()) {
            layoutTrack();
            switch (e.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    if (fastScroller.containsPoint(e.getX(), e.getY())) {
                        dragging = true;
                        scrollToY(e.getY());
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move after a down outside the track falls through to RecyclerView's own
                    // scrolling.
                    if (dragging) {
                        scrollToY(e.getY());
                        return true;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    if (dragging) {
                        dragging = false;
                        // The redraw removes the bold highlight of the released section.
                        invalidate();
                        return true;
                    }
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(e);
    }

    private void scrollToY(float y) {
        // The index is stored before scrollToSection runs, because that call and the bold letter
        // in draw both read sectionIndex.
        fastScroller.sectionIndex = fastScroller.sectionForY(y);
        fastScroller.scrollToSection();
        invalidate();
    }
}
