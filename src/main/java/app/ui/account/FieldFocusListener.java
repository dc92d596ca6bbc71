/*
 * Reacts to focus changes on the registration form's fields by calling the host
 * RegisterDialogFragment's clear and validate methods. One class serves several fields: the mode
 * given at construction picks the handler in onFocusChange, so one instance can be installed per
 * field.
 */
package app.ui.account;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class FieldFocusListener implements View.OnFocusChangeListener {

    public final RegisterDialogFragment hostFragment;
    public final int mode;

    public FieldFocusListener(RegisterDialogFragment fragment, int i) {
        this.mode = i;
        this.hostFragment = fragment;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Mode 0 handles email and 1 the password; any other value, not only 2, runs the check on
        // the password pair.
        switch (this.mode) {
            case 0:
                handleEmailFocus(this.hostFragment, v, hasFocus);
                break;
            case 1:
                handlePasswordFocus(this.hostFragment, v, hasFocus);
                break;
            default:
                handlePasswordFieldsFocus(this.hostFragment, v, hasFocus);
                break;
        }
    }

    static void handleEmailFocus(RegisterDialogFragment this$0, View view, boolean hasFocus) {
        RegisterDialogFragment.Companion companion = RegisterDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Entering the email field removes its error, and leaving it validates, so errors appear
        // only once the user moves away.
        if (hasFocus) {
            this$0.clearEmailError();
        } else {
            this$0.validateEmailField();
        }
    }

    static void handlePasswordFocus(RegisterDialogFragment this$0, View view, boolean hasFocus) {
        RegisterDialogFragment.Companion companion = RegisterDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Nothing happens on gaining focus; on leaving, the old error is cleared before validation
        // so only the fresh result is shown.
        if (!hasFocus) {
            this$0.clearPasswordError();
            this$0.validatePasswordField();
        }
    }

    static void handlePasswordFieldsFocus(RegisterDialogFragment this$0, View view, boolean hasFocus) {
        RegisterDialogFragment.Companion companion = RegisterDialogFragment.Companion;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        if (!hasFocus) {
            this$0.validatePasswordFields();
        }
    }
}
