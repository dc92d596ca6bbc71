/*
 * Two display states for a shopping item; @Keep stops shrinking tools removing or renaming them.
 */
package com.sydara.sydara.v2.shoppinglist.item;

import androidx.annotation.Keep;

@Keep
public enum ShoppingItemDisplayState {
    COLLAPSED,
    EXPANDED
}
