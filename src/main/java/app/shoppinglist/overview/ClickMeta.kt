package app.shoppinglist.overview

import android.view.View
import app.shoppinglist.ShoppingListOverview

/**
 * A tap in a row of the list overview that the fragment answers by opening another screen: the
 * tapped view and the row's list.
 */
sealed class ClickMeta(val view: View, val overview: ShoppingListOverview) {

    /** The shoppers of the list (the users it is shared with). */
    class ButtonShoppingListShoppersClicked(owner: View, overview: ShoppingListOverview) : ClickMeta(owner, overview)

    /** Invite a user to the list. */
    class InviteUserToShoppingListClicked(inviteButton: View, overview: ShoppingListOverview) : ClickMeta(inviteButton, overview)
}
