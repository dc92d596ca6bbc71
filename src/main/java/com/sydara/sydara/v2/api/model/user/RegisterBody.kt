package com.sydara.sydara.v2.api.model.user

import com.squareup.moshi.JsonClass

/**
 * Both passwords are sent as given; titleId defaults to 1.
 */
@JsonClass(generateAdapter = true)
class RegisterBody(
    val firstName: String,
    val lastName: String,
    val email: String,
    val userName: String,
    val password: String,
    val confirmPassword: String,
    val titleId: Int = 1,
    val confirmationCode: String
)
