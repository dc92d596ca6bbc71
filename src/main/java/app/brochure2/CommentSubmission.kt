package app.brochure2

import app.product.ShoppingListItemViewModel
import com.sydara.sydara.v2.brochure.product.BrochureTag

/**
 * submitComment with the last argument under the name FlipToolFragment passes it by (force: send
 * even when nothing changed); hands on to ShoppingListItemViewModel.submitComment.
 */
fun ShoppingListItemViewModel.submitComment(
    tag: BrochureTag?,
    quantity: Int,
    comment: String?,
    text: String?,
    soldAmount: Float?,
    force: Boolean,
) {
    submitComment(tag, quantity, comment, text, soldAmount, force)
}
