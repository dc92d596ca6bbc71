/*
 * Base for calls that run against a client and complete a TaskCompletionSource, made either by
 * subclassing doExecute or through Builder. Builder holds the consumer, optional features and an
 * auto-resolve flag; build checks the consumer and wraps the builder in BuilderTaskApiCall.
 */
package api.internal;

import androidx.annotation.RecentlyNonNull;

import app.imaging.CoreUtils;

public abstract class TaskApiCall<A extends com.google.android.gms.common.api.Api.AnyClient, ResultT> {

    public final com.google.android.gms.common.Feature[] features;
    public final boolean autoResolve;
    public final int methodKey;

    public TaskApiCall(@RecentlyNonNull com.google.android.gms.common.Feature[] featureArr, boolean autoResolve, int methodKey) {
        this.features = featureArr;
        // Auto-resolve is kept only when features exist: a null array forces false even if true
        // was passed.
        this.autoResolve = featureArr != null && autoResolve;
        this.methodKey = methodKey;
    }

    public abstract void doExecute(@RecentlyNonNull A a, @RecentlyNonNull com.google.android.gms.tasks.TaskCompletionSource<ResultT> taskCompletionSource);

    @RecentlyNonNull
    public static <A extends com.google.android.gms.common.api.Api.AnyClient, ResultT> Builder<A, ResultT> builder() {
        // The Builder constructor ignores its argument, so null is enough.
        return new Builder<>((CoreUtils) null);
    }

    public static class Builder<A extends com.google.android.gms.common.api.Api.AnyClient, ResultT> {
        public ResultConsumer<A, com.google.android.gms.tasks.TaskCompletionSource<ResultT>> execute;
        public com.google.android.gms.common.Feature[] featureSet;
        public boolean autoResolveFlag = true;

        public Builder(CoreUtils coreUtils) {
        }

        @RecentlyNonNull
        public TaskApiCall<A, ResultT> build() {
            com.google.android.gms.common.internal.Preconditions.checkArgument(this.execute != null, "execute parameter required");
            // featureSet defaults to null, so unless it is set the built call has autoResolve
            // false although autoResolveFlag starts true; the method key is always 0.
            return new BuilderTaskApiCall(this, this.featureSet, this.autoResolveFlag, 0);
        }
    }
}
