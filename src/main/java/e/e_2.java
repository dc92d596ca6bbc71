package e;

/**
 * The app's own string-joining helper that the shrinker outlined (two parts).
 */
public final class e_2 {
    private e_2() {
    }

    /** first + second. */
    public static String a(String first, String second) {
        return first + second;
    }
}
