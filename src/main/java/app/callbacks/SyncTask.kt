/*
 * Reconciles shopping lists fetched from the server with the ones stored locally, using the
 * manager's DAOs and repositories. For each remote list, the stored meta info is reused when the
 * remote version is not newer and the permission is unchanged; otherwise the meta info is rebuilt
 * and written. Every remote item with a positive id is then upserted, and stored items missing
 * remotely are deleted. After all responses are handled, stored lists absent remotely are deleted.
 * Finally, each synced list either saves its matching user response or has its stored users
 * cleared.
 */
package app.callbacks

import com.sydara.sydara.v2.brochure.product.BrochureTagType
import com.sydara.sydara.v2.shoppinglist.CompanyMode
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo
import com.sydara.sydara.v2.shoppinglist.api.ShoppingListResponse
import com.sydara.sydara.v2.shoppinglist.shared.ShoppingListPermission
import com.sydara.sydara.v2.shoppinglist.shared.user.UsersForShoppingListResponse
import app.shoppinglist3.ShoppingList
import app.shoppinglist3.ShoppingListSyncManager
import dates.parseDate

/**
 * One Runnable that syncs shopping lists (mode 1). The generic fields are cast back to that mode's
 * types in run().
 */
class SyncTask : Runnable {

    /**
     * The only constructor sets this to 1, and run takes the same path whatever its value.
     */
    @JvmField
    val mode: Int
    /**
     * Holds the ShoppingListSyncManager that supplies the DAOs, the repositories and the time
     * provider used in run.
     */
    @JvmField
    val target: Any
    /**
     * run reads this as the user id: it is compared with each response's ownerId, passed to the
     * order queries and written into the meta info.
     */
    @JvmField
    val startTime: Long
    /**
     * Remote list responses, cast back to List<ShoppingListResponse> in run.
     */
    @JvmField
    val firstArg: Any
    /**
     * Locally stored lists, matched to responses by remoteId.
     */
    @JvmField
    val secondArg: Any
    /**
     * User responses, one per remote list id, read after all lists are synced.
     */
    @JvmField
    val callback: Any?

    constructor(
        manager: ShoppingListSyncManager,
        startTime: Long,
        remoteLists: List<ShoppingListResponse>,
        dbLists: List<ShoppingList>,
        users: List<UsersForShoppingListResponse>
    ) {
        mode = 1
        target = manager
        this.startTime = startTime
        firstArg = remoteLists
        secondArg = dbLists
        callback = users
    }

    override fun run() {
        // The when has only an else branch, so every mode runs the list sync.
        when (mode) {
            else -> {
                val manager = target as ShoppingListSyncManager
                val userId = startTime
                val remoteLists = firstArg as List<ShoppingListResponse>
                val dbLists = secondArg as List<ShoppingList>
                val users = callback as List<UsersForShoppingListResponse>
                // Remote list id -> stored meta info of every list that exists remotely
                val dbListMap: Map<Long, ShoppingListMetaInfo> = if (remoteLists.isEmpty() && dbLists.isEmpty()) {
                    emptyMap()
                } else {
                    // If two stored lists share a remoteId, associateBy keeps the last one.
                    val dbListsByRemoteId = dbLists.associateBy { it.remoteId }
                    val syncedLists = LinkedHashMap<Long, ShoppingListMetaInfo>()
                    for (response in remoteLists) {
                        val dbList = dbListsByRemoteId[response.id]
                        val info: ShoppingListMetaInfo
                        // Stored info is rebuilt unless a stored list exists, its version is at
                        // least the remote one, and the permissions match. For example, remote
                        // version 5 against stored version 4 forces a rebuild.
                        if (dbList == null || !(response.version <= dbList.version && response.permission == dbList.permission)) {
                            val dbInfo = dbList?.metaInfo
                            val baseInfo = dbInfo ?: ShoppingListMetaInfo()
                            // Lists of other owners go to the top, own lists to the bottom
                            val order = dbInfo?.order
                                ?: if (response.ownerId != userId) {
                                    // A stored order is kept when present. Otherwise, with a
                                    // minimum order of 0, another owner's new list gets -1; with a
                                    // maximum of 7, an own list gets 8.
                                    manager.shoppingListDao.getMinOrder(userId) - 1
                                } else {
                                    manager.shoppingListDao.getMaxOrder(userId) + 1
                                }
                            // The creation time prefers the stored value, then the parsed remote
                            // date, then the current time.
                            val creationTimestamp = dbInfo?.creationTimestamp
                                ?: response.creationDate?.let { parseDate(it) }?.time
                                ?: manager.timeProvider.now()
                            val name = response.name ?: baseInfo.name
                            val permission = response.permission ?: ShoppingListPermission.UNDEFINED
                            // An unknown companyModeId leaves this null, which becomes
                            // CompanyMode.UNDEFINED below.
                            val companyMode = CompanyMode.values().firstOrNull { it.id == response.companyModeId }
                            // Keeping baseInfo.id lets an already stored list be updated in place
                            // rather than inserted again.
                            info = baseInfo.copy(
                                baseInfo.id,
                                response.id,
                                userId,
                                response.ownerId,
                                permission,
                                creationTimestamp,
                                name,
                                true,
                                false,
                                response.version,
                                response.isCompleted,
                                order = order,
                                type = companyMode ?: CompanyMode.UNDEFINED
                            )
                            if (info.id > 0L) {
                                manager.shoppingListDao.update(info)
                            } else {
                                // The generated id is written back so that the items below get the
                                // right shoppingListId.
                                info.id = manager.shoppingListDao.insert(info)
                            }
                            info.isSyncedWithRemote = true
                        } else {
                            info = dbList.metaInfo
                        }
                        // Keyed by remote id; LinkedHashMap keeps the response order for the user
                        // loop.
                        syncedLists[response.id] = info

                        val itemSyncer = manager.shoppingItemSyncer
                        // Without a stored list this map is empty, so every remote item is
                        // inserted.
                        val localItems = dbList?.items?.associateBy { it.remoteShoppingItemId } ?: emptyMap()
                        val itemPairs = response.items.asSequence()
                            .map { remoteItem -> Pair(remoteItem, localItems[remoteItem.remoteShoppingItemId]) }
                            .filter { (remoteItem, _) -> remoteItem.remoteShoppingItemId > 0L }
                        for ((remoteItem, localItem) in itemPairs) {
                            // Same fallback order as for lists; remote item dates are parsed with
                            // milliseconds and a zone offset.
                            val itemCreationTimestamp = localItem?.creationTimestamp
                                ?: remoteItem.creationDateString
                                    ?.let { parseDate(it, "yyyy-MM-dd'T'HH:mm:ss.SSSXXX") }?.time
                                ?: itemSyncer.timeProvider.now()
                            // The first matching rule wins: overlay id, clipping width, normalized
                            // product type name, then title. For example, overlayId 0 with
                            // clippingWidth 120 gives CUSTOM_OVERLAY.
                            val type = if (remoteItem.overlayInfo.overlayId > 0L) {
                                BrochureTagType.PRODUCT
                            } else if (remoteItem.overlayInfo.clippingWidth > 0) {
                                BrochureTagType.CUSTOM_OVERLAY
                            } else if (!remoteItem.productTypeNormalizedName.isNullOrEmpty()) {
                                BrochureTagType.CATALOG_PRODUCT
                            } else if (!remoteItem.title.isNullOrEmpty()) {
                                BrochureTagType.CUSTOM_TEXT_ONLY
                            } else {
                                BrochureTagType.UNKNOWN
                            }
                            // A new item counts as a user price unless it is a PRODUCT; an
                            // existing item keeps its stored flag.
                            val isUserPrice = localItem?.isUserPrice ?: (type != BrochureTagType.PRODUCT)
                            // The local id, display state and company color come from the stored
                            // item; everything else comes from the remote item.
                            val item = remoteItem.copy(
                                shoppingItemId = localItem?.shoppingItemId ?: 0L,
                                shoppingListId = info.id,
                                syncedWithRemote = true,
                                markedForDeletion = false,
                                creationTimestamp = itemCreationTimestamp,
                                isUserPrice = isUserPrice,
                                itemType = type,
                                displayStateOrdinal = localItem?.displayStateOrdinal ?: 0,
                                companyColor = localItem?.companyColor
                            )
                            val shoppingItemDao = itemSyncer.shoppingItemDao
                            if (localItem != null) {
                                shoppingItemDao.update(item)
                            } else {
                                shoppingItemDao.insert(item)
                            }
                            // Only items that were already stored have an in-memory object to
                            // flag.
                            if (localItem == null) {
                                continue
                            }
                            localItem.isSyncedWithRemote = true
                        }
                        // Items that no longer exist remotely are removed locally
                        if (dbList != null) {
                            // Any stored item whose remote id is missing from this set is deleted
                            // by its local id.
                            val remoteItemIds = response.items.map { it.remoteShoppingItemId }.toSet()
                            for (item in dbList.items.asSequence().filter { it.remoteShoppingItemId !in remoteItemIds }) {
                                itemSyncer.shoppingItemDao.delete(item.shoppingItemId)
                                item.isSyncedWithRemote = true
                            }
                        }
                    }
                    // Lists that no longer exist remotely are removed locally
                    val remoteListIds = remoteLists.map { it.id }.toSet()
                    // Runs only after all responses are processed, and deletes by local id.
                    for (dbList in dbLists.asSequence().filter { it.remoteId !in remoteListIds }) {
                        manager.shoppingListDao.delete(dbList.localId)
                        dbList.metaInfo.isSyncedWithRemote = true
                    }
                    syncedLists
                }
                val shoppingUserRepository = manager.shoppingUserRepository
                // If two user responses share a shoppingListId, associateBy keeps the last one.
                val usersByRemoteId = users.associateBy { it.shoppingListId }
                // Covers only lists that exist remotely; the deleted lists were never added to
                // dbListMap.
                for (metaInfo in dbListMap.values) {
                    val userResponse = usersByRemoteId[metaInfo.remoteId]
                    if (userResponse != null) {
                        shoppingUserRepository.saveUsers(userResponse, metaInfo)
                        continue
                    }
                    // A list with no user response has its stored users removed by local id.
                    shoppingUserRepository.shoppingUserDao.deleteForList(metaInfo.id)
                }
            }
        }
    }
}
