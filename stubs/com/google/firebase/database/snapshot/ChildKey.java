package com.google.firebase.database.snapshot;

/**
 * Stand-in for firebase-database's ChildKey (the library is not served, see README): the name of one
 * child. Keys that are whole 32-bit numbers sort first, by value; all other keys follow in string order,
 * as in the Realtime Database.
 */
public final class ChildKey implements Comparable<ChildKey> {
    /** The key text. */
    public final String n;
    private final Integer intValue;

    public ChildKey(String key) {
        this.n = key;
        this.intValue = parseInt(key);
    }

    private static Integer parseInt(String key) {
        if (key.isEmpty() || key.length() > 11 || (key.length() > 1 && key.startsWith("0")) || key.equals("-")
                || key.startsWith("-0")) {
            return null;
        }
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    @Override
    public int compareTo(ChildKey other) {
        if (intValue != null) {
            return other.intValue == null ? -1 : Integer.compare(intValue, other.intValue);
        }
        return other.intValue != null ? 1 : n.compareTo(other.n);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ChildKey && ((ChildKey) o).n.equals(n);
    }

    @Override
    public int hashCode() {
        return n.hashCode();
    }

    @Override
    public String toString() {
        return n;
    }
}
