/*
 * Adds an int to a double's hash, then multiplies the sum; int overflow wraps silently.
 */
package app.newsmessage;

public final class HashCombiner {
    public static int hashCombine(double d, int i, int i2) {
        return (Double.hashCode(d) + i) * i2;
    }
}
