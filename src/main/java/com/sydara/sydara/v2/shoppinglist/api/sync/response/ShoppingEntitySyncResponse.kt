/*
 * Parses a sync reply entry linking a server Id and a LocalId with a Version.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent fields read as 0.
 */
@JsonClass(generateAdapter = true)
internal class ShoppingEntitySyncResponse(
    @Json(name = "Id")
    val id: Long = 0,
    @Json(name = "LocalId")
    val localId: Long = 0,
    @Json(name = "Version")
    val version: Int = 0,
)
