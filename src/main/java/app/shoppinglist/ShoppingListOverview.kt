/*
 * Holds one shopping list's meta info together with its companies, items, quantities and sharing
 * users as an immutable value. Most meta fields are copied out of info into fields that Java reads
 * directly. equals, hashCode and toString cover only the constructor values, since the copied
 * fields follow from info.
 */
package app.shoppinglist

import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem
import com.sydara.sydara.v2.shoppinglist.shared.user.ShoppingUserInfo
import com.sydara.sydara.v2.user.UserDetails

class ShoppingListOverview(val info: ShoppingListMetaInfo,
                           @JvmField
                           val companies: List<Company>,
                           @JvmField
                           val publisherIds: Set<Long>,
                           val shoppingItems: List<ShoppingItem>,
                           val activeQuantity: Int,
                           @JvmField
                           val quantity: Int,
                           val remoteOwnerInfo: ShoppingUserInfo?,
                           val allUsersInfo: List<ShoppingUserInfo>?,
                           @JvmField
                           val restrictedCompany: Company?,
                           @JvmField
                           val isExpanded: Boolean,
                           @JvmField
                           val localOwnerUserDetails: UserDetails) {

    /** The list's meta info, under the name the screens read it by (a field for Java callers). */
    @JvmField val metaInfo: ShoppingListMetaInfo = info
    @JvmField
    val id = info.id
    @JvmField
    val remoteId = info.remoteId
    @JvmField
    val localOwnerId = info.localOwnerId
    @JvmField
    val isCompleted = info.isCompleted
    @JvmField
    val completionStatusTimestamp: Long = info.completionStatusTimestamp
    @JvmField
    val order = info.order
    /**
     * Trimmed, so "  Weekly " reads as "Weekly"; equality still compares the untrimmed name inside
     * info.
     */
    @JvmField
    val name = info.name.trim()
    @JvmField
    val type = info.type
    val isOriginalOwner = info.isOriginalOwner
    /**
     * True when nothing is active but something is counted: activeQuantity 0 and quantity 3 gives
     * true, while 0 and 0 or 1 and 3 give false.
     */
    val isQuantityOnly = activeQuantity == 0 && quantity > 0

    /**
     * A new constructor value must be added here, in hashCode and in toString, or two overviews
     * that differ only in it would compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ShoppingListOverview) return false

        return info == other.info &&
                companies == other.companies &&
                publisherIds == other.publisherIds &&
                shoppingItems == other.shoppingItems &&
                activeQuantity == other.activeQuantity &&
                quantity == other.quantity &&
                remoteOwnerInfo == other.remoteOwnerInfo &&
                allUsersInfo == other.allUsersInfo &&
                restrictedCompany == other.restrictedCompany &&
                isExpanded == other.isExpanded &&
                localOwnerUserDetails == other.localOwnerUserDetails
    }

    /**
     * Folds the same values as equals with the factor 31; a null counts as 0 and isExpanded as 1
     * or 0, so the hash stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = info.hashCode()
        result = 31 * result + companies.hashCode()
        result = 31 * result + publisherIds.hashCode()
        result = 31 * result + shoppingItems.hashCode()
        result = 31 * result + activeQuantity
        result = 31 * result + quantity
        result = 31 * result + (remoteOwnerInfo?.hashCode()
                ?: 0)
        result = 31 * result + (allUsersInfo?.hashCode()
                ?: 0)
        result = 31 * result + (restrictedCompany?.hashCode()
                ?: 0)
        result = 31 * result + (if (isExpanded) 1 else 0)
        result = 31 * result + localOwnerUserDetails.hashCode()
        return result
    }

    /**
     * Lists the constructor values in declaration order; the derived fields are left out.
     */
    override fun toString(): String =
        "ShoppingListOverview(info=$info, companies=$companies, publisherIds=$publisherIds, " +
                "shoppingItems=$shoppingItems, activeQuantity=$activeQuantity, quantity=$quantity, " +
                "remoteOwnerInfo=$remoteOwnerInfo, allUsersInfo=$allUsersInfo, " +
                "restrictedCompany=$restrictedCompany, isExpanded=$isExpanded, " +
                "localOwnerUserDetails=$localOwnerUserDetails)"

}
