package app.stickyheader;

import android.view.View;

/** Drops the cached header when the list is laid out anew, so the next draw pass measures a fresh one. */
public final class StickyHeaderLayoutListener implements View.OnLayoutChangeListener {

    public final StickyHeaderDecoration decoration;

    public StickyHeaderLayoutListener(StickyHeaderDecoration decoration) {
        this.decoration = decoration;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        decoration.currentHeader = null;
    }
}
