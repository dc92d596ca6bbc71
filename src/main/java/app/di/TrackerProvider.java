/*
 * Zero-argument factory, held in the static INSTANCE, that creates a new BrochureBitmapLoader
 * bound to the Application obtained from ServiceLocator each time invoke runs.
 */
package app.di;

import android.app.Application;
import app.brochure.render.BrochureBitmapLoader;

public final class TrackerProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final TrackerProvider INSTANCE = new TrackerProvider();

    public TrackerProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        Application context = ServiceLocator.INSTANCE.getApplication();
        return new BrochureBitmapLoader(context);
    }
}
