package db;

/**
 * Stand-in name for kotlin.collections.CollectionsKt (R8 merged it into one class): hands on to it
 * (E = throwIndexOverflow, q = listOf, r = listOf(vararg), s = listOfNotNull(vararg), j = lastIndex, v = optimizeReadOnlyList).
 */
public final class t4_2 {
    private t4_2() {}
    public static void E() { kotlin.collections.CollectionsKt.throwIndexOverflow(); }
    public static <T> java.util.List<T> q(T element) { return kotlin.collections.CollectionsKt.listOf(element); }
    @SafeVarargs
    public static <T> java.util.List<T> r(T... elements) { return kotlin.collections.CollectionsKt.listOf(elements); }
    @SafeVarargs
    public static <T> java.util.List<T> s(T... elements) { return kotlin.collections.CollectionsKt.listOfNotNull(elements); }
    public static <T> int j(java.util.List<? extends T> list) { return kotlin.collections.CollectionsKt.getLastIndex(list); }
    public static <T> java.util.List<T> v(java.util.List<? extends T> list) { return kotlin.collections.CollectionsKt.optimizeReadOnlyList(list); }
}
