package utils;

/** Stand-in name for kotlin.collections.MapsKt: hands on to it (mapCapacity). */
public final class CloseableUtils {
    private CloseableUtils() {}
    public static int mapCapacity(int expectedSize) { return kotlin.collections.MapsKt.mapCapacity(expectedSize); }
}
