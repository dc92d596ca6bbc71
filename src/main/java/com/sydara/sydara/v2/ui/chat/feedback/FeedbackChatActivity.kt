/*
 * Opens the feedback chat screen on top of the shared ChatActivity, with its own activity-scoped
 * ChatViewModel. In onLifecycleReady, that model's chat events go to an ObserverDispatcher bound
 * to this activity. connectChat sets the rate-us flag on the model first. It then sends through a
 * SendMessageCallback at once when a chat id is known; otherwise it asks the repository's service
 * to create a chat, and the error and success callbacks both wrap that same SendMessageCallback.
 * The start helpers put the chat id and rate-us flag into the Intent, and Launcher lets Java
 * callers reach them with a default-argument mask.
 */
package com.sydara.sydara.v2.ui.chat.feedback

import android.content.Context
import android.content.Intent
import androidx.activity.viewModels
import androidx.lifecycle.LifecycleOwner
import com.sydara.sydara.v2.ui.chat.ChatActivity
import app.dispatch.ObserverDispatcher
import extras.lazyBoolean
import feedback.ChatViewModel
import app.chat.feedback2.ErrorCallback
import app.chat.feedback2.SendMessageCallback
import app.chat.feedback2.StringCallback
import io.reactivex.rxkotlin.subscribeBy

class FeedbackChatActivity : ChatActivity() {

    private val feedbackViewModel: ChatViewModel by viewModels()

    override fun getViewModel(): ChatViewModel = feedbackViewModel

    /**
     * Reads the extra under the same key that start() writes, falling back to false.
     */
    private val isFromRateUs by arguments.lazyBoolean(KEY_IS_FROM_RATE_US, false)

    override fun onLifecycleReady(owner: LifecycleOwner) {
        super.onLifecycleReady(owner)
        viewModel.chatEvents.observe(owner, ObserverDispatcher(this))
    }

    override fun connectChat() {
        val viewModel = viewModel
        val chatId = chatId.value as String?
        val isFromRateUs = isFromRateUs
        val message = notificationMessage
        // Set before either branch runs, so the flag is already on the model whichever path sends
        // the message.
        viewModel.isFromRateUs = isFromRateUs
        val sendMessage = SendMessageCallback(viewModel, message, 25)
        if (!chatId.isNullOrEmpty()) {
            sendMessage(chatId)
        } else {
            // No chat yet: request one first and continue with its id
            val repository = viewModel.repository
            val disposable = repository.service.createChat()
                .subscribeBy(onError = ErrorCallback(sendMessage), onSuccess = StringCallback(sendMessage))
            // Keeping the subscription in the model's disposables lets it be disposed along with
            // the rest of that model's work.
            viewModel.disposables.add(disposable)
        }
    }

    companion object {
        @JvmField
        val LAUNCHER = Launcher()

        private const val KEY_CHAT_ID = "chat_id"
        private const val KEY_IS_FROM_RATE_US = "is_from_rate_us"

        fun start(context: Context, chatId: String? = null, isFromRateUs: Boolean = false) {
            Intent(context, FeedbackChatActivity::class.java).apply {
                putExtra(KEY_CHAT_ID, chatId)
                putExtra(KEY_IS_FROM_RATE_US, isFromRateUs)
                context.startActivity(this)
            }
        }
    }

    /**
     * The starter under the names the Java callers use: FeedbackChatActivity.LAUNCHER and
     * Launcher.start(launcher, context, chatId, isFromRateUs, mask) (the chat list's click, the
     * chat push notification).
     */
    class Launcher {
        fun start(context: Context, chatId: String? = null, isFromRateUs: Boolean = false) =
            FeedbackChatActivity.start(context, chatId, isFromRateUs)

        companion object {
            /** With Kotlin's default mask: bit 2 leaves chatId null, bit 4 isFromRateUs false. */
            @JvmStatic
            fun start(launcher: Launcher, context: Context, chatId: String?, isFromRateUs: Boolean, mask: Int) =
                launcher.start(
                    context,
                    if (mask and 2 != 0) null else chatId,
                    if (mask and 4 != 0) false else isFromRateUs
                )
        }
    }
}
