/*
 * Abstracts reading the current time and testing whether an interval has passed since an update
 * time.
 */
package app.clock;

public interface Clock {
    public long now();
    public boolean hasElapsed(long requested, long updated);
}
