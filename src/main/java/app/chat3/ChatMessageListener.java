package app.chat3;

import app.common.RxExtensionsKt;

import com.sydara.sydara.v2.chat.message.ChatMessage;

import java.util.ArrayList;
import java.util.List;

import ue.m_2;

/**
 * Turns database callbacks into emitter events. Errors become stream errors, and each snapshot is
 * emitted as one complete list.
 */
public final class ChatMessageListener implements he.r_2 {
    public final io.reactivex.FlowableEmitter<List<ChatMessage>> emitter;

    public ChatMessageListener(io.reactivex.FlowableEmitter<List<ChatMessage>> emitter) {
        this.emitter = emitter;
    }

    @Override
    public void a(he.b_2 databaseError) {
        tf.b_2.h(databaseError, "databaseError");
        RxExtensionsKt.emitError(this.emitter, databaseError.b());
    }

    @Override
    public void b(he.a_2 snapshot) {
        tf.b_2.h(snapshot, "snapshot");
        Iterable<m_2> children = snapshot.a;
        ArrayList arrayList = new ArrayList();
        for (m_2 child : children) {
            he.f_2 childRef = snapshot.b.d(child.a.n);
            // Children that do not map to a ChatMessage are dropped. Kept ones take the child's
            // key as their message id.
            ChatMessage chatMessage = (ChatMessage) qe.b_2.b(ue.i_2.d(child.b).n.getValue(), ChatMessage.class);
            if (chatMessage != null) {
                chatMessage.setMessageId(childRef.e());
            }
            if (chatMessage != null) {
                arrayList.add(chatMessage);
            }
        }
        // A snapshot with no usable children still emits an empty list.
        this.emitter.onNext(arrayList);
    }

}
