/*
 * Sets up the snackbar for a flexible update by adding an accept action whose click completes the
 * update.
 */
package app.main;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.main.MainActivity;
import com.google.android.material.snackbar.Snackbar;

public final class FlexibleUpdateSnackbarAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final MainActivity activity;

    public FlexibleUpdateSnackbarAction(MainActivity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        Snackbar snackbar = (Snackbar) value;
        tf.b_2.h(snackbar, "snackbar");
        // Action id 5 falls into MainToolbarClickListener's default branch, which calls
        // completeUpdate on the view model's update manager.
        snackbar.setAction(R.string.flexible_update_accept, new MainToolbarClickListener(this.activity, 5));
        return kotlin.Unit.INSTANCE;
    }
}
