package app.api;

import com.squareup.moshi.JsonAdapter;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Blocking I/O calls made from lambdas and Runnables whose interfaces declare no checked exception. The code these
 * sites come from was Kotlin, where an IOException needs no declaration: it goes up unchanged, as the same
 * IOException, to the Rx stream or task that ran the lambda, whose error path handles it. These helpers do the same.
 */
public final class IoCalls {
    private IoCalls() {
    }

    /** Runs the Retrofit call on this thread, like {@link Call#execute()}; a network failure is thrown as it is. */
    public static <T> Response<T> execute(Call<T> call) {
        try {
            return call.execute();
        } catch (IOException e) {
            throw IoCalls.<RuntimeException>rethrow(e);
        }
    }

    /** Parses the JSON with the adapter, like {@link JsonAdapter#fromJson(String)}; malformed JSON is thrown as it is. */
    public static <T> T fromJson(JsonAdapter<T> adapter, String json) {
        try {
            return adapter.fromJson(json);
        } catch (IOException e) {
            throw IoCalls.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> E rethrow(Throwable e) throws E {
        throw (E) e;
    }
}
