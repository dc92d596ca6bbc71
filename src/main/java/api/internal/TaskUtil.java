/*
 * Completes a task from a Status: success codes deliver the result, other codes an ApiException.
 */
package api.internal;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Status;

public class TaskUtil {

    public static <TResult> void setResultOrApiException(@RecentlyNonNull Status status, TResult result, @RecentlyNonNull com.google.android.gms.tasks.TaskCompletionSource<TResult> taskCompletionSource) {
        // Codes zero or below count as success: code 0 sets the result, code 13 sets an
        // ApiException wrapping the status. Either set call throws if the task is already
        // complete.
        if (status.getStatusCode() <= 0) {
            taskCompletionSource.setResult(result);
            return;
        }
        com.google.android.gms.common.api.ApiException exception = new com.google.android.gms.common.api.ApiException(status);
        taskCompletionSource.setException(exception);
    }
}
