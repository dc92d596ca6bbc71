package app.imaging;

/**
 * The app's string-joining helper that the shrinker outlined (two parts).
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** first + second, as in a file name with its extension. */
    public static String concat(String first, String second) {
        return first + second;
    }

    /** prefix + value, as in Room's "unknown value: " messages. */
    public static String format(String prefix, String value) {
        return prefix + value;
    }
}
