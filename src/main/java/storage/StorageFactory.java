package storage;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands out the app's named key-value storages. Each name is one private preferences file, and the
 * same name always gives the same storage, so values written through one scope are read back
 * through another of the same name.
 */
public class StorageFactory {
    public final Context context;
    private final Map<String, EvaluationScope> scopes = new HashMap<>();

    public StorageFactory(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The storage with the given file name, made on first use. */
    public final synchronized EvaluationScope create(String name) {
        EvaluationScope scope = scopes.get(name);
        if (scope == null) {
            scope = new EvaluationScope(name, context.getSharedPreferences(name, Context.MODE_PRIVATE));
            scopes.put(name, scope);
        }
        return scope;
    }

    /** Same as {@link #create}. */
    public final EvaluationScope createStorage(String name) {
        return create(name);
    }

    /** Same as {@link #create}. */
    public final EvaluationScope createScope(String name) {
        return create(name);
    }
}
