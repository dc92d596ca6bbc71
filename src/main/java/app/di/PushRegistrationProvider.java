/*
 * Creates a WelviNexScheduler on each invoke from the application and ServiceLocator's download
 * queue. Both come from typed getters, so no cast can fail here.
 */
package app.di;

import app.welvinex.WelviNexScheduler;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PushRegistrationProvider extends Lambda<WelviNexScheduler> implements Function0<WelviNexScheduler> {
    public static final PushRegistrationProvider INSTANCE = new PushRegistrationProvider();

    public PushRegistrationProvider() {
        super(0);
    }

    @Override
    public WelviNexScheduler invoke() {
        return new WelviNexScheduler(
                        ServiceLocator.INSTANCE.getApplication(),
                        ServiceLocator.INSTANCE.getDownloadQueue());
    }
}
