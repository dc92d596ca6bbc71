/*
 * Handles two buttons of the company dialog. Mode 0 opens PushNotificationsDialog through the
 * parent fragment manager. Mode 1 shows a confirmation alert whose OK button saves the selected
 * setting through DialogClickListener.
 */
package app.notifications;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sydara.sydara.R;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

public final class PushSettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final CompanyNotificationsDialog fragment;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                {
                    Fragment fragment = this.fragment;
                    FragmentManager manager = fragment.getParentFragmentManager();
                    // A new dialog instance is created on every click and shown by the same
                    // manager that shows the company dialog.
                    new PushNotificationsDialog().show(manager, "push_notifications_dialog_fragment");
                    return;
                }
            default:
                {
                    CompanyNotificationsDialog fragment = this.fragment;
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(fragment.requireContext(), 0);
                    Context context = fragment.getContext();
                    builder.setMessage(context != null ? context.getString(R.string.push_notifications_apply_to_all_text) : null);
                    Context context1 = fragment.getContext();
                    // Only OK saves; DialogClickListener reads selected when OK is clicked, not
                    // when the alert is built.
                    builder.setPositiveButton(context1 != null ? context1.getString(R.string.action_ok) : null, new DialogClickListener(fragment));
                    Context context2 = fragment.getContext();
                    // Cancel has no listener, so it only closes the alert.
                    builder.setNegativeButton(context2 != null ? context2.getString(R.string.push_notifications_cancel) : null, null);
                    builder.show();
                    return;
                }
        }
    }

    public PushSettingsClickListener(CompanyNotificationsDialog fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
