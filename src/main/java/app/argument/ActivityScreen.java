package app.argument;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Like ParcelableScreen but with no argument: d builds an intent without extras, and b always
 * returns null.
 */
public abstract class ActivityScreen<T> implements r9.a_2 {
   public final Class<T> activityClass;

   @Override
   public String f() {
      return this.getClass().getName();
   }

   public ActivityScreen(Class<T> activityClass) {
      super();
      this.activityClass = activityClass;
   }

   @Override
   public Bundle b() {
      return null;
   }

   @Override
   public Intent d(Context context) {
      tf.b_2.h(context, "context");
      return new Intent(context, activityClass);
   }
}
