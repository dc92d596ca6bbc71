package app.company;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Responsible for stopping the "refreshing" state of the swipe to refresh layout.
 */
public final class RefreshStopper implements Runnable {
    public final SwipeRefreshLayout layout;

    public RefreshStopper(SwipeRefreshLayout swipeRefreshLayout) {
        this.layout = swipeRefreshLayout;
    }

    @Override
    public final void run() {
        // Only stops the indicator and leaves the enabled state as it is, unlike RefreshAndEnable.
        this.layout.setRefreshing(false);
    }
}
