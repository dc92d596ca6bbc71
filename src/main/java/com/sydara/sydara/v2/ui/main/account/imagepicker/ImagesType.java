/*
 * Which kind of image the picker supplies, profile or banner; an intent extra carries it.
 */
package com.sydara.sydara.v2.ui.main.account.imagepicker;

import androidx.annotation.Keep;

@Keep
public enum ImagesType {
    PROFILE,
    BANNER
}
