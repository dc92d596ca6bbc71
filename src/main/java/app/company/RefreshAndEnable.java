package app.company;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Responsible for removing the "refreshing" state of the swipe to refresh layout and also for
 * re-enabling the layout.
 */
public final class RefreshAndEnable implements Runnable {
    public final SwipeRefreshLayout layout;

    public RefreshAndEnable(SwipeRefreshLayout swipeRefreshLayout) {
        layout = swipeRefreshLayout;
    }

    @Override
    public final void run() {
        // It also re-enables the layout, so that another pull can start a refresh, which
        // RefreshStopper does not do.
        layout.setRefreshing(false);
        layout.setEnabled(true);
    }
}
