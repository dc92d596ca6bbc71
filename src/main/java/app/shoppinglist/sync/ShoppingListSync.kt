/*
 * Turns local shopping items into request bodies for the shopping list service and sends them.
 * Each send picks the owner API or the shared-list API from `listInfo.isOriginalOwner`. Calls are
 * run with Retrofit's `execute`, so they block the calling thread, and only `isSuccessful` is
 * returned; an I/O failure is thrown to the caller. `createRemoteList` instead returns its call
 * unexecuted.
 */
package app.shoppinglist.sync

import com.sydara.sydara.v2.brochure.product.BrochureTagType
import com.sydara.sydara.v2.shoppinglist.CompanyMode
import com.sydara.sydara.v2.shoppinglist.api.AddOrUpdateShoppingItemBody
import com.sydara.sydara.v2.shoppinglist.api.ShoppingListResponse
import com.sydara.sydara.v2.shoppinglist.api.UpdateQuantityBody
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItem
import com.sydara.sydara.v2.shoppinglist.item.ShoppingItemOverlayInfo
import app.sharing.ShareApi

class ShoppingListSync(
    val shoppingListApi: ShoppingListApi,
    val sharedListApi: ShareApi
) {

  /**
   * Delegates to `addOrUpdate`, sending quantity 0 and isUserPrice false, so the shared fields
   * carry no price.
   */
  fun addItem(item: ShoppingItem, newDeleted: Boolean, imageUrl: String?): Boolean {
    return addOrUpdate(item, item.title, item.info, item.price, 0, newDeleted, imageUrl, item.overlayInfo, false)
  }

  /**
   * Sends the item's local id, and the price only if the user set it. Each tag type then adds its
   * own fields.
   */
  fun toAddBody(item: ShoppingItem): AddOrUpdateShoppingItemBody {
    val baseAddBody = AddOrUpdateShoppingItemBody(
        info = item.info,
        localId = item.shoppingItemId,
        shoppingListId = item.remoteShoppingListId,
        quantity = item.quantity,
        itemId = item.brochureId,
        order = item.position,
        price = if (item.isUserPrice) item.price else null,
    )

    return when (item.itemType) {
      BrochureTagType.PRODUCT -> {
        // Catalog products are identified by product id alone; no title or price is sent.
        baseAddBody.copy(
            productId = item.productId,
        )
      }

      BrochureTagType.CUSTOM_TEXT_ONLY -> {
        // Custom types send the item's price even when it is not a user price, overriding the base
        // value.
        baseAddBody.copy(
            title = item.title,
            price = item.price,
            publisherId = item.publisherId
        )
      }

      BrochureTagType.CUSTOM_OVERLAY -> {
        baseAddBody.copy(
            title = item.title,
            price = item.price,
            manufacturer = item.manufacturer,
            publisherId = item.publisherId,
            overlay = item.overlayInfo,
            imageUrl = item.imageUrl,
            page = item.page,
        )
      }

      BrochureTagType.CATALOG_PRODUCT -> {
        baseAddBody.copy(
            title = item.title,
            price = item.price,
            publisherId = item.publisherId,
            productTypeName = item.productTypeNormalizedName
        )
      }

      // Unknown types send only the shared fields.
      BrochureTagType.UNKNOWN -> {
        baseAddBody
      }
    }
  }

  /**
   * Identifies the server copy by remote id and version rather than by local id. Only the custom
   * and catalog types can change title, price or overlay.
   */
  fun toUpdateBody(item: ShoppingItem, title: String?, info: String?, price: Float?, overlayInfo: ShoppingItemOverlayInfo?, quantity: Int, newDeleted: Boolean, imageUrl: String?, isUserPrice: Boolean): AddOrUpdateShoppingItemBody {
    // `deleteInfo` is true for null or empty info, so sending "" clears the note; `completed`
    // carries `newDeleted`.
    val baseUpdateBody = AddOrUpdateShoppingItemBody(
        remoteId = item.remoteShoppingItemId,
        version = item.remoteVersion,
        shoppingListId = item.remoteShoppingListId,
        quantity = quantity,
        itemId = item.brochureId,
        price = if (isUserPrice) price else null,
        info = info,
        completed = newDeleted,
        order = item.position,
        deleteInfo = info.isNullOrEmpty(),
        sharedComment = imageUrl
    )

    return when (item.itemType) {
      BrochureTagType.CUSTOM_TEXT_ONLY -> {
        // For these types the given price is sent whatever `isUserPrice` says.
        baseUpdateBody.copy(title = title, price = price)
      }

      BrochureTagType.CUSTOM_OVERLAY -> {
        baseUpdateBody.copy(
            title = title,
            price = price,
            overlay = overlayInfo,
        )
      }

      BrochureTagType.CATALOG_PRODUCT -> {
        baseUpdateBody.copy(price = price)
      }

      BrochureTagType.PRODUCT -> {
        baseUpdateBody
      }

      else -> {
        baseUpdateBody
      }
    }
  }

  /**
   * Builds an update body, including remote id and version, but posts it through the add endpoint
   * of the chosen API.
   */
  fun addOrUpdate(item: ShoppingItem, title: String?, info: String?, price: Float?, quantity: Int, newDeleted: Boolean, imageUrl: String?, overlayInfo: ShoppingItemOverlayInfo?, isUserPrice: Boolean): Boolean {
    val body = toUpdateBody(item, title, info, price, overlayInfo, quantity, newDeleted, imageUrl, isUserPrice)

    // Lists shared with this user go through the sharing API; lists the user owns use the shopping
    // list API.
    val call = if (item.listInfo.isOriginalOwner) {
      shoppingListApi.addItem(body)
    } else {
      sharedListApi.addItem(body)
    }
    val response = call.execute()
    return response.isSuccessful
  }

  fun updateQuantity(item: ShoppingItem, newQuantity: Int): Boolean {
    // Picks one of four endpoints, owner or shared by product or by item, where product means a
    // product id above 0. Each one gets the same quantity body.
    val call = if (item.listInfo.isOriginalOwner && item.productId > 0) {
      shoppingListApi.updateProductQuantity(UpdateQuantityBody(
          item.remoteShoppingListId,
          item.productId,
          item.remoteShoppingItemId,
          newQuantity))
    } else if (item.listInfo.isOriginalOwner && item.productId <= 0) {
      shoppingListApi.updateItemQuantity(UpdateQuantityBody(
          item.remoteShoppingListId,
          item.productId,
          item.remoteShoppingItemId,
          newQuantity))
    } else if (!item.listInfo.isOriginalOwner && item.productId > 0) {
      sharedListApi.updateProductQuantity(UpdateQuantityBody(
          item.remoteShoppingListId,
          item.productId,
          item.remoteShoppingItemId,
          newQuantity))
    } else {
      sharedListApi.updateItemQuantity(UpdateQuantityBody(
          item.remoteShoppingListId,
          item.productId,
          item.remoteShoppingItemId,
          newQuantity))
    }

    // Blocks until the server answers; a non-2xx reply gives false.
    val response = call.execute()
    return response.isSuccessful
  }

  /**
   * Creates the list on the server for the user ownerId, with the given items; the answer carries the remote id.
   */
  fun createRemoteList(ownerId: Long, name: String?, type: CompanyMode, items: List<ShoppingItem>): retrofit2.Call<ShoppingListResponse> =
      shoppingListApi.createList(ShoppingListResponse(userId = ownerId, name = name, items = items, type = type.value))
}
