/*
 * Maps each dynamic link action to the actionName string it carries, and counts only shopping list
 * shares and friend requests as invitations through isInvitation.
 */
package com.sydara.sydara.v2.app

import androidx.annotation.Keep

@Keep
enum class DynamicLinkActionType(
    val actionName: String
) {
    SHOPPING_LIST(actionName = "ShareShoppingList"),
    BROCHURE(actionName = "ShareBrochure"),
    RESET_PASSWORD(actionName = "resetPassword"),
    PRODUCT(actionName = "ShareProduct"),
    FRIEND_REQUEST(actionName = "FriendRequest");

    fun isInvitation(): Boolean {
        return this == SHOPPING_LIST || this == FRIEND_REQUEST
    }

    companion object
}
