package androidx.activity.result;

/**
 * The app's own string-joining helper that the shrinker outlined under this package (not a class of androidx).
 */
public final class e_2 {
    private e_2() {
    }

    /** first + second + third. */
    public static String a(String first, String second, String third) {
        return first + second + third;
    }
}
