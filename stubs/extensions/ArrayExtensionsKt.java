package extensions;

/** Stand-in name for kotlin.collections.CollectionsKt: hands on to it (throwIndexOverflow). */
public final class ArrayExtensionsKt {
    private ArrayExtensionsKt() {}
    public static void throwIndexOverflow() { kotlin.collections.CollectionsKt.throwIndexOverflow(); }
}
