package com.sydara.sydara.v2.search.suggestion

import androidx.annotation.Keep
import com.sydara.sydara.v2.company.CompanyType
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import model.Identifiable
import java.io.Serializable

/**
 * Default values let the generated adapter fill any key missing from the JSON.
 */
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

    companion object {
        /**
         * Changing this makes instances Java-serialized earlier fail to deserialize with
         * InvalidClassException.
         */
        const val serialVersionUID = 1234567L
    }

    override fun toString(): String {
        return "$title($type/$id)"
    }
}
