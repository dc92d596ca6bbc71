/*
 * Media filter choices, currently only LATEST, each pairing a numeric id with a string resource
 * for its display name. @Keep keeps the enum through code shrinking.
 */
package com.sydara.sydara.v2.brochure;

import androidx.annotation.Keep;

import com.sydara.sydara.R;

@Keep
public enum MediaFilterType {
    LATEST(1, R.string.media_filter_type_name_latest);
    
    private final int displayNameRes;
    private final int id;

    private MediaFilterType(int id, int displayNameRes) {
        this.id = id;
        this.displayNameRes = displayNameRes;
    }

    public final int getDisplayNameRes() {
        return this.displayNameRes;
    }

    public final int getId() {
        return this.id;
    }
}
