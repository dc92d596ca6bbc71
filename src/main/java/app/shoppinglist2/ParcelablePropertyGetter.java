/*
 * Reads a required Parcelable argument from a BundleArguments' Bundle and throws
 * IllegalArgumentException when none is there.
 */
package app.shoppinglist2;

import android.os.Parcelable;

public final class ParcelablePropertyGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String key;
    public final BundleArguments prefs;

    public ParcelablePropertyGetter(BundleArguments bundleArguments, String str) {
        super(0);
        this.prefs = bundleArguments;
        this.key = str;
    }

    @Override
    public Object invoke() {
        // getParcelable returns null for a missing key, a key mapped to null, and a value of
        // another type, so all three cases throw.
        Parcelable parcelable = this.prefs.getBundle().getParcelable(this.key);
        if (parcelable != null) {
            return parcelable;
        }
        StringBuilder n = new StringBuilder("argument with ");
        n.append(this.key);
        n.append(" not available");
        // For example, the key "item" gives the message "argument with item not available".
        throw new IllegalArgumentException(n.toString());
    }
}
