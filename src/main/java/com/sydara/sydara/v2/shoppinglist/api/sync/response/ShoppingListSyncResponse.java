/*
 * Holds the decoded result of a shopping-list sync as seven lists: created lists, new list
 * versions, updated entities, and the ids reported as deleted, forbidden, not found or failed. The
 * Json annotations map the capitalised server keys onto these fields, and the generated adapter in
 * this package builds instances from them. The constructor rejects a null for any list and stores
 * each reference as given, so every field is non-null once an instance exists.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.response;

import com.sydara.sydara.v2.shoppinglist.api.ShoppingListResponse;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ShoppingListSyncResponse {

    /**
     * Each list may be empty but never null; nothing here checks the four id lists against each
     * other, so the same id could appear in more than one of them.
     */
    public final List<CreatedShoppingListSyncResponse> created;
    public final List<ShoppingListResponse> newVersions;
    public final List<ShoppingEntitySyncResponse> updated;
    public final List<Long> deletedIds;
    public final List<Long> forbiddenIds;
    public final List<Long> notFoundIds;
    public final List<Long> failedIds;

    public ShoppingListSyncResponse(@Json(name = "Created") List<CreatedShoppingListSyncResponse> created,
                                    @Json(name = "NewVersions") List<ShoppingListResponse> newVersions,
                                    @Json(name = "Updated") List<ShoppingEntitySyncResponse> updated,
                                    @Json(name = "Deleted") List<Long> deletedIds,
                                    @Json(name = "Forbidden") List<Long> forbiddenIds,
                                    @Json(name = "NotFound") List<Long> notFoundIds,
                                    @Json(name = "Failed") List<Long> failedIds) {
        Intrinsics.checkNotNullParameter(created, "created");
        Intrinsics.checkNotNullParameter(newVersions, "newVersions");
        Intrinsics.checkNotNullParameter(updated, "updated");
        Intrinsics.checkNotNullParameter(deletedIds, "deletedIds");
        Intrinsics.checkNotNullParameter(forbiddenIds, "forbiddenIds");
        Intrinsics.checkNotNullParameter(notFoundIds, "notFoundIds");
        Intrinsics.checkNotNullParameter(failedIds, "failedIds");
        this.created = created;
        this.newVersions = newVersions;
        this.updated = updated;
        this.deletedIds = deletedIds;
        this.forbiddenIds = forbiddenIds;
        this.notFoundIds = notFoundIds;
        this.failedIds = failedIds;
    }
}
