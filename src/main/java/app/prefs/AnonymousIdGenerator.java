/*
 * Makes a new random UUID string on each call. AppPreferences passes the shared instance as the
 * generator for the stored anonymous id.
 */
package app.prefs;

import java.util.UUID;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class AnonymousIdGenerator extends Lambda implements Function0 {
    public static final AnonymousIdGenerator generator = new AnonymousIdGenerator();

    public AnonymousIdGenerator() {
        super(0);
    }

    @Override
    public Object invoke() {
        // UUID.randomUUID gives a random version-4 id whose text form has 36 characters, in the
        // shape xxxxxxxx-xxxx-4xxx-yxxx-xxxxxxxxxxxx.
        String uuid = UUID.randomUUID().toString();
        Intrinsics.checkNotNullExpressionValue(uuid, "randomUUID().toString()");
        return uuid;
    }
}
