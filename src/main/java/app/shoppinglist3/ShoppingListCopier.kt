/*
 * Produces a renamed copy of a company-linked shopping list, with its type reset to
 * CompanyMode.UNDEFINED, when publishers other than the company's own are involved; otherwise it
 * returns an empty Optional.
 */
package app.shoppinglist3

import com.sydara.sydara.R
import com.sydara.sydara.v2.shoppinglist.CompanyMode
import app.company3.CompanyIndex
import java.util.Optional

internal class ShoppingListCopier(private val manager: ShoppingListBuilder,
                                  private val publisherIds: Set<Long>)
    : io.reactivex.functions.BiFunction<ShoppingList, CompanyIndex, Optional<ShoppingList>> {

    override fun apply(list: ShoppingList, companyIndex: CompanyIndex): Optional<ShoppingList> {
        // Stays null, giving an empty Optional, for a missing company, a list not held by its
        // original owner or a list type that is not company-linked.
        var resultList: ShoppingList? = null

        val company = manager.findCompany(list, companyIndex)
        if (company != null
                && list.isOriginalOwner
                && list.metaInfo.type.isCompanyLinked) {

            // Merges the constructor's publisher ids with the distinct non-null ids on the list's
            // items; if no item has a publisher id, only the constructor ids are checked.
            val allPublisherIds = HashSet<Long>(
                    publisherIds.size + list.items.mapNotNull { item -> item.publisherId }.distinct().size
            ).apply {
                addAll(publisherIds)
                addAll(list.items.mapNotNull { item -> item.publisherId }.distinct())
            }

            // a copy is only made when some publisher differs from the company's own publisher
            if (allPublisherIds.any { it != company.publisherId }) {

                // The list's current name fills the format argument of the postfix string
                // resource.
                val newName = manager.context.getString(R.string.shopping_list_name_addition_postfix, list.name)

                val copy = ShoppingList.copy(list, list.metaInfo.copy(
                        name = newName, type = CompanyMode.UNDEFINED
                ), null, null, null, null, null, null, null, null, false, false, false, 0, null, null, 32766)
                resultList = copy
            }
        }

        return Optional.ofNullable(resultList)
    }
}
