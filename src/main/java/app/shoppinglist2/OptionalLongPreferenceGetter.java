/*
 * Reads a long from a BundleArguments' Bundle and returns null when the key is absent, so a
 * missing argument can be told apart from a stored 0.
 */
package app.shoppinglist2;

public final class OptionalLongPreferenceGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String key;
    public final BundleArguments prefs;

    public OptionalLongPreferenceGetter(BundleArguments bundleArguments, String str) {
        super(0);
        this.prefs = bundleArguments;
        this.key = str;
    }

    @Override
    public Object invoke() {
        if (this.prefs.getBundle().containsKey(this.key)) {
            // If the key holds a value that is not a long, the result is 0L, which is getLong's
            // own default.
            return Long.valueOf(this.prefs.getBundle().getLong(this.key));
        }
        return null;
    }
}
