/*
 * Holds one shopping list's ids, owners, permission, sync, completion and display state, with
 * derived checks for local-only lists, ownership and edit rights.
 */
package com.sydara.sydara.v2.shoppinglist

import androidx.annotation.Keep
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission

@Keep
data class ShoppingListMetaInfo(
    var id: Long = 0,
    var remoteId: Long = 0,
    var localOwnerId: Long = 0,
    var remoteOwnerId: Long = 0,
    var permission: ShoppingListPermission = ShoppingListPermission.UNDEFINED,
    var creationTimestamp: Long = 0,
    var name: String = "",
    var syncedWithRemote: Boolean = true,
    var markedForDeletion: Boolean = false,
    var remoteVersion: Int = 0,
    var isCompleted: Boolean = false,
    var completionStatusTimestamp: Long = 0,
    var order: Int = 0,
    var type: CompanyMode = CompanyMode.UNDEFINED,
    var isExpanded: Boolean = false
) {


    /**
     * A remoteId of zero or below, the default included, marks the list as local only.
     */
    val isLocalOnly get() = remoteId <= 0
    val isOriginalOwner get() = localOwnerId == remoteOwnerId
    val isEditable get() = isOriginalOwner || permission == ShoppingListPermission.EDIT

    /**
     * Throws IllegalArgumentException when the two owner ids differ.
     */
    fun requireOriginalOwner() {
        require(isOriginalOwner) { "Original owner required" }
    }
}
