package hashing;

/**
 * A step of a generated hashCode: adds the hash of one field to the running value and multiplies
 * by the prime for the next field.
 */
public final class HashCodes {
    private HashCodes() {
    }

    /** (acc + value.hashCode()) * multiplier; value must not be null. */
    public static int mix(String value, int acc, int multiplier) {
        return (acc + value.hashCode()) * multiplier;
    }
}
