package callbacks;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import app.activity.BaseActivity;

import com.sydara.sydara.R;

import kotlin.jvm.functions.Function0;

/**
 * Posted to the UI thread when the start could not reach the network: shows the connection error dialog of the
 * activity, whose one button closes it and runs retry. While the dialog is up (the activity's errorDialog is set),
 * nothing else proceeds, and a second failure shows no second dialog.
 */
public final class ActivityRunnable implements Runnable {
    public final BaseActivity activity;
    public final Function0<?> retry;

    public ActivityRunnable(BaseActivity activity, Function0<?> retry) {
        this.activity = activity;
        this.retry = retry;
    }

    @Override
    public void run() {
        // A finishing activity has no window to show the dialog in.
        if (activity.isFinishing() || activity.errorDialog != null) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.connection_error_title)
                .setMessage(R.string.connection_error)
                .setCancelable(false)
                .setPositiveButton(R.string.overview_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        d.dismiss();
                        activity.errorDialog = null;
                        retry.invoke();
                    }
                })
                .create();
        activity.errorDialog = dialog;
        dialog.show();
    }
}
