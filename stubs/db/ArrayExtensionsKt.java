/*
 * Each call returns Kotlin's own result; lastIndex and getLastIndex both give size minus one, so
 * -1 for an empty list.
 */
package db;

/** Stand-in name for kotlin.collections.CollectionsKt: hands on to it (lastIndex/getLastIndex = getLastIndex, listOfId/wrap/listOf = listOf, toList, throwIndexOverflow). */
public final class ArrayExtensionsKt {
    private ArrayExtensionsKt() {}
    public static <T> int lastIndex(java.util.List<? extends T> list) { return kotlin.collections.CollectionsKt.getLastIndex(list); }
    public static <T> int getLastIndex(java.util.List<? extends T> list) { return kotlin.collections.CollectionsKt.getLastIndex(list); }
    public static <T> java.util.List<T> listOfId(T element) { return kotlin.collections.CollectionsKt.listOf(element); }
    public static <T> java.util.List<T> wrap(T element) { return kotlin.collections.CollectionsKt.listOf(element); }
    public static <T> java.util.List<T> listOf(T element) { return kotlin.collections.CollectionsKt.listOf(element); }
    @SafeVarargs
    public static <T> java.util.List<T> listOf(T... elements) { return kotlin.collections.CollectionsKt.listOf(elements); }
    public static <T> java.util.List<T> toList(java.lang.Iterable<? extends T> iterable) { return kotlin.collections.CollectionsKt.toList(iterable); }
    public static void throwIndexOverflow() { kotlin.collections.CollectionsKt.throwIndexOverflow(); }
}
