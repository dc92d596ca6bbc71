package util;

/** Stand-in name for kotlin.LazyKt / kotlin.math.MathKt / kotlin.ranges.RangesKt: hands on to them (lazy, round = roundToInt, rangeContains = doubleRangeContains). */
public final class MathUtils {
    private MathUtils() {}
    public static <T> kotlin.Lazy<T> lazy(kotlin.jvm.functions.Function0<? extends T> initializer) { return kotlin.LazyKt.lazy(initializer); }
    public static int round(float x) { return kotlin.math.MathKt.roundToInt(x); }
    public static boolean rangeContains(kotlin.ranges.ClosedRange<Double> range, float value) { return kotlin.ranges.RangesKt.doubleRangeContains(range, value); }
}
