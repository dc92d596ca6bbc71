/*
 * Reads and writes each user's chat list in Firebase Realtime Database, where entries live under
 * "fd/<userId>/<chatId>". toChatInfoDtos decodes a snapshot of such entries. observeChats turns
 * live snapshots into ChatInfo lists and passes them through two further switchMap stages.
 * buildUpdates assembles a single multi-path update covering both participants' entries, the
 * messages, the sender's profile and the addTokenPath entries.
 */
package app.chat2;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import app.callbacks.ChatListTransformer;
import app.chat3.MessageRepository;
import app.chat4.ChatUserInfo;
import app.chat4.ChatUserInfoRepository;
import app.common.Observables;
import app.data.db.DatabaseRef;
import q.ActionDispatcher;
import app.update.AndroidConfig;

import io.reactivex.FlowableEmitter;

import com.google.firebase.database.snapshot.NamedNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FirebaseChatRepository {

    public final DatabaseRef firebaseDb;
    public final MessageRepository messageRepository;
    public final ChatUserInfoRepository userInfoRepository;
    public final AndroidConfig appInfo;

    public FirebaseChatRepository(DatabaseRef firebaseDb, MessageRepository messageRepository, ChatUserInfoRepository userInfoRepository, AndroidConfig appInfo) {
        tf.b_2.h(firebaseDb, "firebaseDb");
        tf.b_2.h(messageRepository, "messageRepository");
        tf.b_2.h(userInfoRepository, "userInfoRepository");
        tf.b_2.h(appInfo, "appInfo");

        this.firebaseDb = firebaseDb;
        this.messageRepository = messageRepository;
        this.userInfoRepository = userInfoRepository;
        this.appInfo = appInfo;
    }

    /**
     * Entries with an empty key, or that map to null, are skipped, so the result can be shorter
     * than the snapshot. chatId is set by hand because ChatInfoDto excludes it from mapping.
     */
    public static final List<ChatInfoDto> toChatInfoDtos(FirebaseChatRepository chatRepository, com.google.firebase.database.DataSnapshot snapshot) {
        List<ChatInfoDto> result = new ArrayList<>();
        for (NamedNode it : snapshot.a) {
            // The child reference is built only to read the entry's key.
            com.google.firebase.database.DatabaseReference key = snapshot.b.child(it.a.n);

            com.google.firebase.database.snapshot.IndexedNode value = com.google.firebase.database.snapshot.IndexedNode.d(it.b);
            String chatId = key.getKey();
            if (chatId == null || chatId.length() == 0) {
                continue;
            }

            // Firebase maps the raw value onto ChatInfoDto through its PropertyName keys.
            ChatInfoDto dto = (ChatInfoDto) com.google.firebase.database.core.utilities.encoding.CustomClassMapper.b(
                value.n.getValue(), ChatInfoDto.class
            );

            if (dto == null) {
                continue;
            }
            dto.chatId = chatId;
            result.add(dto);
        }

        return result;
    }

    /**
     * Every key in the returned map is a full path from the database root, so the map can be
     * applied as one multi-path update. messages must be non-empty, because last throws
     * NoSuchElementException on an empty list; the lm and si values come from that last message.
     */
    public Map<String, Object> buildUpdates(String chatId, final String fromUserId, final ChatUserInfo fromUserInfo, final String toUserId, List<ChatMessage> messages) {
        tf.b_2.h(chatId, "chatId");
        tf.b_2.h(fromUserId, "fromUserId");
        tf.b_2.h(fromUserInfo, "fromUserInfo");
        tf.b_2.h(toUserId, "toUserId");
        tf.b_2.h(messages, "messages");

        Map<String, Object> updates = new LinkedHashMap<>();

        ChatMessage last = kotlin.collections.CollectionsKt.last(messages);
        String newMessage = last.message;
        String senderId = last.senderId;
        String target = null;

        // 5 & 8, 5 & 16 and 5 & 32 are all 0, so newMessage and senderId keep the last message's
        // values and target is always toUserId.
        if ((5 & 8) != 0) {
            newMessage = "";
        }

        if ((5 & 16) != 0) {
            senderId = null;
        }

        if ((5 & 32) == 0) {
            target = toUserId;
        }

        // Chat list entry of the sender
        StringBuilder sb = new StringBuilder();
        sb.append("fd");
        sb.append("/");
        sb.append(fromUserId);
        sb.append("/");
        sb.append(chatId);
        // Example: fromUserId "a" and chatId "c1" give "fd/a/c1".
        String fromPath = sb.toString();

        int schemaVersion = appInfo.schemaVersion;
        Map<String, Object> updates2 = new LinkedHashMap<>();
        // The sender's own entry is marked read; only the recipient's entry is marked unread.
        updates2.put("un", false);
        // The database server fills in its own time on write, so the device clock is not used.
        updates2.put("lt", com.google.firebase.database.ServerValue.TIMESTAMP);
        // A null text or sender is stored as "", so every key is present.
        updates2.put("lm", newMessage == null ? "" : newMessage);
        updates2.put("si", senderId == null ? "" : senderId);
        updates2.put("ti", target == null ? "" : target);
        updates2.put("at", schemaVersion);
        updates.put(fromPath, updates2);

        // Chat list entry of the recipient, marked unread
        StringBuilder sb2 = new StringBuilder();
        sb2.append("fd");
        sb2.append("/");
        sb2.append(toUserId);
        sb2.append("/");
        sb2.append(chatId);
        String toPath = sb2.toString();
        int schemaVersion2 = appInfo.schemaVersion;
        Map<String, Object> updates22 = new LinkedHashMap<>();
        updates22.put("un", true);
        updates22.put("lt", com.google.firebase.database.ServerValue.TIMESTAMP);
        updates22.put("lm", newMessage == null ? "" : newMessage);
        updates22.put("si", senderId == null ? "" : senderId);
        // Each side's ti names the other participant, so each user's list points at their
        // counterpart.
        updates22.put("ti", fromUserId);
        updates22.put("at", schemaVersion2);
        updates.put(toPath, updates22);

        // Adds the message paths to the same map, so the messages and both list entries go in one
        // write.
        messageRepository.addMessages(updates, chatId, messages);
        for (Map.Entry entry : (Set<Map.Entry>) ((Map) fromUserInfo.toMap()).entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            // Example: key "name" for user "a" becomes "u/a/name".
            updates.put("u/" + fromUserId + "/" + key, value);
        }
        userInfoRepository.addTokenPath(updates, fromUserId);
        return updates;
    }

    /**
     * Each value at "fd/<userId>" is decoded in full, so the list is rebuilt from scratch on every
     * change.
     */
    public final io.reactivex.Flowable<List<ChatInfo>> observeChats(final String userId) {
        tf.b_2.h(userId, "userId");

        final class ChatListFunction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
            @Override
            public Object invoke(Object emitterArg, Object dataSnapshot) {
                FlowableEmitter emitter = (FlowableEmitter) emitterArg;
                com.google.firebase.database.DataSnapshot snapshot = (com.google.firebase.database.DataSnapshot) dataSnapshot;

                tf.b_2.h(emitter, "emitter");
                tf.b_2.h(snapshot, "snapshot");

                List<ChatInfo> result = new ArrayList<>();
                for (ChatInfoDto dto : toChatInfoDtos(FirebaseChatRepository.this, snapshot)) {
                    String chatId = dto.chatId;
                    String dtoTarget = dto.targetId;
                    ChatInfo chatInfo = null;
                    // Entries without a chat id or target id are dropped, since ChatInfo needs
                    // both.
                    if (!(chatId == null || chatId.length() == 0) && !(dtoTarget == null ||
                        dtoTarget.length() == 0)) {
                        // Only the ids come from the dto here; its last message, unread flag and
                        // timestamp are not carried over.
                        chatInfo = new ChatInfo(chatId, userId, dtoTarget, null, 0, null, 56);
                    }

                    if (chatInfo != null) {
                        result.add(chatInfo);
                    }
                }

                emitter.onNext(result);
                return kotlin.Unit.INSTANCE;
            }

            public ChatListFunction() {
                super(2);
            }
        }

        // Each switchMap discards the work still running for the previous list whenever a new list
        // arrives.
        io.reactivex.Flowable observeChats = Observables.observeValues(
            firebaseDb.getReference("fd").child(userId), new ChatListFunction()
        ).switchMap(new ActionDispatcher(this, userId)).switchMap(new ChatListTransformer(this));


        tf.b_2.g(observeChats, "fun observeChats(userId:\u2026    }\n            }\n    }");
        return observeChats;
    }
}
