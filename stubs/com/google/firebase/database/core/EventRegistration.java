package com.google.firebase.database.core;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.core.view.QuerySpec;

/**
 * Stand-in for firebase-database's EventRegistration (the library is not served, see README): one
 * listener on one query of a {@link Repo}.
 */
public abstract class EventRegistration {
    public abstract QuerySpec getQuerySpec();

    /** Whether this registration is for the given listener object. */
    public abstract boolean isFor(Object listener);

    public abstract void fireValue(DataSnapshot snapshot);

    private volatile boolean zombied;

    /** Removed: calls already posted for it are dropped. */
    public void zombify() {
        zombied = true;
    }

    public boolean isZombied() {
        return zombied;
    }
}
