/*
 * Adapts a Preference2 to a Kotlin function with no arguments; each invoke calls get again.
 */
package common;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import storage.Preference2;

/** Reads the text stored under one preference. */
public final class PreferenceGetter extends Lambda<String> implements Function0<String> {
    public final Preference2 preference;

    public PreferenceGetter(Preference2 preference) {
        // super(0) gives the Lambda base its arity of zero.
        super(0);
        this.preference = preference;
    }

    @Override
    public String invoke() {
        return preference.get();
    }
}
