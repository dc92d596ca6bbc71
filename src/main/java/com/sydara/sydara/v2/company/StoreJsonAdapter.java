/*
 * Maps a JSON object of 23 keys to and from Store. The keys cover ids, names, address parts,
 * coordinates kept as strings, phone, company, radius, distance, seven daily opening strings,
 * opening days and a cluster index. fromJson matches each key through the option table, stores its
 * value in a local, and clears the mask bit equal to the key's index. When all 23 bits are cleared
 * it calls the full constructor. Otherwise it uses a constructor found by reflection that also
 * takes the mask and a DefaultConstructorMarker, and caches it in constructorRef. toJson writes
 * every field under the same keys. Option order, case numbers, mask bits and constructor parameter
 * order must stay aligned.
 */
package com.sydara.sydara.v2.company;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class StoreJsonAdapter extends JsonAdapter<Store> {
    public final JsonAdapter<String> stringAdapter;
    /**
     * Shared by StoreID and CompanyID; built from long.class.
     */
    public final JsonAdapter<Long> longAdapter;
    /**
     * Shared by Radius and Distance; built from double.class.
     */
    public final JsonAdapter<Double> doubleAdapter;
    /**
     * Built from boxed Integer.class and used only for clusterIndex, the one numeric value whose
     * null result fromJson accepts.
     */
    public final JsonAdapter<Integer> integerAdapter;
    public final JsonReader.Options options;

    /**
     * Reflective constructor cached after first use on the missing-key path. It is volatile so
     * other threads see it, and concurrent first calls only repeat the lookup.
     */
    public volatile Constructor<Store> constructorRef;

    @Override
    public Store fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");

            // All bits start set. Each case clears bit n for option index n, so bits 0 to 22 track
            // which keys were seen and bits 23 to 31 stay set.
            int mask = -1;

            String streetName = null;
            String cityName = null;
            String postCode = null;

            //  OPENING HOURS
            String monday = null;
            String tuesday = null;
            String wednesday = null;
            String thursday = null;
            String friday = null;
            String saturday = null;
            String sunday = null;
            String openingDays = null;

            // Stays null when its key is absent, matching the boxed Integer constructor parameter.
            Integer clusterIndex = null;

            // Numeric locals that feed primitive constructor parameters start at 0 rather than
            // null, because reflection cannot pass null into a long or double slot when the key is
            // absent. The mask still marks these placeholders as absent.
            Long companyId = 0L;
            String companyName = null;

            Long id = 0L;
            String name = null;

            String nameFromBrochure = null;
            String address = null;

            String latitude = null;
            String longitude = null;
            String phoneNumber = null;

            Double radius = 0.0;
            Double distance = 0.0;

            reader.beginObject();
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case 0: {
                        id = longAdapter.fromJson(reader);
                        // Only id, companyId, radius and distance reject a null value. Every
                        // string and clusterIndex accept null and still clear their bit.
                        if (id == null) {
                            throw Util.unexpectedNull("id", "StoreID", reader);
                        }
                        mask &= ~(1 << 0);
                        break;
                    }

                    // The StoreName key fills name, while the Name key in case 2 fills
                    // nameFromBrochure.
                    case 1: {
                        name = stringAdapter.fromJson(reader);
                        mask &= ~(1 << 1);
                        break;
                    }

                    case 2: {
                        nameFromBrochure = stringAdapter.fromJson(reader);
                        mask &= ~(1 << 2);
                        break;
                    }

                    case 3: {
                        address = stringAdapter.fromJson(reader);
                        mask &= ~(1 << 3);
                        break;
                    }

                    // Latitude and Longitude go through the string adapter and are kept as text.
                    case 4: {
                        latitude = stringAdapter.fromJson(reader);
                        mask &= ~(1 << 4);
                        break;
                    }

                    case 5: {
                        longitude = stringAdapter.fromJson(reader);
                        mask &= ~(1 << 5);
                        break;
                    }

                    case 6: {
                        phoneNumber = stringAdapter.fromJson(reader);
                        mask &= ~(1 << 6);
                        break;
                    }

                    case 7: {
                        companyId = longAdapter.fromJson(reader);
                        if (companyId == null) {
                            throw Util.unexpectedNull("companyID", "CompanyID", reader);
                        }
                        mask &= ~(1 << 7);
                        break;
                    }

                    // Radius uses the double adapter and, like Distance in case 10, may not be
                    // null.
                    case 8: {
                        radius = doubleAdapter.fromJson(reader);
                        if (radius == null) {
                            throw Util.unexpectedNull("radius", "Radius", reader);
                        }
                        mask &= ~(1 << 8);
                        break;
                    }

                    case 9: {
                        companyName = stringAdapter.fromJson(reader);
                        mask &= ~(1 << 9);
                        break;
                    }

                    case 10: {
                        distance = doubleAdapter.fromJson(reader);
                        if (distance == null) {
                            throw Util.unexpectedNull("distance", "Distance", reader);
                        }
                        mask &= ~(1 << 10);
                        break;
                    }

                    case 11: {
                        streetName = stringAdapter.fromJson(reader);
                        mask &= ~(1 << 11);
                        break;
                    }

                    case 12: {
                        cityName = stringAdapter.fromJson(reader);
                        mask &= ~(1 << 12);
                        break;
                    }

                    case 13: {
                        postCode = stringAdapter.fromJson(reader);
                        mask &= ~(1 << 13);
                        break;
                    }

                    case 14: {
                        monday = stringAdapter.fromJson(reader);
                        mask &= ~(1 << 14);
                        break;
                    }

                    case 15: {
                        tuesday = stringAdapter.fromJson(reader);
                        mask &= ~(1 << 15);
                        break;
                    }

                    case 16: {
                        wednesday = stringAdapter.fromJson(reader);
                        mask &= ~(1 << 16);
                        break;
                    }

                    case 17: {
                        thursday = stringAdapter.fromJson(reader);
                        mask &= ~(1 << 17);
                        break;
                    }

                    case 18: {
                        friday = stringAdapter.fromJson(reader);
                        mask &= ~(1 << 18);
                        break;
                    }

                    case 19: {
                        saturday = stringAdapter.fromJson(reader);
                        mask &= ~(1 << 19);
                        break;
                    }

                    case 20: {
                        sunday = stringAdapter.fromJson(reader);
                        mask &= ~(1 << 20);
                        break;
                    }

                    case 21: {
                        openingDays = stringAdapter.fromJson(reader);
                        mask &= ~(1 << 21);
                        break;
                    }

                    // The only key spelled in lower camel case; its value may be null.
                    case 22: {
                        clusterIndex = integerAdapter.fromJson(reader);
                        mask &= ~(1 << 22);
                        break;
                    }

                    //  SKIP UNKNOWN NAMES
                    case -1: {
                        // Unknown keys are consumed, name and value, and leave the mask unchanged.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    }
                }
            }
            reader.endObject();

            //
            //  FINISHED (NO MISSING FIELDS)
            if (mask == 0xFF800000) {
                // 0xFF800000 is -1 with bits 0 to 22 cleared, reached only when all 23 keys
                // appeared. For example, a body with only StoreID and StoreName leaves mask
                // 0xFFFFFFFC and takes the reflective path. The unboxing here cannot fail, because
                // the placeholders start non-null and each numeric case throws before storing
                // null.
                return new Store(id.longValue(), name, nameFromBrochure,
                        address, latitude, longitude, phoneNumber,
                        companyId.longValue(), radius.doubleValue(),
                        companyName, distance.doubleValue(), streetName,
                        cityName, postCode, monday, tuesday, wednesday,
                        thursday, friday, saturday, sunday, openingDays, clusterIndex);
            }

            //
            //  AUTO_GENERATED (MISSING FIELD)
            Constructor<Store> localConstructor = this.constructorRef;
            // The parameter types list the 23 arguments in order, then the int mask and the marker
            // class. A mismatch makes getDeclaredConstructor throw NoSuchMethodException, which
            // sneakyThrow rethrows.
            if (localConstructor == null) {
                localConstructor = Store.class.getDeclaredConstructor(
                        long.class, String.class, String.class, String.class,
                        String.class, String.class, String.class, long.class, double.class, String.class,
                        double.class, String.class, String.class, String.class, String.class, String.class,
                        String.class, String.class, String.class, String.class, String.class, String.class,
                        Integer.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
                Intrinsics.checkNotNullExpressionValue(localConstructor,
                        "Store::class.java.getDec\u2026his.constructorRef = it }");
            }
            // Reflection unwraps the boxed numbers into the primitive slots, and the marker
            // argument is null. Exceptions thrown by the constructor come back wrapped in
            // InvocationTargetException.
            Store result = localConstructor.newInstance(
                    /* params */ id, name, nameFromBrochure, address, latitude, longitude, phoneNumber,
                    companyId, radius, companyName, distance, streetName, cityName, postCode, monday, tuesday,
                    wednesday, thursday, friday, saturday, sunday, openingDays, clusterIndex, mask,
                    /* DefaultConstructorMarker */ null);
            Intrinsics.checkNotNullExpressionValue(result,
                    "localConstructor.newInst\u2026torMarker */ null\n      )");
            return result;
        } catch (Throwable thrown) {
            // Catches everything, including checked reflective exceptions, and rethrows the same
            // exception object without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, Store obj) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(obj, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();

        //  PRIMARY IDENTIFIER
        writer.name("StoreID");
        longAdapter.toJson(writer, obj.id);
        // name goes out under StoreName and nameFromBrochure under Name, mirroring the read
        // mapping.
        writer.name("StoreName");
        stringAdapter.toJson(writer, obj.name);
        writer.name("Name");
        stringAdapter.toJson(writer, obj.nameFromBrochure);

        //  ADDRESS
        writer.name("Address");
        stringAdapter.toJson(writer, obj.address);

        //  COORDINATES (LATLON)
        writer.name("Latitude");
        stringAdapter.toJson(writer, obj.latitude);
        writer.name("Longitude");
        stringAdapter.toJson(writer, obj.longitude);
        writer.name("PhoneNumber");
        stringAdapter.toJson(writer, obj.phoneNumber);

        //  COMPANY
        writer.name("CompanyID");
        longAdapter.toJson(writer, obj.companyID);

        //  DISTANCE INFORMATION
        writer.name("Radius");
        doubleAdapter.toJson(writer, obj.radius);
        writer.name("CompanyName");
        stringAdapter.toJson(writer, obj.companyName);
        writer.name("Distance");
        doubleAdapter.toJson(writer, obj.distance);

        //  ADDITIONAL ADDRESS INFORMATION
        writer.name("StreetName");
        stringAdapter.toJson(writer, obj.streetName);
        writer.name("CityName");
        stringAdapter.toJson(writer, obj.cityName);
        writer.name("PostCode");
        stringAdapter.toJson(writer, obj.postCode);

        //  OPENING DAYS ARE ALL STRINGS
        writer.name("Monday");
        stringAdapter.toJson(writer, obj.monday);
        writer.name("Tuesday");
        stringAdapter.toJson(writer, obj.tuesday);
        writer.name("Wednesday");
        stringAdapter.toJson(writer, obj.wednesday);
        writer.name("Thursday");
        stringAdapter.toJson(writer, obj.thursday);
        writer.name("Friday");
        stringAdapter.toJson(writer, obj.friday);
        writer.name("Saturday");
        stringAdapter.toJson(writer, obj.saturday);
        writer.name("Sunday");
        stringAdapter.toJson(writer, obj.sunday);
        writer.name("OpeningDays");
        stringAdapter.toJson(writer, obj.openingDays);

        //  FINALLY INDEX
        writer.name("clusterIndex");
        // Written through the boxed Integer adapter, matching the nullable field.
        integerAdapter.toJson(writer, obj.clusterIndex);
        writer.endObject();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(30);
        sb.append("GeneratedJsonAdapter(Store)");
        String builderAction = sb.toString();
        Intrinsics.checkNotNullExpressionValue(builderAction, "StringBuilder(capacity).…builderAction).toString()");
        return builderAction;
    }

    public StoreJsonAdapter(Moshi moshi) {
        super();
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Indices 0 to 22 in this list are the case numbers and mask bit positions in fromJson. A
        // new key belongs at the end, with a new case, a new bit and an updated all-present
        // constant, and one int mask can track at most 32 keys.
        this.options = JsonReader.Options.of("StoreID", "StoreName", "Name", "Address",
                "Latitude", "Longitude", "PhoneNumber", "CompanyID", "Radius", "CompanyName",
                "Distance", "StreetName", "CityName", "PostCode", "Monday", "Tuesday",
                "Wednesday", "Thursday", "Friday", "Saturday", "Sunday", "OpeningDays", "clusterIndex");

        // long.class and double.class select Moshi's primitive adapters; the trailing string
        // labels the property in Moshi's messages.
        this.longAdapter = moshi.adapter(long.class,
                EmptySet.INSTANCE, "id");
        this.stringAdapter = moshi.adapter(String.class,
                EmptySet.INSTANCE, "name");
        this.doubleAdapter = moshi.adapter(double.class,
                EmptySet.INSTANCE, "radius");
        this.integerAdapter = moshi.adapter(Integer.class,
                EmptySet.INSTANCE, "clusterIndex");
    }

    //  RETHROWS CHECKED EXCEPTIONS UNCHANGED
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so checked exceptions pass without a
        // throws clause. The declared return type lets callers write throw sneakyThrow(...), and
        // the method never returns normally.
        throw (T) thrown;
    }
}
