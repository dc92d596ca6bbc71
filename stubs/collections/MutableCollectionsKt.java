package collections;

/** Stand-in name for kotlin.collections.CollectionsKt (part MutableCollectionsKt): hands on to it (addAll). */
public final class MutableCollectionsKt {
    private MutableCollectionsKt() {}
    public static <T> boolean addAll(java.util.Collection<? super T> collection, java.lang.Iterable<? extends T> elements) { return kotlin.collections.CollectionsKt.addAll(collection, elements); }
}
