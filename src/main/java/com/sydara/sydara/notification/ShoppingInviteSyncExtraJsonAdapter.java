/*
 * Converts ShoppingInviteSyncExtra to and from a JSON object for Moshi. The constructor prepares
 * the key table and one adapter each for the int field and the String fields. fromJson reads keys
 * in any order through that table, and toJson writes them back in the fixed order invitation_id,
 * user_name, shopping_list_name. All three keys are required, and none may be JSON null.
 */
package com.sydara.sydara.notification;

import common.JsonWriteHelper;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import com.squareup.moshi.internal.Util;

import java.util.Objects;

import java.util.Set;

public final class ShoppingInviteSyncExtraJsonAdapter extends JsonAdapter<ShoppingInviteSyncExtra> {
    /**
     * The key order here sets the indexes selectName returns: 0 invitation_id, 1 user_name, 2
     * shopping_list_name.
     */
    public final JsonReader.Options options;
    public final JsonAdapter<Integer> intAdapter;
    public final JsonAdapter<String> stringAdapter;

    public ShoppingInviteSyncExtraJsonAdapter(Moshi moshi) {
        options = JsonReader.Options.of("invitation_id", "user_name", "shopping_list_name");
        // No qualifier annotations are requested, and the last argument names the property in
        // error messages; one String adapter serves both text fields.
        final java.util.Set emptySet = kotlin.collections.SetsKt.emptySet();
        intAdapter = moshi.adapter(Integer.TYPE, emptySet, "invitationId");
        stringAdapter = moshi.adapter(String.class, emptySet, "userName");
    }

    @Override
    public ShoppingInviteSyncExtra fromJson(JsonReader reader) throws java.io.IOException {
        reader.beginObject();
        // Boxed holders stay null until their key is read, which lets the checks after endObject
        // tell an absent key from a present one.
        Integer invitationId1 = null;
        String userName1 = null;
        String shoppingListName1 = null;
        while (reader.hasNext()) {
            // -1 means the key is not in the table, so its name and value are skipped and unknown
            // keys are ignored; a repeated key simply overwrites the earlier value.
            int index = reader.selectName(options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            shoppingListName1 = stringAdapter.fromJson(reader);
                            // A key present with a JSON null value fails at once with
                            // unexpectedNull, before the rest of the object is read.
                            if (shoppingListName1 == null) {
                                throw Util.unexpectedNull("shoppingListName", "shopping_list_name", reader);
                            }
                        }
                    }
                    else {
                        userName1 = stringAdapter.fromJson(reader);
                        if (userName1 == null) {
                            throw Util.unexpectedNull("userName", "user_name", reader);
                        }
                    }

                }
                else {
                    invitationId1 = intAdapter.fromJson(reader);
                    if (invitationId1 == null) {
                        throw Util.unexpectedNull("invitationId", "invitation_id", reader);
                    }
                }
            }
            else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Absent keys are reported only after the whole object is consumed, checked in the order
        // invitation_id, user_name, shopping_list_name, so only the first missing one is named.
        if (invitationId1 == null) {
            throw Util.missingProperty("invitationId", "invitation_id", reader);
        } else {
            final int invitationId = invitationId1;
            if (userName1 == null) {
                throw Util.missingProperty("userName", "user_name", reader);
            } else if (shoppingListName1 != null) {
                return new ShoppingInviteSyncExtra(invitationId, userName1, shoppingListName1);
            } else {
                throw Util.missingProperty("shoppingListName", "shopping_list_name", reader);
            }
        }
    }

    @Override
    public void toJson(JsonWriter writer, ShoppingInviteSyncExtra shoppingInviteSyncExtra) throws java.io.IOException {
        // A null value is rejected here, and the message points callers to nullSafe() for nullable
        // output.
        Objects.requireNonNull(shoppingInviteSyncExtra, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("invitation_id");
        // The user_name name is handed to the helper together with the id; the next line writes
        // that name's value directly, with no name call of its own.
        JsonWriteHelper.writeIntThenName(shoppingInviteSyncExtra.invitationId, intAdapter, writer, "user_name");
        stringAdapter.toJson(writer, shoppingInviteSyncExtra.userName);
        writer.name("shopping_list_name");
        stringAdapter.toJson(writer, shoppingInviteSyncExtra.shoppingListName);
        writer.endObject();
    }

    @Override
    public String toString() {
        // Identifies the adapter when it is printed or logged.
        return "GeneratedJsonAdapter(ShoppingInviteSyncExtra)";
    }
}
