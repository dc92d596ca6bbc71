/*
 * Handles alert dialog button clicks in two ways. It can save the company dialog's chosen setting
 * through SaveDefaultSettingAction, as the apply-to-all OK button does, or it can record the
 * clicked item in a shared integer holder.
 */
package app.notifications;

import android.content.DialogInterface;

import com.sydara.sydara.v2.alert.media.preference.CompanyNotificationsSetting;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

/**
 * One listener class serves two dialog buttons. The constructor used fixes mode, and mode
 * decides which type target is cast to and what the click does.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.mode) {
            case 0:
                {
                    CompanyNotificationsDialog dialog = (CompanyNotificationsDialog) this.target;
                    NotificationPreferenceViewModel viewModel = dialog.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedProperty("notificationPreferenceViewModel");
                        throw null;
                    }
                    CompanyNotificationsSetting setting = dialog.selected;
                    if (setting == null) {
                        Intrinsics.throwUninitializedProperty("selected");
                        throw null;
                    }
                    // viewModel and selected are read at click time, not when the listener was
                    // built, so the latest radio choice is saved; the returned subscription is
                    // handed to the view model's addDisposable.
                    viewModel.addDisposable(new SaveDefaultSettingAction(viewModel, setting));
                    return;
                }
            case 1:
                {
                    IntRef selectedPosition = (IntRef) this.target;
                    // which is the clicked item's index for list items, or a standard button
                    // constant for dialog buttons; each click overwrites the previous value, so
                    // the last click wins.
                    selectedPosition.element = which;
                    return;
                }
        }
    }

    public DialogClickListener(CompanyNotificationsDialog dialog) {
        this.mode = 0;
        this.target = dialog;
    }

    public DialogClickListener(IntRef selectedPosition) {
        this.mode = 1;
        this.target = selectedPosition;
    }
}
