/*
 * Register method that passes holder, features, auto-resolve flag and method key straight to
 * RegisterListenerMethod and keeps a reference to a RegistrationMethods.Builder.
 */
package api.internal;

public final class RegistrationWrapper extends com.google.android.gms.common.api.internal.RegisterListenerMethod {
    public final com.google.android.gms.common.api.internal.RegistrationMethods.Builder registration;

    public RegistrationWrapper(com.google.android.gms.common.api.internal.RegistrationMethods.Builder registration,
            com.google.android.gms.common.api.internal.ListenerHolder holder, com.google.android.gms.common.Feature[] featureArr, boolean autoResolve, int methodKey) {
        super(holder, featureArr, autoResolve, methodKey);
        this.registration = registration;
    }
}
