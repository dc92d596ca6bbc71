package app.shoppinglist2;

/**
 * On each call to invoke, reads a boolean from a BundleArguments' Bundle under key, falling back
 * to the stored default. BundleArguments.booleanFlow$default builds it.
 */
public final class BooleanPreferenceGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final boolean defaultValue;
    public final String key;
    public final BundleArguments prefs;

    public BooleanPreferenceGetter(BundleArguments bundleArguments, String str, boolean z) {
        super(0);
        this.prefs = bundleArguments;
        this.key = str;
        this.defaultValue = z;
    }

    @Override
    public Object invoke() {
        // Bundle.getBoolean returns defaultValue both when the key is missing and when the key
        // holds a non-boolean value.
        return Boolean.valueOf(this.prefs.getBundle().getBoolean(this.key, this.defaultValue));
    }
}
