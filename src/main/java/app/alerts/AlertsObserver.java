/*
 * Receives LiveData updates for AlertsFragment and turns them into badge changes or page switches,
 * choosing its action from the type fixed at construction. AlertsFragment.observeLifecycle
 * registers one instance per type.
 */
package app.alerts;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.viewpager2.widget.ViewPager2;

import app.notifications.PushNotificationsDialog;

import com.sydara.sydara.R;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for the alerts screen: type 0 handles the unread chat count, type 1 the
 * shopping list invitations, any other type the request to show the push notifications dialog.
 */
public final class AlertsObserver implements Observer {
    public final int observer_type;
    public final AlertsFragment fragment;

    @Override
    public final void onChanged(Object o) {
        switch (observer_type) {
            case 0:
                {
                    AlertsFragment fragment = this.fragment;
                    Integer unreadCount = (Integer) o;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(unreadCount, "unreadCount");
                    // A count above 0 shows the chats badge with that number. Example: 5 unread
                    // gives updateTabBadge(2, 2, -12, true, 5), while 0 hides the badge.
                    fragment.updateTabBadge(2, 2, -12, unreadCount.intValue() > 0, unreadCount);
                    return;
                }
            case 1:
                {
                    AlertsFragment fragment = this.fragment;
                    List invitations = (List) o;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullExpressionValue(invitations, "invitations");
                    // The badge shows no invitation count: it is visible only while the list is
                    // non-empty, and null keeps its previous number.
                    fragment.updateTabBadge(1, 4, -4, !invitations.isEmpty(), null);
                    return;
                }
            default:
                {
                    AlertsFragment fragment = this.fragment;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    View view = fragment.getView();
                    ((ViewPager2) (view == null ? null : view.findViewById(R.id.pager_alerts))).setCurrentItem(0, false);
                    FragmentManager manager = fragment.getParentFragmentManager();
                    // Uses the same tag as the dialog shown in onViewCreated.
                    new PushNotificationsDialog().show(manager, "push_notifications_dialog_fragment");
                    return;
                }
        }
    }

    public AlertsObserver(AlertsFragment fragment, int type) {
        this.observer_type = type;
        this.fragment = fragment;
    }
}
