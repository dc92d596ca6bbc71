/*
 * Navigation destination that opens an activity of the given class and passes one Parcelable
 * argument as an intent extra. It uses the key that ArgumentDelegatesKt's default delegate reads.
 * The screen key is the runtime subclass name, and no launch options are supplied.
 */
package app.argument;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

public abstract class ParcelableScreen<T, Arg extends Parcelable> implements com.github.terrakok.cicerone.androidx.ActivityScreen, Parcelable {
   public final Class<T> activityClass;
   public final Arg argument;

   @Override
   public String getScreenKey() {
      return this.getClass().getName();
   }

   public ParcelableScreen(Class<T> activityClass, Arg argument) {
      super();
      this.activityClass = activityClass;
      this.argument = argument;
   }

   @Override
   public Bundle getStartActivityOptions() {
      return null;
   }

   @Override
   public Intent createIntent(Context context) {
      tf.b_2.h(context, "context");
      Intent intent = new Intent(context, activityClass);
      intent.putExtra("sydara_argument_key", argument);
      return intent;
   }
}
