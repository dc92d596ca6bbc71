/*
 * Supplies the FirebaseCrashlytics object from its static getInstance, in the same zero-argument
 * factory form that the other providers use.
 */
package app.di;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public final class MessagingProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final MessagingProvider INSTANCE = new MessagingProvider();

    public MessagingProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return FirebaseCrashlytics.getInstance();
    }
}
