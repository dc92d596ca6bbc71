/*
 * Builds a map from database paths to a status value for a batch of chat messages. Each message
 * with a non-empty id yields the key fm/<chatId>/<messageId>/st, mapped to version.
 */
package app.chat3;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import dd.v_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ChatStatusMap extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final List<ChatMessage> messages;
    public final String chatId;
    public final int version;

    public ChatStatusMap(List<ChatMessage> list, String str, int version) {
        super(0);
        this.messages = list;
        this.chatId = str;
        this.version = version;
    }

    @Override 
    public final Object invoke() {
        Iterable iterable = this.messages;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            String messageId = ((ChatMessage) obj).getMessageId();
            // Messages with a null or empty id are skipped rather than producing keys such as
            // fm/c1//st or fm/c1/null/st. An empty input gives an empty map.
            if (!(messageId == null || messageId.length() == 0)) {
                arrayList.add(obj);
            }
        }
        String str = this.chatId;
        int version = this.version;
        // The starting capacity is derived from the filtered count and raised to at least 16.
        int capacity = v_2.p(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        if (capacity < 16) {
            capacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity);
        for (Object obj2 : arrayList) {
            StringBuilder sb = new StringBuilder();
            sb.append("fm/");
            sb.append(str);
            sb.append("/");
            sb.append(((ChatMessage) obj2).getMessageId());
            sb.append("/st");
            // Example: chat c1, message m7, version 2 gives fm/c1/m7/st mapped to 2. A repeated
            // message id maps to the same key, so duplicates collapse into one entry, and
            // insertion order follows the message list.
            linkedHashMap.put(sb.toString(), Integer.valueOf(version));
        }
        return linkedHashMap;
    }
}
