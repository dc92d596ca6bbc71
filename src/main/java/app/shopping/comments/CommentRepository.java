package app.shopping.comments;

import app.common.Resource;

import app.shoppinglist.sync.ShoppingItemCommentRepository;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;

import io.reactivex.processors.BehaviorProcessor;

public final class CommentRepository {
    public final ShoppingItemCommentRepository apiClient;
    public final CommentDao commentDao;

    public final BehaviorProcessor<Unit> stateFlow;

    /**
     * Concurrent map so callers on different threads can add and remove entries without outside
     * locking.
     */
    public final ConcurrentHashMap<Long, Resource<Unit>> pendingRequests;

    public CommentRepository(ShoppingItemCommentRepository apiClient, CommentDao commentDao) {
        this.apiClient = apiClient;
        this.commentDao = commentDao;
        // The subject starts out holding Unit as its current value.
        BehaviorProcessor<Unit> subject = BehaviorProcessor.create();
        subject.onNext(Unit.INSTANCE);
        this.stateFlow = subject;
        this.reloadProcessor = subject;
        this.pendingRequests = new ConcurrentHashMap<>();
    }

    /**
     * {@link #stateFlow} under the name the list stream (ShoppingListFunction) reads: each Unit on it
     * reloads the comments of the open list.
     */
    public final BehaviorProcessor<Unit> reloadProcessor;
}
