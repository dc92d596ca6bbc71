package app.di;

import app.notification.NotificationRepository;

import app.update.RemoteMessageStore;

import gj.d0_2;

import kk.h_2;

import app.util.i_2;

public final class NotificationRepositoryProvider extends i_2 implements uk.a_2 {

    public static final NotificationRepositoryProvider INSTANCE = new NotificationRepositoryProvider();

    @Override
    public Object a() {
        // Reading the static field forces NotificationRepository's class initialization before the
        // constructor call. The value read is not used.
        Object delegates = NotificationRepository.propertyDelegates; // static init
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // This yields the RemoteMessageStore from LocalStoreProvider, so
        // ServiceLocator.application must already be set.
        RemoteMessageStore localStore = (RemoteMessageStore) ((h_2) ServiceLocator.localStoreRepoProvider).getValue();
        d0_2 moshi = serviceLocator.getMoshi();
        return new NotificationRepository(localStore, moshi);
    }

    public NotificationRepositoryProvider() {
        super(0);
    }

}
