/*
 * Holds one shopping catalog product. The untagged constructor properties, plus publisherId and
 * publisherRefId, are the JSON-backed fields that ShoppingCatalogProductJsonAdapter reads and
 * writes. Every property marked @Transient is skipped by that adapter and keeps its default after
 * parsing.
 */
package com.sydara.sydara.v2.shoppinglist.catalog

import androidx.annotation.Keep
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@Keep
@JsonClass(generateAdapter = true)
public data class ShoppingCatalogProduct(
    public var name: String = "",
    public var normalizedName: String = "",
    public var category: String = "",
    public var categoryNormalized: String = "",
    public var imagePath: String = "",
    @Transient
    public var id: Long = 0,
    @Json(name = "categoryID") public var categoryId: Int = 0,
    @Transient
    public var comments: List<String> = emptyList(),
    @Transient
    public var lastUsedTimestamp: Long = 0,
    @Transient
    public var brochureId: Long = 0,
    @Transient
    public var page: Int = 0,
    @Transient
    public var price: Float? = null,
    @Transient
    public var userCreated: Boolean = false,
    @Transient
    public var popularityRank: Int = 0,
    @Transient
    public val shoppingItem: ShoppingItem? = null,
    @Transient
    public val cachedImagePath: String? = null,
    @Transient
    public val isUserCreatedDraft: Boolean = false,
) {
    /**
     * Declared in the body rather than the constructor, so Kotlin's generated equals, hashCode,
     * copy and toString ignore it. The adapter assigns it after construction.
     */
    public var publisherId: Long? = null

    public var publisherRefId: Long? = null

    /**
     * Computed once at construction from the shoppingItem passed in, and 0 when that item is null.
     * Later changes are not tracked.
     */
    public val quantity: Int = shoppingItem?.quantity ?: 0
}
