/*
 * A value object written to the database as a map whose keys are the snake_case names in the
 * @PropertyName annotations, not the Java field names; each field is final and set once by the
 * single constructor.
 */
package com.sydara.sydara.v2.chat.feedback.info;

import com.google.firebase.database.PropertyName;

/**
 * What the feedback team sees of the sender's device, app and user state with a feedback chat; stored
 * under "cfi/<chatId>" and "ifi/<chatId>" (FeedbackChatInfoRepository). rateUsState may be null.
 */
public final class FeedbackInfo {
    @PropertyName("os_version")
    public final String osVersion;
    @PropertyName("device")
    public final String device;
    @PropertyName("app_version")
    public final String appVersion;
    @PropertyName("install_timestamp")
    public final long installTimestamp;
    @PropertyName("feedback_timestamp")
    public final long feedbackTimestamp;
    @PropertyName("location")
    public final String location;
    @PropertyName("total_starts")
    public final int totalStarts;
    @PropertyName("rate_us_state")
    public final String rateUsState;
    @PropertyName("schema_version")
    public final int schemaVersion;

    /**
     * The arguments follow the field order; installTimestamp and feedbackTimestamp are adjacent
     * longs, so swapping them compiles without complaint and stores wrong times.
     */
    public FeedbackInfo(String osVersion, String device, String appVersion, long installTimestamp, long feedbackTimestamp,
            String location, int totalStarts, String rateUsState, int schemaVersion) {
        this.osVersion = osVersion;
        this.device = device;
        this.appVersion = appVersion;
        this.installTimestamp = installTimestamp;
        this.feedbackTimestamp = feedbackTimestamp;
        this.location = location;
        this.totalStarts = totalStarts;
        this.rateUsState = rateUsState;
        this.schemaVersion = schemaVersion;
    }
}
