package com.sydara.sydara.notification;

import gj.q_2;
import gj.t_2;

/**
 * Extra data of a shopping list invitation.
 */
@t_2(generateAdapter = true)
public final class ShoppingInviteSyncExtra {

    public final int invitationId;

    public final String userName;

    public final String shoppingListName;

    /**
     * Parameter names map the snake_case JSON keys. The generated adapter rejects any of the three
     * that is absent or null.
     */
    public ShoppingInviteSyncExtra(
        @q_2(name = "invitation_id") int invitationId,
        @q_2(name = "user_name") String userName,
        @q_2(name = "shopping_list_name") String shoppingListName) {
        this.invitationId = invitationId;
        this.userName = userName;
        this.shoppingListName = shoppingListName;
    }
}
