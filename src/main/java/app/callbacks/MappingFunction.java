/*
 * Implements an androidx Function with two shared instances, ZERO and TWO, where the kind value
 * picks the behaviour: kind 0 takes a Boolean, reads the ImageCapture default config and returns
 * null, while any other kind returns the path of a SupportSQLiteDatabase.
 */
package app.callbacks;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;

public final class MappingFunction implements Function {

    public static final MappingFunction ZERO;
    public static final MappingFunction TWO;
    public final int kind;

    static {
        ZERO = new MappingFunction(0);
        TWO = new MappingFunction(2);
    }

    public MappingFunction(final int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(final Object o) {
        // Only kind 0 is matched explicitly, so TWO and any other value fall through to the
        // database case.
        switch (this.kind) {
            case 0: {
                final Boolean flag = (Boolean) o;
                final androidx.camera.core.ImageCapture.Defaults defaults = androidx.camera.core.ImageCapture.DEFAULT_CONFIG;
                return null;
            }
            default: {
                return ((SupportSQLiteDatabase) o).getPath();
            }
        }
    }
}
