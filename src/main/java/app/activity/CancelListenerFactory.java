/*
 * Zero-argument Kotlin function that, each time it is invoked, creates a fresh
 * IntentArgumentsProvider bound to the given activity.
 */
package app.activity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelListenerFactory extends Lambda<BaseActivity.IntentArgumentsProvider> implements Function0<BaseActivity.IntentArgumentsProvider> {
    public final BaseActivity activity;

    public CancelListenerFactory(BaseActivity baseActivity) {
        super(0);
        this.activity = baseActivity;
    }

    @Override
    public BaseActivity.IntentArgumentsProvider invoke() {
        // A new inner instance is made on every call; nothing is cached.
        return this.activity.new IntentArgumentsProvider();
    }
}
