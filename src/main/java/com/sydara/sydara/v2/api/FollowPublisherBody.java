/*
 * Request body holding a single integer, notificationContentLevel, which its generated Moshi
 * adapter turns into JSON.
 */
package com.sydara.sydara.v2.api;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class FollowPublisherBody {
    public final int notificationContentLevel;

    public FollowPublisherBody(int contentLevel) {
        this.notificationContentLevel = contentLevel;
    }
}
