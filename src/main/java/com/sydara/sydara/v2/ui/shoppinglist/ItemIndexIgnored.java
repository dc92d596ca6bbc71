/*
 * Stateless two-argument function that takes a shopping item and an index, discards both and
 * returns Unit, through one shared INSTANCE.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemIndexIgnored extends Lambda<Unit> implements Function2<ShoppingItem, Integer, Unit> {
    public static final ItemIndexIgnored INSTANCE = new ItemIndexIgnored();

    public ItemIndexIgnored() {
        super(2);
    }

    @Override
    public Unit invoke(ShoppingItem shoppingItem, Integer num) {
        // The index is unboxed first, so a null index throws before the item's null check runs.
        num.intValue();
        Intrinsics.checkNotNullParameter(shoppingItem, "$noName_0");
        return Unit.INSTANCE;
    }
}
