package app.shoppinglist3;

import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;

public final class RemoteListCompletionLoader extends vk.i_2 implements uk.a_2 {
    public final ShoppingListSyncManager syncManager;
    public final ShoppingListMetaInfo metaInfo;

    /**
     * Queries the service by the remote id of metaInfo, read when a() runs rather than at
     * construction.
     */
    @Override
    public Object a() {
        long remoteId = metaInfo.getRemoteId();
        return syncManager.apiClient.service.get(remoteId).d().a();
    }

    public RemoteListCompletionLoader(ShoppingListSyncManager syncManager, ShoppingListMetaInfo shoppingListMetaInfo) {
        super(0);
        this.syncManager = syncManager;
        this.metaInfo = shoppingListMetaInfo;
    }
}
