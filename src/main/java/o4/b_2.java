package o4;

/**
 * R8 outline of the app's own hashCode code: adds a long field's hash to the running hash and
 * multiplies by the factor.
 */
public final class b_2 {
    private b_2() {
    }

    public static int a(long value, int hash, int factor) {
        return (hash + (int) (value ^ (value >>> 32))) * factor;
    }
}
