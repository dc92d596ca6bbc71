package app.chat2

import androidx.lifecycle.MutableLiveData
import io.reactivex.functions.Consumer
import app.chat3.ChatSyncInteractor as ChatMessageSender
import app.push.PushTokenManager
import app.push.PushTokenPrefs
import app.shoppinglist.actions.ShoppingListSyncManager
import app.common.toStringList
import com.sydara.sydara.v2.brochure.product.BrochureTagType
import com.sydara.sydara.v2.chat.message.ChatMessage
import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogProduct
import com.sydara.sydara.v2.shoppinglist.item.ShoppingListAddRequest
import java.text.Normalizer

/** A small consumer that performs a chat-related side effect when an event fires. */
class ChatUnreadConsumer(private val chatInteractor: ChatInteractor, private val chatId: String) :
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
    prefs.unsentToken.setValue(prefs, PushTokenPrefs.delegates[0], token)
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
        repository.catalogDao.updateCount(normalizedName, System.currentTimeMillis()) > 0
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
          lastUsedTimestamp = addedAt,
          normalizedName = normalizedName2,
        )
      repository.catalogDao.saveProduct(recentItem)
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
          comments = keywords,
          lastUsedTimestamp = addedAt,
          brochureId = itemId,
          page = pageNumber,
          price = price,
          userCreated = true,
        )
      repository.catalogDao.saveProduct(recentProduct)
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

/**
 * The consumers above under the one name that the Java callers construct: the arguments pick the
 * action (clear a chat's unread flag, keep an unsent push token, save an added item to the catalog
 * history, put data into live data).
 */
class ActionConsumer private constructor(private val action: Consumer<in Any>) : Consumer<Any> {
  constructor(chatInteractor: ChatInteractor, chatId: String) :
    this(ChatUnreadConsumer(chatInteractor, chatId))

  constructor(pushTokenManager: PushTokenManager, token: String) :
    this(ActionConsumer3(pushTokenManager, token))

  constructor(request: ShoppingListAddRequest, syncManager: ShoppingListSyncManager) :
    this(ActionConsumer4(request, syncManager))

  constructor(data: Any?, liveData: MutableLiveData<Any?>) : this(ActionConsumer5(data, liveData))

  override fun accept(value: Any) {
    action.accept(value)
  }
}
