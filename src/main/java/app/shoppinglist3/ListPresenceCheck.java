/*
 * Turns a single createRemoteListWithDefaults$default call into a zero-argument Kotlin function
 * whose sync manager, list id and meta info are set once in the constructor.
 */
package app.shoppinglist3;

import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;

public final class ListPresenceCheck extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ShoppingListSyncManager syncManager;
    public final long listId;
    public final ShoppingListMetaInfo metaInfo;

    @Override
    public Object invoke() {
        // Returns true for any non-null result and false for null, boxed as Boolean, and the call
        // is made again on every invoke.
        return ShoppingListSyncManager.createRemoteListWithDefaults$default(syncManager, listId, metaInfo, null, null, 12) != null;
    }

    public ListPresenceCheck(ShoppingListSyncManager shoppingListSyncManager, long listId, ShoppingListMetaInfo shoppingListMetaInfo) {
        super(0);
        this.syncManager = shoppingListSyncManager;
        this.listId = listId;
        this.metaInfo = shoppingListMetaInfo;
    }
}
