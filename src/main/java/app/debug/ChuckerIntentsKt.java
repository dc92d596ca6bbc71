package app.debug;

import android.content.Context;
import android.content.Intent;

import com.chuckerteam.chucker.internal.ui.MainActivity;

import tf.b_2;

/**
 * Creates a new Intent that launches the Chucker UI.
 *
 * @param context - a Context of the application package implementing this.
 */
public final class ChuckerIntentsKt {
    
    public static final Intent createLaunchIntent(Context context) {
        b_2.h(context, "context");

        // NEW_TASK lets a context that is not an Activity, such as the application context, start
        // the Chucker screen.
        Intent intent = new Intent(context, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        b_2.g(intent, "Intent(context, MainActivity::class.java)\n            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)");
        return intent;
    }
}
