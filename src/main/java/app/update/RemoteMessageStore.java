/*
 * Backs a single string preference, under the key "remote_message" in the "remote_messages"
 * preferences file, exposed as the remoteMessageJson property.
 */
package app.update;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.PreferenceDelegatesKt;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import app.prefs.PreferenceProperty;

import kotlin.reflect.KProperty;

/**
 * Stores a remote message as JSON in shared preferences.
 */
public final class RemoteMessageStore {
    /**
     * One-element array holding the property reference for remoteMessageJson.
     */
    public static final KProperty[] properties;
    public final PreferenceProperty preferences;

    static {
        KProperty[] kPropertyArr = new KProperty[1];
        MutablePropertyReference1Impl kProperty = new MutablePropertyReference1Impl(RemoteMessageStore.class, "remoteMessageJson", "getRemoteMessageJson()Ljava/lang/String;", 0);
        Objects.requireNonNull(vk.u_2.a);
        kPropertyArr[0] = kProperty;
        properties = kPropertyArr;
    }

    public RemoteMessageStore(Context context) {
        // Mode 0 is Context.MODE_PRIVATE, so the file is private to this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("remote_messages", 0);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "prefs");
        preferences = PreferenceDelegatesKt.stringPreference(sharedPreferences, "remote_message", null, 2);
    }
}
