/*
 * sizeOrDefault is an alias; both give identical results.
 */
package collections;

/** Stand-in name for kotlin.collections.CollectionsKt: hands on to it (collectionSizeOrDefault, sizeOrDefault = collectionSizeOrDefault). */
public final class CollectionUtils {
    private CollectionUtils() {}
    public static <T> int collectionSizeOrDefault(java.lang.Iterable<? extends T> iterable, int defaultSize) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize); }
    public static <T> int sizeOrDefault(java.lang.Iterable<? extends T> iterable, int defaultSize) { return kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, defaultSize); }
}
