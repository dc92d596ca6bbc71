package com.sydara.sydara.v2.api.model.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The email is sent under the JSON key "key"; codeType defaults to 1.
 */
@JsonClass(generateAdapter = true)
class ConfirmationCodeBody(
    @JvmField val userName: String,
    @Json(name = "key")
    @JvmField val email: String,
    @JvmField val codeType: Int = 1
)
{
    /** For Java callers, with Kotlin's default mask: bit 4 set gives codeType its default (1). */
    constructor(userName: String, email: String, codeType: Int, mask: Int, marker: Any?) :
        this(userName, email, if (mask and 4 != 0) 1 else codeType)
}
