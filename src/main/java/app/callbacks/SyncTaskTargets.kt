package app.callbacks

import app.clock.Clock
import app.shoppinglist.actions.ShoppingItemOperations
import app.shoppinglist.actions.ShoppingItemRepository
import app.shoppinglist.users.ShoppingUserDao
import app.shoppinglist.users.ShoppingUserSyncer
import app.shoppinglist3.ShoppingList
import app.shoppinglist3.ShoppingListDao
import app.shoppinglist3.ShoppingListSyncManager
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo
import com.sydara.sydara.v2.shoppinglist.api.ShoppingListResponse
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem

// The members that SyncTask calls on the sync's classes, under the names it uses.

/** The version of the stored list, compared with the remote one. */
internal val ShoppingList.version: Int
    get() = remoteVersion

/** The local id of the stored list. */
internal val ShoppingList.localId: Long
    get() = listId

/** The owner of a remote list is the user the server gives it under (UserID). */
internal val ShoppingListResponse.ownerId: Long
    get() = userId

/** The company mode of a remote list, by its id (GenerateType). */
internal val ShoppingListResponse.companyModeId: Int
    get() = type

/**
 * The lowest and highest list order among the user's lists (the generated DAO runs
 * "SELECT MIN(`order`) / MAX(`order`) FROM ShoppingListMetaInfo WHERE localOwnerId = ?" under the
 * names getItemCount and getVersion).
 */
internal fun ShoppingListDao.getMinOrder(localOwnerId: Long): Int = getItemCount(localOwnerId)

internal fun ShoppingListDao.getMaxOrder(localOwnerId: Long): Int = getVersion(localOwnerId)

internal fun ShoppingListDao.update(info: ShoppingListMetaInfo) = updateMetaInfo(info)

internal fun ShoppingListDao.insert(info: ShoppingListMetaInfo): Long = insertList(info)

internal fun ShoppingListDao.delete(listId: Long) = deleteList(listId)

internal var ShoppingListMetaInfo.isSyncedWithRemote: Boolean
    get() = syncedWithRemote
    set(value) {
        syncedWithRemote = value
    }

/** The sync's clock (the item repository's, the same one the DI hands the sync manager). */
internal val ShoppingListSyncManager.timeProvider: Clock
    get() = shoppingItemRepository.clock

/** The items of the lists are stored through the item repository. */
internal val ShoppingListSyncManager.shoppingItemSyncer: ShoppingItemRepository
    get() = shoppingItemRepository

internal val ShoppingItemRepository.timeProvider: Clock
    get() = clock

internal fun ShoppingItemOperations.update(item: ShoppingItem) = saveItem(item)

internal fun ShoppingItemOperations.insert(item: ShoppingItem): Long = insertItem(item)

internal fun ShoppingItemOperations.delete(shoppingItemId: Long) = deleteItem(shoppingItemId)

internal var ShoppingItem.isSyncedWithRemote: Boolean
    get() = syncedWithRemote
    set(value) {
        syncedWithRemote = value
    }

internal val ShoppingUserSyncer.shoppingUserDao: ShoppingUserDao
    get() = userDao

/** Removes every stored user of the list. */
internal fun ShoppingUserDao.deleteForList(listId: Long) = deleteAllForList(listId)
