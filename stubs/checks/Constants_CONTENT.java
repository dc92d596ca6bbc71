package checks;

/** Stand-in name for kotlin.jvm.internal.Intrinsics: hands on to it (checkNotNull(value, name) = checkNotNullParameter). */
public final class Constants_CONTENT {
    private Constants_CONTENT() {}
    public static void checkNotNull(Object value, String paramName) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName); }
}
