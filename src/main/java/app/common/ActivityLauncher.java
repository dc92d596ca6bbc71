package app.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Starts an activity from any context. When no app can handle the intent, the error text (if any) is
 * shown as a toast instead of failing.
 */
public final class ActivityLauncher {
    private ActivityLauncher() {
    }

    public static void launch(Intent intent, Context context, ResourceText errorText) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            if (errorText != null) {
                Toast.makeText(context, errorText.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /** The default-arguments form: bit 2 of mask leaves out the error text. */
    public static void launch(Intent intent, Context context, ResourceText errorText, int mask) {
        launch(intent, context, (mask & 4) != 0 ? null : errorText);
    }
}
