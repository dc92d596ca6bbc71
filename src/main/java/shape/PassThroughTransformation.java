/*
 * A Transformation that returns each bitmap unchanged, under one fixed cache key.
 */
package shape;

import android.graphics.Bitmap;

import transform.Transformation;

/**
 * Leaves the bitmap as it is.
 */
public final class PassThroughTransformation implements Transformation {

    @Override
    public String key() {
        return "shape.PassThroughTransformation";
    }

    @Override
    public Bitmap transform(Bitmap input) {
        // No copy is made: the caller gets back the same bitmap instance.
        return input;
    }
}
