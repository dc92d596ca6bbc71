/*
 * An RxJava mapping step that subscribes to the source Single again while it keeps yielding
 * Either.Left, up to a retry budget. A Right, or a Left after the budget runs out, is passed on
 * unchanged.
 */
package app.common;

public final class RetryOnErrorFunction implements io.reactivex.functions.Function {
    public final int retriesLeft;
    public final io.reactivex.Single source;

    public RetryOnErrorFunction(int retriesLeft, io.reactivex.Single source) {
        this.retriesLeft = retriesLeft;
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        int retriesLeft = this.retriesLeft;
        io.reactivex.Single source = this.source;
        Either result = (Either) obj;
        tf.b_2.h(source, "$this_retryOnError");
        tf.b_2.h(result, "result");
        if (result instanceof Either.Left) {
            Either.Left left = (Either.Left) result;
            // Each retry chains a new function with one fewer retry left. Example: start with 2
            // and the first result is Left. The source is subscribed again with 1 left, then again
            // with 0 left, and a third Left is emitted as the final result.
            if (retriesLeft > 0) {
                retriesLeft--;
                tf.b_2.h(source, "<this>");
                return source.flatMap(new RetryOnErrorFunction(retriesLeft, source));
            }
            return new io.reactivex.internal.operators.single.SingleJust<>(result);
        } else if (result instanceof Either.Right) {
            Either.Right right = (Either.Right) result;
            return new io.reactivex.internal.operators.single.SingleJust<>(result);
        } else {
            // Either is expected to have only the Left and Right subtypes; any other subtype
            // throws here.
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }
}
