package app.ui.account;

import android.view.View;

/**
 * Checks a field of ChangePasswordFragment when it loses focus, never when it gains it. Kind 0
 * rechecks the new password, any other kind the confirmation against it.
 */
public final class ChangePasswordFocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final ChangePasswordFragment fragment;

    public ChangePasswordFocusListener(ChangePasswordFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        if (hasFocus) {
            return;
        }
        if (kind == 0) {
            fragment.validateNewPassword();
        } else {
            fragment.validateConfirmPassword();
        }
    }
}
