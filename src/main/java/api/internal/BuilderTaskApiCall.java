package api.internal;

public final class BuilderTaskApiCall extends TaskApiCall {

    public final Builder builder;


    public BuilderTaskApiCall(Builder builder, ia.d_2[] featureArr, boolean autoResolve, int methodKey) {
        super(featureArr, autoResolve, methodKey);
        this.builder = builder;
    }


    @Override
    public final void doExecute(ja.a_2.b_2 client, ob.j_2 taskCompletionSource) {
        // Delegates to the builder's execute consumer, which build already required to be
        // non-null.
        this.builder.execute.accept(client, taskCompletionSource);
    }
}
