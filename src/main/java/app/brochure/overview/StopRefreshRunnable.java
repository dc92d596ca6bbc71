/*
 * Turns off the refresh indicator of a SwipeRefreshLayout, in Runnable form so that the call can
 * be scheduled to run later.
 */
package app.brochure.overview;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class StopRefreshRunnable implements Runnable {

    public final SwipeRefreshLayout layout;

    public StopRefreshRunnable(SwipeRefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void run() {
        layout.setRefreshing(false);
    }

}
