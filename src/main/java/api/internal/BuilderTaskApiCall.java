/*
 * Task call whose work is the consumer held by a TaskApiCall.Builder.
 */
package api.internal;

public final class BuilderTaskApiCall extends TaskApiCall {

    public final Builder builder;


    public BuilderTaskApiCall(Builder builder, com.google.android.gms.common.Feature[] featureArr, boolean autoResolve, int methodKey) {
        super(featureArr, autoResolve, methodKey);
        this.builder = builder;
    }


    @Override
    public final void doExecute(com.google.android.gms.common.api.Api.AnyClient client, com.google.android.gms.tasks.TaskCompletionSource taskCompletionSource) {
        // builder.execute is read at run time, so a later change to the builder's consumer changes
        // what runs.
        this.builder.execute.accept(client, taskCompletionSource);
    }
}
