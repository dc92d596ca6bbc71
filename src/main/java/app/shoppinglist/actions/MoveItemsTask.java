/*
 * Copies items from one shopping list to another, either every item of one summary group or a
 * single item. The constructor that is used fixes type, and run casts subject back to the matching
 * class, so the two always agree. Both paths end in the item repository's copyItems, with the move
 * flag passed through unchanged.
 */
package app.shoppinglist.actions;

import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import db.ArrayExtensionsKt;

import app.shoppinglist3.ShoppingList;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.functions.Action;

public final class MoveItemsTask implements Action {

    /**
     * 0 when subject holds a ShoppingListSummary and 1 when it holds a ShoppingItem; run treats
     * any value other than 0 as the item case.
     */
    public final int type;
    public final ShoppingListSyncManager syncManager;
    public final ShoppingList source;
    public final ShoppingList destination;
    /**
     * Forwarded to copyItems unchanged; this class does nothing else with it.
     */
    public final boolean move;
    /**
     * Typed as Object so both constructors can share one field; its real class follows from type.
     */
    public final Object subject;

    public MoveItemsTask(ShoppingListSyncManager shoppingListSyncManager, ShoppingList source, ShoppingList destination, ShoppingListSummary shoppingListSummary, boolean move) {
        this.type = 0;
        this.syncManager = shoppingListSyncManager;
        this.source = source;
        this.destination = destination;
        this.subject = shoppingListSummary;
        this.move = move;
    }

    public MoveItemsTask(ShoppingListSyncManager shoppingListSyncManager, ShoppingList source, ShoppingList destination, ShoppingItem shoppingItem, boolean move) {
        this.type = 1;
        this.syncManager = shoppingListSyncManager;
        this.source = source;
        this.destination = destination;
        this.subject = shoppingItem;
        this.move = move;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                ShoppingListSyncManager shoppingListSyncManager = this.syncManager;
                ShoppingList source = this.source;
                ShoppingList destination = this.destination;
                // Only the summary constructor sets type 0, so this cast matches what was stored.
                ShoppingListSummary shoppingListSummary = (ShoppingListSummary) this.subject;
                boolean move = this.move;
                Intrinsics.checkNotNullParameter(shoppingListSyncManager, "this$0");
                Intrinsics.checkNotNullParameter(source, "$source");
                Intrinsics.checkNotNullParameter(destination, "$destination");
                Intrinsics.checkNotNullParameter(shoppingListSummary, "$summary");
                // The summary's own item list goes in one call, so the whole group is handled
                // together.
                shoppingListSyncManager.shoppingItemRepository.copyItems(source, destination, shoppingListSummary.items, move);
                return;
            }
            default: {
                ShoppingListSyncManager shoppingListSyncManager = this.syncManager;
                ShoppingList source = this.source;
                ShoppingList destination = this.destination;
                ShoppingItem shoppingItem = (ShoppingItem) this.subject;
                boolean move = this.move;
                Intrinsics.checkNotNullParameter(shoppingListSyncManager, "this$0");
                Intrinsics.checkNotNullParameter(source, "$source");
                Intrinsics.checkNotNullParameter(destination, "$destination");
                Intrinsics.checkNotNullParameter(shoppingItem, "$item");
                // The single item is wrapped in a one-element list so it can use the same
                // copyItems call.
                shoppingListSyncManager.shoppingItemRepository.copyItems(source, destination, ArrayExtensionsKt.listOf(shoppingItem), move);
                return;
            }
        }
    }
}
