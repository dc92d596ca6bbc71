/*
 * Applies a sync result for one list to the local DAO. It takes two Boolean arguments and holds
 * the owner requirement, sync manager and meta info from construction.
 */
package app.shoppinglist3;

import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;

public final class SyncCompletionHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final boolean originalOwnerRequired;
    public final ShoppingListSyncManager syncManager;
    public final ShoppingListMetaInfo metaInfo;

    @Override
    public Object invoke(Object first, Object second) {
        // Unboxing a null argument here throws NullPointerException.
        boolean completed = (Boolean) first;
        boolean originalOwner = (Boolean) second;
        // There are three cases. If completed, with the requirement set and originalOwner false,
        // the list is marked local-only. If not completed, it is collapsed by setting expanded to
        // false. If completed in any other way, nothing is written; for example, (true, true) with
        // the requirement set changes nothing.
        if (completed && originalOwnerRequired && !originalOwner) {
            syncManager.shoppingListDao.markLocalOnly(metaInfo.getId());
        } else if (!completed) {
            syncManager.shoppingListDao.setExpanded(metaInfo.getId(), false);
        }
        return kotlin.Unit.INSTANCE;
    }

    public SyncCompletionHandler(boolean originalOwnerRequired, ShoppingListSyncManager syncManager, ShoppingListMetaInfo shoppingListMetaInfo) {
        super(2);
        this.originalOwnerRequired = originalOwnerRequired;
        this.syncManager = syncManager;
        this.metaInfo = shoppingListMetaInfo;
    }
}
