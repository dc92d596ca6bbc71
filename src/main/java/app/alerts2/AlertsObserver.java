/*
 * Observes three streams for the alerts fragment, with kind deciding how each value is read. Kind
 * 0 takes a load-complete flag and posts a delayed refresh task on the swipe layout. Kind 1 opens
 * the flip tool activity for a tapped brochure. Any other kind passes a paged alert list to the
 * adapter's differ.
 */
package app.alerts2;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.paging.PagedList;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;
import com.sydara.sydara.v2.ui.brochure.FlipToolActivity;

import app.brochure.overview.BrochurePreviewItem;
import kotlin.jvm.internal.Intrinsics;

public final class AlertsObserver implements Observer {
    public final int kind;
    public final UserAlertsFragment owner;

    public AlertsObserver(UserAlertsFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onChanged(Object value) {
        int currentKind = this.kind;
        switch (currentKind) {
        case 0: {
            UserAlertsFragment fragment = this.owner;
            Boolean complete = (Boolean)value;
            int flags = UserAlertsFragment.FLAGS;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(complete, "complete");
            boolean isComplete = complete.booleanValue();
            View rootView = fragment.getView();
            // The layout is looked up on each call; if the fragment has no view, the null check
            // below throws.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout)(rootView == null ? null : ((View)rootView.findViewById(R.id.swipe_refresh_layout_alerts)));
            Intrinsics.checkNotNullExpressionValue(refreshLayout, "refreshLayout");
            Runnable runnable;
            long delay;
            // A finished load is followed up after 500 ms; an unfinished one is rechecked after
            // 1000 ms.
            if(isComplete) {
                delay = 500;
                runnable = new RefreshOnStartRunnable(fragment);
            }
            else {
                delay = 1000;
                runnable = new RefreshIfNotLoadingRunnable(fragment);
            }
            refreshLayout.postDelayed(runnable, delay);
            return;
        }
        case 1: {
            Fragment fragment = this.owner;
            BrochurePreviewItem event = (BrochurePreviewItem)value;
            int flags = UserAlertsFragment.FLAGS;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            Intrinsics.checkNotNullExpressionValue(event, "event");
            BrochureOverview overview = event.overview;
            View preview = event.preview;
            String transitionName = preview == null ? null : preview.getTransitionName();
            Intent intent = FlipToolActivity.Companion.createTransitionIntent(fragment.requireContext(), overview, transitionName);
            // A shared-element animation needs both the preview and its transition name; without a
            // name, the activity starts with no options.
            if(transitionName != null) {
                fragment.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(fragment.requireActivity(), preview, transitionName).toBundle());
                return;
            }
            fragment.startActivity(intent, null);
            return;
        }
        default: {
            UserAlertsFragment fragment = this.owner;
            PagedList list = (PagedList)value;
            int flags = UserAlertsFragment.FLAGS;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            UserAlertsAdapter adapter = (UserAlertsAdapter)fragment.alertsAdapter$delegate.getValue();
            // Header rows at positions 0 to headerCount-1 are rebound when the incoming list is
            // null or its size differs from the current count. For example, with headerCount 1, 10
            // items shown and 12 incoming, position 0 alone is rebound.
            if(adapter.headerCount > 0) {
                int itemCount = adapter.differ.getItemCount();
                boolean sameSize = list != null && itemCount == list.size();
                if(!sameSize) {
                    adapter.notifyItemRangeChanged(0, adapter.headerCount);
                }
            }
            // Submitted even when null, after the header check has used the old item count.
            adapter.differ.submitList(list);
            return;
        }
        }
    }
}
