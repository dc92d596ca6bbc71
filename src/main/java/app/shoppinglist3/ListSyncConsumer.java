/*
 * RxJava consumer tied to a ShoppingListBuilder whose kind picks one of two actions on the
 * builder's sync manager. Kind 0 syncs an emitted ShoppingList; any other kind resets the stored
 * sync status of an emitted list id to NONE.
 */
package app.shoppinglist3;

import com.sydara.sydara.v2.shoppinglist.sync.SyncStatus;

public final class ListSyncConsumer implements io.reactivex.functions.Consumer {
    public final int kind;
    public final ShoppingListBuilder builder;

    public ListSyncConsumer(ShoppingListBuilder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0:
                {
                    ShoppingListBuilder builder = this.builder;
                    ShoppingList list = (ShoppingList) value;
                    tf.b_2.h(builder, "this$0");
                    ShoppingListSyncManager syncManager = builder.syncManager;
                    tf.b_2.g(list, "list");
                    // The list's own items and the type from its meta info are passed along with
                    // it.
                    syncManager.syncShoppingList(list, list.items, list.metaInfo.getType());
                    return;
                }
            default:
                {
                    ShoppingListBuilder builder = this.builder;
                    Long listId = (Long) value;
                    tf.b_2.h(builder, "this$0");
                    tf.b_2.g(listId, "it");
                    // Only positive ids are stored; for example, an id of 0 or -1 leaves the
                    // status store untouched.
                    if (listId > 0L) {
                        ShoppingListSyncManager syncManager = builder.syncManager;
                        long longValue = listId;
                        syncManager.syncStatusStore.setStatus(longValue, SyncStatus.NONE);
                    }
                    return;
                }
        }
    }
}
