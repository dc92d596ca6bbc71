/*
 * Mutable holder for a maintenance notice with an active flag, a title and optional content; every
 * field has a default.
 */
package com.sydara.sydara.v2.maintenance

import androidx.annotation.Keep

@Keep
data class MaintenanceMessage(
    @JvmField
    var isActive: Boolean = false,

    @JvmField
    var title: String = "",
    @JvmField
    var content: String? = "",
)
