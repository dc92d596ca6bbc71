/*
 * Runnable that, unless tf.b_2.b holds for the given LiveData's current value and Boolean.TRUE,
 * shows the swipe refresh indicator and disables the swipe gesture.
 */
package app.brochure.overview;

import androidx.lifecycle.LiveData;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshStartRunnable implements Runnable {
    public final LiveData data;
    public final SwipeRefreshLayout refreshLayout;

    public RefreshStartRunnable(LiveData liveData, SwipeRefreshLayout swipeRefreshLayout) {
        this.data = liveData;
        this.refreshLayout = swipeRefreshLayout;
    }

    @Override
    public final void run() {
        LiveData liveData = this.data;
        SwipeRefreshLayout swipeRefreshLayout = this.refreshLayout;
        // Swipe stays disabled while the indicator is shown this way; RefreshStopRunnable hides it
        // and enables swipe again.
        if (!tf.b_2.b(liveData.getValue(), Boolean.TRUE)) {
            swipeRefreshLayout.setEnabled(false);
            swipeRefreshLayout.setRefreshing(true);
        }
    }
}
