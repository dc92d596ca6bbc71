/*
 * Holds two lists from the server under the JSON keys Add and Remove. The constructor rejects null
 * for either list and stores each list as it was given.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.response;

import com.sydara.sydara.v2.shoppinglist.api.sync.request.AddShoppingListItemSyncBody;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ForbiddenItemSyncResponse {
  public final List<AddShoppingListItemSyncBody> add;

  /**
   * Remove entries have their own response type, while Add reuses the request's add-item body
   * type.
   */
  public final List<ForbiddenRemoveItemSyncResponse> remove;

  public ForbiddenItemSyncResponse(@Json(name = "Add") List<AddShoppingListItemSyncBody> add, @Json(name = "Remove") List<ForbiddenRemoveItemSyncResponse> remove) {
    Intrinsics.checkNotNullParameter(add, "add");
    Intrinsics.checkNotNullParameter(remove, "remove");
    this.add = add;
    this.remove = remove;
  }
}
