package app.common;

/**
 * Handles each Either result. A Left with retries left goes back through source with one fewer
 * retry; otherwise the result is wrapped and returned.
 */
public final class RetryOnErrorFunction implements nj.g_2 {
    public final int retriesLeft;
    public final jj.r_2 source;

    public RetryOnErrorFunction(int retriesLeft, jj.r_2 source) {
        this.retriesLeft = retriesLeft;
        this.source = source;
    }

    @Override
    public final Object apply(Object obj) {
        int retriesLeft = this.retriesLeft;
        jj.r_2 source = this.source;
        Either result = (Either) obj;
        tf.b_2.h(source, "$this_retryOnError");
        tf.b_2.h(result, "result");
        if (result instanceof Either.Left) {
            Either.Left left = (Either.Left) result;
            // Starting from 2, a Left is retried twice: 2, then 1, then 0, and the third Left is
            // returned.
            if (retriesLeft > 0) {
                retriesLeft--;
                tf.b_2.h(source, "<this>");
                return source.f(new RetryOnErrorFunction(retriesLeft, source));
            }
            return new xj.e_2<>(result);
        } else if (result instanceof Either.Right) {
            Either.Right right = (Either.Right) result;
            return new xj.e_2<>(result);
        } else {
            throw new kk.d_2();
        }
    }
}
