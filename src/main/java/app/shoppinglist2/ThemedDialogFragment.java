/*
 * Base DialogFragment whose dialog uses a theme chosen at construction. The theme defaults to
 * CustomDialog.
 */
package app.shoppinglist2;

import android.app.Dialog;
import android.os.Bundle;

public abstract class ThemedDialogFragment extends androidx.fragment.app.DialogFragment {
    public final int themeResId;

    public ThemedDialogFragment(int i, int i2) {
        // This is a Kotlin default-argument mask: bit 1 replaces i with R.style.CustomDialog. That
        // is why the no-argument constructor's this(0, 1) ignores the 0.
        if ((i2 & 1) != 0) {
            i = com.sydara.sydara.R.style.CustomDialog;
        }
        this.themeResId = i;
    }

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        return new Dialog(requireContext(), this.themeResId);
    }

    public ThemedDialogFragment() {
        this(0, 1);
    }
}
