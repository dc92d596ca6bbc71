package androidx.appcompat.widget;

/**
 * The app's own string-joining helper that the shrinker outlined under this package (not a class of androidx).
 */
public final class w_2 {
    private w_2() {
    }

    /** text followed by the number, as in "Invalid rotation degrees: 45". */
    public static String a(String text, int number) {
        return text + number;
    }
}
