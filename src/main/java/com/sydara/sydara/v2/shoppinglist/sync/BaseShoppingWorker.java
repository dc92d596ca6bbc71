/*
 * Base for background workers that sync shopping data only for a signed-in user. doWork resolves
 * the user id from the cached user details and passes it to the subclass's syncData. An id of zero
 * or less skips the sync and reports success. Checked failures from syncData are rethrown
 * unchecked.
 */
package com.sydara.sydara.v2.shoppinglist.sync;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import app.account.CachedUserDetails;

import app.di.ServiceLocator;

import com.sydara.sydara.v2.user.UserDetails;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

public abstract class BaseShoppingWorker extends Worker {
    public final CachedUserDetails userStore;

    public BaseShoppingWorker(Context context, WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.userStore = ServiceLocator.INSTANCE.getImageLoader();
    }

    public final long getUserId() {
        long id;
        this.userStore.load();
        UserDetails userDetails = (UserDetails) this.userStore.getValue();
        if (userDetails == null) {
            id = 0;
        } else {
            id = userDetails.getId();
        }
        // A negative id means the cached details are invalid
        if (id < 0) {
            this.userStore.refresh().blockingAwait();
        }
        // Reads the value again after a possible refresh, so details that are still missing yield
        // 0 and doWork skips the sync.
        UserDetails refreshedDetails = (UserDetails) this.userStore.getValue();
        if (refreshedDetails == null) {
            return 0L;
        }
        return refreshedDetails.getId();
    }

    public abstract ListenableWorker.Result syncData(long userId) throws InterruptedException, ExecutionException, TimeoutException;

    @Override
    public final ListenableWorker.Result doWork() {
        try {
            // getUserId runs twice here, once for the check and once for the argument, and each
            // call loads and may refresh the store.
            return getUserId() > 0 ? syncData(getUserId()) : new ListenableWorker.Result.Success();
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            throw new RuntimeException(e);
        }
    }
}
