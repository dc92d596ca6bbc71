/*
 * Chooses which of a page's available image widths to request, as a one-argument function that
 * PageBitmapLoader hands to BrochurePage.getImageUrl and that receives a list of widths. It walks
 * the widths in order, keeps the index of the last one that ImageUtils.fitsWithin accepts for the
 * view size and page ratio, and stops at the first that does not fit.
 */
package app.brochure.cache;

import app.imaging.ImageUtils;

import checks.NullChecks;

import com.sydara.sydara.v2.ui.brochure.ImageResolution;

import db.ArrayExtensionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class FitWidthIndexSearch extends Lambda implements Function1 {
    public final int viewWidth;
    public final int viewHeight;
    public final BrochureTile tile;
    public final ImageResolution resolution;
    public final int maxWidth;

    public FitWidthIndexSearch(int viewWidth, int viewHeight, BrochureTile tile, ImageResolution resolution, int maxWidth) {
        super(1);
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.tile = tile;
        this.resolution = resolution;
        this.maxWidth = maxWidth;
    }

    // Returns the index of the last width that still fits the view; for MEDIUM it stops at the
    // first width above the page width.
    @Override
    public Object invoke(Object obj) {
        Iterable iterable = (List) obj;
        NullChecks.checkNotNullParameter(iterable, "widths");
        // Stays 0 when the list is empty or the first width already fails, so index 0 is the
        // fallback.
        int selected = 0;
        int index = 0;
        for (Object item : iterable) {
            int nextIndex = index + 1;
            // Guards against the counter wrapping past Integer.MAX_VALUE on a very long list.
            if (index < 0) {
                ArrayExtensionsKt.throwIndexOverflow();
                throw null;
            }
            int width = ((Number) item).intValue();
            if (!ImageUtils.fitsWithin$default(this.viewWidth, this.viewHeight, width, null, this.tile.page.ratio, 8)) {
                break;
            }
            // For MEDIUM, the first fitting width wider than maxWidth wins outright. For example,
            // widths [400, 800, 1600] with maxWidth 700, all fitting, return 1 here; other
            // resolutions would return 2.
            if (this.resolution == ImageResolution.MEDIUM && width > this.maxWidth) {
                return index;
            }
            selected = index;
            index = nextIndex;
        }
        return selected;
    }
}
