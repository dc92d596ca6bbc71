/*
 * Converts DeleteShoppingListSyncBody objects to and from a JSON object with keys id and version,
 * using Moshi. Writing always emits both values. Reading tolerates missing keys but not explicit
 * nulls, and tracks in a bit mask which keys appeared. When both keys appear it calls the
 * two-argument constructor. Otherwise it uses a constructor found by reflection and cached in
 * constructorRef, which receives the mask so an absent property takes its default.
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

public final class DeleteShoppingListSyncBodyJsonAdapter extends JsonAdapter {
    public final JsonReader.Options options;

    public final JsonAdapter<Long> longAdapter;

    public final JsonAdapter<Integer> intAdapter;

    /**
     * Set on the first read that lacks a key and reused afterwards; volatile makes the stored
     * reference visible across threads.
     */
    public volatile Constructor<DeleteShoppingListSyncBody> constructorRef;

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(DeleteShoppingListSyncBody)";
    }

    public DeleteShoppingListSyncBodyJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        this.options = JsonReader.Options.of("id", "version");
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
        DeleteShoppingListSyncBody value = (DeleteShoppingListSyncBody) o;
        Intrinsics.checkNotNullParameter(writer, "writer");
        if (value == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.beginObject();
            writer.name("id");
            this.longAdapter.toJson(writer, value.getId());
            writer.name("version");
            this.intAdapter.toJson(writer, value.getVersion());
            writer.endObject();
        }
    }

    @Override
    public Object fromJson(JsonReader reader) throws IOException {
        try {
            Intrinsics.checkNotNullParameter(reader, "reader");
            // Placeholder zeros fill the slots of keys that are not present, so the reflective
            // constructor call always has a value for each parameter.
            Long id = Long.valueOf(0L);
            Integer version = Integer.valueOf(0);
            reader.beginObject();
            // Each bit left set marks a property that was absent and takes its default value
            int mask = -1;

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
                        // Bit 0 tracks id and bit 1 tracks version. A body holding only version
                        // ends with -1 & -3 = -3, where bit 0 still set shows that id was absent.
                        mask = mask & -2;
                        break;
                    case 1:
                        version = this.intAdapter.fromJson(reader);
                        if (version == null) {
                            throw Util.unexpectedNull("version", "version", reader);
                        }
                        mask = mask & -3;
                        break;
                }
            }
            reader.endObject();

            // -4 is -1 with bits 0 and 1 cleared, meaning both keys were read.
            if (mask == -4) {
                DeleteShoppingListSyncBody newContainer = new DeleteShoppingListSyncBody(id.longValue(),
                    version.intValue());
                return newContainer;
            }

            Constructor<DeleteShoppingListSyncBody> constructor = this.constructorRef;
            if (constructor == null) {
                Class<DeleteShoppingListSyncBody> bodyClass = DeleteShoppingListSyncBody.class;
                // The order is long id, int version, int mask, then the marker type; newInstance
                // below must pass its arguments in this exact order.
                Class[] parameterTypes = new Class[]{Long.TYPE, Integer.TYPE, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER};
                constructor = bodyClass.getDeclaredConstructor(parameterTypes);
                this.constructorRef = constructor;
                Intrinsics.checkNotNullExpressionValue(constructor, "DeleteShoppingListSyncBo…his.constructorRef = it }");
            }

            // The trailing null fills the marker parameter.
            Object instance = constructor.newInstance(id, version, Integer.valueOf(mask), null);
            Intrinsics.checkNotNullExpressionValue(instance, "localConstructor.newInst…torMarker */ null\n      )");
            return (DeleteShoppingListSyncBody) instance;
        } catch (Throwable thrown) {
            // Checked reflection exceptions are rethrown through sneakyThrow as they are, neither
            // wrapped nor declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * This method never returns; the unchecked cast to T only hides the checked exception from the
     * compiler.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
