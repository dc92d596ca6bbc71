package com.google.firebase.database.core;

import android.os.Handler;
import android.os.Looper;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.database.core.view.QuerySpec;

/**
 * Stand-in for firebase-database's ValueEventRegistration (the library is not served, see README): a
 * {@link ValueEventListener} registered on a query.
 */
public class ValueEventRegistration extends EventRegistration {
    private final Repo repo;
    private final ValueEventListener eventListener;
    private final QuerySpec spec;

    public ValueEventRegistration(Repo repo, ValueEventListener eventListener, QuerySpec spec) {
        this.repo = repo;
        this.eventListener = eventListener;
        this.spec = spec;
    }

    @Override
    public QuerySpec getQuerySpec() {
        return spec;
    }

    @Override
    public boolean isFor(Object listener) {
        return eventListener.equals(listener);
    }

    /** Posted to the main thread, as the library raises its events, unless the listener is removed by then. */
    @Override
    public void fireValue(DataSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!isZombied()) {
                eventListener.onDataChange(snapshot);
            }
        });
    }
}
