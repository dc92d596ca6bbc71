package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.chat2.ChatInfo;
import app.chat3.ChatSyncInteractor;
import app.di.ServiceLocator;

import com.google.firebase.database.DatabaseReference;
import com.sydara.sydara.v2.chat.feedback.rate.RateUsState;
import com.sydara.sydara.v2.chat.message.ChatMessage;

import io.reactivex.Completable;
import io.reactivex.internal.operators.completable.CompletableEmpty;
import io.reactivex.observers.TestObserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The merged-lambda dispatchers that the chats and the feedback chat rest on: each constructor's code routes
 * every callback to its own branch; a callback whose code a method does not name falls into that
 * method's last branch.
 */
@RunWith(RobolectricTestRunner.class)
public class DispatcherRulesTest {

    private static ChatMessage message(String id, String senderId, String targetId, int status) {
        return new ChatMessage("hi", 1L, senderId, targetId, false, 0, status, id, null, false);
    }

    /** q.ActionDispatcher code 9, as code 8 builds it to combine the chats' message streams. */
    @SuppressWarnings("unchecked")
    @Test
    public void chatListCombinerTakesEachChatsLastMessageAndUnreadCount() {
        List<ChatInfo> chats = Arrays.asList(new ChatInfo("a", "me", "x", null, 9, null), new ChatInfo("b", "me", "y", null, 9, null));
        ChatMessage last = message("m3", "me", "x", 0);
        List<ChatInfo> combined = (List<ChatInfo>) new q.ActionDispatcher(chats, "me").apply(new Object[] {
                Arrays.asList(message("m1", "x", "me", 0), message("m2", "x", "me", 2), last), null});
        assertEquals("a", combined.get(0).chatId);
        assertSame(last, combined.get(0).lastMessage);
        // m2 is read (status 2) and m3 goes to the other side: only m1 counts
        assertEquals(1, combined.get(0).unreadCount);
        // a chat whose stream has no list yet has no last message and nothing unread
        assertNull(combined.get(1).lastMessage);
        assertEquals(0, combined.get(1).unreadCount);
    }

    /** app.callbacks.ActionDispatcher code 13, as ChatMessageFetcher maps a chat's page with a notification's message. */
    @Test
    public void aNotifiedMessageJoinsThePageOnceAndOtherCodesFailInTheLastBranch() {
        ChatMessage pushed = message("p", "x", "me", 0);
        List<ChatMessage> page = Collections.singletonList(message("m1", "x", "me", 0));
        List<ChatMessage> withIt = Arrays.asList(page.get(0), pushed);
        assertEquals(withIt, new app.callbacks.ActionDispatcher(pushed).apply(page));
        assertEquals(withIt, new app.callbacks.ActionDispatcher(message("p", "x", "me", 0)).apply(withIt));
        assertEquals(page, new app.callbacks.ActionDispatcher((ChatMessage) null).apply(page));
        // apply's last branch (code 18) takes every code it does not name, and casts for code 18
        try {
            new app.callbacks.ActionDispatcher(RateUsState.SHOW_BANNER).apply(page);
            fail("a rate-us dispatcher used as a mapper");
        } catch (ClassCastException expected) {
        }
    }

    /**
     * app.dispatch.LambdaDispatcher tag 10 (MessageListLoader's mark-read) on the app's chat sync: the
     * write goes through RxTasks and q.ActionDispatcher codes 26 and 27 into the database.
     */
    @Test
    public void openingAChatMarksOnlyTheOthersUnreadMessagesRead() {
        ChatSyncInteractor sync = (ChatSyncInteractor) ServiceLocator.profileRepoProvider.getValue();
        List<ChatMessage> messages = Arrays.asList(message("mine", "me", "x", 1), message("seen", "x", "me", 2), message("new", "x", "me", 1));
        TestObserver<Void> marking = ((Completable) new LambdaDispatcher(messages, sync, "c1").apply("me")).test();
        shadowOf(Looper.getMainLooper()).idle();
        marking.assertComplete();
        DatabaseReference chat = sync.messageRepository.firebaseDb.reference().child("fm/c1");
        assertEquals(Collections.singletonMap("new", Collections.singletonMap("st", 2L)), chat.a.query(chat.getSpec()).getValue());
        // nothing left to mark: no write at all
        assertSame(CompletableEmpty.INSTANCE, new LambdaDispatcher(messages.subList(0, 2), sync, "c1").apply("me"));
    }
}
