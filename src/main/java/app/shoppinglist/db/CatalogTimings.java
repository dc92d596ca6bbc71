/*
 * Fixed intervals in milliseconds that gate catalog download retries and most-popular refreshes
 * and retry attempts.
 */
package app.shoppinglist.db;

import java.util.concurrent.TimeUnit;

public final class CatalogTimings {

    public static final long catalogRefreshInterval = TimeUnit.MINUTES.toMillis( 10l );

    public static final long mostPopularRefreshInterval = TimeUnit.DAYS.toMillis( 7l );

    public static final long mostPopularRetryDelay = TimeUnit.MINUTES.toMillis( 5l );
}
