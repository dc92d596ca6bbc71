/*
 * Stateless selector that reads the quantity field of a shopping list summary and boxes it as an
 * Integer, through one shared INSTANCE.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShoppingListCountSelector extends Lambda<Integer> implements Function1<ShoppingListSummary, Integer> {
    public static final ShoppingListCountSelector INSTANCE = new ShoppingListCountSelector();

    public ShoppingListCountSelector() {
        super(1);
    }

    @Override
    public Integer invoke(ShoppingListSummary shoppingListSummary) {
        ShoppingListSummary shoppingListSummary2 = shoppingListSummary;
        // A null summary is rejected with an exception before the field is read.
        Intrinsics.checkNotNullParameter(shoppingListSummary2, "it");
        return Integer.valueOf(shoppingListSummary2.quantity);
    }
}
