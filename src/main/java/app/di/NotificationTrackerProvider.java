/*
 * A Kotlin Function0 singleton whose invoke builds a fresh NotificationTracker on every call; it
 * keeps no tracker of its own.
 */
package app.di;

import common.NotificationTracker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Builds the NotificationTracker on the application; ServiceLocator.application must be set. */
public final class NotificationTrackerProvider extends Lambda<NotificationTracker> implements Function0<NotificationTracker> {
    public static final NotificationTrackerProvider INSTANCE = new NotificationTrackerProvider();

    public NotificationTrackerProvider() {
        // Arity 0 tells Kotlin's Lambda base that invoke takes no arguments, matching Function0.
        super(0);
    }

    @Override
    public NotificationTracker invoke() {
        return new NotificationTracker(ServiceLocator.INSTANCE.getApplication());
    }
}
