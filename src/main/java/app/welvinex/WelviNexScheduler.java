/*
 * Schedules the shopping data sync worker through WorkManager, with throttling. Each call builds a
 * one-time request that needs a connected network and has an initial delay and exponential
 * backoff. It enqueues the request as the unique work shopping_data_sync only when the last
 * scheduled time kept in WelviNexStatePrefs is at least the delay in the past. The WorkManager
 * instance and the constraints sit in Lazy fields that are resolved on first getValue.
 */
package app.welvinex;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;

import com.sydara.sydara.v2.shoppinglist.sync.ShoppingDataSyncWorker;

import androidx.work.Constraints;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import androidx.work.impl.WorkManagerImpl;

import ia.b0_2;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import androidx.work.impl.model.WorkSpec;

import app.shoppinglist3.ShoppingListSyncManager;

public final class WelviNexScheduler {
    public final Context context;
    public final kotlin.Lazy requestBuilder;
    public final WelviNexStatePrefs syncStatePrefs;
    public final kotlin.Lazy workManager;

    public WelviNexScheduler(Context context, WelviNexStatePrefs welviNexStatePrefs) {
        tf.b_2.h(welviNexStatePrefs, "syncStatePrefStorage");
        this.context = context;
        this.syncStatePrefs = welviNexStatePrefs;
        this.requestBuilder = b0_2.r(NetworkConstraintsFactory.INSTANCE);
        final class WorkManagerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public WorkManagerProvider() {
                super(0);
            }

            @Override
            public Object invoke() {
                // Uses the scheduler's stored context, read when the Lazy is first resolved.
                return WorkManager.getInstance(WelviNexScheduler.this.context);
            }
        }
        this.workManager = b0_2.r(new WorkManagerProvider());
    }

    /**
     * delayMillis serves as both the initial delay and the minimum gap since the last scheduled
     * sync; a value of zero or below always enqueues.
     */
    public final void enqueueSyncIfDue(long delayMillis) {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(ShoppingDataSyncWorker.class).setConstraints((Constraints) this.requestBuilder.getValue());
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.setInitialDelay(delayMillis, unit);
        BackoffPolicy backoffPolicy = BackoffPolicy.EXPONENTIAL;
        long backoffDelay = ShoppingListSyncManager.SYNC_REFRESH_INTERVAL_MILLIS;
        builder.setBackoffCriteria(backoffPolicy, backoffDelay, unit);
        // backoff delay is clamped to the range 10 s .. 5 h
        OneTimeWorkRequest request = builder.build();
        long now = System.currentTimeMillis();
        WelviNexStatePrefs welviNexStatePrefs = this.syncStatePrefs;
        // Example with delay 60000: last scheduled at T and called at T+30000 gives 30000 < 60000,
        // so nothing is enqueued and the stored time stays. At T+60000 the request goes out.
        if (delayMillis <= 0 || now - ((Number) welviNexStatePrefs.lastScheduledSyncTimestampProperty.getValue(welviNexStatePrefs, WelviNexStatePrefs.delegatedProperties[0])).longValue() >= delayMillis) {
            WelviNexStatePrefs welviNexStatePrefs2 = this.syncStatePrefs;
            long scheduledAt = System.currentTimeMillis();
            // The new time is stored before enqueueing. REPLACE cancels any pending work of the
            // same name, so the newest request restarts the delay.
            welviNexStatePrefs2.lastScheduledSyncTimestampProperty.setValue(welviNexStatePrefs2, WelviNexStatePrefs.delegatedProperties[0], scheduledAt);
            ((WorkManager) this.workManager.getValue()).enqueueUniqueWork("shopping_data_sync", ExistingWorkPolicy.REPLACE, Collections.singletonList(request));
        }
    }

    /**
     * One interval value serves as the throttle window, the initial delay and the backoff delay.
     */
    public final void enqueueSync() {
        enqueueSyncIfDue(ShoppingListSyncManager.SYNC_REFRESH_INTERVAL_MILLIS);
    }
    /** enqueueSync under the name app.shoppinglist3.SyncRunnable calls. */
    public final void schedule() {
        enqueueSync();
    }
}
