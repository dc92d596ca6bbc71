/*
 * Lists the brochure display modes with numeric ids; ASK takes its orientation from DEFAULT_MODE,
 * so with HORIZONTAL as the default ASK counts as horizontal and VERTICAL_VIDEO as vertical.
 */
package com.sydara.sydara.v2.brochure

import androidx.annotation.Keep

@Keep
enum class BrochureMode(val id: Int) {

    HORIZONTAL(0), VERTICAL(1), VERTICAL_VIDEO(2), ASK(3);

    val isHorizontal: Boolean
        get() = this == HORIZONTAL || (this == ASK && DEFAULT_MODE == HORIZONTAL)

    val isVertical: Boolean
        get() = !isHorizontal

    val isDialog: Boolean
        get() = this == ASK

    val isVideo: Boolean
        get() = this == VERTICAL_VIDEO

    companion object {
        const val UNDEFINED_ID = -1
        @JvmField val DEFAULT_MODE = HORIZONTAL
    }

}
