package text.matching;

/**
 * Stand-in for kotlin.text.StringsKt under its shrunk names (the brochure viewer's logo URL joining calls them):
 * x = endsWith, E = startsWith, each with Kotlin's default-argument mask (a set bit 2 means ignoreCase false).
 */
public final class StringsKt {
    private StringsKt() {
    }

    public static boolean x(String text, String suffix, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.endsWith(text, suffix, (mask & 2) == 0 && ignoreCase);
    }

    public static boolean E(String text, String prefix, boolean ignoreCase, int mask) {
        return kotlin.text.StringsKt.startsWith(text, prefix, (mask & 2) == 0 && ignoreCase);
    }
}
