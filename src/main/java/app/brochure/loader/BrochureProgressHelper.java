/*
 * Writes a value through a Moshi adapter and then writes a JSON name, in that order, on the same
 * writer.
 */
package app.brochure.loader;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.JsonAdapter;

public final class BrochureProgressHelper {
   public static final void applyProgress(long value, JsonAdapter source, JsonWriter target, String text) throws java.io.IOException {
      source.toJson(target, value);
      target.name(text);
   }
}
