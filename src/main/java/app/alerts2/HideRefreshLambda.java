/*
 * Stops the alerts screen's swipe-refresh spinner and returns Unit.
 */
package app.alerts2;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sydara.sydara.R;

public final class HideRefreshLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final UserAlertsFragment fragment;

   public HideRefreshLambda(UserAlertsFragment fragment) {
      super(0);
      this.fragment = fragment;
   }

   @Override
   public Object invoke() {
      View rootView = this.fragment.getView();
      // getView is null before the view exists or after it is destroyed; the lookup is then
      // skipped and the call does nothing, so a late invoke changes no state.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)(rootView == null ? null : rootView.findViewById(R.id.swipe_refresh_layout_alerts));
      if (refreshLayout != null) {
         refreshLayout.setRefreshing(false);
      }

      return kotlin.Unit.INSTANCE;
   }
}
