package app.common;

import android.content.Context;

/**
 * A text given by its string resource, read with the context it was made with.
 */
public final class ResourceText {
    public final int resId;
    public final Context context;

    public ResourceText(int resId, Context context) {
        this.resId = resId;
        this.context = context;
    }

    @Override
    public String toString() {
        return context.getString(resId);
    }
}
