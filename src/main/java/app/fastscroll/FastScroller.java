/*
 * Holds the state and geometry of an indexed fast-scroll track for an IndexFastScrollRecyclerView.
 * The constructor copies that view's styling values, multiplies sizes by display density and, when
 * the adapter is a SectionIndexer, observes the adapter and caches its section labels. Touch code
 * maps a y coordinate on trackRect to a section through sectionForY, stores it in sectionIndex,
 * and calls scrollToSection. trackRect is left null here, so other code must set it before
 * containsPoint or sectionForY run.
 */
package app.fastscroll;

import android.content.Context;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.widget.SectionIndexer;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sydara.sydara.v2.ui.base.view.fastscrollrv.IndexFastScrollRecyclerView;

public class FastScroller extends RecyclerView.AdapterDataObserver {

    /**
     * Section to jump to. It stays -1 until touch code sets it, and scrollToSection passes it
     * unchanged to getPositionForSection.
     */
    public int sectionIndex = -1;

    public int thumbTop;
    public int thumbBottom;

    public boolean hasTrack = false;
    public RecyclerView recyclerView = null;

    public SectionIndexer sectionIndexer = null;
    public String[] sections = null;

    public boolean visible = true;
    public Typeface sectionTypeface = null;

    public Boolean autoHide;
    public Boolean alwaysShow;
    public Boolean enabled;

    public int sectionDisplayMode;

    public Runnable hideRunnable;

    //Style attributes for fast scroller
    public int thumbColorAttr;
    public float thumbWidthPx;
    public float thumbHeightPx;
    public float trackWidthPx;
    public float trackHeightPx;
    public float paddingPx;
    public int minThumbPx;

    public int alphaTrack;
    public int alphaThumb;
    public int alphaSection;
    public int alphaBackground;

    public int sectionAlignment;

    //Styling attributes for fast scroller.
    public RectF trackRect;
    public int thumbStyle;
    public int sectionTextSize;
    public int sectionBgColor;
    public int sectionTextColor;
    public int trackAlpha;

    public float thumbHeightDp;
    public float thumbWidthDp;
    public float trackHeightDp;
    public float trackWidthDp;
    public float paddingDp;
    public float minThumbDp;

    public float density;
    public float scaledDensity;

    public FastScroller(final Context pContext, IndexFastScrollRecyclerView pRecyclerView) {
        //Setup default values for fast scroller attributes
        autoHide = true;
        alwaysShow = false;
        enabled = true;
        sectionDisplayMode = 2;
        hideRunnable = null;

        //Styling attributes
        thumbColorAttr = pRecyclerView.thumbColor;
        thumbWidthPx = pRecyclerView.thumbWidth;
        thumbHeightPx = pRecyclerView.thumbHeight;
        trackWidthPx = pRecyclerView.trackWidth;
        trackHeightPx = pRecyclerView.trackHeight;
        paddingPx = pRecyclerView.scrollerPadding;
        minThumbPx = pRecyclerView.minThumbSize;

        alphaTrack = pRecyclerView.alphaTrack;
        alphaThumb = pRecyclerView.alphaThumb;
        alphaSection = pRecyclerView.alphaSection;
        // alphaToInt turns a fraction from 0 to 1 into a value from 0 to 255, truncating, so 0.5
        // becomes 127.
        alphaBackground = alphaToInt(pRecyclerView.alphaBackground);

        sectionAlignment = pRecyclerView.sectionAlignment;
        sectionDisplayMode = pRecyclerView.sectionDisplayMode;
        thumbStyle = pRecyclerView.thumbStyle;
        sectionTextSize = pRecyclerView.sectionTextSize;
        sectionBgColor = pRecyclerView.sectionBgColor;
        sectionTextColor = pRecyclerView.sectionTextColor;
        trackAlpha = alphaToInt(pRecyclerView.trackAlpha);

        density = pContext.getResources().getDisplayMetrics().density;
        scaledDensity = pContext.getResources().getDisplayMetrics().scaledDensity;

        recyclerView = pRecyclerView;
        RecyclerView.Adapter adapter = pRecyclerView.getAdapter();
        // With any other adapter, no observer is registered and sectionIndexer and sections stay
        // null, so sectionForY returns 0 for every y.
        if (adapter instanceof SectionIndexer) {
            adapter.registerAdapterDataObserver(FastScroller.this);
            sectionIndexer = (SectionIndexer) adapter;
            // The cast requires getSections to return a String array; any other array type throws
            // ClassCastException here.
            sections = (String[]) sectionIndexer.getSections();
        }

        // Each size is multiplied by density. For example, a thumbWidth of 4 on a screen with
        // density 2.5 gives 10.
        thumbWidthDp = thumbWidthPx * density;
        thumbHeightDp = thumbHeightPx * density;
        trackWidthDp = trackWidthPx * density;
        trackHeightDp = trackHeightPx * density;
        paddingDp = paddingPx * density;
        minThumbDp = minThumbPx * density;

    }

    @Override
    public void onChanged() {
        // Runs only if the constructor registered this observer, so sectionIndexer is non-null
        // here; refetching keeps the labels in step with the changed data.
        sections = (String[]) sectionIndexer.getSections();
    }

    public boolean containsPoint(float pX, float pY) {
        // Only the left edge limits x, so any point to the right of it counts; y must lie between
        // the track's top and bottom.
        return pX >= trackRect.left && pY >= trackRect.top && pY <= trackRect.top + trackRect.height();
    }

    public final int alphaToInt(float pAlpha) {
        return (int)(pAlpha * 255f);
    }

    public final int sectionForY(float pY) {
        if (sections == null || sections.length == 0) {
            return 0;
        } else if (pY < trackRect.top + trackHeightDp) {
            return 0;
        } else if (pY >= trackRect.top + trackRect.height() - trackHeightDp) {
            return sections.length - 1;
        } else {
            // The track height, less one trackHeightDp band and paddingDp, is split into equal
            // slices per section. For example, top 0, height 1000, trackHeightDp 20, paddingDp 30
            // and 10 sections give slices of 95, so y 210 yields (210 - 20) / 95 = 2.
            return (int) ((pY - trackRect.top - trackHeightDp) / ((trackRect.height() - paddingDp - trackHeightDp) / sections.length));
        }
    }

    public final void scrollToSection() {
        // Any exception in this block is swallowed and the list stays where it is, including the
        // NullPointerException raised when the adapter is not a SectionIndexer.
        try {
            final int position = sectionIndexer.getPositionForSection(sectionIndex);
            final RecyclerView.LayoutManager lm = recyclerView.getLayoutManager();
            // LinearLayoutManager gets offset 0, so the section's first item lands at the top
            // edge; other managers only bring the position into view.
            if (lm instanceof LinearLayoutManager) {
                ((LinearLayoutManager) lm).scrollToPositionWithOffset(position, 0);
            } else {
                lm.scrollToPosition(position);
            }
        } catch (Exception e) {
            // Scroll failures are ignored
        }
    }
}
