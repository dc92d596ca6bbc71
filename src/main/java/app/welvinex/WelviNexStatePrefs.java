/*
 * Keeps per-shopping-list sync state in the shopping_sync_state preferences, plus the last
 * scheduled sync time that WelviNexScheduler reads and writes. Each list id uses keys state_<id>
 * for a SyncStatus ordinal, refresh_type_<id> for a ShoppingListAccess ordinal and timestamp_<id>
 * for the clock time of the last state write. Moving a list to NONE always goes through
 * requestRefresh, and a NONE list asking for less than FULL is raised to FULL.
 */
package app.welvinex;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.reflect.KProperty;

import app.clock.Clock;

import com.sydara.sydara.v2.shoppinglist.sync.ShoppingListAccess;
import com.sydara.sydara.v2.shoppinglist.sync.SyncStatus;

import ia.b0_2;

import app.imaging.StringFormatter;

import java.util.Arrays;
import java.util.Objects;

import app.prefs.PreferenceDelegatesKt;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import vk.u_2;

public final class WelviNexStatePrefs {
    public static final KProperty[] delegatedProperties;
    public final Context context;
    public final Clock clock;
    public final kotlin.Lazy prefsLazy;
    public final ShoppingListAccess[] refreshTypes;
    public final kotlin.properties.ReadWriteProperty lastScheduledSyncTimestampProperty;
    public final SyncStatus[] syncStates;

    static {
        // The single property reference is passed as the KProperty argument whenever
        // lastScheduledSyncTimestampProperty is read or written, as WelviNexScheduler does with
        // index 0.
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(WelviNexStatePrefs.class, "lastScheduledSyncTimestamp", "getLastScheduledSyncTimestamp()J", 0);
        Objects.requireNonNull(u_2.a);
        properties[0] = property;
        delegatedProperties = properties;
    }

    public WelviNexStatePrefs(Context context, Clock clock) {
        tf.b_2.h(clock, "clock");
        this.context = context;
        this.clock = clock;
        final class SyncPrefsSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            public SyncPrefsSupplier() {
                super(0);
            }

            @Override
            public Object invoke() {
                return WelviNexStatePrefs.this.context.getSharedPreferences("shopping_sync_state", 0);
            }
        }
        // prefsLazy must be assigned before getPreferences runs below, because that call resolves
        // it at once during construction.
        this.prefsLazy = b0_2.r(new SyncPrefsSupplier());
        // Stored state ordinals are read back by indexing this array, so reordering the SyncStatus
        // constants changes the meaning of values already saved.
        this.syncStates = SyncStatus.values();
        this.refreshTypes = ShoppingListAccess.values();
        SharedPreferences prefs = getPreferences();
        tf.b_2.g(prefs, "prefs");
        // The scheduled-sync time lives in the same file under shopping_sync_scheduled, with 0L
        // passed as its default.
        this.lastScheduledSyncTimestampProperty = PreferenceDelegatesKt.longPreferenceOrDefault(prefs, "shopping_sync_scheduled", 0L, 2);
    }

    public final SharedPreferences getPreferences() {
        return (SharedPreferences) prefsLazy.getValue();
    }

    public final SyncStatus getSyncState(long shoppingListId) {
        SharedPreferences prefs = getPreferences();
        // Example: id 42 gives the key state_42. A missing key reads 0 and returns the first
        // SyncStatus constant, and a stored value past the last ordinal throws
        // ArrayIndexOutOfBoundsException.
        String key = String.format("state_%d", Arrays.copyOf(new Object[]{Long.valueOf(shoppingListId)}, 1));
        tf.b_2.g(key, "java.lang.String.format(this, *args)");
        return this.syncStates[prefs.getInt(key, 0)];
    }

    public final void requestRefresh(long shoppingListId, ShoppingListAccess access) {
        // A list still in NONE gets a FULL refresh whatever access was asked for. The recursion
        // stops after one step because the second call passes FULL.
        if (getSyncState(shoppingListId) == SyncStatus.NONE && access != ShoppingListAccess.FULL) {
            requestRefresh(shoppingListId, ShoppingListAccess.FULL);
            return;
        }
        SharedPreferences prefs = getPreferences();
        tf.b_2.g(prefs, "prefs");
        SharedPreferences.Editor editor = prefs.edit();
        tf.b_2.c(editor, "editor");
        editor.putInt(StringFormatter.format(new Object[]{shoppingListId}, 1, "refresh_type_%d", "java.lang.String.format(this, *args)"), access.ordinal());
        putSyncState(editor, shoppingListId, SyncStatus.NONE);
        // apply commits the refresh type, state NONE and timestamp together in one edit.
        editor.apply();
    }

    public final void setSyncState(long shoppingListId, SyncStatus syncState) {
        // Only non-NONE states are written directly; NONE is routed to requestRefresh, so it also
        // records a FULL refresh type.
        if (syncState != SyncStatus.NONE) {
            SharedPreferences prefs = getPreferences();
            tf.b_2.g(prefs, "prefs");
            SharedPreferences.Editor editor = prefs.edit();
            tf.b_2.c(editor, "editor");
            putSyncState(editor, shoppingListId, syncState);
            editor.apply();
            return;
        }
        requestRefresh(shoppingListId, ShoppingListAccess.FULL);
    }

    /**
     * Only stages the state ordinal and a timestamp from clock.now() on the given editor. The
     * caller must apply it, as both callers here do.
     */
    public final void putSyncState(SharedPreferences.Editor editor, long shoppingListId, SyncStatus syncState) {
        editor.putInt(StringFormatter.format(new Object[]{shoppingListId}, 1, "state_%d", "java.lang.String.format(this, *args)"), syncState.ordinal());
        editor.putLong(StringFormatter.format(new Object[]{shoppingListId}, 1, "timestamp_%d", "java.lang.String.format(this, *args)"), this.clock.now());
    }
    // getSyncState / setSyncState under the names the sync manager's Java lambda copies call
    // (app.shoppinglist3.SyncRunnable, ListSyncConsumer).
    public final SyncStatus getStatus(long shoppingListId) {
        return getSyncState(shoppingListId);
    }

    public final void setStatus(long shoppingListId, SyncStatus syncState) {
        setSyncState(shoppingListId, syncState);
    }
}
