/*
 * Sets up a registration snackbar by adding an enter-code action whose click listener gets the
 * activity and the registration data.
 */
package app.main;

import app.brochure2.DispatchClickListener;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.main.MainActivity;
import com.sydara.sydara.v2.ui.main.account.RegisterData;
import com.google.android.material.snackbar.Snackbar;

public final class RegisterSnackbarAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MainActivity activity;
    public final RegisterData registerData;

    public RegisterSnackbarAction(MainActivity activity, RegisterData registerData) {
        super(1);
        this.activity = activity;
        this.registerData = registerData;
    }

    @Override
    public Object invoke(Object value) {
        Snackbar snackbar = (Snackbar) value;
        tf.b_2.h(snackbar, "it");
        MainActivity mainActivity = this.activity;
        RegisterData registerData = this.registerData;
        // The RegisterData was captured at construction, so later changes to the view model's
        // registerData do not alter what this button passes on.
        snackbar.setAction(R.string.register_enter_code, new DispatchClickListener(mainActivity, registerData));
        return kotlin.Unit.INSTANCE;
    }
}
