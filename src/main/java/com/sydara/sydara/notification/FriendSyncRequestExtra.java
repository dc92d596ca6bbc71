/*
 * Immutable holder for a single integer count change, marked for Moshi's generated adapter and
 * kept by @Keep so code shrinking leaves it intact.
 */
package com.sydara.sydara.notification;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
@Keep
public final class FriendSyncRequestExtra {
    private final int countChange;

    public FriendSyncRequestExtra(int countChange) {
        this.countChange = countChange;
    }

    public final int getCountChange() {
        return this.countChange;
    }
}
