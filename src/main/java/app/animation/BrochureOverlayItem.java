/*
 * Holds one brochure tag's placement, sizes and drawing rectangles, and answers three questions
 * about it. isInFilter matches the tag type's API name against the keywords of the shared
 * OverlayFilter from ServiceLocator. isShownFor hides the overlay on thumbnails and otherwise
 * applies that filter's index and size thresholds. hitTest checks a point against any rect widened
 * by a tolerance.
 */
package app.animation;

import android.graphics.RectF;

import app.di.ServiceLocator;

import com.sydara.sydara.v2.brochure.product.BrochureTag;
import com.sydara.sydara.v2.ui.brochure.ImageResolution;
import com.sydara.sydara.v2.ui.brochure.overlay.OverlayFilter;

import java.util.List;

/**
 * models a BrochureOverlay
 * holds the information needed to draw the overlay
 */
public final class BrochureOverlayItem {

    public final BrochureTag tag;
    public final float left;
    public final float top;
    public final float width;
    public final float height;
    public final float iconWidth;
    public final float iconHeight;
    public final float radius;
    public final float touchPadding;
    public RectF bounds;
    public RectF rect;
    public final RectF highlightRect;
    public final int index;

    /**
     * Bits 0x200, 0x400 and 0x800 of {@code defaults} replace the overlay, pink dot and
     * animated pink dot rects with new empty ones.
     */
    public BrochureOverlayItem(BrochureTag tag, float left, float top, float width, float height,
                               float offsetX, float offsetY, float scale, float alpha, RectF overlayRect,
                               RectF pinkDotRect, RectF animatedPinkDotRect, int index, int defaults) {
        if ((defaults & 0x200) != 0) {
            overlayRect = new RectF();
        }

        if ((defaults & 0x400) != 0) {
            pinkDotRect = new RectF();
        }

        if ((defaults & 0x800) != 0) {
            animatedPinkDotRect = new RectF();
        }

        this.tag = tag;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        // The arguments offsetX, offsetY, scale and alpha are stored as iconWidth, iconHeight,
        // radius and touchPadding.
        this.iconWidth = offsetX;
        this.iconHeight = offsetY;
        this.radius = scale;
        this.touchPadding = alpha;
        this.bounds = overlayRect;
        this.rect = pinkDotRect;
        this.highlightRect = animatedPinkDotRect;
        this.index = index;
    }

    public final boolean isInFilter() {
        ServiceLocator locator = ServiceLocator.INSTANCE;
        OverlayFilter filter = ServiceLocator.overlayFilter;
        // With no filter, or a filter that has no keyword list, the overlay counts as not in the
        // filter.
        if (filter != null) {
            List<String> keywords;
            return (keywords = filter.getKeywords()) != null && keywords.contains(this.tag.type.getApiName());
        }
        return false;
    }

    public final boolean isShownFor(ImageResolution imageResolution, float buttonScale) {
        // Thumbnails never show overlays.
        if (imageResolution == ImageResolution.THUMB)
            return false;
        float scaledHeight = height * buttonScale;
        float scaledWidth = width * buttonScale;
        ServiceLocator locator = ServiceLocator.INSTANCE;
        OverlayFilter filter = ServiceLocator.overlayFilter;
        // && binds tighter than ||. With no filter every overlay shows, and indexes below
        // getPageSize() always show. Later ones need scaled height ≥ getCategoryId() and scaled
        // width ≥ getSubcategoryId(). Example: height 40, width 30 and scale 1.5 give 60 × 45; at
        // index 5, page size 3 and thresholds 50/50, the width fails and the overlay is hidden.
        return filter == null || index < filter.getPageSize() || scaledHeight >= filter.getCategoryId() && scaledWidth >= filter.getSubcategoryId();
    }

    /**
     * Uses none of the item's fields. A null rect is never hit, and the edges count as inside.
     * Example: left 10, right 20, tolerance 5 and x 24 pass the horizontal check, since 24 ≤ 25.
     */
    public final boolean hitTest(RectF rect, float tolerance, float pointX, float pointY) {
        return rect != null && pointX >= rect.left - tolerance && pointX <= rect.right + tolerance &&
                pointY >= rect.top - tolerance && pointY <= rect.bottom + tolerance;
    }
}
