package android.support.v4.media;

/**
 * The app's toString helper: a StringBuilder that starts with the given text (same as d_2.a).
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static StringBuilder of(String start) {
        return d_2.a(start);
    }
}
