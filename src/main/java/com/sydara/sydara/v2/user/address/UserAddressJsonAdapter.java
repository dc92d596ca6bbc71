/*
 * Converts UserAddress objects to and from flat JSON objects with 23 capitalised keys, reading and
 * writing each value through one of five adapters (long, string, boolean, integer, primitive
 * double) obtained from Moshi in the constructor. fromJson walks the object once, matches keys by
 * their index in the options table, and keeps one mask bit per constructor parameter, cleared when
 * that key is read. If every key was read, it calls the 23-argument constructor directly;
 * otherwise it passes the mask to a cached reflective constructor. toJson writes every key in
 * table order, whatever its value.
 */
package com.sydara.sydara.v2.user.address;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.lang.reflect.Constructor;
import java.util.Objects;

import com.squareup.moshi.internal.Util;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class UserAddressJsonAdapter extends JsonAdapter<UserAddress> {
    /**
     * Holds the reflective constructor after its first lookup so later partial reads skip
     * getDeclaredConstructor; it is volatile so the stored reference is seen by other threads.
     */
    public volatile Constructor<UserAddress> constructorRef;
    /**
     * The key order here fixes the selectName indices used by the switch: Id is 0, AccessCode 20,
     * Longitude 21 and Latitude 22. Adding or reordering keys means shifting the cases and the
     * mask constants together.
     */
    public final JsonReader.Options options;
    /**
     * Shared by HasElevator, IsActive, SignatureRelease, IsBellEnabled and IsCallEnabled.
     */
    public final JsonAdapter<Boolean> booleanAdapter;
    public final JsonAdapter<Double> doubleAdapter;
    /**
     * Used only for AddressType.
     */
    public final JsonAdapter<Integer> integerAdapter;
    /**
     * Shared by Id, PostCode and Floor.
     */
    public final JsonAdapter<Long> longAdapter;
    /**
     * Shared by every text field.
     */
    public final JsonAdapter<String> stringAdapter;

    @Override
    public UserAddress fromJson(JsonReader jsonReader) throws java.io.IOException {
        UserAddress userAddress;
        // The bit to clear for the key just read, set by the cases that break instead of
        // continuing; each such case assigns it before the shared mask update.
        int fieldMask;
        try {
            Intrinsics.checkNotNullParameter(jsonReader, "reader");
            jsonReader.beginObject();
            // Coordinates start at 0.0 so non-null values reach the constructor when a key is
            // absent; latitude starts from this same Double object.
            Double longitude = Double.valueOf(0.0d);
            // All bits start set, and key index n clears bit n; for example, Name (1) applies -3
            // and PostCode (6) applies -65.
            int mask = -1;
            // Every field except the two coordinates stays null when absent and also accepts JSON
            // null, which still clears its mask bit.
            Long id = null;
            String name = null;
            String receiverName = null;
            String doorbellName = null;
            String street = null;
            String streetNumber = null;
            Long postCode = null;
            String city = null;
            Long floor = null;
            Boolean hasElevator = null;
            Integer addressType = null;
            Boolean isActive = null;
            Boolean signatureRelease = null;
            Boolean isBellEnabled = null;
            Boolean isCallEnabled = null;
            String phoneNumber = null;
            String state = null;
            String additionalInfo1 = null;
            String additionalInfo2 = null;
            String storageLocation = null;
            String accessCode = null;
            Double latitude = longitude;
            while (jsonReader.hasNext()) {
                // Cases 1 to 14 update the mask themselves and continue; cases 0 and 15 to 22 only
                // pick fieldMask and break to the shared update after the switch, which clears the
                // key's bit in the same way.
                switch (jsonReader.selectName(this.options)) {
                    case -1:
                        // Unknown keys are skipped, name and value, without touching the mask.
                        jsonReader.skipName();
                        jsonReader.skipValue();
                        continue;
                    case 0:
                        id = this.longAdapter.fromJson(jsonReader);
                        fieldMask = -2;
                        break;
                    case 1:
                        name = this.stringAdapter.fromJson(jsonReader);
                        mask &= -3;
                        continue;
                    case 2:
                        receiverName = this.stringAdapter.fromJson(jsonReader);
                        mask &= -5;
                        continue;
                    case 3:
                        doorbellName = this.stringAdapter.fromJson(jsonReader);
                        mask &= -9;
                        continue;
                    case 4:
                        street = this.stringAdapter.fromJson(jsonReader);
                        mask &= -17;
                        continue;
                    case 5:
                        streetNumber = this.stringAdapter.fromJson(jsonReader);
                        mask &= -33;
                        continue;
                    case 6:
                        postCode = this.longAdapter.fromJson(jsonReader);
                        mask &= -65;
                        continue;
                    case 7:
                        city = this.stringAdapter.fromJson(jsonReader);
                        mask &= -129;
                        continue;
                    case 8:
                        floor = this.longAdapter.fromJson(jsonReader);
                        mask &= -257;
                        continue;
                    case 9:
                        hasElevator = this.booleanAdapter.fromJson(jsonReader);
                        mask &= -513;
                        continue;
                    case 10:
                        addressType = this.integerAdapter.fromJson(jsonReader);
                        mask &= -1025;
                        continue;
                    case 11:
                        isActive = this.booleanAdapter.fromJson(jsonReader);
                        mask &= -2049;
                        continue;
                    case 12:
                        signatureRelease = this.booleanAdapter.fromJson(jsonReader);
                        mask &= -4097;
                        continue;
                    case 13:
                        isBellEnabled = this.booleanAdapter.fromJson(jsonReader);
                        mask &= -8193;
                        continue;
                    case 14:
                        isCallEnabled = this.booleanAdapter.fromJson(jsonReader);
                        mask &= -16385;
                        continue;
                    case 15:
                        phoneNumber = this.stringAdapter.fromJson(jsonReader);
                        // -32769 is ~(1 << 15); the constants continue up to -4194305, which is
                        // ~(1 << 22) for Latitude.
                        fieldMask = -32769;
                        break;
                    case 16:
                        state = this.stringAdapter.fromJson(jsonReader);
                        fieldMask = -65537;
                        break;
                    case 17:
                        additionalInfo1 = this.stringAdapter.fromJson(jsonReader);
                        fieldMask = -131073;
                        break;
                    case 18:
                        additionalInfo2 = this.stringAdapter.fromJson(jsonReader);
                        fieldMask = -262145;
                        break;
                    case 19:
                        storageLocation = this.stringAdapter.fromJson(jsonReader);
                        fieldMask = -524289;
                        break;
                    case 20:
                        accessCode = this.stringAdapter.fromJson(jsonReader);
                        fieldMask = -1048577;
                        break;
                    case 21:
                        Double parsedLongitude = this.doubleAdapter.fromJson(jsonReader);
                        // Only the coordinates reject a null result, which fails the whole read
                        // and names the property and its JSON key.
                        if (parsedLongitude != null) {
                            longitude = parsedLongitude;
                            fieldMask = -2097153;
                            break;
                        } else {
                            throw Util.unexpectedNull("longitude", "Longitude", jsonReader);
                        }
                    case 22:
                        Double parsedLatitude = this.doubleAdapter.fromJson(jsonReader);
                        if (parsedLatitude != null) {
                            latitude = parsedLatitude;
                            fieldMask = -4194305;
                            break;
                        } else {
                            throw Util.unexpectedNull("latitude", "Latitude", jsonReader);
                        }
                    default:
                        continue;
                }
                // Reached only from the cases that break; continuing cases and skipped keys bypass
                // it.
                mask &= fieldMask;
            }
            jsonReader.endObject();
            // -8388608 is -2^23, that is -1 with bits 0 to 22 cleared, so this path runs only when
            // all 23 keys were present. A payload missing just AccessCode leaves bit 20 set and
            // goes to the reflective constructor instead.
            if (mask == -8388608) {
                // Unboxing the coordinates here cannot hit null, because both start at 0.0 and
                // null results were rejected above.
                userAddress = new UserAddress(id, name, receiverName, doorbellName, street, streetNumber, postCode, city, floor, hasElevator, addressType, isActive, signatureRelease, isBellEnabled, isCallEnabled, phoneNumber, state, additionalInfo1, additionalInfo2, storageLocation, accessCode, longitude.doubleValue(), latitude.doubleValue());
            } else {
                Constructor<UserAddress> constructor = this.constructorRef;
                if (constructor == null) {
                    // The looked-up signature mirrors the direct constructor's 23 parameter types,
                    // with both coordinates as primitive double, followed by the int mask and the
                    // marker type.
                    constructor = UserAddress.class.getDeclaredConstructor(Long.class, String.class, String.class, String.class, String.class, String.class, Long.class, String.class, Long.class, Boolean.class, Integer.class, Boolean.class, Boolean.class, Boolean.class, Boolean.class, String.class, String.class, String.class, String.class, String.class, String.class, Double.TYPE, Double.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                    this.constructorRef = constructor;
                    Intrinsics.checkNotNullExpressionValue(constructor, "UserAddress::class.java.…his.constructorRef = it }");
                }
                // The boxed coordinates are unboxed by reflection into the primitive parameters;
                // the trailing null fills the marker parameter.
                Object newInstance = constructor.newInstance(id, name, receiverName, doorbellName, street, streetNumber, postCode, city, floor, hasElevator, addressType, isActive, signatureRelease, isBellEnabled, isCallEnabled, phoneNumber, state, additionalInfo1, additionalInfo2, storageLocation, accessCode, longitude, latitude, mask, null);
                Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
                userAddress = (UserAddress) newInstance;
            }
            return userAddress;
        } catch (Throwable throwable) {
            // Checked exceptions from the reflective lookup and instantiation propagate unchanged,
            // as does any IOException from the reader.
            throw rethrow(throwable);
        }
    }

    public UserAddressJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("Id", "Name", "ReceiverName", "DoorbellName", "Street", "StreetNumber", "PostCode", "City", "Floor", "HasElevator", "AddressType", "IsActive", "SignatureRelease", "IsBellEnabled", "IsCallEnabled", "PhoneNumber", "State", "AdditionalInfo1", "AdditionalInfo2", "StorageLocation", "AccessCode", "Longitude", "Latitude");
        EmptySet noAnnotations = EmptySet.INSTANCE;
        // Boxed types are requested for every nullable field, while the coordinates use
        // Double.TYPE, matching their primitive constructor parameters.
        this.longAdapter = moshi.adapter(Long.class, noAnnotations, "id");
        this.stringAdapter = moshi.adapter(String.class, noAnnotations, "name");
        this.booleanAdapter = moshi.adapter(Boolean.class, noAnnotations, "hasElevator");
        this.integerAdapter = moshi.adapter(Integer.class, noAnnotations, "addressType");
        this.doubleAdapter = moshi.adapter(Double.TYPE, noAnnotations, "longitude");
    }

    @Override
    public void toJson(JsonWriter writer, UserAddress userAddress) throws java.io.IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Null addresses are rejected; wrap the adapter with nullSafe() to write JSON null.
        Objects.requireNonNull(userAddress, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Keys are written in options-table order, longitude before latitude, under the same names
        // fromJson matches.
        writer.name("Id");
        this.longAdapter.toJson(writer, userAddress.getId());
        writer.name("Name");
        this.stringAdapter.toJson(writer, userAddress.getName());
        writer.name("ReceiverName");
        this.stringAdapter.toJson(writer, userAddress.getReceiverName());
        writer.name("DoorbellName");
        this.stringAdapter.toJson(writer, userAddress.getDoorbellName());
        writer.name("Street");
        this.stringAdapter.toJson(writer, userAddress.getStreet());
        writer.name("StreetNumber");
        this.stringAdapter.toJson(writer, userAddress.getStreetNumber());
        writer.name("PostCode");
        this.longAdapter.toJson(writer, userAddress.getPostCode());
        writer.name("City");
        this.stringAdapter.toJson(writer, userAddress.getCity());
        writer.name("Floor");
        this.longAdapter.toJson(writer, userAddress.getFloor());
        writer.name("HasElevator");
        this.booleanAdapter.toJson(writer, userAddress.getHasElevator());
        writer.name("AddressType");
        this.integerAdapter.toJson(writer, userAddress.getAddressType());
        writer.name("IsActive");
        this.booleanAdapter.toJson(writer, userAddress.isActive());
        writer.name("SignatureRelease");
        this.booleanAdapter.toJson(writer, userAddress.getSignatureRelease());
        writer.name("IsBellEnabled");
        this.booleanAdapter.toJson(writer, userAddress.isBellEnabled());
        writer.name("IsCallEnabled");
        this.booleanAdapter.toJson(writer, userAddress.isCallEnabled());
        writer.name("PhoneNumber");
        this.stringAdapter.toJson(writer, userAddress.getPhoneNumber());
        writer.name("State");
        this.stringAdapter.toJson(writer, userAddress.getState());
        writer.name("AdditionalInfo1");
        this.stringAdapter.toJson(writer, userAddress.getAdditionalInfo1());
        writer.name("AdditionalInfo2");
        this.stringAdapter.toJson(writer, userAddress.getAdditionalInfo2());
        writer.name("StorageLocation");
        this.stringAdapter.toJson(writer, userAddress.getStorageLocation());
        writer.name("AccessCode");
        this.stringAdapter.toJson(writer, userAddress.getAccessCode());
        writer.name("Longitude");
        this.doubleAdapter.toJson(writer, userAddress.getLongitude());
        writer.name("Latitude");
        this.doubleAdapter.toJson(writer, userAddress.getLatitude());
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.checkNotNullExpressionValue("GeneratedJsonAdapter(UserAddress)", "StringBuilder(capacity).…builderAction).toString()");
        return "GeneratedJsonAdapter(UserAddress)";
    }

    // Rethrows any throwable unchanged, including checked ones.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
