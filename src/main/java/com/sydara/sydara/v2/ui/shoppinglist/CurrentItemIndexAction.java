/*
 * Forwards an integer to the adapter's onItemQuantityUpdate callback, together with the item
 * currently bound to the view holder.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CurrentItemIndexAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final ShoppingListAdapter adapter;
    public final ShoppingListAdapter.ShoppingItemViewHolder holder;

    public CurrentItemIndexAction(ShoppingListAdapter shoppingListAdapter, ShoppingListAdapter.ShoppingItemViewHolder shoppingItemViewHolder) {
        super(1);
        this.adapter = shoppingListAdapter;
        this.holder = shoppingItemViewHolder;
    }

    @Override
    public Unit invoke(Integer num) {
        // The integer is passed on unchanged; a null Integer fails on unboxing, before the bound
        // item is checked.
        int intValue = num.intValue();
        Function2 callback = this.adapter.onItemQuantityUpdate;
        ShoppingItem shoppingItem = this.holder.boundItem;
        // With no bound item, an uninitialized-property exception is thrown and the callback is
        // never invoked.
        if (shoppingItem != null) {
            callback.invoke(shoppingItem, intValue);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("currentItem");
        throw null;
    }
}
