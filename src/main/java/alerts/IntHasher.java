package alerts;

public final class IntHasher {
    /** Folds an int into a running hash: (hash(value) + addend) * multiplier. */
    public static int combine(int value, int addend, int multiplier) {
        return (Integer.valueOf(value).hashCode() + addend) * multiplier;
    }
}
