/*
 * Click listener for the company dialog's follow, unfollow and Done buttons, chosen by mode. Modes
 * 0 and 1 call observeOrders with the publisher id and true or false, and the default case saves
 * the dialog's selected setting for that publisher.
 */
package app.notifications;

import android.view.View;

import com.sydara.sydara.v2.alert.media.preference.CompanyNotificationsSetting;

import app.shoppinglist2.CompanyViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FollowClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;
    /**
     * Publisher the action applies to, passed in by CompanyObserver from the dialog's arguments; 0
     * when the dialog was opened without one.
     */
    public final long publisherId;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    CompanyViewModel viewModel = (NotificationPreferenceViewModel) this.target;
                    // Follow button path, wired by CompanyObserver with mode 0.
                    viewModel.observeOrders(this.publisherId, true);
                    return;
                }
            case 1:
                {
                    CompanyViewModel viewModel = (NotificationPreferenceViewModel) this.target;
                    // Unfollow button path, wired with mode 1.
                    viewModel.observeOrders(this.publisherId, false);
                    return;
                }
            default:
                {
                    CompanyNotificationsDialog dialog = (CompanyNotificationsDialog) this.target;
                    long publisherId = this.publisherId;
                    NotificationPreferenceViewModel viewModel = dialog.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedProperty("notificationPreferenceViewModel");
                        throw null;
                    }
                    // Read when Done is clicked, so it reflects the last radio change; throws if
                    // selected was never set.
                    CompanyNotificationsSetting setting = dialog.selected;
                    if (setting == null) {
                        Intrinsics.throwUninitializedProperty("selected");
                        throw null;
                    }
                    viewModel.addDisposable(new SaveCompanySettingAction(viewModel, publisherId, setting));
                    return;
                }
        }
    }

    public FollowClickListener(CompanyNotificationsDialog dialog, long publisherId) {
        this.mode = 2;
        this.target = dialog;
        this.publisherId = publisherId;
    }

    /**
     * Callers pass mode 0 or 1 here because target is a view model; the dialog constructor above
     * is the one that supplies mode 2.
     */
    public FollowClickListener(NotificationPreferenceViewModel viewModel, long publisherId, int mode) {
        this.mode = mode;
        this.target = viewModel;
        this.publisherId = publisherId;
    }
}
