/*
 * Four push-notification frequency choices, each holding the integer code that
 * MoshiValueConverters reads and writes for the API.
 */
package com.sydara.sydara.v2.alert.media.preference;

import androidx.annotation.Keep;

@Keep
public enum PushNotificationsSetting {
    NEVER(0),
    ALWAYS(1),
    DAILY(2),
    SOMETIMES(3);

    private final int apiType;

    PushNotificationsSetting(int apiType) {
        this.apiType = apiType;
    }

    public final int getApiType() {
        return apiType;
    }
}
