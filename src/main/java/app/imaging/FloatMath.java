/*
 * Adds two floats, scales the sum, rounds to the nearest int.
 */
package app.imaging;

public final class FloatMath {

    public static int roundSumScaled(float a, float b, float scale) {
        float sum = (a + b) * scale;
        return Math.round(sum);
    }

}
