package com.sydara.sydara.notification;

import common.JsonWriteHelper;

import gj.a0_2;
import gj.d0_2;
import gj.s_2;
import gj.w_2;

import hj.b_2;

import java.util.Objects;

import lk.n_2;

public final class ShoppingInviteSyncExtraJsonAdapter extends s_2<ShoppingInviteSyncExtra> {
    public final w_2.a_2 options;
    public final s_2<Integer> intAdapter;
    public final s_2<String> stringAdapter;

    public ShoppingInviteSyncExtraJsonAdapter(d0_2 moshi) {
        // Position in this list is the index the read loop branches on (0, 1, 2), so change both
        // together.
        options = w_2.a_2.a("invitation_id", "user_name", "shopping_list_name");
        final n_2 emptySet = n_2.n;
        intAdapter = moshi.d(Integer.TYPE, emptySet, "invitationId");
        stringAdapter = moshi.d(String.class, emptySet, "userName");
    }

    @Override
    public ShoppingInviteSyncExtra a(w_2 reader) {
        reader.n();
        Integer invitationId1 = null;
        String userName1 = null;
        String shoppingListName1 = null;
        while (reader.E()) {
            // An index of -1 means a name not in options. That name and its value are skipped
            // rather than failing the read.
            int index = reader.F0(options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            // An explicit JSON null throws at once. A repeated key overwrites the
                            // earlier value, so the last one wins.
                            shoppingListName1 = stringAdapter.a(reader);
                            if (shoppingListName1 == null) {
                                throw b_2.n("shoppingListName", "shopping_list_name", reader);
                            }
                        }
                    }
                    else {
                        userName1 = stringAdapter.a(reader);
                        if (userName1 == null) {
                            throw b_2.n("userName", "user_name", reader);
                        }
                    }

                }
                else {
                    invitationId1 = intAdapter.a(reader);
                    if (invitationId1 == null) {
                        throw b_2.n("invitationId", "invitation_id", reader);
                    }
                }
            }
            else {
                reader.H0();
                reader.I0();
            }
        }
        reader.A();
        // After the object closes, any field never seen throws. Fields are checked in declaration
        // order, so the first missing one is the one reported.
        if (invitationId1 == null) {
            throw b_2.g("invitationId", "invitation_id", reader);
        } else {
            final int invitationId = invitationId1;
            if (userName1 == null) {
                throw b_2.g("userName", "user_name", reader);
            } else if (shoppingListName1 != null) {
                return new ShoppingInviteSyncExtra(invitationId, userName1, shoppingListName1);
            } else {
                throw b_2.g("shoppingListName", "shopping_list_name", reader);
            }
        }
    }

    @Override
    public void f(a0_2 writer, ShoppingInviteSyncExtra shoppingInviteSyncExtra) {
        Objects.requireNonNull(shoppingInviteSyncExtra, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.n();
        writer.G("invitation_id");
        // The user_name key is passed to the helper along with the id, so no separate key write
        // comes before the user name value.
        JsonWriteHelper.writeIntThenName(shoppingInviteSyncExtra.invitationId, intAdapter, writer, "user_name");
        stringAdapter.f(writer, shoppingInviteSyncExtra.userName);
        writer.G("shopping_list_name");
        stringAdapter.f(writer, shoppingInviteSyncExtra.shoppingListName);
        writer.E();
    }

    @Override
    public String toString() {
        return "GeneratedJsonAdapter(ShoppingInviteSyncExtra)";
    }
}
