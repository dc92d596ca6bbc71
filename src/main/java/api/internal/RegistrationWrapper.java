package api.internal;

/**
 * Keeps the registration next to the holder, auto-resolve flag and method key given to the
 * superclass.
 */
public final class RegistrationWrapper extends com.google.android.gms.common.api.internal.d_2 {
    public final com.google.android.gms.common.api.internal.e_2 registration;

    public RegistrationWrapper(com.google.android.gms.common.api.internal.e_2 registration,
            com.google.android.gms.common.api.internal.c_2 holder, ia.d_2[] featureArr, boolean autoResolve, int methodKey) {
        super(holder, null, autoResolve, methodKey);
        this.registration = registration;
    }
}
