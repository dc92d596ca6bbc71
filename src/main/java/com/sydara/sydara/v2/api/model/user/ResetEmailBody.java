package com.sydara.sydara.v2.api.model.user;

import com.squareup.moshi.JsonClass;

/**
 * Data for resetting a user's email.
 */
@JsonClass(generateAdapter = true)
public final class ResetEmailBody {
    public final String newEmail;

    /**
     * Unchecked here. Its adapter only passes a newEmail it has read as non-null.
     */
    public ResetEmailBody(String newEmail) {
        this.newEmail = newEmail;
    }
}
