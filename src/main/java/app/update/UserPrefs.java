/*
 * Holds three string-valued preference delegates over a private "user_prefs" SharedPreferences
 * file, for user details JSON, followed publishers JSON and registration data, plus the property
 * references the delegates are bound to.
 */
package app.update;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.reflect.KProperty;
import app.prefs.PreferenceDelegatesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.properties.ReadWriteProperty;

public final class UserPrefs
{
    public final ReadWriteProperty registerDataPref;
    public final ReadWriteProperty userDetailsJsonPref;
    public final ReadWriteProperty followedPublishersPref;
    /** registerDataPref under the name the account screen clears it by. */
    public final ReadWriteProperty valueDelegate;
    /**
     * Property references in the order user details, followed publishers, registration data; the
     * delegate fields are created in a different order, so match them by name, not index.
     */
    public static final KProperty[] delegates;
    
    public UserPrefs(final Context context) {
        super();
        // Mode 0 is Context.MODE_PRIVATE, so the file is readable only by this app.
        final SharedPreferences prefs = context.getSharedPreferences("user_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(prefs, "prefs");
        this.userDetailsJsonPref = PreferenceDelegatesKt.stringPreference$default(prefs, "user_info", null, 2);
        this.followedPublishersPref = PreferenceDelegatesKt.stringPreference$default(prefs, "followed_publishers", null, 2);
        this.registerDataPref = PreferenceDelegatesKt.stringPreference$default(prefs, "de.sydara.app.registerData", null, 2);
        // An alias, not a second preference: reads and writes through either field reach the same
        // stored key.
        this.valueDelegate = this.registerDataPref;
    }
    
    static {
        delegates = new KProperty[] { new MutablePropertyReference1Impl(UserPrefs.class, "userDetailsJson", "getUserDetailsJson()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "followedPublishersJson", "getFollowedPublishersJson()Ljava/lang/String;", 0), new MutablePropertyReference1Impl(UserPrefs.class, "registerDataJson", "getRegisterDataJson()Ljava/lang/String;", 0) };
    }

    // The same references under the names other readers use.
    public static final KProperty[] $$delegatedProperties = delegates;
    public static final KProperty[] delegatedProperties = delegates;
}
