/*
 * Two-argument callback that turns each database snapshot into a ChatInfoDto list through
 * FirebaseChatRepository.toChatInfoDtos and emits that list on the given Flowable emitter.
 */
package app.chat2;

import io.reactivex.FlowableEmitter;

import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ChatSnapshotEmitter extends kotlin.jvm.internal.Lambda implements Function2 {
    public final FirebaseChatRepository repository;

    @Override
    public Object invoke(Object emitterArg, Object dataSnapshot) {
        FlowableEmitter emitter = (FlowableEmitter) emitterArg;
        com.google.firebase.database.DataSnapshot snapshot = (com.google.firebase.database.DataSnapshot) dataSnapshot;

        tf.b_2.h(emitter, "emitter");
        tf.b_2.h(snapshot, "snapshot");

        List<ChatInfoDto> chatInfoDtos = FirebaseChatRepository.toChatInfoDtos(
            repository, snapshot);
        // Emits one list per snapshot, which may be empty; it never completes or errors the
        // emitter itself.
        emitter.onNext(chatInfoDtos);

        return kotlin.Unit.INSTANCE;
    }

    public ChatSnapshotEmitter(FirebaseChatRepository repository) {
        super(2);
        this.repository = repository;
    }
}
