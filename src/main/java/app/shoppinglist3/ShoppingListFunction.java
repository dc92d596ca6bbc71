/*
 * RxJava mapping function on a ShoppingListBuilder whose kind selects one of three transforms.
 * Kinds 0 and 1 take a user id. Kind 0 returns a Completable that runs a BackgroundTask, and kind
 * 1 returns the user's observed lists mapped through the shopping quantity sum function. Any other
 * kind takes a ShoppingList and returns a stream that reruns the per-list work on each comment
 * reload.
 */
package app.shoppinglist3;

import app.brochure.db.SharedFunction;
import q.ActionDispatcher;
import app.shopping.comments.CommentRepository;
import app.tasks.BackgroundTask;

import java.util.Objects;

public final class ShoppingListFunction implements io.reactivex.functions.Function {
    public final int kind;
    public final ShoppingListBuilder builder;

    public ShoppingListFunction(ShoppingListBuilder builder, int kind) {
        this.kind = kind;
        this.builder = builder;
    }

    @Override
    public final Object apply(Object value) {
        switch (this.kind) {
            case 0:
                {
                    ShoppingListBuilder builder = this.builder;
                    Long userId = (Long) value;
                    tf.b_2.h(builder, "this$0");
                    tf.b_2.h(userId, "userId");
                    BackgroundTask task = new BackgroundTask(userId, builder);
                    // Nothing runs at apply time; the task is called on each subscription.
                    return new io.reactivex.internal.operators.completable.CompletableFromCallable(task);
                }
            case 1:
                {
                    ShoppingListBuilder builder = this.builder;
                    Long userId = (Long) value;
                    tf.b_2.h(builder, "this$0");
                    tf.b_2.h(userId, "userId");
                    io.reactivex.Flowable lists = builder.syncManager.observeLists(userId);
                    SharedFunction function = SharedFunction.SHOPPING_QUANTITY_SUM;
                    // Each emission of the observed lists is passed through SHOPPING_QUANTITY_SUM.
                    return new io.reactivex.internal.operators.flowable.FlowableMap<>(lists, function);
                }
            default:
                {
                    ShoppingListBuilder builder = this.builder;
                    ShoppingList list = (ShoppingList) value;
                    tf.b_2.h(builder, "this$0");
                    tf.b_2.h(list, "list");
                    CommentRepository repository = builder.commentRepository;
                    Objects.requireNonNull(repository);
                    io.reactivex.Flowable reloads = ((io.reactivex.Flowable) repository.reloadProcessor).switchMap(new ActionDispatcher(list, repository));
                    tf.b_2.g(reloads, "reloadProcessor.switchMa\u2026}\n            }\n        }");
                    kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    // startWith emits Unit before any reload so the inner work starts at once.
                    // onErrorReturnItem turns a reload error into one last Unit and ends that
                    // stream instead of failing it. Each switchMap drops the previous inner stream
                    // when a new value arrives, and subscribeOn moves subscription onto the io
                    // scheduler.
                    return reloads.onErrorReturnItem(unit).startWith(unit).switchMap(new ActionDispatcher(builder, list)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
                }
        }
    }
}
