/*
 * Holds one comment on a shopping-list item as Moshi maps it to JSON. The remote Id, list id, item
 * id, creation time, title, position, user info and crossed flag use the capitalised JSON names,
 * while the local id keeps its own name. creationDate parses creationDateString on each read. The
 * second constructor rebuilds an instance from explicit values plus a bit mask that picks which
 * ones fall back to their defaults.
 */
package com.sydara.sydara.v2.shoppinglist.comment

import androidx.annotation.Keep
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlin.jvm.Transient
import dates.DateUtils2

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
     * Nothing is cached, so a new creationDateString shows up on the very next read.
     */
    val creationDate: Date?
        get() = DateUtils2.parseDate(creationDateString)


    /**
     * The default-argument constructor in the shape the Java callers use (PostCommentTask): bit i
     * of mask set means property i takes its default.
     */
    constructor(
        id: Long, remoteId: Long, remoteShoppingListId: Long, remoteShoppingItemId: Long,
        creationDateString: String?, title: String?, position: Int, userInfo: ShoppingUserInfo?,
        isCrossed: Boolean, isLast: Boolean, isIncoming: Boolean, mask: Int, marker: Any?
    ) : this(
        if (mask and 1 != 0) 0L else id,
        if (mask and 2 != 0) 0L else remoteId,
        if (mask and 4 != 0) 0L else remoteShoppingListId,
        if (mask and 8 != 0) 0L else remoteShoppingItemId,
        if (mask and 16 != 0 || creationDateString == null) "" else creationDateString,
        if (mask and 32 != 0 || title == null) "" else title,
        if (mask and 64 != 0) 0 else position,
        if (mask and 128 != 0) null else userInfo,
        if (mask and 256 != 0) false else isCrossed,
        if (mask and 512 != 0) false else isLast,
        if (mask and 1024 != 0) false else isIncoming
    )
}
