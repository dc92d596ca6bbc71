/*
 * Sends a new item order for one list to the server and returns whether the call succeeded. Each
 * (item, position) pair becomes an UpdateItemOrderRequest keyed by the item's remote id. The whole
 * batch goes through the shopping list API for lists the user originally owns and through the
 * shared list API otherwise. No local rows are touched.
 */
package app.shoppinglist.actions;

import app.api.IoCalls;

import com.sydara.sydara.v2.shoppinglist.api.UpdateItemOrderRequest;
import com.sydara.sydara.v2.shoppinglist.api.UpdateListItemsOrderRequest;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import app.shoppinglist3.ShoppingList;

import app.shoppinglist.sync.ShoppingListSync;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class UpdateItemOrderTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ShoppingItemRepository repository;
    public final ShoppingList shoppingList;
    public final List<kotlin.Pair<ShoppingItem, Integer>> order;

    public UpdateItemOrderTask(ShoppingItemRepository shoppingItemRepository, ShoppingList shoppingList, List<kotlin.Pair<ShoppingItem, Integer>> list) {
        super(0);
        this.repository = shoppingItemRepository;
        this.shoppingList = shoppingList;
        this.order = list;
    }

    @Override
    public Object invoke() {
        boolean updated;
        ShoppingListSync shoppingListSync = this.repository.apiClient;
        ShoppingList shoppingList = this.shoppingList;
        List<kotlin.Pair<ShoppingItem, Integer>> list = this.order;
        Objects.requireNonNull(shoppingListSync);
        tf.b_2.h(shoppingList, "shoppingList");
        tf.b_2.h(list, "order");
        ArrayList<UpdateItemOrderRequest> arrayList = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list, 10));
        // Positions are sent as given, in list order; for example, [(remote 11, 0), (remote 12,
        // 1)] becomes requests (11, 0) and (12, 1).
        for (kotlin.Pair keyValuePair : list) {
            ShoppingItem item = (ShoppingItem) keyValuePair.getFirst();
            int position = ((Number) keyValuePair.getSecond()).intValue();
            arrayList.add(new UpdateItemOrderRequest(item.getRemoteShoppingItemId(), position));
        }
        // The batch is keyed by the list's remote id, not its local id.
        UpdateListItemsOrderRequest updateListItemsOrderRequest = new UpdateListItemsOrderRequest(shoppingList.getRemoteId(), arrayList);
        if (shoppingList.isOriginalOwner()) {
            updated = IoCalls.execute(shoppingListSync.getShoppingListApi().updateItemsOrder(updateListItemsOrderRequest)).isSuccessful();
        } else {
            updated = IoCalls.execute(shoppingListSync.getSharedListApi().updateItemsOrder(updateListItemsOrderRequest)).isSuccessful();
        }
        // An empty order list still sends a request, with no entries.
        return Boolean.valueOf(updated);
    }
}
