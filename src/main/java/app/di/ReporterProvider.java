/*
 * Zero-argument factory, held in the static INSTANCE, that creates a new UserPrefs bound to the
 * Application obtained from ServiceLocator on each invoke.
 */
package app.di;

import android.app.Application;
import app.update.UserPrefs;

public final class ReporterProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ReporterProvider INSTANCE = new ReporterProvider();

    public ReporterProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Application context = ServiceLocator.INSTANCE.getApplication();
        return new UserPrefs(context);
    }
}
