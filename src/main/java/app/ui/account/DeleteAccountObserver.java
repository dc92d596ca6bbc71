/*
 * Reacts to the three streams the delete-account dialog observes, choosing the handling by the
 * kind given at construction. Kind 0 watches user details and closes the dialog once the user is
 * no longer signed in. Kind 1 takes the password check's Either and either shows the failure under
 * the password field or switches the dialog to its confirm step. Any other kind takes the
 * deletion's Either and shows a toast on failure or closes the dialog on success. In both Either
 * cases, a Left is read as a Failure, and its messageRes gives the string shown.
 */
package app.ui.account;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import app.common.ContextUtilsKt;
import app.common.Either;
import app.common.Failure;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout;
import com.sydara.sydara.v2.user.UserDetails;
import kotlin.NoWhenBranchMatchedException;

public final class DeleteAccountObserver implements Observer {
    public final int kind;
    public final DeleteAccountDialog fragment;

    public DeleteAccountObserver(DeleteAccountDialog deleteAccountDialog, int i) {
        this.kind = i;
        this.fragment = deleteAccountDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                DeleteAccountDialog deleteAccountDialog = this.fragment;
                UserDetails userDetails = (UserDetails) obj;
                int i = DeleteAccountDialog.DEFAULT_INDEX;
                // A null value is ignored; only details whose signedIn is false close the dialog.
                if (userDetails != null && !userDetails.signedIn) {
                    deleteAccountDialog.showDeleteProgress(false);
                    deleteAccountDialog.dismiss();
                    return;
                }
                return;
            case 1:
                DeleteAccountDialog deleteAccountDialog2 = this.fragment;
                Either either = (Either) obj;
                int i2 = DeleteAccountDialog.DEFAULT_INDEX;
                // Progress hides before either branch, so the field is usable again after a
                // failure.
                deleteAccountDialog2.showValidateProgress(false);
                if (either instanceof Either.Left) {
                    View view = deleteAccountDialog2.getView();
                    View containerView = view == null ? null : view.findViewById(R.id.current_password_container);
                    ((CustomTextInputLayout) containerView).setError("");
                    View view2 = deleteAccountDialog2.getView();
                    View errorView = view2 == null ? null : view2.findViewById(R.id.tv_current_password_error);
                    errorView.setVisibility(0);
                    View view3 = deleteAccountDialog2.getView();
                    ((TextView) (view3 == null ? null : view3.findViewById(R.id.tv_current_password_error))).setText(deleteAccountDialog2.getString(((Failure) ((Either.Left) either).error).messageRes));
                    return;
                } else if (either instanceof Either.Right) {
                    // Success hides the password group, shows the confirm group and retitles the
                    // dialog with delete_account_confirm.
                    View view4 = deleteAccountDialog2.getView();
                    View confirmGroupView = view4 == null ? null : view4.findViewById(R.id.group_confirm_delete);
                    confirmGroupView.setVisibility(0);
                    View view5 = deleteAccountDialog2.getView();
                    View deleteGroupView = view5 == null ? null : view5.findViewById(R.id.group_delete);
                    deleteGroupView.setVisibility(8);
                    View view6 = deleteAccountDialog2.getView();
                    ((TextView) (view6 == null ? null : view6.findViewById(R.id.tv_dialog_title))).setText(deleteAccountDialog2.getString(R.string.delete_account_confirm));
                    return;
                } else {
                    // Any Either subtype other than Left and Right throws
                    // NoWhenBranchMatchedException.
                    throw new NoWhenBranchMatchedException();
                }
            default:
                DeleteAccountDialog deleteAccountDialog3 = this.fragment;
                Either either2 = (Either) obj;
                int i3 = DeleteAccountDialog.DEFAULT_INDEX;
                // Progress hides first, so a failed deletion leaves the dialog ready for another
                // attempt.
                deleteAccountDialog3.showDeleteProgress(false);
                if (either2 instanceof Either.Left) {
                    // When the dialog is no longer attached, getContext returns null and no toast
                    // is shown.
                    Context context = deleteAccountDialog3.getContext();
                    if (context != null) {
                        ContextUtilsKt.showToastRes(context, ((Failure) ((Either.Left) either2).error).messageRes, 0, null, 0, 0, 30);
                        return;
                    }
                    return;
                } else if (either2 instanceof Either.Right) {
                    // A successful deletion closes the dialog; kind 0 may also close it when
                    // signed-out details arrive.
                    deleteAccountDialog3.dismiss();
                    return;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
        }
    }
}
