package app.shopping.comments;

import app.common.Resource;

import app.shoppinglist.sync.ShoppingItemCommentRepository;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import reactive.IntSubject;

public final class CommentRepository {
    public final ShoppingItemCommentRepository apiClient;
    public final CommentDao commentDao;

    public final IntSubject<Unit> stateFlow;

    /**
     * Concurrent map so callers on different threads can add and remove entries without outside
     * locking.
     */
    public final ConcurrentHashMap<Long, Resource<Unit>> pendingRequests;

    public CommentRepository(ShoppingItemCommentRepository apiClient, CommentDao commentDao) {
        this.apiClient = apiClient;
        this.commentDao = commentDao;
        // The subject starts out holding Unit as its current value.
        IntSubject<Unit> subject = new IntSubject<>();
        subject.value.lazySet(Unit.INSTANCE);
        this.stateFlow = subject;
        this.pendingRequests = new ConcurrentHashMap<>();
    }
}
