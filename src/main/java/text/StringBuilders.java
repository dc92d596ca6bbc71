package text;

/**
 * String-building helpers that the compiler split out of string templates.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    /** Appends value and then end to builder, and returns the whole text: ("5.2 (", 120, ')') gives "5.2 (120)". */
    public static String appendAndBuild(StringBuilder builder, int value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
