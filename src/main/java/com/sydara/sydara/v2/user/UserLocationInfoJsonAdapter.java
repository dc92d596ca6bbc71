/*
 * Converts UserLocationInfo objects to and from JSON objects keyed Latitude, Longitude,
 * LocationName and displayLocationName, using double and string adapters taken from the Moshi
 * instance given to the constructor. Reading matches each key by its index in a fixed options
 * table and clears one mask bit per constructor argument read. When all three arguments were read,
 * it calls the three-argument constructor directly; otherwise it uses a cached reflective
 * constructor that also takes the mask. displayName is not a constructor argument, so it is
 * assigned after construction and keeps the constructed value when its key is absent. Writing
 * always emits all four keys in the same order.
 */
package com.sydara.sydara.v2.user;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class UserLocationInfoJsonAdapter extends JsonAdapter<UserLocationInfo> {
    /**
     * Reflective constructor that takes the mask, looked up on the first read that misses an
     * argument and reused afterwards; it is volatile so a reference stored by one thread is
     * visible to others.
     */
    public volatile Constructor<UserLocationInfo> constructorRef;
    /**
     * The key order here fixes the indices selectName returns: 0 Latitude, 1 Longitude, 2
     * LocationName, 3 displayLocationName.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Double> doubleAdapter;
    public final JsonAdapter<String> stringAdapter;

    @Override
    public UserLocationInfo fromJson(JsonReader jsonReader) throws java.io.IOException {
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Coordinates start at 0.0 so a non-null value reaches the constructor even when the
            // key is absent; the mask bit that stays set marks that argument as not read.
            Double longitude = Double.valueOf(0.0d);
            Double latitude = longitude;
            String resolvedDisplayName = null;
            String displayName = null;
            // This flag is separate because a displayLocationName key holding JSON null still
            // counts as set, and it overwrites the constructed display name with null.
            boolean displayNameSet = false;
            // All bits start set; latitude clears bit 0, longitude bit 1 and locationName bit 2,
            // and a JSON null for LocationName still clears its bit.
            int mask = -1;
            String locationName = null;
            while (jsonReader.hasNext()) {
                int index = jsonReader.selectName(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index != 1) {
                            if (index != 2) {
                                if (index == 3) {
                                    displayName = this.stringAdapter.fromJson(jsonReader);
                                    displayNameSet = true;
                                }
                            } else {
                                locationName = this.stringAdapter.fromJson(jsonReader);
                                mask &= -5;
                            }
                        } else {
                            Double parsedLongitude = this.doubleAdapter.fromJson(jsonReader);
                            if (parsedLongitude != null) {
                                longitude = parsedLongitude;
                                mask &= -3;
                            } else {
                                throw Util.unexpectedNull("longitude", "Longitude", jsonReader);
                            }
                        }
                    } else {
                        Double parsedLatitude = this.doubleAdapter.fromJson(jsonReader);
                        if (parsedLatitude != null) {
                            latitude = parsedLatitude;
                            mask &= -2;
                        } else {
                            throw Util.unexpectedNull("latitude", "Latitude", jsonReader);
                        }
                    }
                } else {
                    // Unknown keys are consumed, name and value, and ignored, so extra fields in
                    // the payload do not fail the read.
                    jsonReader.skipName();
                    jsonReader.skipValue();
                }
            }
            jsonReader.endObject();
            // -8 is -1 with bits 0 to 2 cleared, meaning all three constructor arguments were
            // read. For example, only Latitude and LocationName give -1 & -2 & -5 = -6, which
            // leaves bit 1 set and takes the reflective path.
            if (mask == -8) {
                UserLocationInfo userLocationInfo = new UserLocationInfo(latitude.doubleValue(), longitude.doubleValue(), locationName);
                if (!displayNameSet) {
                    displayName = userLocationInfo.displayName;
                }
                userLocationInfo.displayName = displayName;
                return userLocationInfo;
            }
            Constructor<UserLocationInfo> constructor = this.constructorRef;
            if (constructor == null) {
                Class<UserLocationInfo> cls = UserLocationInfo.class;
                constructor = cls.getDeclaredConstructor(Double.TYPE, Double.TYPE, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "UserLocationInfo::class.…his.constructorRef = it }");
            }
            // The trailing null fills the marker-type parameter of the looked-up signature.
            Object newInstance = constructor.newInstance(latitude, longitude, locationName, mask, null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            UserLocationInfo userLocationInfo = (UserLocationInfo) newInstance;
            if (displayNameSet) {
                resolvedDisplayName = displayName;
            } else {
                resolvedDisplayName = userLocationInfo.displayName;
            }
            userLocationInfo.displayName = resolvedDisplayName;
            return userLocationInfo;
        } catch (Throwable throwable) {
            // Reflective and IO exceptions propagate unchanged, without wrapping.
            throw rethrow(throwable);
        }
    }

    public UserLocationInfoJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("Latitude", "Longitude", "LocationName", "displayLocationName");
        Class cls = Double.TYPE;
        EmptySet noAnnotations = EmptySet.INSTANCE;
        this.doubleAdapter = moshi.adapter(cls, noAnnotations, "latitude");
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "locationName");
    }

    @Override
    public void toJson(JsonWriter writer, UserLocationInfo value) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value fails here; callers that want JSON null must wrap the adapter with
        // nullSafe().
        Objects.requireNonNull(value, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("Latitude");
        this.doubleAdapter.toJson(writer, value.latitude);
        writer.name("Longitude");
        this.doubleAdapter.toJson(writer, value.longitude);
        writer.name("LocationName");
        this.stringAdapter.toJson(writer, value.locationName);
        writer.name("displayLocationName");
        this.stringAdapter.toJson(writer, value.displayName);
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(UserLocationInfo)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(UserLocationInfo)";
    }

    // Rethrows any throwable unchanged, including checked ones.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
