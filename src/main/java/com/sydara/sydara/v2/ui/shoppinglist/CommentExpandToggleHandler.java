/*
 * Flips the comments-expanded state of the row bound to one view holder and pushes that change to
 * the adapter. The incoming boolean is taken as the current state, and its negation is written to
 * two places: the adapter's shared expandedStates map, keyed by shopping item id, and a rebuilt
 * entry for that row. The adapter's items list is then replaced by a copy holding the new entry,
 * and only that position is notified.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import db.ArrayExtensionsKt;

import java.util.ArrayList;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentExpandToggleHandler extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final ShoppingListAdapter.ShoppingItemViewHolder holder;

    public CommentExpandToggleHandler(ShoppingListAdapter.ShoppingItemViewHolder shoppingItemViewHolder) {
        super(1);
        this.holder = shoppingItemViewHolder;
    }

    @Override
    public Unit invoke(Boolean bool) {
        boolean booleanValue = bool.booleanValue();
        ShoppingListAdapter.ShoppingItemViewHolder shoppingItemViewHolder = this.holder;
        ShoppingListAdapter shoppingListAdapter = shoppingItemViewHolder.adapter;
        ShoppingItem shoppingItem = shoppingItemViewHolder.boundItem;
        // The holder must have bound an item first; otherwise an uninitialized-property exception
        // is thrown and the throw null after it is never reached.
        if (shoppingItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentItem");
            throw null;
        }
        Map<Long, Boolean> map = shoppingListAdapter.expandedStates;
        Long shoppingItemId = shoppingItem.getShoppingItemId();
        // For example, an input of true stores false and an input of false stores true.
        boolean expanded = !booleanValue;
        map.put(shoppingItemId, Boolean.valueOf(expanded));
        // The holder must still sit at a valid adapter position, because this one index is used
        // both to read and to replace the entry.
        int position = shoppingItemViewHolder.getAdapterPosition();
        ShoppingListAdapter.ShoppingItemEntry shoppingItemEntry = (ShoppingListAdapter.ShoppingItemEntry) shoppingItemViewHolder.adapter.getItem(position);
        // The entry keeps its kind: a FullItem stays a FullItem and any other entry is cast to
        // CompactItem, so only these two kinds are expected here. The item and editMode are copied
        // over and only the expanded flag changes.
        ShoppingListAdapter.ShoppingItemEntry fullItem = shoppingItemEntry instanceof ShoppingListAdapter.FullItem ? new ShoppingListAdapter.FullItem(shoppingItemEntry.item, shoppingItemEntry.editMode, expanded) : new ShoppingListAdapter.CompactItem(((ShoppingListAdapter.CompactItem) shoppingItemEntry).item, ((ShoppingListAdapter.CompactItem) shoppingItemEntry).editMode, expanded);
        ShoppingListAdapter shoppingListAdapter2 = shoppingItemViewHolder.adapter;
        ShoppingListAdapter.ItemChangeType itemChangeType = ShoppingListAdapter.ItemChangeType.COMMENTS_EXPAND_STATE;
        Objects.requireNonNull(shoppingListAdapter2);
        Intrinsics.checkNotNullParameter(fullItem, "item");
        Intrinsics.checkNotNullParameter(itemChangeType, "payload");
        // The old list object is left untouched; a mutable copy receives the new entry and then
        // becomes the adapter's items.
        ArrayList<ShoppingListAdapter.ShoppingItemEntry> updatedItems = (ArrayList<ShoppingListAdapter.ShoppingItemEntry>) CollectionsKt.toMutableList(shoppingListAdapter2.items);
        updatedItems.set(position, fullItem);
        shoppingListAdapter2.items = updatedItems;
        // The wrapped COMMENTS_EXPAND_STATE payload goes with the change notice, and only this one
        // position is notified.
        shoppingListAdapter2.notifyItemChanged(position, ArrayExtensionsKt.wrap(itemChangeType));
        return Unit.INSTANCE;
    }
}
