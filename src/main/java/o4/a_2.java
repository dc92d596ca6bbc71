package o4;

/**
 * R8 outline of the app's own hashCode code: adds an int field's hash to the running hash and
 * multiplies by the factor.
 */
public final class a_2 {
    private a_2() {
    }

    public static int a(int value, int hash, int factor) {
        return (hash + value) * factor;
    }
}
