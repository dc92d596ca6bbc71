/*
 * Stateless selector that returns the price field of a shopping list summary as a Double, through
 * one shared INSTANCE.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShoppingListEntrySelector extends Lambda<Double> implements Function1<ShoppingListSummary, Double> {
    public static final ShoppingListEntrySelector INSTANCE = new ShoppingListEntrySelector();

    public ShoppingListEntrySelector() {
        super(1);
    }

    @Override
    public Double invoke(ShoppingListSummary shoppingListSummary) {
        ShoppingListSummary shoppingListSummary2 = shoppingListSummary;
        // A null summary is rejected with an exception; the field value is returned directly.
        Intrinsics.checkNotNullParameter(shoppingListSummary2, "it");
        return shoppingListSummary2.price;
    }
}
