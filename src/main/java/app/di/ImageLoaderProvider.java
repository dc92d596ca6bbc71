/*
 * Creates a new AndroidConfig bound to ServiceLocator's application on each invoke. It reads
 * nothing else from the locator.
 */
package app.di;

import app.update.AndroidConfig;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ImageLoaderProvider extends Lambda<AndroidConfig> implements Function0<AndroidConfig> {
    public static final ImageLoaderProvider INSTANCE = new ImageLoaderProvider();

    public ImageLoaderProvider() {
        // Arity 0, matching Function0.
        super(0);
    }

    @Override
    public AndroidConfig invoke() {
        return new AndroidConfig(ServiceLocator.INSTANCE.getApplication());
    }
}
