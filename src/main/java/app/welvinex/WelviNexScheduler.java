package app.welvinex;

import android.content.Context;

import androidx.work.BackoffPolicy;
import androidx.work.ExistingWorkPolicy;

import com.sydara.sydara.v2.shoppinglist.sync.ShoppingDataSyncWorker;

import f2.h_2;
import f2.i_2;
import f2.m_2;
import f2.n_2;

import g2.l_2;

import ia.b0_2;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import app.worktag.o_2;

import app.shoppinglist3.ShoppingListSyncManager;

/**
 * Enqueues ShoppingDataSyncWorker as the unique work shopping_data_sync. It needs a connected
 * network and uses exponential backoff.
 */
public final class WelviNexScheduler {
    public final Context context;
    public final kk.c_2 requestBuilder;
    public final WelviNexStatePrefs syncStatePrefs;
    public final kk.c_2 workManager;

    public WelviNexScheduler(Context context, WelviNexStatePrefs welviNexStatePrefs) {
        tf.b_2.h(welviNexStatePrefs, "syncStatePrefStorage");
        this.context = context;
        this.syncStatePrefs = welviNexStatePrefs;
        this.requestBuilder = b0_2.r(NetworkConstraintsFactory.INSTANCE);
        final class WorkManagerProvider extends vk.i_2 implements uk.a_2 {
            public WorkManagerProvider() {
                super(0);
            }

            @Override
            public Object a() {
                return l_2.c(WelviNexScheduler.this.context);
            }
        }
        this.workManager = b0_2.r(new WorkManagerProvider());
    }

    public final void enqueueSyncIfDue(long delayMillis) {
        // The request is built, including its overflow check, even when scheduling is skipped
        // further down.
        n_2.a_2 builder = (i_2.a_2) new i_2.a_2(ShoppingDataSyncWorker.class).b((f2.b_2) this.requestBuilder.getValue());
        TimeUnit unit = TimeUnit.MILLISECONDS;
        builder.c.g = unit.toMillis(delayMillis);
        // The current time plus the delay must stay below Long.MAX_VALUE, otherwise this throws.
        long maxInitialDelay = Long.MAX_VALUE - System.currentTimeMillis();
        o_2 workSpec = builder.c;
        if (maxInitialDelay <= workSpec.g) {
            throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
        }
        BackoffPolicy backoffPolicy = BackoffPolicy.EXPONENTIAL;
        long backoffDelay = ShoppingListSyncManager.Companion.SYNC_REFRESH_INTERVAL_MILLIS;
        builder.a = true;
        workSpec.l = backoffPolicy;
        // backoff delay is clamped to the range 10 s .. 5 h
        long backoffMillis = unit.toMillis(backoffDelay);
        if (backoffMillis > 18000000L) {
            h_2.c().f(o_2.r, "Backoff delay duration exceeds maximum value");
            backoffMillis = 18000000L;
        }
        if (backoffMillis < 10000L) {
            h_2.c().f(o_2.r, "Backoff delay duration less than minimum value");
            backoffMillis = 10000L;
        }
        workSpec.m = backoffMillis;
        i_2 request = (i_2) builder.a();
        long now = System.currentTimeMillis();
        WelviNexStatePrefs welviNexStatePrefs = this.syncStatePrefs;
        // Schedules when the delay is not positive or at least delayMillis has passed since the
        // last schedule. With delay 60000 and the last schedule 30000 ms ago, nothing happens.
        if (delayMillis <= 0 || now - ((Number) welviNexStatePrefs.lastScheduledSyncTimestampProperty.a(welviNexStatePrefs, WelviNexStatePrefs.delegatedProperties[0])).longValue() >= delayMillis) {
            WelviNexStatePrefs welviNexStatePrefs2 = this.syncStatePrefs;
            long scheduledAt = System.currentTimeMillis();
            // The timestamp is saved before enqueueing. REPLACE drops any pending work of the same
            // name.
            welviNexStatePrefs2.lastScheduledSyncTimestampProperty.b(welviNexStatePrefs2, WelviNexStatePrefs.delegatedProperties[0], scheduledAt);
            ((m_2) this.workManager.getValue()).a("shopping_data_sync", ExistingWorkPolicy.REPLACE, Collections.singletonList(request));
        }
    }

    public final void enqueueSync() {
        // The refresh interval serves as both the initial delay and the minimum gap since the last
        // schedule.
        enqueueSyncIfDue(ShoppingListSyncManager.Companion.SYNC_REFRESH_INTERVAL_MILLIS);
    }
}
