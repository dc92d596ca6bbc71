package app.shoppinglist2;

/**
 * Reads a String argument from a BundleArguments' Bundle, falling back to a default that
 * stringWithDefaultFlow$default supplies.
 */
public final class StringPreferenceGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final String defaultValue;
    public final String key;
    public final BundleArguments prefs;

    public StringPreferenceGetter(BundleArguments bundleArguments, String str, String str2) {
        super(0);
        this.prefs = bundleArguments;
        this.key = str;
        this.defaultValue = str2;
    }

    @Override
    public Object invoke() {
        String string = this.prefs.getBundle().getString(this.key, this.defaultValue);
        // The result is null only when defaultValue itself is null.
        return string != null ? string : this.defaultValue;
    }
}
