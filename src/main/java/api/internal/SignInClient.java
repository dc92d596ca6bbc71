/*
 * Connection and failure callback object for a sign-in client: connection events go to
 * signInClient, failures to signInListener. The constructor takes required scopes from
 * ClientSettings and captures DEFAULT_SIGN_IN_BUILDER as it is at that moment. Neither
 * signInClient nor signInListener is set here, so both must be assigned before any callback
 * arrives.
 */
package api.internal;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class SignInClient extends com.google.android.gms.signin.internal.zac implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks, com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {

    /**
     * Static and non-final; each instance reads it once in its constructor, so reassigning it
     * affects only clients built afterwards.
     */
    public static com.google.android.gms.common.api.Api.AbstractClientBuilder<? extends com.google.android.gms.signin.zae, com.google.android.gms.signin.SignInOptions> DEFAULT_SIGN_IN_BUILDER = com.google.android.gms.signin.zad.zac;
    public final Context context;
    public final Handler handler;
    public com.google.android.gms.common.internal.ClientSettings settings;
    public com.google.android.gms.signin.zae signInClient;
    public com.google.android.gms.common.api.internal.zacs signInListener;
    public Set<Scope> scopes;
    public final com.google.android.gms.common.api.Api.AbstractClientBuilder<? extends com.google.android.gms.signin.zae, com.google.android.gms.signin.SignInOptions> signInBuilder;

    public SignInClient(Context context, Handler handler, com.google.android.gms.common.internal.ClientSettings clientSettings) {
        this.context = context;
        this.handler = handler;
        this.settings = clientSettings;
        // scopes is held apart from settings, so replacing settings later does not refresh it.
        this.scopes = clientSettings.getRequiredScopes();
        this.signInBuilder = DEFAULT_SIGN_IN_BUILDER;
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.signInClient.zad(this);
    }

    @Override
    public final void onConnectionSuspended(int i) {
        this.signInClient.disconnect();
    }

    @Override
    public final void onConnectionFailed(com.google.android.gms.common.ConnectionResult connectionResult) {
        ((com.google.android.gms.common.api.internal.zacs) this.signInListener).zae(connectionResult);
    }
}
