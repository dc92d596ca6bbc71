/*
 * Two camera directions; @Keep preserves the constant names through code shrinking.
 */
package com.sydara.sydara.v2.ui.main.account.imagepicker;

import androidx.annotation.Keep;

@Keep
public enum CameraFacing {
    FRONT,
    BACK
}
