/*
 * Ends a refresh started by RefreshStartRunnable: it hides the swipe refresh indicator and then
 * enables the swipe gesture again.
 */
package app.brochure.overview;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshStopRunnable implements Runnable {
    public final SwipeRefreshLayout refreshLayout;

    public RefreshStopRunnable(SwipeRefreshLayout swipeRefreshLayout) {
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public final void run() {
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(true);
    }
}
