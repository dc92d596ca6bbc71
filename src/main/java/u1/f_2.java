package u1;

/**
 * R8 outline of the app's own hashCode code: adds a non-null string field's hash to the running hash
 * and multiplies by the factor.
 */
public final class f_2 {
    private f_2() {
    }

    public static int a(String value, int hash, int factor) {
        return (hash + value.hashCode()) * factor;
    }
}
