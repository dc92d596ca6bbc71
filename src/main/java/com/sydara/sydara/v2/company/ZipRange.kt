package com.sydara.sydara.v2.company

import androidx.annotation.Keep
import gj.t_2

@t_2(generateAdapter = true)
@Keep
data class ZipRange(
    val start: Int,
    val end: Int
)
