package api.internal;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public class TaskUtil {

    public static <TResult> void setResultOrApiException(@RecentlyNonNull Status status, TResult result, @RecentlyNonNull ob.j_2<TResult> taskCompletionSource) {
        // A status code of zero or below counts as success and completes with result. Any positive
        // code fails the task with an exception wrapping the status.
        if (status.o <= 0) {
            taskCompletionSource.a.t(result);
            return;
        }
        ja.b_2 exception = new ja.b_2(status);
        taskCompletionSource.a.s(exception);
    }
}
