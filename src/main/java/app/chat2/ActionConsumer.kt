package app.chat2

import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer
import app.chat3.ChatMessageSender
import app.push.PushTokenManager
import app.shoppinglist.actions.ShoppingListSyncManager
import app.common.toStringList
import com.sydara.sydara.v2.brochure.product.BrochureTagType
import com.sydara.sydara.v2.chat.message.ChatMessage
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest
import java.text.Normalizer

/** A small consumer that performs a chat-related side effect when an event fires. */
class ActionConsumer(private val chatInteractor: ChatInteractor, private val chatId: String) :
  Consumer<Any> {
  override fun accept(value: Any) {
    // The event value's string form is used as the user id, so the path becomes
    // "fd/<userId>/<chatId>/un".
    val userId = value.toString()
    val unreadRef =
      chatInteractor.chatInfoRepository.firebaseDb.getReference(
        "fd/$userId/$chatId/un"
      )
    unreadRef.setValue(false)
  }
}

class ActionConsumer2(private val sender: ChatMessageSender, private val chatId: String) :
  Consumer<Any> {
  override fun accept(value: Any) {
    // Unchecked cast: a non-list value throws ClassCastException, and a wrong element type
    // surfaces only while reading messageId.
    val messages = value as List<ChatMessage>
    val send =
      messages
        .mapNotNull { it.messageId }
    for (messageId in send) {
      // remove returns true only for an id still pending, so each id gets status 1 at most once,
      // even if it appears twice in the list.
      if (sender.pendingMessageIds.remove(messageId)) {
        sender.repository.updateStatus(chatId, messageId, 1)
      }
    }
  }
}

class ActionConsumer3(private val pushTokenManager: PushTokenManager, private val token: String) :
  Consumer<Any> {
  override fun accept(value: Any) {
    val prefs = pushTokenManager.pushTokenPrefs
    prefs.unsentToken = token
  }
}

class ActionConsumer4(
  private val request: ShoppingListAddRequest,
  private val syncManager: ShoppingListSyncManager
) : Consumer<Any?> {
  override fun accept(value: Any?) {
    val shouldSaveToHistory = request.addToHistory
    if (!shouldSaveToHistory) {
      return
    }
    val repository = syncManager.shoppingCatalogRepository
    val catalogProduct = request.catalogProduct
    var isRecent = false
    val normalizedName = catalogProduct?.normalizedName
    // The recent-duplicate check runs only with a non-empty normalized name; otherwise the item is
    // always inserted.
    if (!normalizedName.isNullOrEmpty()) {
      isRecent =
        repository.catalogDao.countRecent(normalizedName, System.currentTimeMillis()) > 0
    }
    if (isRecent) {
      return
    }
    if (catalogProduct != null) {
      val normalizedName1 = catalogProduct.normalizedName
      val name = catalogProduct.name ?: ""
      // Without a stored normalized name, the NFD form of the name is used, and a null name gives
      // an empty string.
      val normalizedName2 =
        if (normalizedName1.isNullOrEmpty()) {
          Normalizer.normalize(name, Normalizer.Form.NFD)
        } else {
          normalizedName1
        }
      val addedAt = repository.clock.now()
      val recentItem =
        catalogProduct.copy(
          lastAddedAt = addedAt,
          normalizedName = normalizedName2,
        )
      repository.catalogDao.insert(recentItem)
    } else {
      val product = request.productInfo
      // With no product info or brochure tag, nothing is saved.
      val brochureTag = product?.brochureTag ?: return
      // Only custom text-only tags become catalog entries.
      if (brochureTag.type != BrochureTagType.CUSTOM_TEXT_ONLY) {
        return
      }
      val title = brochureTag.title
      if (title.isNullOrEmpty()) {
        return
      }
      val name = brochureTag.title ?: ""
      val normalizedName =
        brochureTag.title?.let { Normalizer.normalize(it, Normalizer.Form.NFD) } ?: ""
      val stripText = brochureTag.note ?: ""
      val keywords = toStringList(stripText)
      val addedAt = repository.clock.now()
      val itemId = brochureTag.itemId
      val pageNumber = brochureTag.pageNumber
      val price = brochureTag.price
      val recentProduct =
        ShoppingCatalogProduct(
          name = name,
          normalizedName = normalizedName,
          keywords = keywords,
          lastAddedAt = addedAt,
          originSightId = itemId,
          pageNumber = pageNumber,
          price = price,
          isProduct = true,
        )
      repository.catalogDao.insert(recentProduct)
    }
  }
}

class ActionConsumer5(
  private val data: Any?,
  private val liveData: MutableLiveData<Any?>
) : Consumer<Any> {
  override fun accept(value: Any) {
    // A null data leaves the live data unchanged, and the event value itself is ignored.
    if (data != null) {
      liveData.value = data
    }
  }
}
