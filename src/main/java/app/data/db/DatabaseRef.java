package app.data.db;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public final class DatabaseRef {
    public final String basePath;
    public final FirebaseDatabase database;

    public DatabaseRef(FirebaseDatabase database) {
        this.database = database;
        this.basePath = "";
        // Has to happen before the database instance is used anywhere else
        database.setPersistenceEnabled(true);
    }

    public final DatabaseReference getRootReference() {
        return this.database.getReference(this.basePath);
    }

    public final DatabaseReference getReference(String path) {
        // basePath is always empty, so path is taken from the database root as given.
        return this.database.getReference(this.basePath + path);
    }

    /** The root reference, under the name the chat sync uses. */
    public final DatabaseReference reference() {
        return getRootReference();
    }

    /** getReference under the name the chat queries use. */
    public final DatabaseReference b(String path) {
        return getReference(path);
    }
}
