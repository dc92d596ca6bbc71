package app.argument;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

public abstract class ParcelableScreen<T, Arg extends Parcelable> implements r9.a_2, Parcelable {
   public final Class<T> activityClass;
   public final Arg argument;

   @Override
   public String f() {
      // Returns the concrete subclass's name, so each screen type gives its own value.
      return this.getClass().getName();
   }

   public ParcelableScreen(Class<T> activityClass, Arg argument) {
      super();
      this.activityClass = activityClass;
      this.argument = argument;
   }

   @Override
   public Bundle b() {
      return null;
   }

   @Override
   public Intent d(Context context) {
      tf.b_2.h(context, "context");
      Intent intent = new Intent(context, activityClass);
      // Uses the default key of createArgumentDelegate, so the target activity finds the argument.
      intent.putExtra("sydara_argument_key", argument);
      return intent;
   }
}
