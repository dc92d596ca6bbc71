/*
 * Fixed list of nine image widths in ascending order, from 85 to 2048.
 */
package app.brochure.loader;

import db.t4_2;

import java.util.List;

public final class ImageWidths {
   public static final List<Integer> IMAGE_WIDTHS;

   static {
      IMAGE_WIDTHS = t4_2.r(new Integer[]{85, 150, 320, 480, 640, 720, 1024, 1480, 2048});
   }
}
