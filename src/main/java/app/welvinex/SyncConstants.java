/*
 * Holds a three-second sync delay, stored as 3000 milliseconds.
 */
package app.welvinex;

import java.util.concurrent.TimeUnit;

public final class SyncConstants {
    public static final long SYNC_DELAY_MILLIS = TimeUnit.SECONDS.toMillis(3L);
}
