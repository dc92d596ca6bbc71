package com.google.firebase.database;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.core.RepoInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for firebase-database's FirebaseDatabaseComponent (the library is not served, see README):
 * one FirebaseDatabase per database of an app. {@link DatabaseRegistrar} registers it with the app.
 */
public class FirebaseDatabaseComponent {
    private final Map<RepoInfo, FirebaseDatabase> instances = new HashMap<>();
    private final FirebaseApp app;

    public FirebaseDatabaseComponent(FirebaseApp app) {
        this.app = app;
    }

    /** The database of this URL's repo, made on first use (get in the library). */
    public synchronized FirebaseDatabase a(RepoInfo repo) {
        FirebaseDatabase database = instances.get(repo);
        if (database == null) {
            database = new FirebaseDatabase(repo);
            instances.put(repo, database);
        }
        return database;
    }
}
