/*
 * Opens a live subscription to one chat's messages for an RxJava emitter. It builds the chat's
 * query from "fm" and the chat id, and derives a copy of that query with the limit applied. It
 * registers a ChatMessageListener on that copy and gives the emitter a ListenerDisposable, so
 * cancelling the stream removes the listener again.
 */
package app.chat3;

import com.google.firebase.database.Query;

import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ValueEventRegistration;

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
        Query query = this.store.database.b("fm").child(this.chatId);
        int limit = this.limit;
        // Validation runs before any registration, so a limit of zero or below throws without
        // leaving a listener attached; for example, 0 or -5 both throw here.
        if (limit <= 0) {
            throw new IllegalArgumentException("Limit must be a positive integer!");
        }
        if (query.c.c()) {
            throw new IllegalArgumentException("Can't call limitToLast on query with previously set limit!");
        }
        Repo repo = query.a;
        com.google.firebase.database.core.Path path = query.b;
        com.google.firebase.database.core.view.QueryParams params = query.c;
        // copy of the current query parameters with the limit applied
        com.google.firebase.database.core.view.QueryParams limitedParams = new com.google.firebase.database.core.view.QueryParams();
        limitedParams.a = params.a;
        limitedParams.c = params.c;
        limitedParams.d = params.d;
        limitedParams.e = params.e;
        limitedParams.f = params.f;
        limitedParams.b = params.b;
        limitedParams.g = params.g;
        limitedParams.a = limit;
        limitedParams.b = 2;
        boolean ordered = query.d;
        // A new Query object is built rather than changing the original, so the original query's
        // parameters stay as they were.
        Query limitedQuery = new Query(repo, path, limitedParams, ordered);
        com.google.firebase.database.core.view.QuerySpec querySpec = limitedQuery.getSpec();
        limitedQuery.a(new ValueEventRegistration(repo, chatMessageListener, querySpec));
        // The disposable holds limitedQuery, the same query object the listener was registered on,
        // so cancelling removes that registration.
        emitter.setCancellable(new ListenerDisposable(limitedQuery, chatMessageListener));
        return kotlin.Unit.INSTANCE;
    }
}
