package collections;

/** Stand-in name for kotlin.collections.MapsKt: hands on to it (toMap). */
public final class MapUtils {
    private MapUtils() {}
    public static <K, V> java.util.Map<K, V> toMap(java.lang.Iterable<? extends kotlin.Pair<? extends K, ? extends V>> pairs) { return kotlin.collections.MapsKt.toMap(pairs); }
}
