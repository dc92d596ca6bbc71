/*
 * Clock backed by System.currentTimeMillis; hasElapsed holds once now minus updated reaches
 * requested, so 6000 - 1000 >= 5000 is true.
 */
package app.clock;

public final class SystemClock2 implements Clock {
    @Override
    public long now() {
        return System.currentTimeMillis();
    }

    @Override
    public boolean hasElapsed(long requested, long updated) {
        return this.now() - updated >= requested;
    }
}
