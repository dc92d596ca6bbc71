package layout;

import android.content.Context;
import android.util.DisplayMetrics;

/** Grid sizes worked out from the screen. */
public final class GridUtils {
    private GridUtils() {
    }

    /**
     * How many columns of at least minItemWidthDp fit across the screen, at least one. For example a 360 dp wide screen
     * and items of 120 dp give three columns.
     */
    public static int columnCount(Context context, int minItemWidthDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        float widthDp = metrics.widthPixels / metrics.density;
        return Math.max(1, (int) (widthDp / minItemWidthDp));
    }
}
