package e;

/**
 * The app's own boxing helper that the shrinker outlined: a colour int handed on where a nullable colour is taken.
 */
public final class d_2 {
    private d_2() {
    }

    /** The int as a boxed Integer. */
    public static Integer i(int value) {
        return value;
    }
}
