package com.google.firebase.database;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.RepoInfo;

/**
 * Stand-in for firebase-database's FirebaseDatabase (the library is not served, see README): one
 * database, kept in memory by its {@link Repo}. Persistence has nothing to keep, but, as in the
 * library, it may only be set before the first reference is taken.
 */
public class FirebaseDatabase {
    private final Repo repo;
    private boolean used;
    private boolean persistenceEnabled;

    public FirebaseDatabase(RepoInfo repoInfo) {
        this.repo = new Repo(repoInfo);
    }

    public synchronized void setPersistenceEnabled(boolean isEnabled) {
        if (used) {
            throw new DatabaseException("Calls to setPersistenceEnabled() must be made before any other usage of FirebaseDatabase instance.");
        }
        this.persistenceEnabled = isEnabled;
    }

    public synchronized DatabaseReference getReference(String path) {
        if (path == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in FirebaseDatabase.getReference()");
        }
        used = true;
        DatabaseReference root = new DatabaseReference(repo, new Path(""));
        return new Path(path).isEmpty() ? root : root.child(path);
    }
}
