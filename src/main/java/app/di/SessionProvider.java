/*
 * Zero-argument factory, held in the static INSTANCE, that creates a new CategoryNames bound to
 * the Application obtained from ServiceLocator on each invoke.
 */
package app.di;

import android.app.Application;
import category.CategoryNames;

public final class SessionProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final SessionProvider INSTANCE = new SessionProvider();

    public SessionProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Application context = ServiceLocator.INSTANCE.getApplication();
        return new CategoryNames(context);
    }
}
