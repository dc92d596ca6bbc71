/*
 * Buttons of the push notifications dialog: mode 0 saves the dialog's selected push setting
 * through SavePushSettingAction, and any other mode opens the system notification settings screen
 * for this app.
 */
package app.notifications;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.sydara.sydara.v2.alert.media.preference.PushNotificationsSetting;

import app.common.ActivityLauncher;

import kotlin.jvm.internal.Intrinsics;

public final class PushDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final PushNotificationsDialog fragment;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    PushNotificationsDialog dialog = this.fragment;
                    NotificationPreferenceViewModel viewModel = dialog.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedProperty("notificationPreferenceViewModel");
                        throw null;
                    }
                    // Read at click time so the latest radio choice is saved; throws if it was
                    // never set.
                    PushNotificationsSetting setting = dialog.selectedSetting;
                    if (setting == null) {
                        Intrinsics.throwUninitializedProperty("selected");
                        throw null;
                    }
                    viewModel.addDisposable(new SavePushSettingAction(viewModel, setting));
                    return;
                }
            default:
                {
                    Fragment fragment = this.fragment;
                    // Platform action for an app's notification settings page, which picks the app
                    // by the package-name extra set below.
                    Intent intent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                    Context context = fragment.getContext();
                    // With no context the package extra is null; requireContext below would then
                    // throw, since it fails on a detached fragment.
                    Intent settingsIntent = intent.putExtra("android.provider.extra.APP_PACKAGE",
                            context == null ? null : context.getPackageName());
                    ActivityLauncher.launch(settingsIntent, fragment.requireContext(), null, 2);
                    return;
                }
        }
    }

    public PushDialogClickListener(PushNotificationsDialog fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
