package app.argument;

import uk.l_2;

import app.util.i_2;

/**
 * Default provider that returns null for any activity.
 */
public final class NullProvider extends i_2 implements l_2 {
      public static final NullProvider INSTANCE = new NullProvider();

      @Override
      public Object g(Object activity) {
         tf.b_2.h((f.b_2) activity, "it");
         return null;
      }

      public NullProvider() {
         super(1);
      }
   }
