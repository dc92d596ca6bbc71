package comparisons;

/** Stand-in name for kotlin.comparisons.ComparisonsKt: hands on to it (compareValues). */
public final class Comparisons {
    private Comparisons() {}
    public static <T extends Comparable<?>> int compareValues(T a, T b) { return kotlin.comparisons.ComparisonsKt.compareValues(a, b); }
}
