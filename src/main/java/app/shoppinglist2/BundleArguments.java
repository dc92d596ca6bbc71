/*
 * Base class for anything that exposes a Bundle; it turns the Bundle's entries into kotlin.Lazy
 * values. Subclasses supply getBundle. Each helper builds a small getter (boolean, long, string or
 * serializable) that reads getBundle only when invoked, hands it to ia.b0_2.r and returns the
 * result as the Lazy. The static $default methods follow Kotlin's default-argument convention:
 * mask bit 2 replaces the second argument with false, 0 or an empty string. The plain-named
 * statics, and lazyArg, argumentOrDefault and lazyArgument, forward to these methods unchanged.
 */
package app.shoppinglist2;

import android.os.Bundle;

import java.util.Objects;

public abstract class BundleArguments {
    public static kotlin.Lazy booleanFlow$default(BundleArguments bundleArguments, String str, boolean z, int i, Object obj) {
        // Mask bit 2 means the caller left the default out, so false is used. For example, mask 2
        // with z set to true still yields false, while mask 0 keeps true.
        if ((i & 2) != 0) {
            z = false;
        }
        // Fails fast with a NullPointerException when no BundleArguments was passed, before any
        // getter is built.
        Objects.requireNonNull(bundleArguments);
        return ia.b0_2.r(new BooleanPreferenceGetter(bundleArguments, str, z));
    }

    public static kotlin.Lazy longFlow$default(BundleArguments bundleArguments, String str, long j2, int i, Object obj) {
        if ((i & 2) != 0) {
            // When mask bit 2 is set, 0 replaces whatever long was passed.
            j2 = 0;
        }
        Objects.requireNonNull(bundleArguments);
        return ia.b0_2.r(new LongPreferenceGetter(bundleArguments, str, j2));
    }

    public static kotlin.Lazy stringWithDefaultFlow$default(BundleArguments bundleArguments, String str, String str2, int i, Object obj) {
        if ((i & 2) != 0) {
            // When mask bit 2 is set, the default becomes the empty string, so the getter never
            // falls back to null unless a null default is passed with the bit clear.
            str2 = "";
        }
        Objects.requireNonNull(bundleArguments);
        tf.b_2.h(str2, "defaultValue");
        return ia.b0_2.r(new StringPreferenceGetter(bundleArguments, str, str2));
    }

    /** stringWithDefaultFlow$default under the name some screens call it by. */
    public static kotlin.Lazy stringWithDefaultFlow(BundleArguments bundleArguments, String str, String str2, int i, Object obj) {
        return stringWithDefaultFlow$default(bundleArguments, str, str2, i, obj);
    }

    /** longFlow$default / booleanFlow$default under the names some screens call them by (BrochureDetailsFragment). */
    public static kotlin.Lazy longFlow(BundleArguments bundleArguments, String str, long j2, int i, Object obj) {
        return longFlow$default(bundleArguments, str, j2, i, obj);
    }

    public static kotlin.Lazy booleanFlow(BundleArguments bundleArguments, String str, boolean z, int i, Object obj) {
        return booleanFlow$default(bundleArguments, str, z, i, obj);
    }

    /**
     * Every value read here comes from this Bundle. The getters call it each time they are
     * invoked, so it must return the Bundle that holds the arguments by the time a Lazy is first
     * read.
     */
    public abstract Bundle getBundle();

    public final <T> kotlin.Lazy<T> serializableFlow(String str) {
        final class SerializableGetter extends kotlin.jvm.internal.Lambda<T> implements kotlin.jvm.functions.Function0<T> {
            public SerializableGetter() {
                super(0);
            }

            @Override
            public final T invoke() {
                // Returns null when the key is missing. The cast to T is unchecked, so a value of
                // the wrong type only raises ClassCastException where the caller uses it.
                return (T) BundleArguments.this.getBundle().getSerializable(str);
            }
        }
        return ia.b0_2.r(new SerializableGetter());
    }

    public final <T> kotlin.Lazy<T> serializableOrDefaultFlow(String str, T t) {
        final class SerializableOrDefaultGetter extends kotlin.jvm.internal.Lambda<T> implements kotlin.jvm.functions.Function0<T> {
            public SerializableOrDefaultGetter() {
                super(0);
            }

            @Override
            public final T invoke() {
                Object serializable = BundleArguments.this.getBundle().getSerializable(str);
                // Only null falls back to t. A value of another type that is present is returned
                // unchanged through the unchecked cast.
                return serializable == null ? t : (T) serializable;
            }
        }
        return ia.b0_2.r(new SerializableOrDefaultGetter());
    }

    public final kotlin.Lazy<String> stringFlow(String str) {
        final class StringGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
            @Override
            public Object invoke() {
                // Returns null when the key is absent. Unlike stringWithDefaultFlow, there is no
                // default.
                return BundleArguments.this.getBundle().getString(str);
            }

            public StringGetter() {
                super(0);
            }
        }
        return ia.b0_2.r(new StringGetter());
    }

    /** The argument under this key, resolved on first use; the default when it is missing. */
    public final <T> kotlin.Lazy<T> lazyArg(String key, T defaultValue) {
        return serializableOrDefaultFlow(key, defaultValue);
    }

    /** The same as lazyArg, under the name the image picker uses. */
    public final <T> kotlin.Lazy<T> argumentOrDefault(String key, T defaultValue) {
        return serializableOrDefaultFlow(key, defaultValue);
    }

    /** The serializable argument under that key, read when first used (see serializableFlow). */
    public final <T> kotlin.Lazy<T> lazyArgument(String key) {
        return serializableFlow(key);
    }
}
