/*
 * Lists the playback speeds, each pairing a scroll distance per second with a label; FAST1 and
 * FAST2 scroll two and three times as far as DEFAULT, matching their labels.
 */
package com.sydara.sydara.v2.ui.brochure.video;

import androidx.annotation.Keep;

/** Defines the different video speeds and their associated scroll distances per second. */
@Keep
public enum VideoPlaybackSpeed {
    DEFAULT(480, "1"),
    FAST1(960, "2"),
    FAST2(1440, "3"),
    ;

    private final int distancePerSecond;
    private final String displayName;

    VideoPlaybackSpeed(int distancePerSecond, String displayName) {
        this.distancePerSecond = distancePerSecond;
        this.displayName = displayName;
    }

    public final String getDisplayName() {
        return displayName;
    }

    public final int getDistancePerSecond() {
        return distancePerSecond;
    }
}
