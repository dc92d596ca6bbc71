/*
 * Supplies a new BrochureLookup built with no arguments, so this provider depends on no other
 * locator state.
 */
package app.di;

import app.brochure.loader.BrochureLookup;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class SettingsProvider extends Lambda implements Function0 {
    public static final SettingsProvider instance = new SettingsProvider();

    public SettingsProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new BrochureLookup();
    }
}
