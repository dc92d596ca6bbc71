/*
 * Converts DeleteShoppingItemSyncBody objects to and from a JSON object with keys id,
 * shoppingListId and version, using Moshi. Writing always emits all three values. Reading accepts
 * any subset of the keys, rejects explicit nulls, and records in a bit mask which keys appeared.
 * When all three appear, the three-argument constructor is called directly. Otherwise a
 * constructor taking the three values, the mask and a marker is looked up by reflection, cached in
 * constructorRef and passed the mask, so absent properties receive their defaults.
 */
package com.sydara.sydara.v2.shoppinglist.api.sync.request;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.util.Set;

import kotlin.collections.EmptySet;
import kotlin.jvm.internal.Intrinsics;

public final class DeleteShoppingItemSyncBodyJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;

    /**
     * id and shoppingListId share this adapter, since both are read and written as primitive long.
     */
    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<Integer> intAdapter;

    /**
     * Filled by the first read that lacks a key, and reused by later reads instead of repeating
     * the reflective lookup; volatile makes a reference stored by one thread visible to others.
     */
    public volatile Constructor<DeleteShoppingItemSyncBody> constructorRef;

    public String toString() {
        return "GeneratedJsonAdapter(DeleteShoppingItemSyncBody)";
    }

    public DeleteShoppingItemSyncBodyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "shoppingListId", "version");
        Class longType = Long.TYPE;
        Set emptySet = EmptySet.INSTANCE;
        JsonAdapter adapter = moshi.adapter(longType, emptySet, "id");
        this.longAdapter = adapter;
        Class intType = Integer.TYPE;
        JsonAdapter adapter2 = moshi.adapter(intType, emptySet, "version");
        this.intAdapter = adapter2;
    }

    @Override
    public void toJson(JsonWriter writer, Object o) throws IOException {
        DeleteShoppingItemSyncBody value = (DeleteShoppingItemSyncBody) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("id");
            this.longAdapter.toJson(writer, value.getId());
            writer.name("shoppingListId");
            this.longAdapter.toJson(writer, value.getShoppingListId());
            writer.name("version");
            this.intAdapter.toJson(writer, value.getVersion());
            writer.endObject();
        }
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Zero placeholders fill the slots of keys never seen, so the reflective call below
            // still has a value for every parameter; shoppingListId starts from this same zero
            // object.
            Long id = Long.valueOf(0L);
            Integer version = Integer.valueOf(0);
            reader.beginObject();
            // Each bit left set marks a property that was absent and takes its default value
            int mask = -1;
            Long shoppingListId = id;

            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        id = this.longAdapter.fromJson(reader);
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        // Bits 0, 1 and 2 are cleared for id, shoppingListId and version. For
                        // example, a body with only id and version leaves -1 & -2 & -5 = -6, with
                        // bit 1 still set.
                        mask = mask & -2;
                        break;
                    case 1:
                        shoppingListId = this.longAdapter.fromJson(reader);
                        if (shoppingListId == null) {
                            throw Util.unexpectedNull("shoppingListId", "shoppingListId", reader);
                        }
                        mask = mask & -3;
                        break;
                    case 2:
                        version = this.intAdapter.fromJson(reader);
                        if (version == null) {
                            throw Util.unexpectedNull("version", "version", reader);
                        }
                        mask = mask & -5;
                        break;
                }
            }
            reader.endObject();

            // -8 is -1 with its low three bits cleared, meaning every key was read.
            if (mask == -8) {
                DeleteShoppingItemSyncBody newContainer = new DeleteShoppingItemSyncBody(
                    id.longValue(),
                    shoppingListId.longValue(),
                    version.intValue());
                return newContainer;
            }

            Constructor<DeleteShoppingItemSyncBody> constructor = this.constructorRef;
            if (constructor == null) {
                Class<DeleteShoppingItemSyncBody> bodyClass = DeleteShoppingItemSyncBody.class;
                // The order is long id, long shoppingListId, int version, int mask, then the
                // marker type; the newInstance call below must pass its arguments in exactly this
                // order.
                Class[] parameterTypes = new Class[]{Long.TYPE, Long.TYPE, Integer.TYPE, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER};
                constructor = bodyClass.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "DeleteShoppingItemSyncBo…his.constructorRef = it }");
            }

            // The final null fills the marker slot. A placeholder zero for a missing key is
            // passed, but its set bit makes the constructor use the default instead.
            Object instance = constructor.newInstance(id, shoppingListId, version, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
            return (DeleteShoppingItemSyncBody) instance;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The cast to the caller-inferred T lets a checked exception leave a method that declares only
     * IOException. The RuntimeException return type exists so callers can write throw; the method
     * never returns.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
