/*
 * Adapts a Preference2 to a Kotlin one-argument function returning Unit, the writer shape
 * StoredValueDelegate takes.
 */
package common;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import storage.Preference2;

/** Writes text under one preference; null removes it. */
public final class PreferenceSetter extends Lambda<Unit> implements Function1<String, Unit> {
    public final Preference2 preference;

    public PreferenceSetter(Preference2 preference) {
        super(1);
        this.preference = preference;
    }

    @Override
    public Unit invoke(String value) {
        preference.set(value);
        // Kotlin callers of Function1 expect the Unit singleton back.
        return Unit.INSTANCE;
    }
}
