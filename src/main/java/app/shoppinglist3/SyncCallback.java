package app.shoppinglist3;

import app.api.IoCalls;

import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;

/**
 * The server side of deleting a list, run by the sync manager after the local rows are gone:
 * the owner deletes the list, anyone it was shared with leaves it. True when the server accepts.
 */
public final class SyncCallback extends kotlin.jvm.internal.Lambda<Boolean> implements kotlin.jvm.functions.Function0<Boolean> {
    public final ShoppingListSyncManager manager;
    public final ShoppingListMetaInfo info;

    public SyncCallback(ShoppingListSyncManager manager, ShoppingListMetaInfo info) {
        super(0);
        this.manager = manager;
        this.info = info;
    }

    @Override
    public Boolean invoke() {
        // A network failure goes up as the IOException enqueueSync catches (a delayed full sync).
        if (info.isOriginalOwner()) {
            return IoCalls.execute(manager.apiClient.getShoppingListApi().deleteList(info.getRemoteId())).isSuccessful();
        }
        return IoCalls.execute(manager.apiClient.getSharedListApi().stopSharingForUser(info.getRemoteId(), null)).isSuccessful();
    }
}
