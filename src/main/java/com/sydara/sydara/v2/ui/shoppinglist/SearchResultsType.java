/*
 * Two constants, INFO and ADD, kept from renaming by @Keep.
 */
package com.sydara.sydara.v2.ui.shoppinglist;

import androidx.annotation.Keep;

@Keep
public enum SearchResultsType {
    INFO,
    ADD;
}
