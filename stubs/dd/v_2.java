package dd;

/** Stand-in name for kotlin.collections.MapsKt (R8 merged it into one class): hands on to it (p = mapCapacity, q = mapOf(pair)).
 * Not final: sequence.SequenceHelpers extends it (R8's merged facade chain). */
public class v_2 {
    protected v_2() {}
    public static int p(int expectedSize) { return kotlin.collections.MapsKt.mapCapacity(expectedSize); }
    public static <K, V> java.util.Map<K, V> q(kotlin.Pair<? extends K, ? extends V> pair) { return kotlin.collections.MapsKt.mapOf(pair); }
}
