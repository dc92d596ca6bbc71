/*
 * Keeps the register dialog's button state in step with a watched field by calling
 * updateRegisterButtonState on every text change. The before and after callbacks do nothing.
 */
package app.ui.account;

import android.text.Editable;
import android.text.TextWatcher;

public final class PasswordTextWatcher implements TextWatcher {
    public final RegisterDialogFragment fragment;

    public PasswordTextWatcher(RegisterDialogFragment registerDialogFragment) {
        this.fragment = registerDialogFragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        RegisterDialogFragment registerDialogFragment = this.fragment;
        RegisterDialogFragment.Companion companion = RegisterDialogFragment.Companion;
        registerDialogFragment.updateRegisterButtonState();
    }
}
