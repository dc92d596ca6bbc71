package util;

/** Stand-in name for kotlin.collections.ArraysKt / CollectionsKt: hands on to them (asList = ArraysKt.asList, listOf). */
public final class Lists {
    private Lists() {}
    public static <T> java.util.List<T> asList(T[] array) { return kotlin.collections.ArraysKt.asList(array); }
    public static <T> java.util.List<T> listOf(T element) { return kotlin.collections.CollectionsKt.listOf(element); }
    @SafeVarargs
    public static <T> java.util.List<T> listOf(T... elements) { return kotlin.collections.CollectionsKt.listOf(elements); }
}
