/*
 * On each call to invoke, reads a Serializable argument from a BundleArguments' Bundle under key.
 * Unlike ParcelablePropertyGetter, a missing key yields null instead of an error.
 */
package app.shoppinglist2;

public final class SerializablePropertyGetter extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final String key;
    public final BundleArguments prefs;

    public SerializablePropertyGetter(BundleArguments bundleArguments, String str) {
        super(0);
        this.prefs = bundleArguments;
        this.key = str;
    }

    @Override
    public final Object invoke() {
        return this.prefs.getBundle().getSerializable(this.key);
    }
}
