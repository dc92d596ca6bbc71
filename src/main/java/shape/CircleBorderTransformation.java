package shape;

import android.graphics.Bitmap;

import app.imaging.ImageUtils;
import transform.Transformation;

/**
 * Crops the bitmap to a circle and rings it with a border of borderWidth pixels (0: no border) in borderColor.
 */
public final class CircleBorderTransformation implements Transformation {
    public final int borderWidth;
    public final Integer borderColor;

    public CircleBorderTransformation(int borderWidth) {
        this(borderWidth, null);
    }

    public CircleBorderTransformation(int borderWidth, Integer borderColor) {
        this.borderWidth = borderWidth;
        this.borderColor = borderColor;
    }

    @Override
    public String key() {
        return "shape.CircleBorderTransformation(" + borderWidth + "," + borderColor + ")";
    }

    @Override
    public Bitmap transform(Bitmap input) {
        // Mask 4: no shadow radius.
        return ImageUtils.cropToCircle(input, null, borderWidth, null, borderColor, 4);
    }
}
