/*
 * Executes a Retrofit call on the calling thread and turns the outcome into an Either. A
 * successful response gives Right with the body, or with Unit when there is no body. A failed
 * response gives Left PayloadFailure when its error message equals a ResultError id, and
 * GenericFailure otherwise. Any exception gives Left UnknownFailure.
 */
package app.follow;

import app.common.Either;
import app.common.Failure;
import app.common.ResultError;

import app.imaging.CoreUtils;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class FollowCallable<V> implements Callable {
    public final retrofit2.Call request;

    public FollowCallable(retrofit2.Call request) {
        this.request = request;
    }

    @Override
    public Object call() {
        retrofit2.Call call = this.request;
        Either left;
        try {
            // an already executed call is cloned before it runs again
            Response d = (call.isExecuted() ? call.clone() : call).execute();
            boolean successful = d.isSuccessful();
            // null marks that no result has been chosen yet; the later null checks supply the
            // fallback.
            left = null;
            if (successful) {
                Object body = d.body();
                if (body != null) {
                    left = new Either.Right(body);
                }
                if (left == null) {
                    left = new Either.Right(Unit.INSTANCE);
                }
            } else {
                String r = CoreUtils.parseErrorMessage(d);
                if (r != null) {
                    ResultError[] values = ResultError.values();
                    int length = values.length;
                    int i = 0;
                    ResultError resultError;
                    // Linear search over the enum constants: the first whose id equals the message
                    // wins, and no match leaves the generic failure.
                    while (true) {
                        if (i >= length) {
                            resultError = null;
                            break;
                        }
                        resultError = values[i];
                        if (Intrinsics.areEqual(resultError.getId(), r)) {
                            break;
                        }
                        i++;
                    }
                    if (resultError != null) {
                        left = new Either.Left(new Failure.PayloadFailure(resultError));
                    }
                }
                if (left == null) {
                    left = new Either.Left(new Failure.GenericFailure());
                }
            }
        } catch (Exception e) {
            left = new Either.Left(new Failure.UnknownFailure());
        }
        return left;
    }
}
