package app.listeners;

import android.view.View;

import androidx.fragment.app.DialogFragment;

/**
 * The Done button of a picker dialog whose picks don't close it: closes the dialog.
 */
public final class DoneButtonClickListener implements View.OnClickListener {
    public final DialogFragment dialog;

    public DoneButtonClickListener(DialogFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
