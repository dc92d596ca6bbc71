/*
 * The picker's three pages; each ordinal also serves as the pager page index.
 */
package com.sydara.sydara.v2.ui.main.account.imagepicker;

import androidx.annotation.Keep;

@Keep
public enum ImagePickerTabs {
    CAMERA,
    GALLERY,
    COMICS
}
