package text.matching;

import kotlin.text.StringsKt;

/** Stand-in name for kotlin.text.StringsKt.toLongOrNull: hands on to it. */
public final class NumberParser {
    private NumberParser() {
    }

    /** The decimal number the text holds, or null when it holds none (or one out of the long range). */
    public static Long parseLongOrNull(String text) {
        return StringsKt.toLongOrNull(text);
    }
}
