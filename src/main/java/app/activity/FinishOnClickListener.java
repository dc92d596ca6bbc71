/*
 * Dialog button listener that closes the activity: type 0 ends its task and then the whole
 * process, while any other type only finishes the activity.
 */
package app.activity;

import android.app.Activity;
import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class FinishOnClickListener implements DialogInterface.OnClickListener {
    public final int type;
    public final BaseActivity activity;

    public FinishOnClickListener(BaseActivity activity, int i2) {
        this.type = i2;
        this.activity = activity;
    }

    /**
     * The index of the clicked button is ignored; only the type chosen at construction decides
     * what happens.
     */
    @Override
    public final void onClick(DialogInterface dialogInterface, int i2) {
        switch (this.type) {
            case 0:
                {
                    Activity activity = this.activity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finishAndRemoveTask();
                    // The throw below is reached only if System.exit returns, and it keeps this
                    // branch from completing normally.
                    System.exit(0);
                    throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
                }
            default:
                {
                    Activity activity = this.activity;
                    Intrinsics.checkNotNullParameter(activity, "this$0");
                    activity.finish();
                    return;
                }
        }
    }
}
