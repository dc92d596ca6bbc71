package ba;

/**
 * Takes a supplier and returns a value of the same type.
 */
public interface b_2 {
    <T> T d(a_2<T> supplier);

    /**
     * A function that returns a result.
     */
    interface a_2<T> {
        T d();
    }
}
