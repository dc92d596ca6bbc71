/*
 * Adds no logic: each overload returns what the wrapped Kotlin runtime method returns, such as
 * null from firstOrNull when empty.
 */
package collections;

/** Stand-in name for kotlin.collections.CollectionsKt: hands on to it (firstOrNull, sortedWith, plus, toMutableList). */
public final class ListUtils {
    private ListUtils() {}
    public static <T> T firstOrNull(java.util.List<? extends T> list) { return kotlin.collections.CollectionsKt.firstOrNull(list); }
    public static <T> T firstOrNull(java.lang.Iterable<? extends T> iterable) { return kotlin.collections.CollectionsKt.firstOrNull(iterable); }
    public static <T> java.util.List<T> sortedWith(java.lang.Iterable<? extends T> iterable, java.util.Comparator<? super T> comparator) { return kotlin.collections.CollectionsKt.sortedWith(iterable, comparator); }
    public static <T> java.util.List<T> plus(java.util.Collection<? extends T> collection, java.lang.Iterable<? extends T> elements) { return kotlin.collections.CollectionsKt.plus(collection, elements); }
    public static <T> java.util.List<T> toMutableList(java.util.Collection<? extends T> collection) { return kotlin.collections.CollectionsKt.toMutableList(collection); }
    public static <T> java.util.List<T> toMutableList(java.lang.Iterable<? extends T> iterable) { return kotlin.collections.CollectionsKt.toMutableList(iterable); }
}
