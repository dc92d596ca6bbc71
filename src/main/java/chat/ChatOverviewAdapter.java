package chat;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CompanyLogoViewHolder;
import adapter.DraggableListAdapter;
import adapter.ListItem;

import kotlin.jvm.internal.Intrinsics;

import com.bumptech.glide.RequestManager;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.chat.message.ChatMessage;
import com.sydara.sydara.v2.ui.base.view.CircularTextView;
import com.sydara.sydara.v2.ui.chat.ChatMessageStatusView;

import app.common.ContextUtilsKt;

import app.chat2.ChatInfo;

import dates.DateUtils2;

import java.text.DateFormat;
import java.util.Date;

import app.media2.MediaUtils;

import app.chat4.ChatUserInfo;

/**
 * Lists chats. Each row is a ChatItem drawn by a ChatViewHolder.
 */
public final class ChatOverviewAdapter extends DraggableListAdapter {
    public ChatOverviewAdapter() {
        super(null, false, 0, 7);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Date date;
        String string;
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Holders of any other type are left unbound.
        if (holder instanceof ChatViewHolder) {
            ChatViewHolder chatViewHolder = (ChatViewHolder) holder;
            // Assumes the item at a ChatViewHolder position is a ChatItem.
            ChatItem chatItem = (ChatItem) this.items.get(i);
            Intrinsics.checkNotNullParameter(chatItem, "item");
            // The holder keeps the chat it currently shows.
            chatViewHolder.chat = chatItem.chat;
            TextView nameView = chatViewHolder.chatNameView;
            ChatUserInfo chatUserInfo = chatItem.chat.targetUserInfo;
            // Stays null when there is no last message, which clears the date text left from a
            // recycled row.
            String str = null;
            nameView.setText(chatUserInfo != null ? chatUserInfo.nickname : null);
            TextView dateView = chatViewHolder.chatDateView;
            Context context = chatViewHolder.context;
            Intrinsics.checkNotNullParameter(context, "context");
            ChatMessage chatMessage = chatItem.chat.lastMessage;
            if (chatMessage != null) {
                long timestamp = chatMessage.timestamp;
                date = new Date(timestamp);
                if (DateUtils2.isToday(date)) {
                    string = context.getString(R.string.message_date_today);
                } else if (DateUtils2.isYesterday(date)) {
                    string = context.getString(R.string.message_date_yesterday);
                } else {
                    // Messages before yesterday show a short (style 3) date in the default locale
                    // instead of a label.
                    string = DateFormat.getDateInstance(3).format(date);
                }
                str = string;
            }
            dateView.setText(str);
            // The date is highlighted only while the unread count is positive.
            chatViewHolder.chatDateView.setTextColor(ContextUtilsKt.getColorCompat(chatViewHolder.context, chatItem.chat.unreadCount > 0 ? R.color.chatUnreadCountBadgeBackground : R.color.textColorPrimary2));
            chatViewHolder.unreadCountView.setText(String.valueOf(chatItem.chat.unreadCount));
            View unreadView = chatViewHolder.unreadCountView;
            Intrinsics.checkNotNullExpressionValue(unreadView, "unreadCountView");
            // 0 is VISIBLE and 8 is GONE, so a count of zero or below hides the badge.
            unreadView.setVisibility(chatItem.chat.unreadCount > 0 ? 0 : 8);
            TextView messageTextView = chatViewHolder.messageView;
            ChatMessage lastMessage = chatItem.chat.lastMessage;
            // A null message clears the preview.
            messageTextView.setText(lastMessage != null ? lastMessage.message : null);
            ChatUserInfo targetUserInfo = chatItem.chat.targetUserInfo;
            if (targetUserInfo != null) {
                RequestManager glide = chatViewHolder.getGlide();
                Intrinsics.checkNotNullExpressionValue(glide, "glide");
                ImageView imageView = chatViewHolder.chatImageView;
                Intrinsics.checkNotNullExpressionValue(imageView, "imageView");
                MediaUtils.loadProfileImage(targetUserInfo, glide, imageView);
            }
            // A status is only set for chats whose last message was sent by this user. Status 0 is
            // used when there is no last message.
            if (chatItem.chat.lastSentBySelf) {
                ChatMessageStatusView chatMessageStatusView = chatViewHolder.statusView;
                ChatMessage sentMessage = chatItem.chat.lastMessage;
                chatMessageStatusView.setStatus(sentMessage != null ? sentMessage.messageStatus : 0);
            }
            ChatMessageStatusView statusView = chatViewHolder.statusView;
            Intrinsics.checkNotNullExpressionValue(statusView, "statusView");
            // The XOR with true negates the flag: GONE unless the last message was sent by this
            // user.
            statusView.setVisibility(chatItem.chat.lastSentBySelf ^ true ? 8 : 0);
        }
    }

    /**
     * One list row per chat.
     */
    public static final class ChatItem extends ListItem {
        public final ChatInfo chat;

        public ChatItem(ChatInfo chatInfo) {
            super(0, false, false, 7);
            Intrinsics.checkNotNullParameter(chatInfo, "chat");
            this.chat = chatInfo;
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
            Intrinsics.checkNotNullParameter(viewGroup, "parent");
            return new ChatViewHolder(viewGroup);
        }

        @Override
        public boolean isContentSame(ListItem listItem) {
            Intrinsics.checkNotNullParameter(listItem, "other");
            ChatInfo chatInfo = this.chat;
            ChatItem chatItem = listItem instanceof ChatItem ? (ChatItem) listItem : null;
            // A non-ChatItem compares against null and is never equal, because chat is non-null.
            return Intrinsics.areEqual(chatInfo, chatItem != null ? chatItem.chat : null);
        }

        @Override
        public boolean isSameItem(ListItem listItem) {
            Intrinsics.checkNotNullParameter(listItem, "other");
            // Row identity is the chatId, so a chat with changed content is updated in place
            // rather than replaced.
            String str = this.chat.chatId;
            ChatItem chatItem = listItem instanceof ChatItem ? (ChatItem) listItem : null;
            return Intrinsics.areEqual(str, chatItem != null ? chatItem.chat.chatId : null);
        }
    }

    public static final class ChatViewHolder extends CompanyLogoViewHolder {
        public final ImageView chatImageView;
        public ChatInfo chat;
        public final TextView chatDateView;
        public final TextView chatNameView;
        public final TextView messageView;
        public final ChatMessageStatusView statusView;
        public final CircularTextView unreadCountView;

        public ChatViewHolder(ViewGroup viewGroup) {
            // item_chat_overview must contain every id looked up below. A missing id leaves that
            // field null.
            super(viewGroup, R.layout.item_chat_overview);
            this.chatNameView = (TextView) this.itemView.findViewById(R.id.tv_chat_name);
            this.chatImageView = (ImageView) this.itemView.findViewById(R.id.iv_chat_image);
            this.chatDateView = (TextView) this.itemView.findViewById(R.id.tv_chat_date);
            this.unreadCountView = (CircularTextView) this.itemView.findViewById(R.id.tv_chat_unread_count);
            this.statusView = (ChatMessageStatusView) this.itemView.findViewById(R.id.iv_chat_status);
            this.messageView = (TextView) this.itemView.findViewById(R.id.tv_chat_message);
            ((ConstraintLayout) this.itemView.findViewById(R.id.layout_chat_overview)).setOnClickListener(new ClickDispatcher(this));
        }
    }
}
