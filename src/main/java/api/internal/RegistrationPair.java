package api.internal;

/**
 * Keeps a register holder, an unregister holder and a Runnable together. All three are final and
 * set once.
 */
public final class RegistrationPair {

    public final com.google.android.gms.common.api.internal.d_2<ja.a_2.b_2, ?> registerHolder;
    public final com.google.android.gms.common.api.internal.f_2<ja.a_2.b_2, ?> unregisterHolder;
    public final Runnable onComplete;

    public RegistrationPair(com.google.android.gms.common.api.internal.d_2<ja.a_2.b_2, ?> registerHolder,
            com.google.android.gms.common.api.internal.f_2<ja.a_2.b_2, ?> unregisterHolder, Runnable runnable) {
        this.registerHolder = registerHolder;
        this.unregisterHolder = unregisterHolder;
        this.onComplete = runnable;
    }
}
