package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.chat.LatestFirstComparator;
import app.chat2.ChatInfo;
import app.rx.IdentityMapper;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

/** J86/J87: the chat list's order and unread count, and how messages map to database writes. */
public class ChatRulesTest {

    private static ChatMessage message(String id, long timestamp, String senderId) {
        return new ChatMessage("hi", timestamp, senderId, "other", false, 0, 0, id, null, false);
    }

    private static ChatInfo chat(String id, ChatMessage last, int unread) {
        return new ChatInfo(id, "me", "other", last, unread, null);
    }

    @Test
    public void chatsWithTheNewestMessageComeFirst() {
        List<ChatInfo> chats = new ArrayList<>(Arrays.asList(
                chat("old", message("a", 100L, "me"), 0),
                chat("empty", null, 0),
                chat("new", message("b", 300L, "other"), 0)));
        chats.sort(new LatestFirstComparator<>());
        assertEquals("new", chats.get(0).chatId);
        assertEquals("old", chats.get(1).chatId);
        // A chat without a last message counts as timestamp 0 and goes last.
        assertEquals("empty", chats.get(2).chatId);
    }

    @Test
    public void unreadCountIsSummedOverChats() {
        assertEquals(Integer.valueOf(5), IdentityMapper.INSTANCE.apply(Arrays.asList(
                chat("a", null, 2), chat("b", null, 3), chat("c", null, 0))));
        assertEquals(Integer.valueOf(0), IdentityMapper.INSTANCE.apply(new ArrayList<>()));
    }

    @Test
    public void lastSentBySelfComparesTheSender() {
        assertTrue(chat("a", message("m", 1L, "me"), 0).lastSentBySelf);
        assertFalse(chat("b", message("m", 1L, "other"), 0).lastSentBySelf);
        assertFalse(chat("c", null, 0).lastSentBySelf);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void statusUpdateSkipsMessagesWithoutId() {
        Map<String, Object> updates = (Map<String, Object>) new ChatStatusMap(Arrays.asList(
                message("m1", 1L, "other"), message(null, 2L, "other"), message("", 3L, "other")), "c1", 2).invoke();
        assertEquals(1, updates.size());
        assertEquals(2, updates.get("fm/c1/m1/st"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void sentMessageIsWrittenBySenderToTarget() {
        List<ChatMessage> sent = (List<ChatMessage>) new SendChatMessage("hello", "target").invoke("42");
        assertEquals(1, sent.size());
        assertEquals("hello", sent.get(0).message);
        assertEquals("42", sent.get(0).senderId);
        assertEquals("target", sent.get(0).targetId);
    }

    @Test
    public void pushedMessageFallsBackToTimestampZero() {
        ChatMessage pushed = ChatMessage.Companion.create("hi", "not a number", "s", "t", "id");
        assertEquals(0L, pushed.timestamp);
        assertEquals(1, pushed.messageStatus);
        assertEquals(1700L, ChatMessage.Companion.create("hi", "1700", "s", "t", "id").timestamp);
    }
}
