/*
 * LiveData observer that dismisses its FriendShareSettingsDialog on each emission. The emitted
 * value is cast to Unit and not used otherwise.
 */
package app.sharing.dialogs;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class ShareDialogDismissObserver implements Observer {

    public final int kind;
    public final FriendShareSettingsDialog dialog;

    public ShareDialogDismissObserver(FriendShareSettingsDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object obj) {
        // kind is stored, but every branch does the same thing: it null-checks the dialog and
        // dismisses it.
        switch (this.kind) {
            case 0:
                DialogFragment dialogFragment = this.dialog;
                // A non-Unit value would throw ClassCastException here; a null value passes the
                // cast.
                Unit unit = (Unit) obj;
                int zero = FriendShareSettingsDialog.ZERO;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                // Each new emission calls dismiss() again on the same dialog.
                dialogFragment.dismiss();
                return;
            case 1:
                DialogFragment dialogFragment2 = this.dialog;
                Unit unit2 = (Unit) obj;
                int zero2 = FriendShareSettingsDialog.ZERO;
                Intrinsics.checkNotNullParameter(dialogFragment2, "this$0");
                dialogFragment2.dismiss();
                return;
            case 2:
                DialogFragment dialogFragment3 = this.dialog;
                Unit unit3 = (Unit) obj;
                int zero3 = FriendShareSettingsDialog.ZERO;
                Intrinsics.checkNotNullParameter(dialogFragment3, "this$0");
                dialogFragment3.dismiss();
                return;
            default:
                DialogFragment dialogFragment4 = this.dialog;
                Unit unit4 = (Unit) obj;
                int zero4 = FriendShareSettingsDialog.ZERO;
                Intrinsics.checkNotNullParameter(dialogFragment4, "this$0");
                dialogFragment4.dismiss();
                return;
        }
    }
}
