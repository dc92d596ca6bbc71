package com.sydara.sydara.v2.shoppinglist.sync;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import app.di.ServiceLocator;

import app.shoppinglist3.ShoppingListSyncManager;

import app.welvinex.WelviNexStatePrefs;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import kotlin.Lazy;

/**
 * Worker that runs one shopping-list sync for the current user.
 */
public final class ShoppingDataSyncWorker extends BaseShoppingWorker {
    public final ShoppingListSyncManager syncService;
    public final WelviNexStatePrefs syncState;

    public ShoppingDataSyncWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        this.syncService = ServiceLocator.syncManagerProvider.getValue();
        this.syncState = serviceLocator.getDownloadQueue();
    }

    @Override // com.sydara.sydara.v2.shoppinglist.sync.BaseShoppingWorker
    public ListenableWorker.Result syncData(long userId) throws InterruptedException, ExecutionException, TimeoutException {
        WelviNexStatePrefs syncState = this.syncState;
        // The stored last scheduled sync timestamp is reset to 0 before the sync starts, whatever
        // its outcome.
        syncState.lastScheduledSyncTimestampProperty.setValue(syncState, WelviNexStatePrefs.delegatedProperties[0], 0L);
        // Waits at most 5000 ms for the result, and a timeout throws. Any status other than
        // SYNCED_SUCCESSFULLY returns Retry.
        // The sync runs on the sync manager's executor, after the changes queued there before it (a list marked done).
        return ((SyncStatus) this.syncService.syncList(userId).get(5000L, TimeUnit.MILLISECONDS)) == SyncStatus.SYNCED_SUCCESSFULLY ? new ListenableWorker.Result.Success() : new ListenableWorker.Result.Retry();
    }
}
