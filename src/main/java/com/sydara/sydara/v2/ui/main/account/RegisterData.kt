/*
 * Carries optional sign-up fields, each null by default, with a Moshi-generated JSON adapter,
 * plain Java fields and Java serialization.
 */
package com.sydara.sydara.v2.ui.main.account

import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RegisterData(
    @JvmField
    val firstName: String? = null,
    @JvmField
    val lastName: String? = null,
    @JvmField
    val email: String? = null,
    @JvmField
    val username: String? = null,
    @JvmField
    val password: String? = null,
) : Serializable
