package app.brochure.loader;

import gj.a0_2;
import gj.s_2;

public final class BrochureProgressHelper {
   public static final void applyProgress(long value, s_2 source, a0_2 target, String text) {
      // The source call runs before the text is set on target.
      source.f(target, value);
      target.G(text);
   }
}
