/*
 * Holds the three values of a shopping list invitation, read from the JSON keys invitation_id,
 * user_name and shopping_list_name; generateAdapter makes Moshi pair it with
 * ShoppingInviteSyncExtraJsonAdapter.
 */
package com.sydara.sydara.notification;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

/**
 * Extra data of a shopping list invitation.
 */
@JsonClass(generateAdapter = true)
public final class ShoppingInviteSyncExtra {

    public final int invitationId;

    public final String userName;

    public final String shoppingListName;

    public ShoppingInviteSyncExtra(
        @Json(name = "invitation_id") int invitationId,
        @Json(name = "user_name") String userName,
        @Json(name = "shopping_list_name") String shoppingListName) {
        this.invitationId = invitationId;
        this.userName = userName;
        this.shoppingListName = shoppingListName;
    }
}
