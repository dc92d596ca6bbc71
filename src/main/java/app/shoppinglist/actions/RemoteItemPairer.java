/*
 * Maps a remote item to a Pair of itself and the database item stored under its remote id, which
 * is the pair shape NeedsRemoteUpdateFilter reads.
 */
package app.shoppinglist.actions;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import java.util.Map;

public final class RemoteItemPairer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final Map<Long, ShoppingItem> itemsByRemoteId;

    public RemoteItemPairer(Map<Long, ShoppingItem> map) {
        super(1);
        this.itemsByRemoteId = map;
    }

    @Override
    public Object invoke(Object o) {
        ShoppingItem remoteItem = (ShoppingItem) o;
        tf.b_2.h(remoteItem, "remoteItem");
        // A remote id absent from the map yields a null second element.
        Object dbItem = this.itemsByRemoteId.get(remoteItem.getRemoteShoppingItemId());
        return new kotlin.Pair<>(remoteItem, dbItem);
    }
}
