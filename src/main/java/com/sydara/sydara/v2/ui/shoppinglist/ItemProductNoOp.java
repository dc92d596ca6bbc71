/*
 * Stateless two-argument function that takes a shopping item and a ProductViewMode, ignores both
 * and returns Unit, through one shared INSTANCE.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;
import com.sydara.sydara.v2.ui.brochure.product.ProductViewMode;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ItemProductNoOp extends Lambda<Unit> implements Function2<ShoppingItem, ProductViewMode, Unit> {
    public static final ItemProductNoOp INSTANCE = new ItemProductNoOp();

    public ItemProductNoOp() {
        super(2);
    }

    @Override
    public Unit invoke(ShoppingItem shoppingItem, ProductViewMode productViewMode) {
        // Both arguments are still checked in order, the item first, so a null in either one
        // throws before Unit is returned.
        Intrinsics.checkNotNullParameter(shoppingItem, "$noName_0");
        Intrinsics.checkNotNullParameter(productViewMode, "$noName_1");
        return Unit.INSTANCE;
    }
}
