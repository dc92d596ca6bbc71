package app.stickyheader;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kk.f_2;

/**
 * Reports presses that land on the pinned header so the list below it does not receive them.
 */
public final class StickyHeaderTouchListener extends RecyclerView.x_2 {

    public final StickyHeaderDecoration decoration;

    public StickyHeaderTouchListener(StickyHeaderDecoration decoration) {
        this.decoration = decoration;
    }

    /**
     * Only ACTION_DOWN can return true. It does so when y is at or above the cached header's
     * bottom. With no cached header the bound is 0, so only y <= 0 counts.
     */
    @Override
    public boolean a(RecyclerView recyclerView, MotionEvent motionEvent) {
        if (motionEvent.getAction() != MotionEvent.ACTION_DOWN) {
            return false;
        }

        float pos = motionEvent.getY();

        f_2<Integer, ? extends RecyclerView.c0_2> header = decoration.currentHeader;
        RecyclerView.c0_2 headerHolder;
        View headerView;
        int headerEndPosition;

        if (header != null && (headerHolder = header.o) != null && (headerView = headerHolder.n) != null) {
            headerEndPosition = headerView.getBottom();
        } else {
            headerEndPosition = 0;
        }

        return pos <= headerEndPosition;
    }
}
