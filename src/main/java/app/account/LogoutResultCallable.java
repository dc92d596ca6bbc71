/*
 * Runs one Retrofit call synchronously and converts the outcome into an Either instead of
 * throwing. A successful response gives Right with its body; a failed one gives Left with the
 * AccountError whose id matches the parsed error code, else GenericFailure; any exception gives
 * Left(UnknownFailure).
 */
package app.account;

import app.common.Either;
import app.common.Failure;
import app.imaging.CoreUtils;

import com.sydara.sydara.v2.api.account.AccountError;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import retrofit2.Response;

public final class LogoutResultCallable<V> implements Callable {
    public final retrofit2.Call request;

    public LogoutResultCallable(final retrofit2.Call request) {
        this.request = request;
    }

    @Override
    public Object call() {
        retrofit2.Call request = this.request;
        Either result;
        try {
            // Executes the call (a fresh copy if already executed) and maps the response
            Response response = (request.isExecuted() ? request.clone() : request).execute();
            boolean successful = response.isSuccessful();
            result = null;
            if (successful) {
                Object body = response.body();
                if (body != null) {
                    result = new Either.Right<>(body);
                }
                // Reached only for a null body, such as an empty 204 reply; Right(Unit) still
                // signals success.
                if (result == null) {
                    result = new Either.Right<>(Unit.INSTANCE);
                }
            } else {
                // Reads an error code from the error body; a null result skips the lookup and ends
                // in GenericFailure.
                String errorCode = CoreUtils.parseErrorMessage(response);
                if (errorCode != null) {
                    AccountError accountError = null;
                    for (AccountError accountError2 : AccountError.values()) {
                        if (Intrinsics.areEqual(accountError2.getId(), errorCode)) {
                            accountError = accountError2;
                            break;
                        }
                    }
                    if (accountError != null) {
                        result = new Either.Left<>(new Failure.PayloadFailure<>(accountError));
                    }
                }
                if (result == null) {
                    result = new Either.Left<>(new Failure.GenericFailure<>());
                }
            }
        } catch (Exception ex) {
            // Catching Exception here means I/O and parsing errors reach the caller as a value,
            // not as a thrown exception.
            result = new Either.Left<>(new Failure.UnknownFailure<>());
        }
        return result;
    }
}
