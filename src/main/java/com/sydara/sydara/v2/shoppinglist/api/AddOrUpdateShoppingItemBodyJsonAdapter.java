/*
 * Converts AddOrUpdateShoppingItemBody objects to and from JSON objects with Moshi. The JSON names
 * "ID" and "Comment" map to the remoteId and sharedComment properties, and every other key matches
 * its property name. The constructor asks the Moshi instance for one delegate adapter per value
 * type, and fromJson and toJson route each property through those delegates. fromJson records in a
 * bit mask which of the 21 properties were present. When all were present it calls the 21-argument
 * constructor directly; otherwise it calls a default-arguments constructor that is looked up once
 * and cached in constructorRef.
 */
package com.sydara.sydara.v2.shoppinglist.api;

import com.sydara.sydara.v2.shoppinglist.item.ShoppingItemOverlayInfo;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Objects;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class AddOrUpdateShoppingItemBodyJsonAdapter extends JsonAdapter<AddOrUpdateShoppingItemBody> {
    /**
     * Lazily resolved default-arguments constructor of the body. It is volatile so that a
     * reference cached by one thread is seen fully by others; a race between threads only means
     * the lookup runs more than once.
     */
    public volatile Constructor<AddOrUpdateShoppingItemBody> constructorRef;
    public final JsonAdapter<Long> nullableLongAdapter;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> nullableStringAdapter;
    public final JsonAdapter<Float> nullableFloatAdapter;
    public final JsonAdapter<Boolean> nullableBooleanAdapter;
    public final JsonAdapter<ShoppingItemOverlayInfo> nullableShoppingItemOverlayInfoAdapter;
    public final JsonAdapter<Long> longAdapter;
    public final JsonAdapter<Boolean> booleanAdapter;
    /**
     * Option names in the order that selectName returns as indexes 0 to 20. The switch cases and
     * the bit for each property depend on this order, so a name cannot be inserted or moved
     * without renumbering both.
     */
    public final JsonReader.Options options;

    public AddOrUpdateShoppingItemBodyJsonAdapter(Moshi moshi) {
        this.options = JsonReader.Options.of("ID", "localId", "version", "shoppingListId", "itemId", "quantity", "title", "price", "info", "completed", "overlay", "page", "productId", "productTypeName", "imageUrl", "targetUrl", "manufacturer", "order", "publisherId", "deleteInfo", "Comment");
        Class cls = Long.class;
        // Shared by every Long-valued nullable property (ID, localId, shoppingListId, productId,
        // publisherId); the last argument only labels the adapter in Moshi's error messages.
        this.nullableLongAdapter = moshi.adapter(cls, EmptySet.INSTANCE, "remoteId");
        // Despite its name this is a boxed Integer adapter. It is shared by version, quantity,
        // page and order, and fromJson does no null check for those four.
        this.intAdapter = moshi.adapter(Integer.class, EmptySet.INSTANCE, "version");
        // Primitive long adapter for itemId; fromJson treats a null result from it as an error.
        this.longAdapter = moshi.adapter(Long.TYPE, EmptySet.INSTANCE, "itemId");
        this.nullableStringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "title");
        this.nullableFloatAdapter = moshi.adapter(Float.class, EmptySet.INSTANCE, "price");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "completed");
        this.nullableShoppingItemOverlayInfoAdapter = moshi.adapter(ShoppingItemOverlayInfo.class, EmptySet.INSTANCE, "overlay");
        // Primitive boolean adapter for deleteInfo, which, like itemId, may be absent but is never
        // accepted as null.
        this.booleanAdapter = moshi.adapter(Boolean.TYPE, EmptySet.INSTANCE, "deleteInfo");
    }

    public String toString() {
        StringBuilder sb2 = new StringBuilder(48);
        sb2.append("GeneratedJsonAdapter(");
        sb2.append("AddOrUpdateShoppingItemBody");
        sb2.append(')');
        return sb2.toString();
    }

    @Override
    public AddOrUpdateShoppingItemBody fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // itemId and deleteInfo start with non-null placeholders because they fill the
            // primitive long and boolean parameters of the reflective constructor. A null argument
            // there would fail even when the mask tells the constructor to use the default.
            Long itemId = 0L;
            Boolean deleteInfo = Boolean.FALSE;
            reader.beginObject();
            // Each bit stands for a property that has not been read yet
            int mask = -1;
            Long remoteId = null;
            Long localId = null;
            Integer version = null;
            Long shoppingListId = null;
            Integer quantity = null;
            String title = null;
            Float price = null;
            String info = null;
            Boolean completed = null;
            ShoppingItemOverlayInfo overlay = null;
            Integer page = null;
            Long productId = null;
            String productTypeName = null;
            String imageUrl = null;
            String targetUrl = null;
            String manufacturer = null;
            Integer order = null;
            Long publisherId = null;
            String sharedComment = null;
            // Reads name/value pairs until the object ends. A key that appears twice overwrites
            // the earlier value, and its bit is simply cleared again.
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    // Names not in options are skipped together with their whole value, nested
                    // objects included, so unknown fields do not stop parsing.
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        remoteId = this.nullableLongAdapter.fromJson(reader);
                        // Each case clears only its own bit; the constant is the complement of 1
                        // shifted left by the option index, so index 4 (itemId) uses -17, which is
                        // ~16. An explicit JSON null still counts as present, so the null is
                        // passed on instead of the property's default.
                        mask &= -2;
                        break;
                    case 1:
                        localId = this.nullableLongAdapter.fromJson(reader);
                        mask &= -3;
                        break;
                    case 2:
                        version = this.intAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        shoppingListId = this.nullableLongAdapter.fromJson(reader);
                        mask &= -9;
                        break;
                    case 4:
                        itemId = this.longAdapter.fromJson(reader);
                        // A JSON null for itemId is an error, not a default: Util.unexpectedNull
                        // builds an exception naming the property, the JSON key and the reader's
                        // path.
                        if (itemId == null) {
                            throw Util.unexpectedNull("itemId", "itemId", reader);
                        }
                        mask &= -17;
                        break;
                    case 5:
                        quantity = this.intAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                    case 6:
                        title = this.nullableStringAdapter.fromJson(reader);
                        mask &= -65;
                        break;
                    case 7:
                        price = this.nullableFloatAdapter.fromJson(reader);
                        mask &= -129;
                        break;
                    case 8:
                        info = this.nullableStringAdapter.fromJson(reader);
                        mask &= -257;
                        break;
                    case 9:
                        completed = this.nullableBooleanAdapter.fromJson(reader);
                        mask &= -513;
                        break;
                    case 10:
                        overlay = this.nullableShoppingItemOverlayInfoAdapter.fromJson(reader);
                        mask &= -1025;
                        break;
                    case 11:
                        page = this.intAdapter.fromJson(reader);
                        mask &= -2049;
                        break;
                    case 12:
                        productId = this.nullableLongAdapter.fromJson(reader);
                        mask &= -4097;
                        break;
                    case 13:
                        productTypeName = this.nullableStringAdapter.fromJson(reader);
                        mask &= -8193;
                        break;
                    case 14:
                        imageUrl = this.nullableStringAdapter.fromJson(reader);
                        mask &= -16385;
                        break;
                    case 15:
                        targetUrl = this.nullableStringAdapter.fromJson(reader);
                        mask &= -32769;
                        break;
                    case 16:
                        manufacturer = this.nullableStringAdapter.fromJson(reader);
                        mask &= -65537;
                        break;
                    case 17:
                        order = this.intAdapter.fromJson(reader);
                        mask &= -131073;
                        break;
                    case 18:
                        publisherId = this.nullableLongAdapter.fromJson(reader);
                        mask &= -262145;
                        break;
                    case 19:
                        deleteInfo = this.booleanAdapter.fromJson(reader);
                        // As with itemId, an explicit null for deleteInfo is rejected rather than
                        // defaulted.
                        if (deleteInfo == null) {
                            throw Util.unexpectedNull("deleteInfo", "deleteInfo", reader);
                        }
                        mask &= -524289;
                        break;
                    case 20:
                        sharedComment = this.nullableStringAdapter.fromJson(reader);
                        mask &= -1048577;
                        break;
                }
            }
            // endObject must follow the loop so that the reader is left just after this object for
            // any enclosing parse.
            reader.endObject();
            // -2097152 is -1 with its low 21 bits cleared, meaning every one of the 21 properties
            // was read; only then can the constructor be called with no defaults.
            if (mask == -2097152) {
                return new AddOrUpdateShoppingItemBody(remoteId, localId, version, shoppingListId, itemId.longValue(), quantity, title, price, info, completed, overlay, page, productId, productTypeName, imageUrl, targetUrl, manufacturer, order, publisherId, deleteInfo.booleanValue(), sharedComment);
            }
            // Some properties are missing: let the synthetic constructor fill in their defaults
            Constructor<AddOrUpdateShoppingItemBody> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter list is the 21 property types, then an int mask and Moshi's marker
                // type, matching the body's default-arguments constructor. A change to the body's
                // properties has to be mirrored here and in the newInstance call.
                constructor = AddOrUpdateShoppingItemBody.class.getDeclaredConstructor(Long.class, Long.class, Integer.class, Long.class, Long.TYPE, Integer.class, String.class, Float.class, String.class, Boolean.class, ShoppingItemOverlayInfo.class, Integer.class, Long.class, String.class, String.class, String.class, String.class, Integer.class, Long.class, Boolean.TYPE, String.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "AddOrUpdateShoppingItemB…his.constructorRef = it }");
            }
            // Example: JSON with every key except "overlay" leaves bit 10 set, so mask is -2097152
            // + 1024 = -2096128. The constructor then uses overlay's declared default while all
            // other values come from the JSON, and the trailing null fills the marker parameter.
            Object newInstance = constructor.newInstance(remoteId, localId, version, shoppingListId, itemId, quantity, title, price, info, completed, overlay, page, productId, productTypeName, imageUrl, targetUrl, manufacturer, order, publisherId, deleteInfo, sharedComment, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(newInstance, "localConstructor.newInst…torMarker */ null\n      )");
            return (AddOrUpdateShoppingItemBody) newInstance;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void toJson(JsonWriter writer, AddOrUpdateShoppingItemBody addOrUpdateShoppingItemBody) throws IOException {
        Intrinsics.checkNotNullParameter(writer, "writer");
        Objects.requireNonNull(addOrUpdateShoppingItemBody, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        // Every property is written in the same fixed order as the options list, including those
        // whose value is null.
        writer.name("ID");
        this.nullableLongAdapter.toJson(writer, addOrUpdateShoppingItemBody.getRemoteId());
        writer.name("localId");
        this.nullableLongAdapter.toJson(writer, addOrUpdateShoppingItemBody.getLocalId());
        writer.name("version");
        this.intAdapter.toJson(writer, addOrUpdateShoppingItemBody.getVersion());
        writer.name("shoppingListId");
        this.nullableLongAdapter.toJson(writer, addOrUpdateShoppingItemBody.getShoppingListId());
        writer.name("itemId");
        this.longAdapter.toJson(writer, Long.valueOf(addOrUpdateShoppingItemBody.getItemId()));
        writer.name("quantity");
        this.intAdapter.toJson(writer, addOrUpdateShoppingItemBody.getQuantity());
        writer.name("title");
        this.nullableStringAdapter.toJson(writer, addOrUpdateShoppingItemBody.getTitle());
        writer.name("price");
        this.nullableFloatAdapter.toJson(writer, addOrUpdateShoppingItemBody.getPrice());
        writer.name("info");
        this.nullableStringAdapter.toJson(writer, addOrUpdateShoppingItemBody.getInfo());
        writer.name("completed");
        this.nullableBooleanAdapter.toJson(writer, addOrUpdateShoppingItemBody.getCompleted());
        writer.name("overlay");
        this.nullableShoppingItemOverlayInfoAdapter.toJson(writer, addOrUpdateShoppingItemBody.getOverlay());
        writer.name("page");
        this.intAdapter.toJson(writer, addOrUpdateShoppingItemBody.getPage());
        writer.name("productId");
        this.nullableLongAdapter.toJson(writer, addOrUpdateShoppingItemBody.getProductId());
        writer.name("productTypeName");
        this.nullableStringAdapter.toJson(writer, addOrUpdateShoppingItemBody.getProductTypeName());
        writer.name("imageUrl");
        this.nullableStringAdapter.toJson(writer, addOrUpdateShoppingItemBody.getImageUrl());
        writer.name("targetUrl");
        this.nullableStringAdapter.toJson(writer, addOrUpdateShoppingItemBody.getTargetUrl());
        writer.name("manufacturer");
        this.nullableStringAdapter.toJson(writer, addOrUpdateShoppingItemBody.getManufacturer());
        writer.name("order");
        this.intAdapter.toJson(writer, addOrUpdateShoppingItemBody.getOrder());
        writer.name("publisherId");
        this.nullableLongAdapter.toJson(writer, addOrUpdateShoppingItemBody.getPublisherId());
        writer.name("deleteInfo");
        this.booleanAdapter.toJson(writer, Boolean.valueOf(addOrUpdateShoppingItemBody.getDeleteInfo()));
        writer.name("Comment");
        this.nullableStringAdapter.toJson(writer, addOrUpdateShoppingItemBody.getSharedComment());
        writer.endObject();
    }

    // Rethrows any throwable, checked or not, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets the compiler infer T as RuntimeException at the call site, so
        // checked exceptions pass without a throws clause. The return type exists only so callers
        // can write throw sneakyThrow(t); the method never returns normally.
        throw (T) thrown;
    }
}
