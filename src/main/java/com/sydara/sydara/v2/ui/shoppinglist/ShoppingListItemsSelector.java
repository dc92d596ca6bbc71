/*
 * Stateless selector that returns the logoUrl field of a shopping list summary, through one shared
 * INSTANCE.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import com.sydara.sydara.v2.shoppinglist.ShoppingListSummary;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShoppingListItemsSelector extends Lambda<String> implements Function1<ShoppingListSummary, String> {
    public static final ShoppingListItemsSelector INSTANCE = new ShoppingListItemsSelector();

    public ShoppingListItemsSelector() {
        super(1);
    }

    @Override
    public String invoke(ShoppingListSummary shoppingListSummary) {
        ShoppingListSummary shoppingListSummary2 = shoppingListSummary;
        // A null summary is rejected with an exception; the logoUrl string is returned unchanged.
        Intrinsics.checkNotNullParameter(shoppingListSummary2, "it");
        return shoppingListSummary2.logoUrl;
    }
}
