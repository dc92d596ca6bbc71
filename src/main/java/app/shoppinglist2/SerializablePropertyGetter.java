package app.shoppinglist2;

public final class SerializablePropertyGetter extends vk.i_2 implements uk.a_2<Object> {
    public final String key;
    public final BundleArguments prefs;

    public SerializablePropertyGetter(BundleArguments bundleArguments, String str) {
        super(0);
        this.prefs = bundleArguments;
        this.key = str;
    }

    @Override
    public final Object a() {
        // Gives null for a missing key, whereas ParcelablePropertyGetter throws.
        return this.prefs.getBundle().getSerializable(this.key);
    }
}
