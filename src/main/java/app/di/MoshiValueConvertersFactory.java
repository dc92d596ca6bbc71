/*
 * Produces a Moshi instance with MoshiValueConverters added as an adapter object;
 * Moshi.Builder.add reflects over that object's @ToJson and @FromJson methods and turns them into
 * JSON adapters.
 */
package app.di;

import com.sydara.sydara.v2.api.MoshiValueConverters;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Set;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class MoshiValueConvertersFactory extends Lambda implements Function0 {
    public static final MoshiValueConvertersFactory instance = new MoshiValueConvertersFactory();

    public MoshiValueConvertersFactory() {
        super(0);
    }

    // Builds a Moshi instance with MoshiValueConverters registered; the scan for
    // @ToJson / @FromJson adapter methods is done inline here.
    @Override
    public Object invoke() {
        // A fresh builder on each call means each invoke returns a separate Moshi with its own
        // adapter cache.
        Moshi.Builder builder = new Moshi.Builder();
        MoshiValueConverters moshiValueConverters = new MoshiValueConverters();
        // add throws IllegalArgumentException if the converters object has no annotated adapter
        // methods.
        return builder.add(moshiValueConverters).build();
    }
}
