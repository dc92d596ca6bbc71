package app.animation;

import android.content.Context;
import android.graphics.RectF;

public final class HighlightOverlayView extends DimOverlayView {
    /**
     * The highlighted overlay, or null when nothing is highlighted.
     */
    public BrochureOverlayItem overlay;

    @Override
    public boolean isDimmed() {
        return overlay != null;
    }

    public HighlightOverlayView(Context context) {
        super(context);
    }

    /**
     * Does nothing when overlay or its overlayRect is null, which leaves the previous rect and
     * path in place.
     */
    public void updateRect() {
        BrochureOverlayItem current = overlay;
        if (current != null) {
            RectF overlayRect;
            if ((overlayRect = current.overlayRect) != null) {
                // rect becomes the same object as overlayRect, so later changes to it show here.
                rect = overlayRect;
                buildRoundRect(path, overlayRect);
            }
        }
    }
}
