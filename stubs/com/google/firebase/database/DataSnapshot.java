package com.google.firebase.database;

import com.google.firebase.database.snapshot.IndexedNode;

/**
 * Stand-in for firebase-database's DataSnapshot (the library is not served, see README): the data at a
 * location, as seen by a listener.
 */
public class DataSnapshot {
    /** The data. */
    public final IndexedNode a;
    /** Where it stands. */
    public final DatabaseReference b;

    public DataSnapshot(DatabaseReference ref, IndexedNode node) {
        this.a = node;
        this.b = ref;
    }
}
