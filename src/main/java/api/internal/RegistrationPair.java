/*
 * Immutable trio of a listener register method, its matching unregister method and a Runnable,
 * both methods typed against Api.AnyClient.
 */
package api.internal;

public final class RegistrationPair {

    public final com.google.android.gms.common.api.internal.RegisterListenerMethod<com.google.android.gms.common.api.Api.AnyClient, ?> registerHolder;
    public final com.google.android.gms.common.api.internal.UnregisterListenerMethod<com.google.android.gms.common.api.Api.AnyClient, ?> unregisterHolder;
    public final Runnable onComplete;

    public RegistrationPair(com.google.android.gms.common.api.internal.RegisterListenerMethod<com.google.android.gms.common.api.Api.AnyClient, ?> registerHolder,
            com.google.android.gms.common.api.internal.UnregisterListenerMethod<com.google.android.gms.common.api.Api.AnyClient, ?> unregisterHolder, Runnable runnable) {
        this.registerHolder = registerHolder;
        this.unregisterHolder = unregisterHolder;
        // All three are stored as given; none is checked for null.
        this.onComplete = runnable;
    }
}
