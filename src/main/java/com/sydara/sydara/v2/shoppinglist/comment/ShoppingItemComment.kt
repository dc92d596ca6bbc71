package com.sydara.sydara.v2.shoppinglist.comment

import androidx.annotation.Keep
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlin.jvm.Transient
import dates.DateUtils2

/**
 * The local id is keyed as lowercase "id", beside the server's "Id". isLast and isIncoming are
 * transient, so JSON never carries them and they keep their defaults.
 */
@Keep
@JsonClass(generateAdapter = true)
data class ShoppingItemComment(
    var id: Long = 0,
    @Json(name = "Id")
    var remoteId: Long = 0,
    @Json(name = "ShoppingListId")
    var remoteShoppingListId: Long = 0,
    @Json(name = "ItemId")
    var remoteShoppingItemId: Long = 0,
    @Json(name = "CreatedAt")
    var creationDateString: String = "",

    @Json(name = "Title")
    var title: String = "",
    @Json(name = "Position")
    var position: Int = 0,

    @Json(name = "UserInfo")
    var userInfo: ShoppingUserInfo? = null,

    @Json(name = "IsCrossed")
    var isCrossed: Boolean = false,

    @Transient
    var isLast: Boolean = false,

    @Transient
    var isIncoming: Boolean = false
) {
    /**
     * This is parsed again from creationDateString on every access and is not cached.
     */
    val creationDate: Date?
        get() = DateUtils2.parseDate(creationDateString)

}
