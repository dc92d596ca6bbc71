/*
 * Lists catalog cache states; only MISSING_IMAGES and LOADED report hasData.
 */
package com.sydara.sydara.v2.shoppinglist.catalog

import androidx.annotation.Keep

@Keep
enum class ShoppingCatalogCacheState(val hasData: Boolean = false) {
    NOT_LOADED,
    MISSING_IMAGES(true),
    LOADED(true),
    REFRESH_REQUESTED,
    ;
}
