package alerts;

public final class LongHasher {
    /** Folds a long into a running hash: (hash(value) + addend) * multiplier. */
    public static int combine(long value, int addend, int multiplier) {
        // Long's hash is (int) (value ^ (value >>> 32)), so combine(1L << 32, 0, 1) = 1.
        return (Long.valueOf(value).hashCode() + addend) * multiplier;
    }
}
