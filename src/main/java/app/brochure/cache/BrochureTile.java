/*
 * Holds one brochure page as laid out for display: its index, page data, pixel size, overlay
 * hotspots and link layouts, plus mutable bounds, highlight flag and chosen image resolution.
 */
package app.brochure.cache;

import android.graphics.RectF;

import app.animation.BrochureItemLayout;
import app.animation.BrochureOverlayItem;

import com.sydara.sydara.v2.brochure.BrochurePage;
import com.sydara.sydara.v2.ui.brochure.ImageResolution;

import kotlin.collections.EmptyList;

import java.util.List;

public final class BrochureTile {
    public RectF bounds;
    public boolean highlighted;
    public final List<BrochureOverlayItem> hotspots;
    public final int index;
    public final List<BrochureItemLayout> links;
    public final int pageHeight;
    public final BrochurePage page;
    public final int pageWidth;
    public ImageResolution resolution;

    public BrochureTile(int index, BrochurePage brochurePage, int pageWidth, int pageHeight, List hotspots, List links, RectF rectF, boolean highlighted, ImageResolution imageResolution, int defaultsMask) {
        // Each set bit in defaultsMask overrides one argument: bit 16 swaps hotspots for an empty
        // list, bit 32 does the same for links, and bit 128 forces highlighted to false. For
        // example, a mask of 48 empties both lists but keeps the highlight flag that was passed.
        List hotspotList = (defaultsMask & 16) != 0 ? EmptyList.INSTANCE : hotspots;
        List linkList = (defaultsMask & 32) != 0 ? EmptyList.INSTANCE : links;
        boolean isHighlighted = (defaultsMask & 128) != 0 ? false : highlighted;
        this.index = index;
        this.page = brochurePage;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.hotspots = hotspotList;
        this.links = linkList;
        this.bounds = null;
        this.highlighted = isHighlighted;
        this.resolution = null;
    }
}
