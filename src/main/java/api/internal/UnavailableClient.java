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
public final class UnavailableClient implements ServiceConnection, ja.a_2.f_2 {

    /**
     * Accepts the callback and never invokes it.
     */
    @Override
    public final void i(@RecentlyNonNull la.c_2.e_2 callback) {
    }

    @Override
    public final Set<Scope> b() {
        // No scopes are requested, so an empty immutable set is returned.
        return Collections.emptySet();
    }

    @Override
    public final void c(@RecentlyNonNull String str) {
        Thread.currentThread();
        // Every call ends in a NullPointerException, so this client must not be asked to do this.
        throw null;
    }

    @Override
    public final boolean a() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final boolean g() {
        Thread.currentThread();
        throw null;
    }

    @Override
    @RecentlyNonNull
    public final String j() {
        // requireNonNull on null always throws with the message "null reference", so the throw
        // after it is never reached.
        Objects.requireNonNull(null, "null reference");
        throw null;
    }

    @Override
    public final boolean e() {
        // Queries return fixed defaults without throwing: false here, and null, zero and an empty
        // array below.
        return false;
    }

    /**
     * Ignores the accessor and scopes.
     */
    @Override
    public final void o(la.j_2 accountAccessor, Set<Scope> set) {
    }

    @Override
    public final void n(@RecentlyNonNull la.c_2.c_3 callback) {
        Thread.currentThread();
        throw null;
    }

    @Override
    @RecentlyNullable
    public final String k() {
        return null;
    }

    @Override
    public final void l() {
        Thread.currentThread();
        throw null;
    }

    @Override
    public final int f() {
        return 0;
    }

    @Override
    @RecentlyNonNull
    public final ia.d_2[] h() {
        return new ia.d_2[0];
    }

    @Override
    public final void onServiceConnected(@RecentlyNonNull ComponentName componentName, @RecentlyNonNull IBinder iBinder) {
        // Both binder callbacks throw, so this must never be bound as a live service connection.
        throw null;
    }

    @Override
    public final void onServiceDisconnected(@RecentlyNonNull ComponentName componentName) {
        throw null;
    }

    @Override
    public final boolean m() {
        return false;
    }
}
