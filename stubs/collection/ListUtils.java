package collection;

/** Stand-in name for kotlin.collections.CollectionsKt: hands on to it (toSet, concat = plus). */
public final class ListUtils {
    private ListUtils() {}
    public static <T> java.util.Set<T> toSet(java.lang.Iterable<? extends T> iterable) { return kotlin.collections.CollectionsKt.toSet(iterable); }
    public static <T> java.util.List<T> concat(java.util.Collection<? extends T> collection, java.lang.Iterable<? extends T> elements) { return kotlin.collections.CollectionsKt.plus(collection, elements); }
}
