/*
 * A no-argument Kotlin function that clears the stored unsent push token by writing null through
 * the delegated preference, using the property metadata in PushTokenPrefs.delegates. It returns
 * Unit.
 */
package app.push;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ClearUnsentTokenAction extends Lambda implements Function0 {

    public final PushTokenManager manager;

    @Override
    public Object invoke() {
        PushTokenPrefs pushTokenPrefs = manager.pushTokenPrefs;
        pushTokenPrefs.unsentToken.setValue(pushTokenPrefs, PushTokenPrefs.delegates[0], null);
        return Unit.INSTANCE;
    }

    public ClearUnsentTokenAction(PushTokenManager pushTokenManager) {
        super(0);
        this.manager = pushTokenManager;
    }
}
