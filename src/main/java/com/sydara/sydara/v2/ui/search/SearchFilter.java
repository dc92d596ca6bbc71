/*
 * Two search filter choices, each holding the string resource id for its display title; @Keep
 * stops code shrinking from renaming or removing the constants.
 */
package com.sydara.sydara.v2.ui.search;

import androidx.annotation.Keep;
import androidx.annotation.StringRes;

import com.sydara.sydara.R;

@Keep
public enum SearchFilter {

    ALL(R.string.search_filter_all),
    FAVORITES(R.string.search_filter_favorites);

    @StringRes
    private final int titleRes;

    SearchFilter(@StringRes int titleRes) {
        this.titleRes = titleRes;
    }

    public final int getTitleRes() {
        return titleRes;
    }
}
