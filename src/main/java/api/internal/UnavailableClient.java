/*
 * Api.Client and ServiceConnection implementation with no service behind it. Each throwing method
 * raises NullPointerException through throw null, except getEndpointPackageName, which throws
 * through requireNonNull. Sign-in and remote-service requests are accepted and ignored, and
 * sign-in is neither required nor provided.
 */
package api.internal;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import androidx.annotation.RecentlyNonNull;
import androidx.annotation.RecentlyNullable;

import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Objects;
import java.util.Set;

/// Client stub: its connection calls throw, its queries return empty defaults
public final class UnavailableClient implements ServiceConnection, com.google.android.gms.common.api.Api.Client {

    /**
     * The sign-out callback is never invoked.
     */
    @Override
    public final void onUserSignOut(@RecentlyNonNull com.google.android.gms.common.internal.BaseGmsClient.SignOutCallbacks callback) {
    }

    @Override
    public final Set<Scope> getScopesForConnectionlessNonSignIn() {
        return Collections.emptySet();
    }

    @Override
    public final void disconnect(@RecentlyNonNull String str) {
        Thread.currentThread();
        throw null;
    }

    /**
     * Both state queries throw instead of answering, so neither can be used to test the
     * connection.
     */
    @Override
    public final boolean isConnected() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final boolean isConnecting() {
        Thread.currentThread();
        throw null;
    }

    @Override
    @RecentlyNonNull
    public final String getEndpointPackageName() {
        // Throws here with the message "null reference", so the throw below is never reached.
        Objects.requireNonNull(null, "null reference");
        throw null;
    }

    @Override
    public final boolean requiresSignIn() {
        return false;
    }

    /**
     * Does nothing, so the account accessor and the scope set go unused.
     */
    @Override
    public final void getRemoteService(com.google.android.gms.common.internal.IAccountAccessor accountAccessor, Set<Scope> set) {
    }

    @Override
    public final void connect(@RecentlyNonNull com.google.android.gms.common.internal.BaseGmsClient.ConnectionProgressReportCallbacks callback) {
        Thread.currentThread();
        throw null;
    }

    @Override
    @RecentlyNullable
    public final String getLastDisconnectMessage() {
        return null;
    }

    @Override
    public final void disconnect() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final int getMinApkVersion() {
        return 0;
    }

    @Override
    @RecentlyNonNull
    public final com.google.android.gms.common.Feature[] getAvailableFeatures() {
        // Returns a new zero-length array on each call, never null.
        return new com.google.android.gms.common.Feature[0];
    }

    @Override
    public final void onServiceConnected(@RecentlyNonNull ComponentName componentName, @RecentlyNonNull IBinder iBinder) {
        // Both binding callbacks throw as well, so this object cannot act as a bound
        // ServiceConnection.
        throw null;
    }

    @Override
    public final void onServiceDisconnected(@RecentlyNonNull ComponentName componentName) {
        throw null;
    }

    @Override
    public final boolean providesSignIn() {
        return false;
    }
}
