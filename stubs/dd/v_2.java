package dd;

/** Stand-in name for kotlin.collections.MapsKt (R8 merged it into one class): hands on to it (p = mapCapacity, q = mapOf(pair)). */
public final class v_2 {
    private v_2() {}
    public static int p(int expectedSize) { return kotlin.collections.MapsKt.mapCapacity(expectedSize); }
    public static <K, V> java.util.Map<K, V> q(kotlin.Pair<? extends K, ? extends V> pair) { return kotlin.collections.MapsKt.mapOf(pair); }
}
