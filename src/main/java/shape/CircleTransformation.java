package shape;

import android.graphics.Bitmap;

import app.imaging.ImageUtils;
import transform.Transformation;

/**
 * Crops the bitmap to a circle over its shorter side, centred.
 */
public final class CircleTransformation implements Transformation {

    @Override
    public String key() {
        return "shape.CircleTransformation";
    }

    @Override
    public Bitmap transform(Bitmap input) {
        // Mask 15: no context, no border, no shadow.
        return ImageUtils.cropToCircle(input, null, 0, null, null, 15);
    }
}
