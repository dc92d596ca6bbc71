/*
 * Reacts to LiveData changes for the chat screen, with the branch fixed by the mode given at
 * construction. Mode 0 turns a message list into adapter items, scrolls to the end when the last
 * message changed, and then starts MessageListLoader for that list. Mode 1 shows either the
 * nickname input or the known user name. Any other mode shows the chat's name and profile image.
 */
package chat2;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import app.chat4.ChatUserInfo;
import app.media2.MediaUtils;
import com.bumptech.glide.RequestManager;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.chat.message.ChatMessage;
import com.sydara.sydara.v2.ui.chat.ChatActivity;

import db.ArrayExtensionsKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

public final class ChatObserver implements Observer {
    public final int mode;
    public final ChatActivity activity;

    public ChatObserver(ChatActivity chatActivity, int i) {
        this.mode = i;
        this.activity = chatActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = 1;
        switch (this.mode) {
            case 0:
                ChatActivity chatActivity = this.activity;
                List<ChatMessage> list = (List) obj;
                int i2 = ChatActivity.DEFAULT_INDEX;
                // Count and last id are read before submitItems replaces the items, so they
                // describe the previous state.
                int itemCount = chatActivity.getFeedbackAdapter().getItemCount();
                Object last = CollectionsKt.lastOrNull(chatActivity.getFeedbackAdapter().items);
                ChatMessageAdapter.ChatMessageItem chatMessageItem = last instanceof ChatMessageAdapter.ChatMessageItem ? (ChatMessageAdapter.ChatMessageItem) last : null;
                ChatMessage chatMessage = chatMessageItem == null ? null : chatMessageItem.message;
                String messageId = chatMessage == null ? null : chatMessage.getMessageId();
                String messageId2 = null;
                if (list != null) {
                    ChatMessage lastMessage = (ChatMessage) CollectionsKt.lastOrNull(list);
                    if (lastMessage != null) {
                        messageId2 = lastMessage.getMessageId();
                    }
                }
                // Scrolling depends only on the last message id. A list whose last id matches the
                // shown one, such as one where only an earlier message changed, causes no scroll.
                // Two empty lists give two null ids and also match.
                boolean areEqual = Intrinsics.areEqual(messageId, messageId2);
                boolean z2 = !areEqual;
                ChatMessageAdapter feedbackAdapter = chatActivity.getFeedbackAdapter();
                Iterable messages;
                // A null list is treated as empty, so no items are submitted and no scroll or
                // loader follows.
                if (list == null) {
                    messages = EmptyList.INSTANCE;
                } else {
                    messages = list;
                }
                ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(messages, 10));
                for (ChatMessage chatMessage2 : (Iterable<ChatMessage>) messages) {
                    // isIncoming picks the item type, which in turn picks the holder and its
                    // layout.
                    arrayList.add(chatMessage2.isIncoming() ? feedbackAdapter.new IncomingChatMessageItem(chatMessage2) : feedbackAdapter.new OutgoingChatMessageItem(chatMessage2));
                }
                feedbackAdapter.submitItems(arrayList);
                if (list != null && !list.isEmpty()) {
                    // Example: with 3 items shown ending in id a and a new list ending in b, the
                    // view smooth-scrolls to the list's last index. On the first load itemCount is
                    // 0, so it jumps there without animation.
                    if (z2) {
                        RecyclerView recyclerView = (RecyclerView) chatActivity.findViewById(R.id.rv_feedback_messages);
                        int lastIndex = ArrayExtensionsKt.lastIndex(list);
                        if (itemCount > 0) {
                            recyclerView.smoothScrollToPosition(lastIndex);
                        } else {
                            recyclerView.scrollToPosition(lastIndex);
                        }
                    }
                    // Runs for every non-empty update, whether or not the last message changed.
                    ChatViewModel viewModel = chatActivity.getViewModel();
                    viewModel.addDisposable(new MessageListLoader(viewModel, list));
                    return;
                }
                return;
            case 1:
                ChatActivity chatActivity2 = this.activity;
                ChatUserInfo chatUserInfo = (ChatUserInfo) obj;
                int i3 = ChatActivity.DEFAULT_INDEX;
                // i stays 1 when a nickname is known and becomes 0 when it is null.
                if (chatUserInfo.nickname == null) {
                    i = 0;
                }
                EditText editText = (EditText) chatActivity2.findViewById(R.id.et_nickname);
                // With no nickname, the input is VISIBLE (0) and the name label GONE (8). With a
                // nickname, it is the reverse.
                editText.setVisibility((i ^ 1) != 0 ? 0 : 8);
                TextView textView = (TextView) chatActivity2.findViewById(R.id.tv_user_name);
                textView.setVisibility(i == 0 ? 8 : 0);
                ((TextView) chatActivity2.findViewById(R.id.tv_user_name)).setText(chatUserInfo.nickname);
                return;
            default:
                ChatActivity chatActivity3 = this.activity;
                ChatUserInfo chatUserInfo2 = (ChatUserInfo) obj;
                int i4 = ChatActivity.DEFAULT_INDEX;
                ((TextView) chatActivity3.findViewById(R.id.tv_chat_name)).setText(chatUserInfo2.nickname);
                // glideManagerLazy supplies the Glide RequestManager that MediaUtils uses to load
                // the image into iv_chat_image.
                RequestManager value = (RequestManager) chatActivity3.glideManagerLazy.getValue();
                ImageView imageView = (ImageView) chatActivity3.findViewById(R.id.iv_chat_image);
                MediaUtils.loadProfileImage(chatUserInfo2, value, imageView);
                return;
        }
    }
}
