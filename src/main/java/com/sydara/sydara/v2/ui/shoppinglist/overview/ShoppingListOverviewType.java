/*
 * The two kinds of shopping list overview: active and complete.
 */
package com.sydara.sydara.v2.ui.shoppinglist.overview;

import androidx.annotation.Keep;

@Keep
public enum ShoppingListOverviewType {
    ACTIVE,
    COMPLETE
}
