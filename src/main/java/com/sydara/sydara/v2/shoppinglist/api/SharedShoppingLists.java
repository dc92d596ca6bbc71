/*
 * Wraps the list of shopping list responses found under the JSON key "Data", and rejects a null
 * list when constructed.
 */
package com.sydara.sydara.v2.shoppinglist.api;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class SharedShoppingLists {
    public final List<ShoppingListResponse> lists;

    public SharedShoppingLists(@Json(name = "Data") List<ShoppingListResponse> lists) {
        Intrinsics.checkNotNullParameter(lists, "lists");
        this.lists = lists;
    }
}
