package api.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class SignInClient extends mb.c_2 implements ja.d_2.a_2, ja.d_2.b_2 {

    /**
     * Mutable static read at construction, so changing it only affects clients created afterwards.
     */
    public static ja.a_2.a_3<? extends lb.d_2, lb.a_2> DEFAULT_SIGN_IN_BUILDER = lb.c_2.a;
    public final Context context;
    public final Handler handler;
    public la.e_2 settings;
    public lb.d_2 signInClient;
    public SignInCallbacks signInListener;
    public Set<Scope> scopes;
    public final ja.a_2.a_3<? extends lb.d_2, lb.a_2> signInBuilder;

    public SignInClient(Context context, Handler handler, la.e_2 clientSettings) {
        this.context = context;
        this.handler = handler;
        this.settings = clientSettings;
        // Scopes are copied from the settings once, so replacing settings later leaves them
        // unchanged.
        this.scopes = clientSettings.b;
        this.signInBuilder = DEFAULT_SIGN_IN_BUILDER;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        // signInClient and signInListener are not set here. They must be assigned before
        // connection callbacks arrive, or these calls throw NullPointerException.
        this.signInClient.d(this);
    }

    @Override
    public final void onConnectionSuspended(int i) {
        this.signInClient.l();
    }

    /**
     * The listener is cast to one specific callback type, so any other SignInCallbacks
     * implementation throws ClassCastException here.
     */
    @Override
    public final void onConnectionFailed(ia.b_2 connectionResult) {
        ((com.google.android.gms.common.api.internal.b_2.c_2) this.signInListener).b(connectionResult);
    }
}
