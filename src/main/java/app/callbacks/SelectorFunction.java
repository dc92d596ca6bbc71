/*
 * Implements an androidx Function with two shared instances, where kind 0 casts its input to a
 * List, reads the ImageCapture default config and returns null, and any other kind returns the
 * version of a SupportSQLiteDatabase.
 */
package app.callbacks;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

public final class SelectorFunction implements Function {

    public static final SelectorFunction ZERO;
    public static final SelectorFunction ONE;
    public final int kind;

    static {
        ZERO = new SelectorFunction(0);
        ONE = new SelectorFunction(1);
    }

    public SelectorFunction(final int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(final Object o) {
        // Java matches case values regardless of order, so the leading default still only handles
        // kinds other than 0, such as ONE.
        switch (this.kind) {
            default: {
                return ((SupportSQLiteDatabase) o).getVersion();
            }
            case 0: {
                final List list = (List) o;
                final androidx.camera.core.ImageCapture.Defaults defaults = androidx.camera.core.ImageCapture.DEFAULT_CONFIG;
                return null;
            }
        }
    }
}
