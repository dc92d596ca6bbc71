/*
 * Holds one persisted value, unsent_push_token, in a storage scope named push_token_prefs. Callers
 * read and write it through unsentToken's getValue and setValue. Each call passes this object and
 * delegates[0], the Kotlin property reference that describes the unsentToken property.
 */
package app.push;

import kotlin.reflect.KProperty;

import java.util.Objects;

import app.imaging.ImageUtils;
import storage.EvaluationScope;
import storage.Preference2;
import storage.StorageFactory;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.MutablePropertyReference1Impl;

public final class PushTokenPrefs {
    public final EvaluationScope storage;

    public static final KProperty[] delegates;

    // Metadata of the delegated unsentToken property
    static {
        // The array has exactly one slot, because unsentToken is the only delegated property;
        // callers always use index 0.
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl property = new MutablePropertyReference1Impl(PushTokenPrefs.class, "unsentToken", "getUnsentToken()Ljava/lang/String;", 0);
        Objects.requireNonNull(vk.u_2.a);
        properties[0] = property;
        delegates = properties;
    }

    public final Preference2 unsentToken;

    public PushTokenPrefs(StorageFactory factory) {
        Intrinsics.checkNotNullParameter(factory, "storageFactory");
        this.storage = ((StorageFactory) factory).createScope("push_token_prefs");

        this.unsentToken = ImageUtils.createScopedValue(this.storage, "unsent_push_token");
    }
}
