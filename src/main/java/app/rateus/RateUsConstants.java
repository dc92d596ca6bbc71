/*
 * Seven days, in milliseconds, that must pass before the first banner.
 */
package app.rateus;

import java.util.concurrent.TimeUnit;

public final class RateUsConstants {
  public static final long promptIntervalMillis = TimeUnit.DAYS.toMillis(7);
}
