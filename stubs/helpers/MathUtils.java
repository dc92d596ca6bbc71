/*
 * min returns the smaller float, like coerceAtMost; roundToInt throws on NaN, as Kotlin does.
 */
package helpers;

/** Stand-in name for kotlin.LazyKt / kotlin.math.MathKt / kotlin.ranges.RangesKt / kotlin.collections.SetsKt: hands on to them (lazy, min = coerceAtMost, roundToInt, setOf). */
public final class MathUtils {
    private MathUtils() {}
    public static <T> kotlin.Lazy<T> lazy(kotlin.jvm.functions.Function0<? extends T> initializer) { return kotlin.LazyKt.lazy(initializer); }
    public static float min(float a, float b) { return kotlin.ranges.RangesKt.coerceAtMost(a, b); }
    public static int roundToInt(float x) { return kotlin.math.MathKt.roundToInt(x); }
    public static int roundToInt(double x) { return kotlin.math.MathKt.roundToInt(x); }
    public static <T> java.util.Set<T> setOf(T element) { return kotlin.collections.SetsKt.setOf(element); }
    @SafeVarargs
    public static <T> java.util.Set<T> setOf(T... elements) { return kotlin.collections.SetsKt.setOf(elements); }
}
