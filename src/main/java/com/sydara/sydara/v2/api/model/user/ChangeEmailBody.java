/*
 * Holds a new email address and a token as an immutable value that ChangeEmailBodyJsonAdapter
 * reads and writes as JSON.
 */
package com.sydara.sydara.v2.api.model.user;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class ChangeEmailBody {
    public final String newEmail;
    public final String token;

    public ChangeEmailBody(String newEmail, String token) {
        this.newEmail = newEmail;
        this.token = token;
    }
}
