/*
 * Tests the chat rules at two levels: plain objects (the list comparator, the unread sum, the
 * status update map, the sent and pushed message builders) and, under Robolectric, repositories
 * backed by a FirebaseDatabase built from a test RepoInfo. The database tests first write nodes
 * with setValue, then read the first value of a repository stream through first(), which runs the
 * main looper until a value arrives. Stored messages use the keys m, t, si, ti and st, chat
 * entries un, lt, lm and ti, and user info nn, under the paths fd/<user>/<chat>, fm/<chat>/<key>
 * and u/<user>.
 */
package app.chat3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.chat.LatestFirstComparator;
import app.chat2.ChatInfo;
import app.rx.IdentityMapper;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import app.chat2.FirebaseChatRepository;
import app.chat4.ChatUserInfoRepository;
import app.data.db.DatabaseRef;
import app.update.AndroidConfig;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.RepoInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * The chat list's order, unread counts and how it is built from the database, the messages
 * a chat shows, and how messages map to database writes.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatRulesTest {

    /**
     * A message from senderId to other with status 0; the id may be null or empty, as the status
     * update test needs.
     */
    private static ChatMessage message(String id, long timestamp, String senderId) {
        return new ChatMessage("hi", timestamp, senderId, "other", false, 0, 0, id, null, false);
    }

    /** The first value of a stream, its database listeners called on the main thread as the library calls them. */
    private static <T> T first(io.reactivex.Flowable<T> stream) {
        // take(1) ends the subscription after the first value, so only that value is ever
        // collected.
        io.reactivex.subscribers.TestSubscriber<T> values = stream.take(1).test();
        // Up to 500 rounds of 10 ms, about five seconds, each running the queued main-looper work
        // so that database listeners can fire; if no value came, get(0) below throws.
        for (int i = 0; i < 500 && values.valueCount() == 0; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return values.values().get(0);
    }

    private static ChatInfo chat(String id, ChatMessage last, int unread) {
        // A chat of user me with user other and a chosen unread count.
        return new ChatInfo(id, "me", "other", last, unread, null);
    }

    @Test
    public void chatsWithTheNewestMessageComeFirst() {
        List<ChatInfo> chats = new ArrayList<>(Arrays.asList(
                chat("old", message("a", 100L, "me"), 0),
                chat("empty", null, 0),
                chat("new", message("b", 300L, "other"), 0)));
        // Timestamps 300, 100 and none sort to new, old, empty.
        chats.sort(new LatestFirstComparator<>());
        assertEquals("new", chats.get(0).chatId);
        assertEquals("old", chats.get(1).chatId);
        // A chat without a last message counts as timestamp 0 and goes last.
        assertEquals("empty", chats.get(2).chatId);
    }

    @Test
    public void unreadCountIsSummedOverChats() {
        // 2 + 3 + 0 gives 5; an empty list sums to 0.
        assertEquals(Integer.valueOf(5), IdentityMapper.INSTANCE.apply(Arrays.asList(
                chat("a", null, 2), chat("b", null, 3), chat("c", null, 0))));
        assertEquals(Integer.valueOf(0), IdentityMapper.INSTANCE.apply(new ArrayList<>()));
    }

    @Test
    public void lastSentBySelfComparesTheSender() {
        // True only when the last message's sender equals the chat's own user, me; with no last
        // message it is false.
        assertTrue(chat("a", message("m", 1L, "me"), 0).lastSentBySelf);
        assertFalse(chat("b", message("m", 1L, "other"), 0).lastSentBySelf);
        assertFalse(chat("c", null, 0).lastSentBySelf);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void statusUpdateSkipsMessagesWithoutId() {
        // The null and empty ids are dropped, leaving m1 alone; its key is fm/c1/m1/st and its
        // value the status passed, 2.
        Map<String, Object> updates = (Map<String, Object>) new ChatStatusMap(Arrays.asList(
                message("m1", 1L, "other"), message(null, 2L, "other"), message("", 3L, "other")), "c1", 2).invoke();
        assertEquals(1, updates.size());
        assertEquals(2, updates.get("fm/c1/m1/st"));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void sentMessageIsWrittenBySenderToTarget() {
        // The argument to invoke is the sender id, here 42, and the result is a one-message list.
        List<ChatMessage> sent = (List<ChatMessage>) new SendChatMessage("hello", "target").invoke("42");
        assertEquals(1, sent.size());
        assertEquals("hello", sent.get(0).message);
        assertEquals("42", sent.get(0).senderId);
        assertEquals("target", sent.get(0).targetId);
    }

    @Test
    public void pushedMessageFallsBackToTimestampZero() {
        // A timestamp that does not parse becomes 0, and a pushed message starts at status 1; a
        // numeric string such as 1700 is taken as is.
        ChatMessage pushed = ChatMessage.Companion.create("hi", "not a number", "s", "t", "id");
        assertEquals(0L, pushed.timestamp);
        assertEquals(1, pushed.messageStatus);
        assertEquals(1700L, ChatMessage.Companion.create("hi", "1700", "s", "t", "id").timestamp);
    }

    private static Map<String, Object> stored(String text, long time, String senderId, String targetId, int status) {
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("m", text);
        node.put("t", time);
        node.put("si", senderId);
        node.put("ti", targetId);
        node.put("st", status);
        return node;
    }

    private static DatabaseRef database() {
        return new DatabaseRef(new FirebaseDatabase(new RepoInfo("test.example", "test", true)));
    }

    private static chat.ChatMessageRepository messages(DatabaseRef db) {
        // The lazy dependency holds null, and both repositories share the same database.
        return new chat.ChatMessageRepository(db, kotlin.LazyKt.lazyOf(null), new app.chat4.ChatUserInfoRepository(null, db));
    }

    private static Map<String, Object> chatEntry(String targetId) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("un", true);
        entry.put("lt", 100L);
        entry.put("lm", "hi");
        entry.put("ti", targetId);
        return entry;
    }

    @Test
    public void chatListIsBuiltFromTheUsersEntriesTheirMessagesAndTheOtherUsersInfo() {
        DatabaseRef db = database();
        db.getReference("fd/me/c1").setValue(chatEntry("bob"));
        // c2 has an empty target id, so it is expected to drop out of the list.
        db.getReference("fd/me/c2").setValue(chatEntry(""));
        // In c1, k1 is from bob and unread (status 0), k2 is the user's own, and k3 from bob is
        // read (status 2); so only k1 counts, and k3, the newest, is the last message.
        db.getReference("fm/c1/k1").setValue(stored("unread", 100L, "bob", "me", 0));
        db.getReference("fm/c1/k2").setValue(stored("mine", 200L, "me", "bob", 0));
        db.getReference("fm/c1/k3").setValue(stored("read", 300L, "bob", "me", 2));
        Map<String, Object> bob = new LinkedHashMap<>();
        bob.put("nn", "Bob");
        db.getReference("u/bob").setValue(bob);
        FirebaseChatRepository repository = new FirebaseChatRepository(db, messages(db), new ChatUserInfoRepository(null, db),
                new AndroidConfig(RuntimeEnvironment.getApplication()));

        // The repository joins several reads into this list, so first() keeps running the looper
        // until it is emitted.
        List<ChatInfo> chats = first(repository.observeChats("me"));

        // An entry without the other user's id is no chat.
        assertEquals(1, chats.size());
        ChatInfo chat = chats.get(0);
        assertEquals("c1", chat.chatId);
        assertEquals("bob", chat.targetUserId);
        assertEquals("Bob", chat.targetUserInfo.nickname);
        assertEquals("k3", chat.lastMessage.messageId);
        // Unread: messages to this user not yet read (status 2); the user's own don't count.
        assertEquals(1, chat.unreadCount);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void chatShowsItsLastPageOfMessagesInKeyOrderAndIsMarkedSeen() {
        DatabaseRef db = database();
        // Written out of key order, so the expected order k2, k3 comes from the keys and not from
        // the writes.
        db.getReference("fm/c1/k3").setValue(stored("third", 300L, "other", "me", 1));
        db.getReference("fm/c1/k1").setValue(stored("first", 100L, "other", "me", 2));
        db.getReference("fm/c1/k2").setValue(stored("second", 200L, "other", "me", 0));
        db.getReference("fd/me/c1/un").setValue(true);
        chat.ChatMessageRepository repository = messages(db);
        ChatMessage pushed = ChatMessage.Companion.create("pushed", "400", "other", "me", "k9");

        // Page size 2 leaves k1 out; apply's result is cast to the message stream it returns here.
        List<ChatMessage> shown = first((io.reactivex.Flowable<List<ChatMessage>>)
                new ChatMessageFetcher("c1", repository, 2, pushed).apply("me"));

        // The page holds the last 2 stored messages in key order, each mapped from the stored keys
        // with its key as id; a pushed message the chat does not hold yet comes after them.
        assertEquals(3, shown.size());
        assertEquals("k2", shown.get(0).messageId);
        assertEquals("second", shown.get(0).message);
        assertEquals(200L, shown.get(0).timestamp);
        assertEquals("k3", shown.get(1).messageId);
        assertEquals(1, shown.get(1).messageStatus);
        assertEquals("other", shown.get(1).senderId);
        // The pushed message, key k9, is appended as the same object after the page.
        assertEquals(pushed, shown.get(2));
        Object[] unread = new Object[1];
        // Reads the chat entry's un flag once after the fetch; it was written true above, so false
        // shows the fetch marked the chat seen.
        db.getReference("fd/me/c1/un").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                unread[0] = snapshot.a.n.getValue();
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // Runs the queued read callback before the check.
        ShadowLooper.idleMainLooper();
        assertEquals(false, unread[0]);
    }
}
