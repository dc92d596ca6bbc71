package app.di;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import sl.a_2;

public final class RetryPolicyProvider extends Lambda implements Function0<a_2> {
    public static final RetryPolicyProvider INSTANCE = new RetryPolicyProvider();

    public RetryPolicyProvider() {
        super(0);
    }

    @Override
    public a_2 invoke() {
        // Every instance handed out has field b set to 4 before it is returned.
        a_2 retryPolicy = new a_2();
        retryPolicy.b = 4;
        return retryPolicy;
    }
}
