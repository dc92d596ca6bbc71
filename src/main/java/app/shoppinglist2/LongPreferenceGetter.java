package app.shoppinglist2;

/**
 * On each call to invoke, reads a long from a BundleArguments' Bundle under key. It returns
 * defaultValue when the key is missing or holds another type. longFlow$default builds it with 0 as
 * the default.
 */
public final class LongPreferenceGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final long defaultValue;
    public final String key;
    public final BundleArguments prefs;

    public LongPreferenceGetter(BundleArguments bundleArguments, String str, long j2) {
        super(0);
        this.prefs = bundleArguments;
        this.key = str;
        this.defaultValue = j2;
    }

    @Override
    public Object invoke() {
        return Long.valueOf(this.prefs.getBundle().getLong(this.key, this.defaultValue));
    }
}
