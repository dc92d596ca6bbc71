/*
 * Claims gestures that start on the sticky header so that list items drawn beneath it do not get
 * them. Only ACTION_DOWN is checked, against the bottom of the cached header view. Once a down is
 * intercepted, the rest of that gesture comes to this listener and is not passed to the items.
 */
package app.stickyheader;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Pair;

public final class StickyHeaderTouchListener extends RecyclerView.SimpleOnItemTouchListener {

    public final StickyHeaderDecoration decoration;

    public StickyHeaderTouchListener(StickyHeaderDecoration decoration) {
        this.decoration = decoration;
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }

        float pos = motionEvent.getY();

        Pair<Integer, ? extends RecyclerView.ViewHolder> header = decoration.currentHeader;
        RecyclerView.ViewHolder headerHolder;
        View headerView;
        int headerEndPosition;

        if (header != null && (headerHolder = header.getSecond()) != null && (headerView = headerHolder.itemView) != null) {
            headerEndPosition = headerView.getBottom();
        } else {
            // With no cached header the limit is 0, so only a down at y of 0 or less is
            // intercepted.
            headerEndPosition = 0;
        }

        // getBottom is the header's measured height because the decoration lays it out at the
        // origin. Example: a 48 px header intercepts downs at y up to 48.
        return pos <= headerEndPosition;
    }
}
