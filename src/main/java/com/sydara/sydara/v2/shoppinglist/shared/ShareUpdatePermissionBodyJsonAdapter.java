/*
 * Converts ShareUpdatePermissionBody to and from JSON with the keys ShoppingListId, SharedUserId
 * and Permission through Moshi. One long adapter serves both id fields and an int adapter serves
 * the permission. fromJson records in a bit mask which keys it saw. When all three are present it
 * calls the plain constructor. Otherwise it calls, through reflection, a constructor that also
 * takes the mask and a marker argument, and caches that constructor in constructorRef. toJson
 * writes the first key name itself and passes each value to BrochureProgressHelper.applyProgress
 * or FrameWriter.writeAndFlush.
 */
package com.sydara.sydara.v2.shoppinglist.shared;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.SetsKt;

import app.api.FrameWriter;

import app.brochure.loader.BrochureProgressHelper;

public final class ShareUpdatePermissionBodyJsonAdapter extends JsonAdapter<ShareUpdatePermissionBody> {
    public final JsonReader.Options options;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<Integer> intAdapter;

    public ShareUpdatePermissionBodyJsonAdapter(Moshi moshi) {
        // The JSON keys are capitalized, while the property names given to the adapters and to the
        // error helpers are lower camel case. The index order here sets the switch cases in
        // fromJson.
        this.options = JsonReader.Options.of("ShoppingListId", "SharedUserId", "Permission");
        this.longAdapter = moshi.adapter(Long.TYPE, SetsKt.emptySet(), "shoppingListId");
        this.intAdapter = moshi.adapter(Integer.TYPE, SetsKt.emptySet(), "permission");
    }

    @Override
    public ShareUpdatePermissionBody fromJson(JsonReader reader) throws IOException {
        reader.beginObject();
        // Zero placeholders let both constructor calls below receive a value for keys that were
        // absent. The bits still set in i mark which arguments are such placeholders.
        Long Long_shoppingListId = 0L;
        Long Long_sharedUserId = Long_shoppingListId;
        Integer Integer_permission = 0;
        // Starts with every bit set. Reading key n clears bit n, so bit 0 is ShoppingListId, bit 1
        // is SharedUserId and bit 2 is Permission. Repeating a key clears the same bit again, and
        // the last value read wins.
        int i = -1;
        while (reader.hasNext()) {
            switch (reader.selectName(this.options)) {
                case -1:
                    reader.skipName();
                    reader.skipValue();
                    break;
                case 0:
                    Long_shoppingListId = this.longAdapter.fromJson(reader);
                    if (Long_shoppingListId == null) {
                        throw Util.unexpectedNull("shoppingListId", "ShoppingListId", reader);
                    }
                    i &= -2;
                    break;
                case 1:
                    Long_sharedUserId = this.longAdapter.fromJson(reader);
                    if (Long_sharedUserId == null) {
                        throw Util.unexpectedNull("sharedUserId", "SharedUserId", reader);
                    }
                    i &= -3;
                    break;
                case 2:
                    Integer_permission = this.intAdapter.fromJson(reader);
                    if (Integer_permission == null) {
                        throw Util.unexpectedNull("permission", "Permission", reader);
                    }
                    i &= -5;
                    break;
            }
        }
        reader.endObject();
        // -1 with the low three bits cleared is -8, so this holds only when all three keys were
        // read. For example, with only ShoppingListId and Permission present, i is -1 & -2 & -5 =
        // -6. Bit 1 stays set, and the reflective path runs.
        if (i == -8) {
            return new ShareUpdatePermissionBody(Long_shoppingListId, Long_sharedUserId, Integer_permission);
        }
        try {
            // The constructor is looked up once and stored in the volatile field. Two threads that
            // race here both do the lookup and store the same constructor.
            Constructor<ShareUpdatePermissionBody> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                Class<ShareUpdatePermissionBody> localClass = ShareUpdatePermissionBody.class;
                // Parameters: the three values, the int mask, and the marker type from Moshi's
                // Util.
                localConstructor = localClass.getDeclaredConstructor(Long.TYPE, Long.TYPE, Integer.TYPE, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            // Call the synthetic constructor with the parameters and a null marker object
            ShareUpdatePermissionBody newInstance = localConstructor.newInstance(Long_shoppingListId, Long_sharedUserId, Integer_permission, i, null);
            return newInstance;
        } catch (ReflectiveOperationException e) {
            throw sneakyThrow(e);
        }
    }

    public volatile Constructor<ShareUpdatePermissionBody> constructorRef;

    @Override
    public void toJson(JsonWriter writer, ShareUpdatePermissionBody value_) throws IOException {
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("ShoppingListId");
        // Each call gets the value, its adapter and the writer. The two applyProgress calls also
        // get the name of the key that follows, while the permission call takes no key name.
        BrochureProgressHelper.applyProgress(value_.getShoppingListId(), this.longAdapter, writer, "SharedUserId");
        BrochureProgressHelper.applyProgress(value_.getSharedUserId(), this.longAdapter, writer, "Permission");
        FrameWriter.writeAndFlush(value_.getPermission(), this.intAdapter, writer);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(50);
        sb.append("GeneratedJsonAdapter(ShareUpdatePermissionBody)");
        String builderAction = sb.toString();
        return builderAction;
    }

    // Rethrows the exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
