/*
 * Puts the alerts screen into its refreshing state, but only when the alerts value fails the check
 * against Boolean.TRUE.
 */
package app.alerts2;

public final class RefreshIfNotLoadingRunnable implements Runnable {
   public final UserAlertsFragment fragment;

   public RefreshIfNotLoadingRunnable(UserAlertsFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void run() {
      UserAlertsFragment current = this.fragment;
      int flags = UserAlertsFragment.FLAGS;
      // XOR with true negates the check, so notLoading is true only when that check fails.
      boolean notLoading = tf.b_2.b(current.getUserAlertViewModel().alerts.getValue(), Boolean.TRUE) ^ true;
      if (notLoading) {
         UserAlertsFragment.setRefreshingState(this.fragment, true);
      }

   }
}
