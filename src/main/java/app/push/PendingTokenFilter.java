/*
 * One class fills two roles in PushTokenManager's session-refresh chain. The id argument is
 * ignored; which role is used depends on whether the chain calls it as a filter or as a mapper.
 * test lets a signal through only when no unsent token is stored, and apply turns a token string
 * into registerToken's Completable.
 */
package app.push;

import kotlin.Unit;

import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import kotlin.jvm.internal.Intrinsics;

public final class PendingTokenFilter implements Predicate, Function {
    public final PushTokenManager manager;

    @Override
    public boolean test(Object obj) {
        PushTokenManager pushTokenManager = this.manager;
        Unit it = (Unit) obj;
        Intrinsics.checkNotNullParameter(pushTokenManager, "this$0");
        Intrinsics.checkNotNullParameter(it, "it");
        PushTokenPrefs pushTokenPrefs = pushTokenManager.pushTokenPrefs;
        String token = (String) pushTokenPrefs.unsentToken.getValue(pushTokenPrefs, PushTokenPrefs.delegates[0]);
        // A null or zero-length stored token both count as none pending, so the signal passes.
        return token == null || token.length() == 0;
    }

    @Override
    public Object apply(Object obj) {
        PushTokenManager pushTokenManager = this.manager;
        String token = (String) obj;
        Intrinsics.checkNotNullParameter(pushTokenManager, "this$0");
        Intrinsics.checkNotNullParameter(token, "it");
        return pushTokenManager.registerToken(token);
    }

    public PendingTokenFilter(PushTokenManager pushTokenManager, int id) {
        this.manager = pushTokenManager;
    }
}
