/*
 * Immutable request body holding one phone number, whose constructor argument is bound to the JSON
 * key PhoneNumber and must not be null.
 */
package com.sydara.sydara.v2.api.model.user;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data for changing a user's phone number.
 */
@JsonClass(generateAdapter = true)
public final class ChangePhoneBody {

  public final String phoneNumber;

  public ChangePhoneBody(@Json(name = "PhoneNumber") String number) {
    Intrinsics.checkNotNullParameter(number, "number");
    this.phoneNumber = number;
  }
}
