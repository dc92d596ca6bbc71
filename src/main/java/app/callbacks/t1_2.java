package app.callbacks;

/**
 * The app's own string-joining helper that the shrinker outlined (three parts).
 */
public final class t1_2 {
    private t1_2() {
    }

    /** first + second + third; a null part reads "null", as in string concatenation. */
    public static String a(String first, String second, String third) {
        return first + second + third;
    }
}
