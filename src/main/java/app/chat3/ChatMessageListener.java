/*
 * Bridges a Firebase value listener to an RxJava emitter: each data change becomes one list of
 * ChatMessage objects pushed downstream, and a cancelled listen becomes an error on the same
 * emitter.
 */
package app.chat3;

import app.common.RxExtensionsKt;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.database.snapshot.NamedNode;

public final class ChatMessageListener implements com.google.firebase.database.ValueEventListener {
    public final io.reactivex.FlowableEmitter<List<ChatMessage>> emitter;

    public ChatMessageListener(io.reactivex.FlowableEmitter<List<ChatMessage>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void onCancelled(com.google.firebase.database.DatabaseError databaseError) {
        tf.b_2.h(databaseError, "databaseError");
        RxExtensionsKt.emitError(this.emitter, databaseError.toException());
    }

    @Override
    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
        tf.b_2.h(snapshot, "snapshot");
        Iterable<NamedNode> children = snapshot.a;
        ArrayList arrayList = new ArrayList();
        // Each child's key becomes the message id. It is set after mapping, so it overrides any id
        // stored in the value itself.
        for (NamedNode child : children) {
            com.google.firebase.database.DatabaseReference childRef = snapshot.b.child(child.a.n);
            ChatMessage chatMessage = (ChatMessage) com.google.firebase.database.core.utilities.encoding.CustomClassMapper.b(com.google.firebase.database.snapshot.IndexedNode.d(child.b).n.getValue(), ChatMessage.class);
            if (chatMessage != null) {
                chatMessage.setMessageId(childRef.getKey());
            }
            // Children whose value maps to null are dropped, so the list can be shorter than the
            // child count, or empty.
            if (chatMessage != null) {
                arrayList.add(chatMessage);
            }
        }
        // A fresh list built from all current children is emitted on every change.
        this.emitter.onNext(arrayList);
    }

}
