package hashing;

/** One step of a generated hashCode(): adds the hash of a nullable value (0 for null) and multiplies by the prime. */
public final class HashHelper {
    private HashHelper() {
    }

    public static int addHashAndMultiply(Object value, int hash, int prime) {
        return (hash + (value == null ? 0 : value.hashCode())) * prime;
    }
}
