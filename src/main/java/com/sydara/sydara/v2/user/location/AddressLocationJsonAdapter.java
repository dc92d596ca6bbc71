/*
 * Converts AddressLocation values to and from JSON objects with Moshi, using three delegate
 * adapters fetched once in the constructor and a name table that lets fromJson map each key to a
 * switch case by index. toJson writes all eight properties in a fixed order and throws when given
 * a null value. fromJson accepts keys in any order and skips unknown ones. Once the object has
 * ended, it checks that the six required properties arrived before building the result. street and
 * streetNumber are the only properties that may be null or absent.
 */
package com.sydara.sydara.v2.user.location;

import kotlin.collections.EmptySet;

import com.squareup.moshi.internal.Util;

import kotlin.jvm.internal.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class AddressLocationJsonAdapter extends JsonAdapter<AddressLocation> {
    /**
     * Used only for street and streetNumber, whose null results are stored without any check.
     */
    public final JsonAdapter<String> nullableStringAdapter;
    /**
     * Used for city, state, country and postCode; each read through it is followed by an explicit
     * null check.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonReader.Options options;
    public final JsonAdapter<Double> doubleAdapter;

    public AddressLocationJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // The position of each name here is the case number selectName returns in fromJson, so
        // reordering or inserting names means renumbering the switch to match.
        JsonReader.Options names = JsonReader.Options.of("city", "state", "country", "street", "streetNumber", "postCode", "latitude",
                "longitude");
        this.options = names;
        Class cls = String.class;
        EmptySet emptySet = EmptySet.INSTANCE;
        // Both String adapters are requested with the same type and no qualifiers. The two fields
        // differ only in how their callers treat a null result.
        JsonAdapter<String> cityAdapter = moshi.adapter(cls, emptySet, "city");
        this.stringAdapter = cityAdapter;
        JsonAdapter<String> streetAdapter = moshi.adapter(String.class, emptySet, "street");
        this.nullableStringAdapter = streetAdapter;
        // Double.TYPE requests the adapter for primitive double; values are boxed on the way in
        // and unboxed when the object is built.
        JsonAdapter<Double> latitudeAdapter = moshi.adapter(Double.TYPE, emptySet, "latitude");
        this.doubleAdapter = latitudeAdapter;
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(AddressLocation)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(AddressLocation)";
    }

    @Override
    public void toJson(JsonWriter writer, AddressLocation value) throws java.io.IOException {
        AddressLocation location = value;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // A null value goes straight to the NullPointerException below, so callers that need to
        // write null must wrap this adapter with nullSafe().
        if (location != null) {
            writer.beginObject();
            writer.name("city");
            this.stringAdapter.toJson(writer, location.getCity());
            writer.name("state");
            this.stringAdapter.toJson(writer, location.getState());
            writer.name("country");
            this.stringAdapter.toJson(writer, location.getCountry());
            writer.name("street");
            this.nullableStringAdapter.toJson(writer, location.getStreet());
            writer.name("streetNumber");
            this.nullableStringAdapter.toJson(writer, location.getStreetNumber());
            writer.name("postCode");
            this.stringAdapter.toJson(writer, location.getPostCode());
            writer.name("latitude");
            // The getters return primitive doubles, so they are boxed before being handed to the
            // delegate adapter.
            this.doubleAdapter.toJson(writer, Double.valueOf(location.getLatitude()));
            writer.name("longitude");
            this.doubleAdapter.toJson(writer, Double.valueOf(location.getLongitude()));
            writer.endObject();
            return;
        }
        throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public AddressLocation fromJson(JsonReader reader) throws java.io.IOException {
        // Each local stays null until its key is read, so after the loop a null means the key
        // never appeared. latitude and longitude are boxed for the same reason.
        String postCode = null;
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String streetNumber = null;
        String street = null;
        String country = null;
        String state = null;
        String city = null;
        Double latitude = null;
        Double longitude = null;
        while (reader.hasNext()) {
            // A key that appears twice just overwrites the local, so the later value wins.
            switch (reader.selectName(options)) {
                // An unknown name has its key and value both skipped, which keeps the reader
                // positioned at the next name.
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    city = this.stringAdapter.fromJson(reader);
                    // An explicit JSON null for a required field fails here at once with
                    // unexpectedNull. An absent key fails later with missingProperty:
                    // {"city":null} stops inside the loop, while {} stops after endObject,
                    // reporting city.
                    if (city == null) {
                        throw Util.unexpectedNull("city", "city", reader);
                    }
                    break;
                case 1:
                    state = this.stringAdapter.fromJson(reader);
                    if (state == null) {
                        throw Util.unexpectedNull("state", "state", reader);
                    }
                    break;
                case 2:
                    country = this.stringAdapter.fromJson(reader);
                    if (country == null) {
                        throw Util.unexpectedNull("country", "country", reader);
                    }
                    break;
                case 3:
                    // A JSON null or a missing key both leave street as null, and it is passed to
                    // the constructor that way.
                    street = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    streetNumber = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 5:
                    postCode = this.stringAdapter.fromJson(reader);
                    if (postCode == null) {
                        throw Util.unexpectedNull("postCode", "postCode", reader);
                    }
                    break;
                case 6:
                    Double latitudeValue = this.doubleAdapter.fromJson(reader);
                    if (latitudeValue == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader);
                    }
                    latitude = Double.valueOf(latitudeValue);
                    break;
                case 7:
                    Double longitudeValue = this.doubleAdapter.fromJson(reader);
                    if (longitudeValue == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader);
                    }
                    longitude = Double.valueOf(longitudeValue);
                    break;
            }
        }
        // The object is closed before validation, so any missing-property error is raised with the
        // reader already past the closing brace.
        reader.endObject();
        // The checks run in a fixed order and throw on the first gap, so only one missing property
        // is reported. If both state and postCode are absent, the error names state.
        if (city == null) {
            throw Util.missingProperty("city", "city", reader);
        } else if (state == null) {
            throw Util.missingProperty("state", "state", reader);
        } else if (country == null) {
            throw Util.missingProperty("country", "country", reader);
        } else if (postCode == null) {
            throw Util.missingProperty("postCode", "postCode", reader);
        } else if (latitude == null) {
            throw Util.missingProperty("latitude", "latitude", reader);
        } else {
            double doubleValue = latitude.doubleValue();
            // longitude is the last one checked, after latitude has already been unboxed.
            if (longitude != null) {
                return new AddressLocation(city, state, country, street, streetNumber, postCode, doubleValue, longitude.doubleValue());
            }
            throw Util.missingProperty("longitude", "longitude", reader);
        }
    }
}
