/*
 * Immutable request body that holds a shopping list id, a CompanyMode type and a name. @JsonClass
 * asks Moshi for a generated adapter, and @Keep keeps the class through code shrinking.
 */
package com.sydara.sydara.v2.shoppinglist.api;

import androidx.annotation.Keep;

import com.sydara.sydara.v2.shoppinglist.CompanyMode;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
@Keep
public final class UpdateShoppingListBody {
    private final String name;
    private final long shoppingListId;
    private final CompanyMode type;

    public UpdateShoppingListBody(long shoppingListId, CompanyMode type, String name) {
        // A null type or name fails here, so no instance ever holds null in either field.
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(name, "name");
        this.shoppingListId = shoppingListId;
        this.type = type;
        this.name = name;
    }

    public final String getName() {
        return this.name;
    }

    public final long getShoppingListId() {
        return this.shoppingListId;
    }

    public final CompanyMode getType() {
        return this.type;
    }
}
