/*
 * Maps each name-label variant to a pair of string resource ids: one for the full name and one for
 * the short name, chosen per constant.
 */
package com.sydara.sydara.v2.user

import com.sydara.sydara.R

enum class NameLabelType {
    SIMPLE_NAME {
        override fun getFullNameResId() = R.string.full_name
        override fun getShortNameResId() = R.string.short_name
    },

    MY_NAME {
        override fun getFullNameResId() = R.string.my_full_name
        override fun getShortNameResId() = R.string.my_short_name
    };

    abstract fun getFullNameResId(): Int

    abstract fun getShortNameResId(): Int
}
