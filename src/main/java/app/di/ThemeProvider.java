/*
 * Creates a ThemeHelper for ServiceLocator's application, passing 0 as its second argument.
 */
package app.di;

import app.common.ThemeHelper;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ThemeProvider extends Lambda<ThemeHelper> implements Function0<ThemeHelper> {
    public static final ThemeProvider INSTANCE = new ThemeProvider();

    public ThemeProvider() {
        super(0);
    }

    @Override
    public ThemeHelper invoke() {
        // A new helper is built on every invoke.
        return new ThemeHelper(
                ServiceLocator.INSTANCE.getApplication(), 0);
    }
}
