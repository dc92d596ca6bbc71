/*
 * Two-argument consumer; TaskApiCall.Builder stores one taking a client and its
 * TaskCompletionSource.
 */
package api.internal;

import androidx.annotation.RecentlyNonNull;

public interface ResultConsumer<T, U> {
    void accept(@RecentlyNonNull T t, @RecentlyNonNull U u);
}
