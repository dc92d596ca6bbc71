/*
 * Reacts to each maintenance message for an activity. An active message stops the activity's
 * secondary work and shows a modal dialog whose only button quits the app. An inactive message
 * dismisses any stored dialog and, if one was stored, restarts that work. The activity's
 * maintenanceDialog field carries the dialog between calls and tells the inactive branch whether
 * one was showing.
 */
package app.activity;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.maintenance.MaintenanceMessage;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MaintenanceMessageHandler extends Lambda implements Function1 {
    public final BaseActivity activity;

    public MaintenanceMessageHandler(BaseActivity baseActivity) {
        super(1);
        this.activity = baseActivity;
    }

    @Override
    public Object invoke(Object obj) {
        MaintenanceMessage maintenanceMessage = (MaintenanceMessage) obj;
        // Messages that arrive while the activity is finishing or destroyed are dropped, which
        // leaves maintenanceDialog untouched.
        if (!this.activity.isDestroyed() && !this.activity.isFinishing()) {
            BaseActivity current = this.activity;
            boolean isActive = maintenanceMessage.isActive;
            AlertDialog dialog = null;
            if (isActive) {
                current.onSecondaryStop();
                BaseActivity baseActivity = this.activity;
                Objects.requireNonNull(baseActivity);
                View inflate = View.inflate(baseActivity, R.layout.dialog_maintenance_message, null);
                ((TextView) inflate.findViewById(R.id.tv_maintenance_title)).setText(maintenanceMessage.title);
                ((TextView) inflate.findViewById(R.id.tv_maintenance_message)).setText(maintenanceMessage.content);
                MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(baseActivity, 0);
                builder.setView(inflate);
                builder.setPositiveButton(R.string.maintenance_message_action_quit, new FinishOnClickListener(baseActivity, 0));
                // The dialog is not cancelable, so back presses and outside taps cannot close it;
                // the quit button uses listener type 0, which ends the task and the process.
                builder.setCancelable(false);
                dialog = builder.show();
            } else {
                Dialog dialog2 = current.maintenanceDialog;
                if (dialog2 != null) {
                    dialog2.dismiss();
                }
                BaseActivity baseActivity = this.activity;
                // This check reads the field before the assignment below clears it, so
                // onSecondaryStart runs only when a dialog had been stored.
                if (baseActivity.maintenanceDialog != null) {
                    baseActivity.onSecondaryStart();
                }
            }
            current.maintenanceDialog = dialog;
        }
        return Unit.INSTANCE;
    }
}
