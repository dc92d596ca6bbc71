/*
 * Carries the server's answer to an item sync: the entities that were added and updated, fresh
 * item versions, removed ids and a forbidden section. The constructor rejects null for all five
 * and stores each one as given, with @Json mapping the capitalised JSON keys.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.response;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ShoppingListItemSyncResponse {
  public final List<ShoppingEntitySyncResponse> added;

  /**
   * Holds full ShoppingItem objects rather than id and version entries.
   */
  public final List<ShoppingItem> newVersions;

  /**
   * Uses the same element type as added, which lets one adapter read both lists.
   */
  public final List<ShoppingEntitySyncResponse> updated;

  /**
   * The JSON key is Removed, while the property is removedIds.
   */
  public final List<Long> removedIds;

  /**
   * A nested object holding the Add and Remove lists.
   */
  public final ForbiddenItemSyncResponse forbidden;

  public ShoppingListItemSyncResponse(@Json(name = "Added") List<ShoppingEntitySyncResponse> added, @Json(name = "NewVersions") List<ShoppingItem> newVersions, @Json(name = "Updated") List<ShoppingEntitySyncResponse> updated, @Json(name = "Removed") List<Long> removedIds, @Json(name = "Forbidden") ForbiddenItemSyncResponse forbidden) {
    Intrinsics.checkNotNullParameter(added, "added");
    Intrinsics.checkNotNullParameter(newVersions, "newVersions");
    Intrinsics.checkNotNullParameter(updated, "updated");
    Intrinsics.checkNotNullParameter(removedIds, "removedIds");
    Intrinsics.checkNotNullParameter(forbidden, "forbidden");
    this.added = added;
    this.newVersions = newVersions;
    this.updated = updated;
    this.removedIds = removedIds;
    this.forbidden = forbidden;
  }
}
