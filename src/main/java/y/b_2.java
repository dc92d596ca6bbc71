package y;

/**
 * The app's own string-joining helper that the shrinker outlined (three parts).
 */
public final class b_2 {
    private b_2() {
    }

    /** first + second + third. */
    public static String a(String first, String second, String third) {
        return first + second + third;
    }
}
