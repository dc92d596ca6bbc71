package com.sydara.sydara.v2.ui.brochure.video;

/** The current state the video playback is in. */
public enum VideoPlaybackState {
    INITIAL,

    STOPPED,

    /** Video playback is active. */
    PLAYING,

    /** The user touched the screen and the video was paused because of this. */
    PAUSED_ON_TOUCH,

    PAUSED_PRODUCT_INFO_OPENED,

    /** The scaling gesture is active. */
    PAUSED_SCALING_GESTURE,

    /** A zoom animation is currently running. */
    PAUSED_ZOOM_ANIMATION,

    /** The video is currently scrolling. */
    PAUSED_SCROLLING,

    /** The timeline is currently scrolling. */
    PAUSED_TIMELINE_SCROLL,

    /** Paused because drawing is currently not allowed. */
    PAUSED_DRAWING_NOT_ALLOWED,

    /** Indicates that the brochure mode dialog is shown. */
    PAUSED_BROCHURE_MODE_DIALOG,

    /** If the video speed dialog is shown, we also pause the playback. */
    PAUSED_VIDEO_SPEED_DIALOG,

    /** Video playback finished. */
    FINISHED;

    /** Returns true if the video is playing right now. */
    public final boolean isPlaying() {
        // Only PLAYING counts as playing; INITIAL, STOPPED, FINISHED and every PAUSED_* value
        // return false.
        return VideoPlaybackState.PLAYING == this;
    }
}
