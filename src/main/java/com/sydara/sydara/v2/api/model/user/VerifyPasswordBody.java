/*
 * Immutable JSON body holding a single password string, read and written by
 * VerifyPasswordBodyJsonAdapter.
 */
package com.sydara.sydara.v2.api.model.user;

import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public final class VerifyPasswordBody {

    public final String password;

    public VerifyPasswordBody(String password) {
        this.password = password;
    }
}
