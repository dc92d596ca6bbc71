package commonutil;

/** Stand-in name for kotlin.LazyKt: hands on to it (lazy). */
public final class MathUtils {
    private MathUtils() {}
    public static <T> kotlin.Lazy<T> lazy(kotlin.jvm.functions.Function0<? extends T> initializer) { return kotlin.LazyKt.lazy(initializer); }
}
