package collections;

/** Stand-in name for kotlin.collections.CollectionsKt: hands on to it (sizeOrDefault = collectionSizeOrDefault). */
public final class CollectionSizes {
    private CollectionSizes() {}
    public static <T> int sizeOrDefault(java.lang.Iterable<? extends T> iterable, int defaultSize) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize); }
}
