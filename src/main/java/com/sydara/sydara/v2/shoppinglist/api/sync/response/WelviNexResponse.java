/*
 * Pairs the list sync result with the item sync result, read from the ShoppingListSyncResult and
 * ShoppingListItemSyncResult keys; the constructor rejects a null for either, so both parts are
 * present once an instance is built.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.response;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class WelviNexResponse {

    public final ShoppingListSyncResponse list;
    public final ShoppingListItemSyncResponse item;

    public WelviNexResponse(@Json(name = "ShoppingListSyncResult") ShoppingListSyncResponse list,
                                @Json(name = "ShoppingListItemSyncResult") ShoppingListItemSyncResponse item) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(item, "item");
        this.list = list;
        this.item = item;
    }
}
