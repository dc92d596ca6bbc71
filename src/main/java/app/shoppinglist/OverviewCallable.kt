package app.shoppinglist

import app.shoppinglist3.ShoppingList
import com.sydara.sydara.v2.shoppinglist.CompanyMode
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo
import com.sydara.sydara.v2.user.UserDetails
import java.util.concurrent.Callable

/**
 * Copies one list as a new list of the user under the copy name of [overviewName] (the overview screen's "copy"
 * dialog, through OverviewCreator -> OverviewMapper -> OverviewUserMapper). With [resetStatus]
 * (the dialog's "reset status" choice) every copied item starts unchecked; otherwise the items
 * keep their checked state. The copies are new objects, so the source list's items are left as
 * they are (createShoppingList writes the new ids back into the items it is given).
 */
class OverviewCallable(
    private val interactor: ShoppingListOverviewInteractor,
    private val overviewName: String,
    private val resetStatus: Boolean,
    private val list: ShoppingList,
    private val userDetails: UserDetails,
    private val type: CompanyMode
) : Callable<ShoppingListMetaInfo> {

    override fun call(): ShoppingListMetaInfo {
        val items = list.items.map { if (resetStatus) it.copy(completed = false) else it.copy() }
        return interactor.shoppingListRepository.createShoppingList(userDetails, interactor.nameInteractor.getCopyName(overviewName), type, items)
    }
}
