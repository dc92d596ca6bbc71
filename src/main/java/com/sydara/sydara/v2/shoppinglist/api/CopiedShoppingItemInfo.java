/*
 * Holds the pair of ids returned for one copied shopping item, read from the JSON keys "Id" (old
 * id) and "NewId" (new id).
 */
package com.sydara.sydara.v2.shoppinglist.api;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class CopiedShoppingItemInfo {
    public final long newId;
    public final long oldId;

    public CopiedShoppingItemInfo(@Json(name = "Id") long oldId, @Json(name = "NewId") long newId) {
        this.oldId = oldId;
        this.newId = newId;
    }
}
