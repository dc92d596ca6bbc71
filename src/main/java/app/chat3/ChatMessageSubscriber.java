package app.chat3;

import he.o_2;

import me.m_2;
import me.o0_2;

public final class ChatMessageSubscriber extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ErrorMapper store;
    public final String chatId;
    public final int limit;

    public ChatMessageSubscriber(ErrorMapper errorMapper, String chatId, int limit) {
        super(1);
        this.store = errorMapper;
        this.chatId = chatId;
        this.limit = limit;
    }

    @Override
    public Object invoke(Object obj) {
        io.reactivex.FlowableEmitter emitter = (io.reactivex.FlowableEmitter) obj;
        tf.b_2.h(emitter, "emitter");
        ChatMessageListener chatMessageListener = new ChatMessageListener(emitter);
        o_2 query = this.store.database.b("fm").d(this.chatId);
        int limit = this.limit;
        // A zero or negative limit throws before anything is registered.
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        // A query can carry only one limit, so an already limited query is rejected.
        if (query.c.c()) {
            throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
        }
        m_2 repo = query.a;
        me.i_2 path = query.b;
        re.i_2 params = query.c;
        // copy of the current query parameters with the limit applied
        re.i_2 limitedParams = new re.i_2();
        limitedParams.a = params.a;
        limitedParams.c = params.c;
        limitedParams.d = params.d;
        limitedParams.e = params.e;
        limitedParams.f = params.f;
        limitedParams.b = params.b;
        limitedParams.g = params.g;
        // This overrides the limit copied from the original parameters, so the new query differs
        // from the old one only in these two fields.
        limitedParams.a = limit;
        limitedParams.b = 2;
        boolean ordered = query.d;
        o_2 limitedQuery = new o_2(repo, path, limitedParams, ordered);
        re.j_2 querySpec = limitedQuery.b();
        limitedQuery.a(new o0_2(repo, chatMessageListener, querySpec));
        // Cancelling removes this same listener from the limited query, so callbacks stop after
        // unsubscribe.
        emitter.setCancellable(new ListenerDisposable(limitedQuery, chatMessageListener));
        return kotlin.Unit.INSTANCE;
    }
}
