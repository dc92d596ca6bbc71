package collectionutils;

/** Stand-in name for kotlin.collections.CollectionsKt: hands on to it (listOf). */
public final class ArrayExtensionsKt {
    private ArrayExtensionsKt() {}
    public static <T> java.util.List<T> listOf(T element) { return kotlin.collections.CollectionsKt.listOf(element); }
    @SafeVarargs
    public static <T> java.util.List<T> listOf(T... elements) { return kotlin.collections.CollectionsKt.listOf(elements); }
}
