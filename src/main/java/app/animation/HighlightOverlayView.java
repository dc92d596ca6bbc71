package app.animation;

import android.content.Context;
import android.graphics.RectF;

public final class HighlightOverlayView extends DimOverlayView {
    /**
     * The highlighted overlay, or null when nothing is highlighted.
     */
    public BrochureOverlayItem selectedOverlay;

    /**
     * Where the highlight stands now; animateTo moves it to the selected overlay's bounds.
     */
    public final RectF currentRect = new RectF();

    @Override
    public boolean isDimmed() {
        return selectedOverlay != null;
    }

    public HighlightOverlayView(Context context) {
        super(context);
    }

    /**
     * Does nothing when overlay or its overlayRect is null, which leaves the previous rect and
     * path in place.
     */
    public void updateLayout() {
        BrochureOverlayItem current = selectedOverlay;
        if (current != null) {
            RectF overlayRect;
            if ((overlayRect = current.bounds) != null) {
                // rect becomes the same object as overlayRect, so later changes to it show here.
                rect = overlayRect;
                buildRoundRect(path, overlayRect);
            }
        }
    }
    /**
     * The selector is active while it highlights an overlay.
     */
    public boolean isActive() {
        return isDimmed();
    }

    /**
     * Moves the highlight from where it stands ({@code from}) to {@code to}, copied into
     * currentRect, and rebuilds the dimmed outline there, then tells the show listeners
     * (pendingActions). The selector has no view of its own to animate in, so the move is made at
     * once and the owner redraws; {@code from} is not needed for that.
     */
    public void animateTo(RectF from, RectF to) {
        if (to == null) {
            return;
        }
        currentRect.set(to);
        rect = to;
        buildRoundRect(path, currentRect);
        runPendingActions();
    }

    /**
     * Ends the highlight: nothing is dimmed until the next overlay is selected.
     */
    public void hide() {
        selectedOverlay = null;
        currentRect.setEmpty();
        path.reset();
    }
}
