/*
 * Takes no input and calls the adapter's onItemQuantityChange callback with the holder's bound
 * item and the holder's adapter position. The position is read when the action runs, not when the
 * action was built.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CurrentItemPositionAction extends Lambda<Unit> implements Function0<Unit> {
    public final ShoppingListAdapter adapter;
    public final ShoppingListAdapter.ShoppingItemViewHolder holder;

    public CurrentItemPositionAction(ShoppingListAdapter shoppingListAdapter, ShoppingListAdapter.ShoppingItemViewHolder shoppingItemViewHolder) {
        super(0);
        this.adapter = shoppingListAdapter;
        this.holder = shoppingItemViewHolder;
    }

    @Override
    public Unit invoke() {
        Function2 callback = this.adapter.onItemQuantityChange;
        ShoppingListAdapter.ShoppingItemViewHolder shoppingItemViewHolder = this.holder;
        ShoppingItem shoppingItem = shoppingItemViewHolder.boundItem;
        // If no item was bound, an uninitialized-property exception is thrown instead of calling
        // the callback.
        if (shoppingItem != null) {
            // getAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder no longer
            // maps to a row, and that value would be passed on unchanged.
            callback.invoke(shoppingItem, shoppingItemViewHolder.getAdapterPosition());
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentItem");
        throw null;
    }
}
