/*
 * Default-value provider for ParcelableArgumentDelegate that returns null for the activity it
 * receives, so a missing extra reads as null.
 */
package app.argument;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NullProvider extends Lambda implements Function1 {
      public static final NullProvider INSTANCE = new NullProvider();

      @Override
      public Object invoke(Object activity) {
         tf.b_2.h((androidx.appcompat.app.AppCompatActivity) activity, "it");
         return null;
      }

      public NullProvider() {
         super(1);
      }
   }
