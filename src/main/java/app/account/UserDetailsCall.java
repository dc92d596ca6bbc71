/*
 * Runs a Retrofit call and returns the outcome as an Either instead of throwing. A successful
 * response becomes a Right. An error response or any thrown exception becomes a Left holding a
 * payload, generic or unknown Failure.
 */
package app.account;

import app.common.Either;
import app.common.Failure;
import app.imaging.CoreUtils;

import com.sydara.sydara.v2.api.account.AccountError;

import java.util.concurrent.Callable;

public final class UserDetailsCall<V> implements Callable {
    public final retrofit2.Call source;

    public UserDetailsCall(retrofit2.Call apiCall) {
        this.source = apiCall;
    }

    @Override
    public Object call() {
        AccountError accountError;
        Either right;
        try {
            // A Retrofit call can be executed only once, so a call that has already run is cloned
            // and this Callable can be invoked again.
            retrofit2.Response response = (this.source.isExecuted() ? this.source.clone() : this.source).execute();
            if (response.isSuccessful()) {
                Object body = response.body();
                if (body != null) {
                    right = new Either.Right<>(body);
                } else {
                    right = new Either.Right<>(kotlin.Unit.INSTANCE);
                }
                return right;
            }
            String parseErrorMessage = CoreUtils.parseErrorMessage(response);
            if (parseErrorMessage != null) {
                accountError = null;
                // Picks the first AccountError for which tf.b_2.b returns true on its id and the
                // parsed message.
                for (AccountError nextAccountError : AccountError.values()) {
                    if (tf.b_2.b(nextAccountError.getId(), parseErrorMessage)) {
                        accountError = nextAccountError;
                        break;
                    }
                }
                if (accountError != null) {
                    return new Either.Left<>(new Failure.PayloadFailure<>(accountError));
                }
            }
            // Reached when the error body yields no message or no matching AccountError.
            return new Either.Left<>(new Failure.GenericFailure<>());
        } catch (Exception exception) {
            return new Either.Left<>(new Failure.UnknownFailure<>());
        }
    }
}
