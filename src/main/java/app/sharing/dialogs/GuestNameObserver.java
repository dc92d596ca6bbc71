/*
 * Reacts to two LiveData streams of a GuestNameDialog, chosen by kind. Kind 0 copies a
 * UserDetails' name and surname into the guest first-name and last-name fields. Any other kind
 * handles an Either result. On Left it shows the Failure's message in an error dialog. On Right it
 * sends a true result, sets resultSent and dismisses the dialog.
 */
package app.sharing.dialogs;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.user.UserDetails;

import app.common.ContextUtilsKt;
import app.common.Either;
import app.common.Failure;
import app.common.ViewExtensionsKt;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class GuestNameObserver implements Observer {

    public final int kind;
    public final GuestNameDialog dialog;

    public GuestNameObserver(GuestNameDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onChanged(Object obj) {
        // kind is fixed at construction; only 0 selects the name branch, and every other value
        // takes the result branch.
        switch (this.kind) {
            case 0:
                Fragment fragment = this.dialog;
                UserDetails userDetails = (UserDetails) obj;
                GuestNameDialog.Companion companion = GuestNameDialog.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                View view = fragment.getView();
                // getView() is null once the dialog's view is gone; the check on the next line
                // then throws a NullPointerException instead of letting a null reach the cast.
                View firstNameView = view == null ? null : view.findViewById(R.id.et_guest_first_name);
                Intrinsics.checkNotNullExpressionValue(firstNameView, "et_guest_first_name");
                ViewExtensionsKt.setTextIfChanged((EditText) firstNameView, userDetails.getName());
                View view2 = fragment.getView();
                View lastNameView = view2 != null ? view2.findViewById(R.id.et_guest_last_name) : null;
                Intrinsics.checkNotNullExpressionValue(lastNameView, "et_guest_last_name");
                ViewExtensionsKt.setTextIfChanged((EditText) lastNameView, userDetails.getSurname());
                return;
            default:
                GuestNameDialog guestNameDialog = this.dialog;
                Either result = (Either) obj;
                GuestNameDialog.Companion companion2 = GuestNameDialog.Companion;
                Intrinsics.checkNotNullParameter(guestNameDialog, "this$0");
                Intrinsics.checkNotNullExpressionValue(result, "result");
                if (result instanceof Either.Left) {
                    Failure failure = (Failure) ((Either.Left) result).error;
                    // Without a context, as when the dialog is detached, no error dialog is shown
                    // and the failure is dropped.
                    Context context = guestNameDialog.getContext();
                    if (context != null) {
                        // messageRes is a string resource id, resolved to text here before it is
                        // shown.
                        String message = guestNameDialog.getString(failure.messageRes);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(it.errorMessage)");
                        ContextUtilsKt.showErrorDialog(context, message);
                    }
                } else {
                    if (!(result instanceof Either.Right)) {
                        throw new NoWhenBranchMatchedException();
                    }
                    Unit unit = (Unit) ((Either.Right) result).value;
                    // The result is sent and resultSent is set before dismiss(), so the flag is
                    // already true while the dialog is being dismissed.
                    guestNameDialog.sendResult(true);
                    guestNameDialog.resultSent = true;
                    guestNameDialog.dismiss();
                }
                return;
        }
    }
}
