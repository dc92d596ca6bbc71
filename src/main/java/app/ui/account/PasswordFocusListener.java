/*
 * Checks the reset-password dialog's fields when one loses focus, choosing the field by the kind
 * given at construction. Kind 0 clears the new-password error and checks it again; any other kind
 * checks both passwords.
 */
package app.ui.account;

import android.view.View;

public final class PasswordFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final ResetPasswordDialog fragment;

    public PasswordFocusListener(ResetPasswordDialog resetPasswordDialog, int i) {
        this.kind = i;
        this.fragment = resetPasswordDialog;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch (this.kind) {
            case 0:
                ResetPasswordDialog resetPasswordDialog = this.fragment;
                int i = ResetPasswordDialog.DEFAULT_INDEX;
                // Gaining focus does nothing, so no error appears while the field is still being
                // edited.
                if (!hasFocus) {
                    resetPasswordDialog.clearNewPasswordError();
                    resetPasswordDialog.validateNewPassword();
                    return;
                }
                return;
            default:
                ResetPasswordDialog resetPasswordDialog2 = this.fragment;
                int i2 = ResetPasswordDialog.DEFAULT_INDEX;
                if (!hasFocus) {
                    resetPasswordDialog2.validatePasswords();
                    return;
                }
                return;
        }
    }
}
