/*
 * Holds pending results and task completion sources in weak maps, each flagged with a Boolean, and
 * fails the selected ones in one pass with a given Status. Keys no longer referenced elsewhere
 * drop out of the maps on garbage collection, so the tracker does not keep them alive.
 */
package api.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Tracks pending results and task completion sources so they can be failed together
 */
public final class PendingResultTracker {
    public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap());
    public final Map<com.google.android.gms.tasks.TaskCompletionSource<?>, Boolean> pendingTasks = Collections.synchronizedMap(new WeakHashMap());

    public final void releaseAll(boolean forAllClients, Status status) {
        HashMap hashMap;
        // Each map is copied under its own lock and the copies are iterated, so entries added
        // meanwhile cannot break the loop and failures are delivered without the lock held.
        synchronized (this.pendingResults) {
            hashMap = new HashMap(this.pendingResults);
        }
        HashMap hashMap2;
        synchronized (this.pendingTasks) {
            hashMap2 = new HashMap(this.pendingTasks);
        }
        for (Map.Entry entry2 : (Set<Map.Entry>) hashMap.entrySet()) {
            // With forAllClients false only entries flagged true fail; with it true every entry
            // fails whatever its flag. Entries stay in the maps afterwards.
            if (forAllClients || ((Boolean) entry2.getValue()).booleanValue()) {
                ((BasePendingResult) entry2.getKey()).forceFailureUnlessReady(status);
            }
        }
        for (Map.Entry entry3 : (Set<Map.Entry>) hashMap2.entrySet()) {
            // trySetException leaves an already completed task unchanged instead of throwing.
            if (forAllClients || ((Boolean) entry3.getValue()).booleanValue()) {
                ((com.google.android.gms.tasks.TaskCompletionSource) entry3.getKey()).trySetException(new com.google.android.gms.common.api.ApiException(status));
            }
        }
    }
}
