/*
 * Shows chat messages in a RecyclerView by wrapping each ChatMessage in an incoming or outgoing
 * list item. Each item's view holder lays out the one shared item layout differently. Items match
 * by message id for identity and by message equality for content. Both holders fill in the text
 * and a formatted date. The incoming holder moves the bubble to the start side and hides the
 * status view, while the outgoing holder also shows the message status. onBindViewHolder reads the
 * message from the adapter's items and hands it to the holder.
 */
package chat2;

import android.text.method.LinkMovementMethod;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import adapter.CompanyLogoViewHolder;
import adapter.DraggableListAdapter;
import adapter.ListItem;

import app.common.ContextUtilsKt;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.chat.message.ChatMessage;
import com.sydara.sydara.v2.ui.chat.ChatMessageStatusView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class ChatMessageAdapter extends DraggableListAdapter {
    /**
     * The pattern gives day.month.year, a comma, 24-hour hours:minutes and the literal word Uhr.
     * One instance is shared by all holders of this adapter.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("dd.MM.yyyy, HH:mm 'Uhr'", Locale.getDefault());

    /**
     * Base item holding the message. As the int argument, subclasses pass 0 for incoming and 1 for
     * outgoing.
     */
    public abstract static class ChatMessageItem extends ListItem {
        public final ChatMessage message;

        public ChatMessageItem(ChatMessage chatMessage, int i) {
            super(i, false, true, 2);
            this.message = chatMessage;
        }

        @Override
        public boolean isSameItem(ListItem listItem) {
            String messageId = this.message.getMessageId();
            ChatMessageItem chatMessageItem = listItem instanceof ChatMessageItem ? (ChatMessageItem) listItem : null;
            // An item that is not a chat item yields null on the other side, so it counts as the
            // same only when this message id is also null. Two null ids also match.
            return Intrinsics.areEqual((Object) messageId, (Object) chatMessageItem == null ? null : chatMessageItem.message.getMessageId());
        }

        @Override
        public boolean isContentSame(ListItem listItem) {
            ChatMessage chatMessage = this.message;
            ChatMessageItem chatMessageItem = listItem instanceof ChatMessageItem ? (ChatMessageItem) listItem : null;
            // Relies on ChatMessage.equals, so a content change is detected only through the
            // fields that equals compares.
            return Intrinsics.areEqual((Object) chatMessage, (Object) chatMessageItem == null ? null : chatMessageItem.message);
        }
    }

    public final class IncomingChatMessageItem extends ChatMessageItem {
        public IncomingChatMessageItem(ChatMessage chatMessage) {
            super(chatMessage, 0);
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
            return new IncomingChatMessageViewHolder(viewGroup);
        }
    }

    public final class OutgoingChatMessageItem extends ChatMessageItem {
        public OutgoingChatMessageItem(ChatMessage chatMessage) {
            super(chatMessage, 1);
        }

        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewGroup viewGroup) {
            return new OutgoingChatMessageViewHolder(viewGroup);
        }
    }

    /**
     * Holds the views of the shared item layout. Subclasses adjust the layout in their
     * constructors, which run once per holder, not once per bind.
     */
    public abstract class ChatMessageViewHolder extends CompanyLogoViewHolder {
        public final TextView dateView;
        public final ConstraintLayout layout;
        public final TextView messageView;
        public final ChatMessageStatusView statusView;

        public ChatMessageViewHolder(ViewGroup viewGroup) {
            super(viewGroup, R.layout.item_chat_message);
            ConstraintLayout constraintLayout = (ConstraintLayout) this.itemView.findViewById(R.id.layout_chat_message);
            this.layout = constraintLayout;
            TextView textView = (TextView) this.itemView.findViewById(R.id.tv_chat_message);
            this.messageView = textView;
            ChatMessageStatusView chatMessageStatusView = (ChatMessageStatusView) this.itemView.findViewById(R.id.tv_chat_message_status);
            this.statusView = chatMessageStatusView;
            TextView textView2 = (TextView) this.itemView.findViewById(R.id.tv_chat_message_date);
            this.dateView = textView2;
            // Lets links inside the message text respond to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }

        public void bind(ChatMessage chatMessage) {
            TextView textView = this.messageView;
            CharSequence displayedMessage = chatMessage.getDisplayedMessage();
            // Falls back to the raw message field when no displayed form exists.
            if (displayedMessage == null) {
                displayedMessage = chatMessage.message;
            }
            textView.setText(displayedMessage);
            String str = null;
            Date messageDate = chatMessage.getMessageDate();
            boolean z = true;
            if (messageDate != null) {
                str = ChatMessageAdapter.this.dateFormat.format(messageDate);
            }
            this.dateView.setText(str);
            TextView textView2 = this.dateView;
            // z stays true for a missing or empty date string. The date view is then GONE (8), and
            // VISIBLE (0) otherwise.
            if (str != null && str.length() != 0) {
                z = false;
            }
            textView2.setVisibility(!z ? 0 : 8);
        }
    }

    public final class IncomingChatMessageViewHolder extends ChatMessageViewHolder {
        public IncomingChatMessageViewHolder(ViewGroup viewGroup) {
            super(viewGroup);
            // Incoming bubbles get their own background tint, while outgoing ones keep the
            // layout's default.
            this.messageView.setBackgroundTintList(this.context.getColorStateList(R.color.incomingChatMessageBackground));
            // Incoming messages show no status, so the status view is set to GONE.
            this.statusView.setVisibility(8);
            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(this.layout);
            // START and END are ConstraintSet's 6 and 7, and 0 is the parent. The bubble spans
            // from the parent start to the start of the incoming guideline.
            constraintSet.connect(R.id.tv_chat_message, 7, R.id.guideline_incoming_message, 6);
            constraintSet.connect(R.id.tv_chat_message, 6, 0, 6);
            // A bias of 0 pushes the bubble against the start side within that span.
            constraintSet.setHorizontalBias(R.id.tv_chat_message, 0.0f);
            // Drops the date's existing end constraint before the new one is added.
            constraintSet.clear(R.id.tv_chat_message_date, 7);
            int margin = ContextUtilsKt.dpToPxInt(this.context, 12);
            // Pin the date's end to the parent's end with a 12dp margin
            constraintSet.connect(R.id.tv_chat_message_date, 7, 0, 7, margin);
            // Edits were made on a cloned ConstraintSet, so nothing changes on screen until it is
            // applied here.
            constraintSet.applyTo(this.layout);
        }
    }

    public final class OutgoingChatMessageViewHolder extends ChatMessageViewHolder {
        public OutgoingChatMessageViewHolder(ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        public void bind(ChatMessage chatMessage) {
            super.bind(chatMessage);
            // Outgoing messages add the status after the common text and date binding.
            this.statusView.setStatus(chatMessage.messageStatus);
        }
    }

    public ChatMessageAdapter(int i) {
        super(null, true, i, 1);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Every item is cast to ChatMessageItem, so the list must hold only these items. A holder
        // of any other type is left unbound.
        ChatMessage chatMessage = ((ChatMessageItem) ((ListItem) this.items.get(i))).message;
        if (viewHolder instanceof IncomingChatMessageViewHolder) {
            ((IncomingChatMessageViewHolder) viewHolder).bind(chatMessage);
        } else if (viewHolder instanceof OutgoingChatMessageViewHolder) {
            ((OutgoingChatMessageViewHolder) viewHolder).bind(chatMessage);
        }
    }
}
