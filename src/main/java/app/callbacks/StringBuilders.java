package app.callbacks;

/**
 * The app's message helper: finishes a started StringBuilder with two more parts.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    public static String concat(StringBuilder builder, String middle, String end) {
        builder.append(middle);
        builder.append(end);
        return builder.toString();
    }
}
