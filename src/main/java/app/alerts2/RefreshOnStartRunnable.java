/*
 * Takes the alerts screen out of refreshing: the spinner stops and swipe-to-refresh is enabled
 * again.
 */
package app.alerts2;

public final class RefreshOnStartRunnable implements Runnable {
   public final UserAlertsFragment fragment;

   public RefreshOnStartRunnable(UserAlertsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      UserAlertsFragment.setRefreshingState(this.fragment, false);
   }
}
