/*
 * Formats with the first length arguments; Arrays.copyOf pads with nulls or truncates. The result
 * is then checked non-null, with fileName as the failure message. format just delegates.
 */
package app.imaging;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public  final class StringFormatter {

    public static String formatArgs(Object[] args, int length, String format,
                                    String fileName) {

            String parsed = String.format(format, Arrays.copyOf(args, length));
            Intrinsics.checkNotNullExpressionValue(parsed, fileName);
            return parsed;

    }

    /** The name the sync-state preferences call formatArgs by. */
    public static String format(Object[] args, int length, String format, String fileName) {
        return formatArgs(args, length, format, fileName);
    }
}
