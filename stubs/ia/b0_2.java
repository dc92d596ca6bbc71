package ia;

/**
 * Stand-in name for kotlin stdlib facades that R8 merged into one class: hands on to them
 * (r = kotlin.LazyKt.lazy, x = kotlin.math.MathKt.roundToInt, y/z = kotlin.collections.SetsKt.setOf).
 * Its members D and s are not Kotlin and are not here.
 */
public final class b0_2 {
    private b0_2() {}
    public static <T> kotlin.Lazy<T> r(kotlin.jvm.functions.Function0<? extends T> initializer) { return kotlin.LazyKt.lazy(initializer); }
    public static int x(float value) { return kotlin.math.MathKt.roundToInt(value); }
    public static int x(double value) { return kotlin.math.MathKt.roundToInt(value); }
    public static <T> java.util.Set<T> y(T element) { return kotlin.collections.SetsKt.setOf(element); }
    @SafeVarargs
    public static <T> java.util.Set<T> z(T... elements) { return kotlin.collections.SetsKt.setOf(elements); }
}
