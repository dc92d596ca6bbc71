package com.sydara.sydara.v2.chat.message;

import android.content.Context;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.PropertyName;
import com.sydara.sydara.R;

import java.util.Date;

/**
 * One chat message as stored under "fm/<chatId>/<messageId>". The id is the node's key and is not
 * stored in the node; the displayed text is set by the screen and never stored either.
 * messageStatus: 0 written, 1 delivered, 2 read (ChatStatusMap writes it under "st").
 *
 * messageType 2 marks the feedback team's starter message, which a feedback chat shows once.
 *
 * The callers build it with the Kotlin default-arguments constructor: the bits of the mask pick which
 * of the ten arguments take their default (bit 1 timestamp = now, bit 4 isSystem = false, bit 5
 * messageType = 0, bit 6 messageStatus = 0, bits 7 and 8 messageId and displayedMessage = null, bit 9
 * isLocal = false).
 */
public final class ChatMessage {
    /** Sender id of the feedback team's messages. */
    public static final String FEEDBACK_SENDER_ID = "syPpEbwZEKVuiBkvUYQox4uXBg53";

    /** messageType of the feedback team's starter message. */
    public static final int TYPE_FEEDBACK_STARTER = 2;

    public static final Companion Companion = new Companion();

    @PropertyName("m")
    public String message;
    @PropertyName("t")
    public long timestamp;
    @PropertyName("si")
    public String senderId;
    @PropertyName("ti")
    public String targetId;
    @PropertyName("sy")
    public boolean isSystem;
    @PropertyName("ty")
    public int messageType;
    @PropertyName("st")
    public int messageStatus;
    @Exclude
    public String messageId;
    @Exclude
    public CharSequence displayedMessage;
    @Exclude
    public boolean isLocal;
    /** Sent by the other side of the chat, not by the signed-in user (set when the messages are loaded). */
    @Exclude
    public boolean incoming;

    /** For the database mapper. */
    public ChatMessage() {
        this(null, 0L, null, null, false, 0, 0, null, null, false, 2, null);
    }

    public ChatMessage(String message, long timestamp, String senderId, String targetId, boolean isSystem, int type,
            int messageStatus, String messageId, CharSequence displayedMessage, boolean isLocal) {
        this.message = message;
        this.timestamp = timestamp;
        this.senderId = senderId;
        this.targetId = targetId;
        this.isSystem = isSystem;
        this.messageType = type;
        this.messageStatus = messageStatus;
        this.messageId = messageId;
        this.displayedMessage = displayedMessage;
        this.isLocal = isLocal;
    }

    /** The default-arguments form; marker is always null. */
    public ChatMessage(String message, long timestamp, String senderId, String targetId, boolean isSystem, int type,
            int messageStatus, String messageId, CharSequence displayedMessage, boolean isLocal, int mask, Object marker) {
        this(message,
                (mask & 2) != 0 ? System.currentTimeMillis() : timestamp,
                senderId,
                targetId,
                (mask & 16) != 0 ? false : isSystem,
                (mask & 32) != 0 ? 0 : type,
                (mask & 64) != 0 ? 0 : messageStatus,
                (mask & 128) != 0 ? null : messageId,
                (mask & 256) != 0 ? null : displayedMessage,
                (mask & 512) != 0 ? false : isLocal);
    }

    @Exclude
    public String getMessageId() {
        return messageId;
    }

    @Exclude
    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    @Exclude
    public CharSequence getDisplayedMessage() {
        return displayedMessage;
    }

    @Exclude
    public boolean isIncoming() {
        return incoming;
    }

    /** The time of the message, null when none is known. */
    @Exclude
    public Date getMessageDate() {
        return timestamp > 0 ? new Date(timestamp) : null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ChatMessage)) {
            return false;
        }
        ChatMessage other = (ChatMessage) o;
        return java.util.Objects.equals(message, other.message) && timestamp == other.timestamp
                && java.util.Objects.equals(senderId, other.senderId) && java.util.Objects.equals(targetId, other.targetId)
                && isSystem == other.isSystem && messageType == other.messageType && messageStatus == other.messageStatus
                && java.util.Objects.equals(messageId, other.messageId)
                && java.util.Objects.equals(displayedMessage, other.displayedMessage) && isLocal == other.isLocal;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(message, timestamp, senderId, targetId, isSystem, messageType, messageStatus, messageId,
                displayedMessage, isLocal);
    }

    @Override
    public String toString() {
        return "ChatMessage(message=" + message + ", timestamp=" + timestamp + ", senderId=" + senderId + ", targetId="
                + targetId + ", isSystem=" + isSystem + ", messageType=" + messageType + ", messageStatus=" + messageStatus
                + ", messageId=" + messageId + ", displayedMessage=" + displayedMessage + ", isLocal=" + isLocal + ")";
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * A message received by push: the timestamp comes as text (0 when it is not a number) and the
         * message counts as delivered.
         */
        public ChatMessage create(String message, String timestamp, String senderId, String targetId, String messageId) {
            long time;
            try {
                time = Long.parseLong(timestamp);
            } catch (NumberFormatException e) {
                time = 0L;
            }
            return new ChatMessage(message, time, senderId, targetId, false, 0, 1, messageId, null, false);
        }

        /** The same message, as handed over in a notification's extras. */
        public ChatMessage createMessage(String message, String timestamp, String senderId, String targetId, String messageId) {
            return create(message, timestamp, senderId, targetId, messageId);
        }

        /** The feedback team's first message, shown before the user writes. */
        public ChatMessage createStarterMessage(Context context) {
            return localFeedbackMessage(context.getString(R.string.feedback_chat_starter_message), TYPE_FEEDBACK_STARTER);
        }

        /** The feedback team's question after a rating, shown locally. */
        public ChatMessage createRateUsMessage(Context context) {
            return localFeedbackMessage(context.getString(R.string.feedback_chat_rate_us_message), 0);
        }

        /** The starter message, under the names its callers use. */
        public ChatMessage create(Context context) {
            return createStarterMessage(context);
        }

        public ChatMessage createFeedbackMessage(Context context) {
            return createStarterMessage(context);
        }

        private ChatMessage localFeedbackMessage(String text, int messageType) {
            return new ChatMessage(text, System.currentTimeMillis(), FEEDBACK_SENDER_ID, null, true, messageType, 2, null, null, true);
        }
    }
}
