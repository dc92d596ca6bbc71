package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.Repo;
import com.google.firebase.database.core.view.QueryParams;

import java.util.Map;

/**
 * Stand-in for firebase-database's DatabaseReference (the library is not served, see README): a
 * location in the in-memory tree. Writes apply at once; their tasks are already complete.
 */
public class DatabaseReference extends Query {
    public DatabaseReference(Repo repo, Path path) {
        super(repo, path, new QueryParams(), false);
    }

    public DatabaseReference child(String pathString) {
        if (pathString == null) {
            throw new NullPointerException("Can't pass null for argument 'pathString' in child()");
        }
        Path childPath = new Path(pathString);
        for (String segment : childPath.segments()) {
            Repo.validateKey(segment);
        }
        return new DatabaseReference(a, b.child(childPath));
    }

    /**
     * A new child with a key that sorts after all keys pushed before it: 8 characters of the time,
     * then 12 random ones, counted up when two keys fall in the same millisecond. Nothing is written.
     */
    public DatabaseReference push() {
        return new DatabaseReference(a, b.child(new Path(newKey())));
    }

    private static final String KEY_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final java.security.SecureRandom RANDOM = new java.security.SecureRandom();
    private static long lastTime;
    private static final int[] lastRandom = new int[12];

    private static synchronized String newKey() {
        long now = System.currentTimeMillis();
        boolean sameTime = now == lastTime;
        lastTime = now;
        char[] key = new char[20];
        long time = now;
        for (int i = 7; i >= 0; i--) {
            key[i] = KEY_CHARS.charAt((int) (time % 64));
            time /= 64;
        }
        if (!sameTime) {
            for (int i = 0; i < 12; i++) {
                lastRandom[i] = RANDOM.nextInt(64);
            }
        } else {
            int i = 11;
            while (i >= 0 && lastRandom[i] == 63) {
                lastRandom[i] = 0;
                i--;
            }
            if (i >= 0) {
                lastRandom[i]++;
            }
        }
        for (int i = 0; i < 12; i++) {
            key[8 + i] = KEY_CHARS.charAt(lastRandom[i]);
        }
        return new String(key);
    }

    /** The last key of the path, null at the root. */
    public String getKey() {
        return b.getBack();
    }

    public Task<Void> setValue(Object value) {
        a.setValue(b, value);
        return Tasks.forResult(null);
    }

    public Task<Void> updateChildren(Map<String, Object> update) {
        if (update == null) {
            throw new NullPointerException("Can't pass null for argument 'update' in updateChildren()");
        }
        a.updateChildren(b, update);
        return Tasks.forResult(null);
    }

    @Override
    public String toString() {
        return a.getRepoInfo() + b.toString();
    }
}
