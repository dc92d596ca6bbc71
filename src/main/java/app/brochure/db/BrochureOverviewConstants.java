/*
 * Defines one shared duration: a week in milliseconds, which is 604,800,000.
 */
package app.brochure.db;

import java.util.concurrent.TimeUnit;

public final class BrochureOverviewConstants {
    public static final long ONE_WEEK_MILLIS = TimeUnit.DAYS.toMillis(7);
}
