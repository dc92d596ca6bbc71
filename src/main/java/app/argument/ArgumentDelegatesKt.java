/*
 * Builds a property delegate that reads and writes a Parcelable extra of an activity's intent,
 * with a null default.
 */
package app.argument;

public final class ArgumentDelegatesKt {
   public static kotlin.properties.ReadWriteProperty createArgumentDelegate(androidx.appcompat.app.AppCompatActivity activity, String key, int defaultsMask) {
     String argumentKey = key;
     // Bit 0 of the mask selects the default key
     if((defaultsMask & 1) != 0) {
        // This is the same key that ParcelableScreen.createIntent writes, so the delegate picks up
        // the argument a ParcelableScreen passes.
        argumentKey = "sydara_argument_key";
     }

      tf.b_2.h(argumentKey, "key");
      return (new ParcelableArgumentDelegate<>(argumentKey, NullProvider.INSTANCE));
   }
}
