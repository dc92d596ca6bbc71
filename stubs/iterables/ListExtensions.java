package iterables;

/** Stand-in name for kotlin.collections.CollectionsKt: hands on to it (firstOrNull). */
public final class ListExtensions {
    private ListExtensions() {}
    public static <T> T firstOrNull(java.util.List<? extends T> list) { return kotlin.collections.CollectionsKt.firstOrNull(list); }
    public static <T> T firstOrNull(java.lang.Iterable<? extends T> iterable) { return kotlin.collections.CollectionsKt.firstOrNull(iterable); }
}
