package app.chat2;

import jj.h_2;

import uk.p_2;

import java.util.List;

public final class ChatSnapshotEmitter extends vk.i_2 implements p_2 {
    public final FirebaseChatRepository repository;

    @Override
    public Object f(Object emitterArg, Object dataSnapshot) {
        h_2 emitter = (h_2) emitterArg;
        he.a_2 snapshot = (he.a_2) dataSnapshot;

        tf.b_2.h(emitter, "emitter");
        tf.b_2.h(snapshot, "snapshot");

        // One list per snapshot. Children with an empty key or a value that maps to null are
        // already dropped.
        List<ChatInfoDto> chatInfoDtos = FirebaseChatRepository.toChatInfoDtos(
            repository, snapshot);
        emitter.e(chatInfoDtos);

        // The callback's own return value is always kk.l_2.a; the data goes out only through the
        // emitter.
        return kk.l_2.a;
    }

    public ChatSnapshotEmitter(FirebaseChatRepository repository) {
        super(2);
        this.repository = repository;
    }
}
