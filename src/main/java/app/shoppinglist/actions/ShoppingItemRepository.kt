/*
 * Creates, edits, copies, deletes and checks shopping list items. Each change is first written to
 * the local item store through shoppingItemDao, and edit permission is checked before any local
 * write. A server action is then queued through syncThen, which hands it to the list sync manager
 * together with a SyncResultCallback that adjusts the local rows once the outcome is known. Server
 * actions are lambdas or CopyItemsAction; they return true only when the server accepted the
 * change, and they pick shoppingListApi for owned lists and sharedListApi otherwise. The companion
 * functions give Java callers static entry points.
 */
package app.shoppinglist.actions

import android.graphics.Bitmap
import app.clock.Clock
import app.shopping.images.ShoppingImageManager
import app.shoppinglist.sync.ShoppingListSync
import app.shoppinglist3.ListPresenceCheck
import app.shoppinglist3.ShoppingList
import app.shoppinglist3.ShoppingListSyncManager
import com.sydara.sydara.v2.brochure.MediaItemType
import com.sydara.sydara.v2.brochure.product.BrochureTagType
import com.sydara.sydara.v2.company.Company
import com.sydara.sydara.v2.db.AppDatabase
import com.sydara.sydara.v2.shoppinglist.ShoppingListMetaInfo
import com.sydara.sydara.v2.shoppinglist.api.CopyShoppingListItemsBody
import com.sydara.sydara.v2.shoppinglist.api.DeleteShoppingEntityBody
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest

class ShoppingItemRepository(
        private val shoppingListRepositoryLazy: Lazy<ShoppingListSyncManager>,
        private val shoppingImageRepository: ShoppingImageManager,
        @JvmField val shoppingItemDao: ShoppingItemOperations,
        @JvmField val apiClient: ShoppingListSync,
        @JvmField val clock: Clock,
        @JvmField val database: AppDatabase
) {
  /**
   * The sync manager is resolved only on first use, inside syncThen or addItem's server action,
   * not when the repository is built.
   */
  private val shoppingListRepo = lazy { shoppingListRepositoryLazy.value }

  /**
   * Does nothing when the request has no brochure tag. Otherwise the tag's values overwrite the
   * item's product fields, with company and brochure used as fallbacks for colour, publisher name
   * and media type.
   */
  fun applyBrochureTag(
          item: ShoppingItem,
          request: ShoppingListAddRequest,
          company: Company?
  ) {
    val brochureTag = request.productInfo?.brochureTag ?: return
    val brochure = request.productInfo?.brochure
    item.brochureId = brochureTag.itemId
    item.productId = brochureTag.productId
    item.title = brochureTag.title
    item.price = brochureTag.price
    item.oldPrice = brochureTag.oldPrice
    item.publisherId = brochureTag.publisherId
    item.publisherRefId = brochureTag.publisherRefId
    item.manufacturer = brochureTag.manufacturer
    item.info = brochureTag.note
    item.validFromString = brochureTag.validDateFrom
    item.expireDateString = brochureTag.validDateUntil
    // The stored page is one lower than pageNumber and clamped at 0: pageNumber 3 gives 2, and
    // pageNumber 0 gives -1, which becomes 0.
    item.page = (brochureTag.pageNumber - 1).coerceAtLeast(0)
    item.description = brochureTag.description
    item.companyColor = brochureTag.companyColor ?: company?.companyColor?.parsedColor
    item.bargainPercent = brochureTag.bargainPercent
    item.mediaTypeId = brochure?.typeId ?: MediaItemType.UNKNOWN.id
    // The company name wins over the brochure's publisher name, while for colour the tag's value
    // wins over the company's.
    item.publisherName = company?.name ?: brochure?.publisherName
    item.isPriceExact = brochureTag.priceIsExact
    item.isOldPriceExact = brochureTag.oldPriceIsExact
  }

  /**
   * Single-item shortcut for syncThen; ownsItems becomes its scrapOnSuccess flag.
   */
  private fun syncItem(
          item: ShoppingItem,
          ownsItems: Boolean = true,
          action: () -> Boolean
  ) {
    syncThen(listOf(item), ownsItems, action)
  }

  /**
   * Copies items into `to` as new local rows, then queues CopyItemsAction to copy them on the
   * server. With shouldSync, the source list must also be editable and the source rows are
   * unpublished.
   */
  fun copyItems(
          from: ShoppingList,
          to: ShoppingList,
          items: List<ShoppingItem>,
          shouldSync: Boolean
  ) {
    if (items.isEmpty()) {
      return
    }

    if (shouldSync) {
      from.permission.requireEdit()
    }
    to.permission.requireEdit()

    // oldIds keeps the source ids in the order of items; newIds below matches it index by index,
    // and both go to CopyItemsAction.
    val oldIds = items.map { it.shoppingItemId }
    if (shouldSync) {
      shoppingItemDao.unpublishItems(oldIds)
    }

    // Zeroed ids and version make each copy a fresh unsynced row, and listInfo ties it to the
    // destination, so syncThen queues it under that list's owner.
    val newItems = items.map {
      it.copy(
              shoppingItemId = 0L,
              remoteShoppingItemId = 0L,
              shoppingListId = to.listId,
              remoteVersion = 0,
              syncedWithRemote = false,
              listInfo = to.metaInfo
      )
    }
    val newIds = shoppingItemDao.insertItems(newItems)
    // The copies take the inserted ids by index, so the sync callback can address their rows.
    newItems.forEachIndexed { index, newItem -> newItem.shoppingItemId = newIds[index] }

    val copyAction = CopyItemsAction(items, to, this, from, shouldSync, oldIds, newIds)
    syncThen(newItems, true, copyAction)
  }

  /**
   * Uses only the first item's listInfo, so every item in list is queued under that owner; an
   * empty list queues nothing. A new ListPresenceCheck is built each time the presence lambda
   * runs.
   */
  fun syncThen(list: List<ShoppingItem>, scrapOnSuccess: Boolean, onFinish: () -> Boolean) {
    if (list.isEmpty()) {
      return
    }
    val ownerInfo = list[0].listInfo
    val shoppingListRepo = shoppingListRepo.value
    val ownerId = ownerInfo.localOwnerId
    val callback = SyncResultCallback(scrapOnSuccess, this, list)
    shoppingListRepo.enqueueSync(ownerId, ownerInfo, false, { ListPresenceCheck(shoppingListRepo, ownerId, ownerInfo).invoke() as Boolean }, onFinish, callback)
  }

  /**
   * On success with scrapOnSuccess, the items' rows go through restoreItems; on failure, all of
   * them are set not completed; success without scrapOnSuccess changes nothing. v2 is not read.
   */
  class SyncResultCallback(
          private val scrapOnSuccess: Boolean,
          private val repository: ShoppingItemRepository,
          private val items: List<ShoppingItem>
  ) : (Boolean, Boolean) -> Unit {
    override fun invoke(success: Boolean, v2: Boolean) {
      val itemDao = repository.shoppingItemDao
      if (success && scrapOnSuccess) {
        itemDao.restoreItems(items.map { it.shoppingItemId })
      } else if (!success) {
        val failedItems = items.map { it.shoppingItemId }
        itemDao.setItemsCompleted(failedItems, false)
      }
    }
  }

  /**
   * The new item goes after the count returned for the list and publisher, with a null publisherId
   * counted as 0: with 4 matching items it gets position 5.
   */
  fun addItem(info: ShoppingListMetaInfo, request: ShoppingListAddRequest, image: Bitmap?, itemFilter: (ShoppingItem) -> Unit): ShoppingItem {
    info.permission.requireEdit()

    val listId = info.id
    val count = shoppingItemDao.countItemsInList(listId, request.publisherId ?: 0L)
    val defaultQuantity = request.quantity
    val item = ShoppingItem(
            shoppingListId = listId,
            syncedWithRemote = false,
            listInfo = info,
            position = count + 1,
            quantity = defaultQuantity,
            creationTimestamp = clock.now()
    )

    // itemFilter runs before the insert, so fields it sets are stored with the row.
    itemFilter(item)
    item.shoppingItemId = shoppingItemDao.insertItem(item)

    val type = item.itemType
    // A given bitmap wins; without one, only product and custom overlay items get a stored product
    // image.
    when {
      image != null -> {
        shoppingImageRepository.itemImageStorage.saveBitmap(image, item.shoppingItemId)
      }

      type == BrochureTagType.PRODUCT ||
              type == BrochureTagType.CUSTOM_OVERLAY -> {
        shoppingImageRepository.itemImageStorage.saveProductImage(item)
      }
    }

    // The remote list id is read when the queued action runs, not when the item is added. require
    // throws when the list has no remote id or the server returns no positive item id, and in that
    // case updateItemCount is not reached.
    val syncAction = {
      val remoteListId = shoppingListRepo.value.shoppingListDao.findMetaInfo(listId)?.remoteId
              ?: 0L
      require(remoteListId > 0)
      val newItem = item.copy(remoteShoppingListId = remoteListId)
      val apiBody = apiClient.toAddBody(newItem)
      val addResponse = if (newItem.listInfo.isOriginalOwner) {
        apiClient.shoppingListApi.addItem(apiBody).execute()
                .takeIf { it.isSuccessful }
                ?.body()
      } else {
        // The shared API wraps its result in data.
        apiClient.sharedListApi.addItem(apiBody).execute()
                .takeIf { it.isSuccessful }
                ?.body()?.data
      }
      val remoteItemId = (addResponse as? Long) ?: 0L
      require(remoteItemId > 0)

      shoppingItemDao.updateItemCount(item.shoppingItemId, remoteItemId, 1, true)
      true
    }
    // scrapOnSuccess is false, so the callback only acts on failure.
    syncThen(listOf(item), false, syncAction)
    return item
  }

  /**
   * Returns early when all four values equal those on item. Null title, info or price keep the
   * item's values in the local write.
   */
  fun updateItem(item: ShoppingItem, title: String?, info: String?, price: Float?, quantity: Int, uploadToApi: Boolean = true) {
    if (item.title == title && item.info == info && item.price == price && item.quantity == quantity) {
      // Not changed
      return
    }

    item.listInfo.permission.requireEdit()

    shoppingItemDao.updateItemDetails(item.shoppingItemId, title ?: item.title, info ?: item.info, price ?: item.price, quantity, uploadToApi)

    val syncResult = {
      var shouldQuantityChange = true
      var shouldSendMainData = true

      if (quantity - item.quantity < 0) {
        val success = apiClient.updateQuantity(item, quantity)
        if (success) {
          shouldQuantityChange = false
        } else {
          shouldSendMainData = false
        }
      }

      if (shouldSendMainData) {
        // A raised quantity is sent as a delta: from 5 to 7 it sends 2.
        val newQuantity = if (shouldQuantityChange) quantity - item.quantity else 0
        shouldSendMainData = apiClient.addOrUpdate(item, title, info, price, newQuantity, item.completed, item.sharedComment, null, uploadToApi)
      }

      shouldSendMainData
    }

    // ownsItems takes its default of true.
    syncItem(item, action = syncResult)
  }

  /**
   * Every item must be editable before any row is touched. Rows are unpublished at once and
   * archived only after the server confirms the removal.
   */
  fun deleteItems(items: List<ShoppingItem>) {
    if (items.isEmpty()) return

    items.forEach {
      it.listInfo.permission.requireEdit()
    }

    val localIds = items.map { it.shoppingItemId }

    shoppingItemDao.unpublishItems(localIds)

    syncThen(items, false) {
      // One delete body per remote list, so items from lists 10 and 11 give two bodies.
      val remoteIdToItems = items.groupBy(
              keySelector = { it.remoteShoppingListId },
              valueTransform = { it.remoteShoppingItemId }
      )
      val bodies = remoteIdToItems.map { (listId, itemIds) ->
        DeleteShoppingEntityBody(shoppingListId = listId, itemIds = itemIds)
      }

      // shoppingListApi is used only when every item's list is owned; a single shared item sends
      // all the bodies through sharedListApi.
      val task = if (items.all { it.listInfo.isOriginalOwner }) {
        apiClient.shoppingListApi.removeItems(bodies)
      } else {
        apiClient.sharedListApi.removeItems(bodies)
      }
      val success = task.execute().isSuccessful
      if (success) {
        shoppingItemDao.archiveItems(localIds)
      }

      success
    }
  }

  /**
   * Server step of copyItems. require throws when an original lacks a remote id or the destination
   * has none. A missing body or an empty result returns false; otherwise ItemIdSyncTask runs in
   * one database transaction with the old and new local ids.
   */
  class CopyItemsAction(
          private val items: List<ShoppingItem>,
          private val destination: ShoppingList,
          private val repository: ShoppingItemRepository,
          private val source: ShoppingList,
          private val shouldSync: Boolean,
          private val oldIds: List<Long>,
          private val newIds: List<Long>
  ) : () -> Boolean {
    override fun invoke(): Boolean {
      require(items.all { it.remoteShoppingItemId > 0 })
      require(destination.remoteId > 0)

      val apiClient = repository.apiClient
      val apiBody = CopyShoppingListItemsBody(
              source.remoteId,
              destination.remoteId,
              items.map(ShoppingItem::remoteShoppingItemId),
              shouldSync
      )
      // The owner API is used only when both lists are owned.
      val task = if (source.isOriginalOwner && destination.isOriginalOwner) {
        apiClient.shoppingListApi.copyItems(apiBody)
      } else {
        apiClient.sharedListApi.copyItems(apiBody)
      }
      val remoteItems = task.execute().body()?.data ?: return false
      if (remoteItems.isEmpty()) return false
      repository.database.runInTransaction(ItemIdSyncTask(shouldSync, repository,
              oldIds, items, newIds, remoteItems))
      return true
    }
  }

  /**
   * Sets the display state (expanded or collapsed) of the given items. It is local only: nothing
   * is sent to the server.
   */
  fun setDisplayState(items: List<ShoppingItem>, state: com.sydara.sydara.v2.shoppinglist.item.ShoppingItemDisplayState): io.reactivex.Completable {
    // The ids are taken on the calling thread; only the DAO write runs on the io scheduler, and
    // only once the Completable is subscribed.
    val ids = items.map { it.shoppingItemId }
    return io.reactivex.Completable.fromAction { shoppingItemDao.setItemsDisplayState(ids, state.ordinal) }
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
  }

  /**
   * Checks or unchecks one item of listId and gives it its new place (sortOrder). Items of a list
   * that the user may not edit are left as they are.
   */
  fun setItemChecked(listId: Long, itemId: Long, checked: Boolean, sortOrder: Int, editable: Boolean) {
    if (!editable) {
      return
    }
    shoppingItemDao.setItemStatus(itemId, sortOrder, checked)
  }

  /**
   * Stores the done state that the item's row now shows (its completed flag, at its place) and sends it to the
   * server, as an update of the item.
   */
  fun saveItemCompleted(item: ShoppingItem) {
    setItemChecked(item.shoppingListId, item.shoppingItemId, item.completed, item.position, item.isEditable)
    if (item.isEditable) {
      syncItem(item) {
        // A quantity change of 0, as in updateItem after a separate quantity update, leaves the
        // quantity out of the change.
        apiClient.addOrUpdate(item, item.title, item.info, item.price, 0, item.completed, item.sharedComment, item.overlayInfo, false)
      }
    }
  }

  /** The item DAO under the name that the Java tasks read. */
  @JvmField
  val itemDao: ShoppingItemOperations = shoppingItemDao

  companion object {
    /**
     * Syncs one item with action, for the Java tasks: mask bit 2 gives ownsItems its default
     * (true), so the item's remote version is raised once the server took the change.
     */
    @JvmStatic
    fun `syncItemThen$default`(repository: ShoppingItemRepository, item: ShoppingItem, ownsItems: Boolean,
                               action: () -> Boolean, mask: Int) {
      // With mask 2, ownsItems is true whatever value was passed; with mask 0, the passed value is
      // used.
      repository.syncThen(listOf(item), if (mask and 2 != 0) true else ownsItems, action)
    }

    /** updateItem for the Java callers (PriceTitleUpdate): mask bit 5 gives uploadToApi its default (true). */
    @JvmStatic
    fun `updateItem$default`(repository: ShoppingItemRepository, item: ShoppingItem, title: String?, info: String?,
                             price: Float?, quantity: Int, uploadToApi: Boolean, mask: Int) {
      // Mask 34 has bit 32 set, so uploadToApi is true even when false was passed.
      repository.updateItem(item, title, info, price, quantity, if (mask and 32 != 0) true else uploadToApi)
    }

    /** applyBrochureTag in the static shape the Java item updaters call (ProductItemUpdater, OverlayItemUpdater). */
    @JvmStatic
    fun applyBrochureTag(repository: ShoppingItemRepository, item: ShoppingItem, request: ShoppingListAddRequest,
                         company: Company?) {
      repository.applyBrochureTag(item, request, company)
    }
  }
}
