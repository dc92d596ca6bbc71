/*
 * Describes a navigation destination that opens an activity of the given class with a plain
 * intent, with no extras and no launch options. The screen key is the runtime subclass name, so
 * each subclass identifies one screen.
 */
package app.argument;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public abstract class ActivityScreen<T> implements com.github.terrakok.cicerone.androidx.ActivityScreen {
   public final Class<T> activityClass;

   @Override
   public String getScreenKey() {
      return this.getClass().getName();
   }

   public ActivityScreen(Class<T> activityClass) {
      super();
      this.activityClass = activityClass;
   }

   @Override
   public Bundle getStartActivityOptions() {
      return null;
   }

   @Override
   public Intent createIntent(Context context) {
      tf.b_2.h(context, "context");
      return new Intent(context, activityClass);
   }
}
