/*
 * Stores catalog sync bookkeeping in one private SharedPreferences file: a cache-state enum name
 * plus three long timestamps that default to 0. The timestamps are exposed as Kotlin property
 * delegates, which callers read and write by passing this object and the matching entry of the
 * static property array. Writing the cache state also stamps the current time into the same key
 * the catalog update delegate reads, so every state change restarts that timer.
 */
package app.shoppinglist.db;

import android.content.Context;
import android.content.SharedPreferences;

import app.prefs.PreferenceDelegatesKt;

import com.sydara.sydara.v2.shoppinglist.catalog.ShoppingCatalogCacheState;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

public final class CatalogPrefs {

    public static final KProperty[] delegatedProperties;

    public final SharedPreferences prefs;

    public final ReadWriteProperty catalogUpdateTime;

    public final ReadWriteProperty mostPopularUpdateTime;

    public final ReadWriteProperty mostPopularLastAttemptTime;

    static {
        // Callers index this array as 0 for catalog update, 1 for most-popular update and 2 for
        // most-popular last attempt, so the order here must match those uses.
        KProperty[] kPropertyArr = new KProperty[3];
        kPropertyArr[0] = Reflection.mutableProperty1( new MutablePropertyReference1Impl( CatalogPrefs.class, "catalogUpdateTime", "getCatalogUpdateTime()J", 0 ) );
        kPropertyArr[1] = Reflection.mutableProperty1( new MutablePropertyReference1Impl( CatalogPrefs.class, "mostPopularUpdateTime", "getMostPopularUpdateTime()J", 0 ) );
        kPropertyArr[2] = Reflection.mutableProperty1( new MutablePropertyReference1Impl( CatalogPrefs.class, "mostPopularLastAttemptTime", "getMostPopularLastAttemptTime()J", 0 ) );
        delegatedProperties = kPropertyArr;
    }

    public CatalogPrefs( Context context ) {
        SharedPreferences sharedPreferences = context.getSharedPreferences( "shopping_catalog_prefs", 0 );
        this.prefs = sharedPreferences;
        this.catalogUpdateTime = PreferenceDelegatesKt.longPreference( sharedPreferences, "catalog_time", 0L );
        this.mostPopularUpdateTime = PreferenceDelegatesKt.longPreference( sharedPreferences, "most_popular_update_time", 0L );
        this.mostPopularLastAttemptTime = PreferenceDelegatesKt.longPreference( sharedPreferences, "most_popular_last_attempt_time", 0L );
    }
    public final ShoppingCatalogCacheState getCacheState() {
        String string = this.prefs.getString( "cash_state", "" );
        if( string == null ) {
            string = "";
        }
        // An unset key yields the empty string, which valueOf rejects, so a fresh install or an
        // unrecognised stored name falls back to NOT_LOADED.
        try {
            return ShoppingCatalogCacheState.valueOf( string );
        } catch( Exception unused ) {
            return ShoppingCatalogCacheState.NOT_LOADED;
        }
    }
    public final void setCacheState( ShoppingCatalogCacheState state ) {
        SharedPreferences prefs = this.prefs;
        // Both values go into one editor, so the state and its timestamp are applied together.
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString( "cash_state", state.name() );
        edit.putLong( "catalog_time", System.currentTimeMillis() );
        edit.apply();
    }
}
