package text.matching;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Stand-in name for kotlin.text.StringsKt's split, trim, substringAfter and contains: hands on to them. The int
 * argument is Kotlin's default-argument mask: a set bit means the parameter's default (ignoreCase false, limit 0,
 * missingDelimiterValue the text itself).
 */
public final class StringSplitKt {
    private StringSplitKt() {
    }

    public static List<String> split(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) == 0 ? limit : 0);
    }

    public static CharSequence trim(CharSequence text) {
        return StringsKt.trim(text);
    }

    public static String substringAfter$default(String text, String delimiter, String missingDelimiterValue, int mask) {
        return StringsKt.substringAfter(text, delimiter, (mask & 2) != 0 ? text : missingDelimiterValue);
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return StringsKt.contains(text, other, ignoreCase);
    }
}
