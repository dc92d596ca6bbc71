package app.naming;

import android.content.Context;

/**
 * Gives NameInteractor the context its localized default names come from.
 */
public final class NameRepository {
    public final Context context;

    public NameRepository(Context context) {
        this.context = context;
    }
}
