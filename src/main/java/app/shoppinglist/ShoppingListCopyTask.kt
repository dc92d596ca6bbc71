/*
 * Runs as a Callable that creates a copy of a shopping list through the owner's repository and
 * returns the new list's id.
 */
package app.shoppinglist

import app.shoppinglist3.ShoppingList
import com.sydara.sydara.v2.shoppinglist.CompanyMode
import com.sydara.sydara.v2.user.UserDetails
import java.util.concurrent.Callable

class ShoppingListCopyTask(
    private val owner: ShoppingListOverviewInteractor,
    private val overviewName: String,
    private val copyItems: Boolean,
    private val list: ShoppingList,
    private val userDetails: UserDetails,
    private val type: CompanyMode
) : Callable<Long> {

    /**
     * With copyItems, each item is copied with completed reset to false; otherwise the list's
     * items go in unchanged.
     */
    override fun call() =
        owner.shoppingListRepository.createShoppingList(
            userDetails,
            owner.nameInteractor.getCopyName(overviewName),
            type, if (copyItems) list.items.map { it.copy(completed = false) } else list.items
        ).id
}
