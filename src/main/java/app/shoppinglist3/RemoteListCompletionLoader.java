package app.shoppinglist3;

import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;

public final class RemoteListCompletionLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ShoppingListSyncManager syncManager;
    public final ShoppingListMetaInfo metaInfo;

    /**
     * Queries the service by the remote id of metaInfo, read when a() runs rather than at
     * construction.
     */
    @Override
    public Object invoke() {
        long remoteId = metaInfo.getRemoteId();
        return syncManager.apiClient.service.get(remoteId).execute().isSuccessful();
    }

    public RemoteListCompletionLoader(ShoppingListSyncManager syncManager, ShoppingListMetaInfo shoppingListMetaInfo) {
        super(0);
        this.syncManager = syncManager;
        this.metaInfo = shoppingListMetaInfo;
    }
}
