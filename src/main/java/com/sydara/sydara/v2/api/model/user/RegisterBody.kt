/*
 * Carries the registration request body that Moshi serialises, with titleId defaulting to 1 when
 * it is not given.
 */
package com.sydara.sydara.v2.api.model.user

import com.squareup.moshi.JsonClass

/**
 * In the secondary constructor any mask with bit 64 set picks titleId 1 whatever value was passed:
 * e.g. mask 65 gives 1, while mask 0 keeps the given titleId.
 */
@JsonClass(generateAdapter = true)
class RegisterBody(
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val email: String,
    @JvmField val userName: String,
    @JvmField val password: String,
    @JvmField val confirmPassword: String,
    @JvmField val titleId: Int = 1,
    @JvmField val confirmationCode: String
)
{
    /** For Java callers, with Kotlin's default mask: bit 64 set gives titleId its default (1). */
    constructor(
        firstName: String,
        lastName: String,
        email: String,
        userName: String,
        password: String,
        confirmPassword: String,
        titleId: Int,
        confirmationCode: String,
        mask: Int,
        marker: Any?
    ) : this(firstName, lastName, email, userName, password, confirmPassword, if (mask and 64 != 0) 1 else titleId, confirmationCode)
}
