package transform;

import android.graphics.Bitmap;

/**
 * A change applied to a loaded bitmap before it is shown (a crop, a border); see app.imaging.ImageUtils#createTransformation.
 */
public interface Transformation {

    /** A key that tells this transformation's results apart in a cache. */
    String key();

    /** The transformed bitmap; may be the input itself when nothing changes. */
    Bitmap transform(Bitmap input);
}
