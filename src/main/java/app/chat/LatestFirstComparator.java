/*
 * Sorts chats newest first by comparing the second argument's last message timestamp with the
 * first's. A chat with no last message counts as 0, so with timestamps 5 and 9 the chat with 9
 * comes first.
 */
package app.chat;

import app.chat2.ChatInfo;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class LatestFirstComparator<T> implements Comparator<T> {
    @Override // java.util.Comparator
    public final int compare(T t, T t2) {
        ChatMessage secondLast = ((ChatInfo) t2).lastMessage;
        Long secondTimestamp = secondLast == null ? 0L : secondLast.timestamp;
        ChatMessage firstLast = ((ChatInfo) t).lastMessage;
        return ComparisonsKt.compareValues(secondTimestamp, firstLast != null ? firstLast.timestamp : 0L);
    }
}
