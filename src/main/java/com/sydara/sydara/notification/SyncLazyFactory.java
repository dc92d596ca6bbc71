/*
 * Kotlin lazy initializer returning the ServiceLocator database updater; MessagingService uses the
 * shared instance for its invitation field and casts the result to SharedListRepository.
 */
package com.sydara.sydara.notification;

import app.di.ServiceLocator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SyncLazyFactory extends Lambda implements Function0 {
    public static final SyncLazyFactory instance = new SyncLazyFactory();

    @Override
    public Object invoke() {
        final ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        return serviceLocator.getDatabaseUpdater();
    }

    public SyncLazyFactory() {
        super(0);
    }
}
