package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.database.core.EventRegistration;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.ValueEventRegistration;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.core.view.QuerySpec;

/**
 * Stand-in for firebase-database's Query (the library is not served, see README): a location with its
 * query parameters, on which value listeners are added and removed.
 */
public class Query {
    public final Repo a;
    public final Path b;
    public final QueryParams c;
    /** Whether an orderBy was called. */
    public final boolean d;

    public Query(Repo repo, Path path, QueryParams params, boolean orderByCalled) {
        this.a = repo;
        this.b = path;
        this.c = params;
        this.d = orderByCalled;
    }

    public QuerySpec getSpec() {
        return new QuerySpec(b, c);
    }

    /** Adds a registration; it is called at once with the current data (addEventRegistration). */
    public void a(EventRegistration registration) {
        a.addEventRegistration(registration);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        a(new ValueEventRegistration(a, listener, getSpec()));
        return listener;
    }

    /** Calls the listener once, with the current data, on the main thread. */
    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        DataSnapshot snapshot = a.snapshot(getSpec());
        new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
    }

    public void removeEventListener(ValueEventListener listener) {
        if (listener == null) {
            throw new NullPointerException("listener must not be null");
        }
        a.removeEventRegistration(getSpec(), listener);
    }
}
