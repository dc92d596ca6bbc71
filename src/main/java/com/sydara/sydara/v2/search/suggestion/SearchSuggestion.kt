/*
 * Holds one search suggestion read from JSON by a Moshi-generated adapter, which maps the
 * capitalized keys onto these properties and uses the defaults when keys are absent. It is
 * Identifiable by id and Serializable with a fixed version id. A secondary constructor lets Java
 * callers pick defaults through a bitmask.
 */
package com.sydara.sydara.v2.search.suggestion

import androidx.annotation.Keep
import com.sydara.sydara.v2.company.CompanyType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.Identifiable
import java.io.Serializable

@JsonClass(generateAdapter = true)
@Keep
data class SearchSuggestion(

    @Json(name = "ID")
    override var id: Long = 0,

    @Json(name = "Title")
    var title: String = "",

    @Json(name = "TargetUrl")
    var targetUrl: String? = "",

    @Json(name = "LogoPath")
    var logoPath: String? = "",

    @Json(name = "CompanyType")
    var companyType: CompanyType = CompanyType.BRAND,

    @Json(name = "Followed")
    var isFollowed: Boolean = false,

    @Json(name = "Order")
    var order: Int = 0,

    @Json(name = "Type")
    var type: SearchSuggestionType = SearchSuggestionType.PRODUCT

): Identifiable<Long>, Serializable {

    /**
     * For the Java callers: each set bit of [mask] gives its field the default instead of the argument (1 id, 2 title,
     * 4 targetUrl, 8 logoPath, 16 companyType, 32 isFollowed, 64 order, 128 type); [marker] is unused.
     */
    constructor(
        id: Long, title: String?, targetUrl: String?, logoPath: String?, companyType: CompanyType?, isFollowed: Boolean,
        order: Int, type: SearchSuggestionType?, mask: Int, @Suppress("UNUSED_PARAMETER") marker: Any?
    ) : this(
        if (mask and 1 != 0) 0L else id,
        if (mask and 2 != 0) "" else title ?: "",
        if (mask and 4 != 0) "" else targetUrl,
        if (mask and 8 != 0) "" else logoPath,
        if (mask and 16 != 0) CompanyType.BRAND else companyType ?: CompanyType.BRAND,
        if (mask and 32 != 0) false else isFollowed,
        if (mask and 64 != 0) 0 else order,
        if (mask and 128 != 0) SearchSuggestionType.PRODUCT else type ?: SearchSuggestionType.PRODUCT
    )

    companion object {
        // As a companion const, this becomes a static field that Java serialization reads;
        // changing it makes earlier serialized instances fail to deserialize.
        const val serialVersionUID = 1234567L
    }

    override fun toString(): String {
        // This replaces the data class toString, so only title, type and id appear; title Shoes
        // with id 5 gives Shoes(<type>/5).
        return "$title($type/$id)"
    }
}
