/*
 * Reads and writes AppConfiguration as a JSON object with thirteen named properties. fromJson
 * reads each known name into a local and clears that property's bit in a mask. If every bit is
 * cleared, it calls the public constructor directly. Otherwise it passes the mask to the
 * constructor that takes a default-constructor marker, which settles the values of the unread
 * properties. That reflective constructor is looked up once and cached in constructorRef. toJson
 * writes all thirteen properties in a fixed order through the per-type adapters set up in the
 * constructor.
 */
package com.sydara.sydara.v2.api.model.user;

import com.sydara.sydara.v2.ui.brochure.overlay.OverlayFilter;

import app.json.NamedValueWriter;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import com.squareup.moshi.internal.Util;

import java.lang.reflect.Constructor;
import java.util.Map;
import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class AppConfigurationJsonAdapter extends JsonAdapter {
    /**
     * Name order fixes both the selectName index and the mask bit: index n clears bit 1 << n, so
     * Announcements at index 12 uses 0x1000.
     */
    public final JsonReader.Options options = JsonReader.Options.of("AppUrl", "BringALongApi", "StaticUrl", "ExternErrorPage", "AppUserAgent", "UseNativeFlipTool", "FliptoolOverlayFilter", "extraValues", "startMessageURL_backend", "startMessageDialog_backend", "appUpdateType", "FlipToolAutoPlay", "Announcements");
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<Boolean> nullableBooleanAdapter;
    public final JsonAdapter<OverlayFilter> nullableOverlayFilterAdapter;
    public final JsonAdapter<Map<String, Object>> nullableMapOfStringAnyAdapter;
    /**
     * Non-null adapters for the two primitive properties. fromJson rejects a JSON null for either
     * of them.
     */
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<Map<String, String>> nullableMapOfStringStringAdapter;
    /**
     * Cached reflective constructor. Volatile lets a value stored by one thread be seen by others,
     * and a race only repeats the same lookup.
     */
    public volatile Constructor<AppConfiguration> constructorRef;

    @Override
    public Object fromJson(JsonReader reader) throws java.io.IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Non-null placeholders let the reflective call unbox its int and boolean arguments
            // when these keys are absent. The bit left set then tells the constructor to ignore
            // them.
            Integer appUpdateType = 0;
            Boolean flipToolAutoPlay = Boolean.FALSE;
            reader.beginObject();
            // A cleared bit marks a property that was read from the JSON
            int mask = -1;
            String appUrl = null;
            String bringALongApi = null;
            String staticUrl = null;
            String externErrorPage = null;
            String appUserAgent = null;
            Boolean useNativeFlipTool = null;
            OverlayFilter overlayFilter = null;
            Map<String, Object> map = null;
            String startMessageUrl = null;
            String startMessageDialog = null;
            Map<String, String> announcements = null;
            while (reader.hasNext()) {
                // Each pass consumes one name and its value, so the loop ends only when the object
                // has no members left.
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        appUrl = this.nullableStringAdapter.fromJson(reader);
                        // A JSON null for a nullable property still clears the bit, so an explicit
                        // null replaces the default with null.
                        mask &= ~1;
                        break;
                    case 1:
                        bringALongApi = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~2;
                        break;
                    case 2:
                        staticUrl = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~4;
                        break;
                    case 3:
                        externErrorPage = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~8;
                        break;
                    case 4:
                        appUserAgent = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~0x10;
                        break;
                    case 5:
                        useNativeFlipTool = this.nullableBooleanAdapter.fromJson(reader);
                        mask &= ~0x20;
                        break;
                    case 6:
                        overlayFilter = this.nullableOverlayFilterAdapter.fromJson(reader);
                        mask &= ~0x40;
                        break;
                    case 7:
                        map = this.nullableMapOfStringAnyAdapter.fromJson(reader);
                        mask &= ~0x80;
                        break;
                    case 8:
                        startMessageUrl = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~0x100;
                        break;
                    case 9:
                        startMessageDialog = this.nullableStringAdapter.fromJson(reader);
                        mask &= ~0x200;
                        break;
                    case 10:
                        appUpdateType = this.intAdapter.fromJson(reader);
                        // Unlike the nullable properties, an explicit null here aborts parsing
                        // with a JsonDataException that names both the property and the JSON key.
                        if (appUpdateType == null) {
                            throw Util.unexpectedNull("appUpdateType", "appUpdateType", reader);
                        }
                        mask &= ~0x400;
                        break;
                    case 11:
                        flipToolAutoPlay = this.booleanAdapter.fromJson(reader);
                        if (flipToolAutoPlay == null) {
                            throw Util.unexpectedNull("flipToolAutoPlay", "FlipToolAutoPlay", reader);
                        }
                        mask &= ~0x800;
                        break;
                    case 12:
                        announcements = this.nullableMapOfStringStringAdapter.fromJson(reader);
                        mask &= ~0x1000;
                        break;
                    // selectName returns only -1 or an index below 13, so this branch is not
                    // reached.
                    default:
                        break;
                }
            }
            reader.endObject();
            // All properties were present, so no defaults are needed
            if (mask == -8192) {
                return new AppConfiguration(appUrl, bringALongApi, staticUrl, externErrorPage, appUserAgent, useNativeFlipTool, overlayFilter, map, startMessageUrl, startMessageDialog, appUpdateType.intValue(), flipToolAutoPlay.booleanValue(), announcements);
            }
            // Reached when any bit is still set. The lookup below runs while constructorRef is
            // still null.
            Constructor<AppConfiguration> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter list is the thirteen property types, then the int mask and the
                // marker type. int and boolean appear as primitives to match appUpdateType and
                // flipToolAutoPlay.
                constructor = AppConfiguration.class.getDeclaredConstructor(new Class[]{String.class, String.class, String.class, String.class, String.class, Boolean.class, OverlayFilter.class, Map.class, String.class, String.class, Integer.TYPE, Boolean.TYPE, Map.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER});
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "AppConfiguration::class.\u2026his.constructorRef = it }");
            }
            // The mask argument carries which properties were read, and the trailing null fills
            // the marker slot.
            AppConfiguration newInstance = constructor.newInstance(new Object[]{appUrl, bringALongApi, staticUrl, externErrorPage, appUserAgent, useNativeFlipTool, overlayFilter, map, startMessageUrl, startMessageDialog, appUpdateType, flipToolAutoPlay, announcements, Integer.valueOf(mask), null});
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst\u2026torMarker */ null\n      )");
            return newInstance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws java.io.IOException {
        AppConfiguration appConfiguration = (AppConfiguration) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(appConfiguration, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("AppUrl");
        // Writes a name for every property in the same order as the options table.
        this.nullableStringAdapter.toJson(writer, appConfiguration.appUrl);
        writer.name("BringALongApi");
        this.nullableStringAdapter.toJson(writer, appConfiguration.bringALongApi);
        writer.name("StaticUrl");
        this.nullableStringAdapter.toJson(writer, appConfiguration.staticUrl);
        writer.name("ExternErrorPage");
        this.nullableStringAdapter.toJson(writer, appConfiguration.externErrorPage);
        writer.name("AppUserAgent");
        this.nullableStringAdapter.toJson(writer, appConfiguration.appUserAgent);
        writer.name("UseNativeFlipTool");
        this.nullableBooleanAdapter.toJson(writer, appConfiguration.useNativeFlipTool);
        writer.name("FliptoolOverlayFilter");
        this.nullableOverlayFilterAdapter.toJson(writer, appConfiguration.fliptoolOverlayFilter);
        writer.name("extraValues");
        this.nullableMapOfStringAnyAdapter.toJson(writer, appConfiguration.extraValues);
        writer.name("startMessageURL_backend");
        this.nullableStringAdapter.toJson(writer, appConfiguration.startMessageUrlBackend);
        writer.name("startMessageDialog_backend");
        this.nullableStringAdapter.toJson(writer, appConfiguration.startMessageDialogBackend);
        writer.name("appUpdateType");
        // Writes the value and then the name of the next property
        NamedValueWriter.writeNamed(appConfiguration.appUpdateType, this.intAdapter, writer, "FlipToolAutoPlay");
        // Completes the pair begun by writeNamed: the FlipToolAutoPlay name is already written, so
        // only its value follows.
        this.booleanAdapter.toJson(writer, Boolean.valueOf(appConfiguration.flipToolAutoPlay));
        writer.name("Announcements");
        this.nullableMapOfStringStringAdapter.toJson(writer, appConfiguration.announcements);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Capacity 43 covers the 38-character result.
        StringBuilder sb = new StringBuilder(43);
        sb.append("GeneratedJsonAdapter(");
        sb.append("AppConfiguration");
        sb.append(')');
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return text;
    }

    public AppConfigurationJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // One String adapter serves all seven string properties.
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "appUrl");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "useNativeFlipTool");
        this.nullableOverlayFilterAdapter = moshi.adapter(OverlayFilter.class, EmptySet.INSTANCE, "fliptoolOverlayFilter");
        // Map values of any JSON type are read as Object. Announcements uses a separate
        // Map<String, String> adapter.
        this.nullableMapOfStringAnyAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, Object.class), EmptySet.INSTANCE, "extraValues");
        // Integer.TYPE and Boolean.TYPE ask Moshi for primitive int and boolean adapters, separate
        // from the nullable Boolean.class one.
        this.intAdapter = moshi.adapter(Integer.TYPE, EmptySet.INSTANCE, "appUpdateType");
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "flipToolAutoPlay");
        this.nullableMapOfStringStringAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), EmptySet.INSTANCE, "announcements");
    }

    // Rethrows checked reflection exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
