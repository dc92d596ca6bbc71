/*
 * Drops the decoration's cached header when the adapter reports a full data change, so the next
 * draw creates and binds it again; range-specific notifications leave the cache in place.
 */
package app.stickyheader;

import androidx.recyclerview.widget.RecyclerView;

public final class StickyHeaderObserver extends RecyclerView.AdapterDataObserver {

    public final StickyHeaderDecoration decoration;

    public StickyHeaderObserver(StickyHeaderDecoration decoration) {
        this.decoration = decoration;
    }

    @Override
    public void onChanged() {
        decoration.currentHeader = null;
    }
}
