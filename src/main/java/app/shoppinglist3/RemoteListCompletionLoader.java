package app.shoppinglist3;

import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo;

public final class RemoteListCompletionLoader extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ShoppingListSyncManager syncManager;
    public final ShoppingListMetaInfo metaInfo;

    /**
     * Queries the service by the remote id of metaInfo, read when a() runs rather than at
     * construction.
     * The service call is ShoppingListApi.toggleStatus: the completion flag flips on the server as
     * it did locally.
     */
    @Override
    public Object invoke() {
        long remoteId = metaInfo.getRemoteId();
        return app.api.IoCalls.execute(syncManager.apiClient.getShoppingListApi().toggleStatus(remoteId)).isSuccessful();
    }

    public RemoteListCompletionLoader(ShoppingListSyncManager syncManager, ShoppingListMetaInfo shoppingListMetaInfo) {
        super(0);
        this.syncManager = syncManager;
        this.metaInfo = shoppingListMetaInfo;
    }
}
