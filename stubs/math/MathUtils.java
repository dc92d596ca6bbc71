package math;

/** Stand-in name for kotlin.math.MathKt: hands on to it (roundToInt). */
public final class MathUtils {
    private MathUtils() {}
    public static int roundToInt(float x) { return kotlin.math.MathKt.roundToInt(x); }
    public static int roundToInt(double x) { return kotlin.math.MathKt.roundToInt(x); }
}
