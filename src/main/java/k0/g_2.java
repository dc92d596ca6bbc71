package k0;

/**
 * The app's own string-building helper that the shrinker outlined: a builder started with two parts.
 */
public final class g_2 {
    private g_2() {
    }

    /** A StringBuilder holding first + second, for more appends. */
    public static StringBuilder a(String first, String second) {
        StringBuilder builder = new StringBuilder();
        builder.append(first);
        builder.append(second);
        return builder;
    }
}
