package collections;

/** Stand-in name for kotlin.collections.CollectionsKt: hands on to it (listOfNotNull, getLastIndex, throwCountOverflow). */
public final class ArrayExtensionsKt {
    private ArrayExtensionsKt() {}
    @SafeVarargs
    public static <T> java.util.List<T> listOfNotNull(T... elements) { return kotlin.collections.CollectionsKt.listOfNotNull(elements); }
    public static <T> int getLastIndex(java.util.List<? extends T> list) { return kotlin.collections.CollectionsKt.getLastIndex(list); }
    public static void throwCountOverflow() { kotlin.collections.CollectionsKt.throwCountOverflow(); }
}
