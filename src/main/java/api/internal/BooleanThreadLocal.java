/*
 * Thread-local flag that reads Boolean.FALSE on each thread until that thread sets it.
 */
package api.internal;

public final class BooleanThreadLocal extends ThreadLocal {

    @Override
    public final Object initialValue() {
        return Boolean.FALSE;
    }
}
