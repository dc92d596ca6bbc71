package com.google.firebase.database;

/**
 * Stand-in for firebase-database's ValueEventListener (the library is not served, see README).
 */
public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
