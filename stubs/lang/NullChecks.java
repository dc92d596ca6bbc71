package lang;

/** Stand-in name for kotlin.jvm.internal.Intrinsics: hands on to it. */
public final class NullChecks {
    private NullChecks() {}
    public static void throwUninitializedProperty(String propertyName) { kotlin.jvm.internal.Intrinsics.throwUninitializedProperty(propertyName); }
}
