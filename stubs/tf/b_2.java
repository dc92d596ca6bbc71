package tf;

/** Stand-in name for kotlin.jvm.internal.Intrinsics: hands on to it. */
public final class b_2 {
    private b_2() {}
    public static boolean b(Object a, Object b) { return kotlin.jvm.internal.Intrinsics.areEqual(a, b); }
    public static void c(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(value, expression); }
    public static void g(Object value, String expression) { kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(value, expression); }
    /**
     * Here and in i, Kotlin's null-parameter message names this stub method, not the calling one.
     */
    public static void h(Object value, String paramName) { kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, paramName); }
    public static void i(Object value, String paramName) { kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(value, paramName); }
    public static int k(long a, long b) { return kotlin.jvm.internal.Intrinsics.compare(a, b); }
    public static int k(int a, int b) { return kotlin.jvm.internal.Intrinsics.compare(a, b); }
    public static String n(String a, Object b) { return kotlin.jvm.internal.Intrinsics.stringPlus(a, b); }
    public static void p(String propertyName) { kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException(propertyName); }
}
