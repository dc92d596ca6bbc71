/*
 * Immutable pair of a first and last name that ChangeNameBodyJsonAdapter writes as FirstName and
 * LastName.
 */
package com.sydara.sydara.v2.api.model.user;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class ChangeNameBody {
    public final String firstName;
    public final String lastName;

    /**
     * Both names must be non-null. A null throws from checkNotNullParameter, which reports the
     * first parameter as name.
     */
    public ChangeNameBody(@Json(name = "FirstName") String name, @Json(name = "LastName") String lastName) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        this.firstName = name;
        this.lastName = lastName;
    }
}
