/*
 * Kotlin lazy initializer that fetches the FriendsRepository from ServiceLocator's resolver;
 * MessagingService passes the shared instance to LazyKt.lazy, so the lookup happens on first use.
 */
package com.sydara.sydara.notification;

import app.di.ServiceLocator;

import app.friends.FriendsRepository;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ServiceLazyFactory extends Lambda implements Function0 {
    public static final ServiceLazyFactory instance = new ServiceLazyFactory();

    @Override
    public Object invoke() {
        return (FriendsRepository) ServiceLocator.resolver.getValue();
    }

    public ServiceLazyFactory() {
        super(0);
    }
}
