/*
 * Runnable that tries once to push a shopping list's changes, guarded by the list's stored sync
 * status, and reports the outcome through setSyncedStatus. Three functions it receives do the
 * work: createRemoteList makes the server copy, syncChange sends the change, and setSyncedStatus
 * takes a success flag and a created flag. A failed attempt marks the list as having pending
 * changes and schedules a sync, while a list whose status is not SYNCED_SUCCESSFULLY is
 * rescheduled without trying.
 */
package app.shoppinglist3;

import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;
import com.sydara.sydara.v2.shoppinglist.sync.SyncStatus;

public final class SyncRunnable implements Runnable {
    public final ShoppingListSyncManager manager;
    public final long listId;
    public final ShoppingListMetaInfo info;
    public final kotlin.jvm.functions.Function0 syncChange;
    public final boolean wasLocal;
    public final kotlin.jvm.functions.Function0 createRemoteList;
    public final kotlin.jvm.functions.Function2 setSyncedStatus;

    public SyncRunnable(ShoppingListSyncManager manager, long listId, ShoppingListMetaInfo info, kotlin.jvm.functions.Function0 syncChange, boolean wasLocal, kotlin.jvm.functions.Function0 createRemoteList, kotlin.jvm.functions.Function2 setSyncedStatus) {
        this.manager = manager;
        this.listId = listId;
        this.info = info;
        this.syncChange = syncChange;
        this.wasLocal = wasLocal;
        this.createRemoteList = createRemoteList;
        this.setSyncedStatus = setSyncedStatus;
    }

    @Override
    public final void run() {
        ShoppingListSyncManager manager = this.manager;
        long listId = this.listId;
        ShoppingListMetaInfo info = this.info;
        kotlin.jvm.functions.Function0 syncChange = this.syncChange;
        boolean wasLocal = this.wasLocal;
        kotlin.jvm.functions.Function0 createRemoteList = this.createRemoteList;
        kotlin.jvm.functions.Function2 setSyncedStatus = this.setSyncedStatus;
        tf.b_2.h(manager, "this$0");
        tf.b_2.h(info, "$info");
        tf.b_2.h(syncChange, "$syncChange");
        tf.b_2.h(createRemoteList, "$createRemoteList");
        tf.b_2.h(setSyncedStatus, "$setSyncedStatus");
        SyncStatus status = manager.syncStatusStore.getStatus(listId);
        SyncStatus syncedSuccessfully = SyncStatus.SYNCED_SUCCESSFULLY;
        boolean created = true;
        // Any status other than SYNCED_SUCCESSFULLY skips the attempt and goes to the else branch.
        if (status == syncedSuccessfully) {
            boolean synced;
            try {
                // Without a remote id, a list that was local succeeds at once; any other list
                // needs createRemoteList to return true before syncChange runs. Example: wasLocal
                // false, creation true and change true give synced true.
                if (info.getRemoteId() <= 0L) {
                    if (wasLocal) {
                        synced = true;
                    } else if (!(Boolean) createRemoteList.invoke()) {
                        synced = false;
                    } else {
                        synced = (Boolean) syncChange.invoke();
                    }
                } else {
                    synced = (Boolean) syncChange.invoke();
                }
            } catch (Exception e) {
                synced = false;
            }
            // The second flag is true only when the list was local and, read again now, still has
            // no positive remote id; for example, wasLocal true with remote id 0 passes true.
            setSyncedStatus.invoke(synced, !wasLocal || info.getRemoteId() > 0L ? false : created);
            if (!synced) {
                manager.syncStatusStore.setStatus(listId, SyncStatus.HAS_PENDING_CHANGES);
                manager.syncScheduler.schedule();
            }
        } else {
            setSyncedStatus.invoke(Boolean.FALSE, !wasLocal || info.getRemoteId() > 0L ? false : created);
            // The failure is reported and the manager reschedules this list's sync.
            manager.rescheduleSync(listId);
        }
    }
}
