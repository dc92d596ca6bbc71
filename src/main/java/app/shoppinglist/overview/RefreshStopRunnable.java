/*
 * Turns off the refresh indicator of the given SwipeRefreshLayout when run. As a Runnable, it can
 * be posted to run later on the UI thread.
 */
package app.shoppinglist.overview;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RefreshStopRunnable implements Runnable {
   public final SwipeRefreshLayout $this_with;

   public RefreshStopRunnable(SwipeRefreshLayout layout) {
      this.$this_with = layout;
   }

   @Override
   public final void run() {
      this.$this_with.setRefreshing(false);
   }
}
