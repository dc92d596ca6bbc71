/*
 * Each constant holds a lowercase string returned by getApiName; the one for CATALOG_PRODUCT is
 * catalog_icon, unlike its constant name. isCustom is true only for CUSTOM_OVERLAY and
 * CUSTOM_TEXT_ONLY.
 */
package com.sydara.sydara.v2.brochure.product;

import androidx.annotation.Keep;

@Keep public enum  BrochureTagType {

    PRODUCT("product"),
    CUSTOM_OVERLAY("custom_overlay"),
    CUSTOM_TEXT_ONLY("custom_text_only"),
    CATALOG_PRODUCT("catalog_icon"),

    UNKNOWN("unknown");

    private final String apiName;

    BrochureTagType(String apiName) {
        this.apiName = apiName;
    }

    public final String getApiName() {
        return this.apiName;
    }

    public final boolean isCustom() {
        return (this == CUSTOM_OVERLAY) || (this == CUSTOM_TEXT_ONLY);
    }
}
