/*
 * Closed set of two constants naming entry modes: FULL and FROM_FLIP_TOOL.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

public enum ShoppingListEntryMode {
    FULL,
    FROM_FLIP_TOOL
}
