/*
 * Value pair of a device id and a push token whose equality and hashing compare both strings, so
 * two requests with the same strings match and hash alike. PushTokenRequestJsonAdapter reads and
 * writes it as JSON, and either field may be null.
 */
package com.sydara.sydara.v2.api.model;

import android.support.v4.media.d_2;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class PushTokenRequest {
    public final String uniqueDeviceId;
    public final String pushToken;

    public PushTokenRequest(String uniqueDeviceId, String pushToken) {
        this.uniqueDeviceId = uniqueDeviceId;
        this.pushToken = pushToken;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushTokenRequest)) {
            return false;
        }
        PushTokenRequest request = (PushTokenRequest) other;
        // Intrinsics.areEqual treats two nulls as equal, so requests whose fields are both null
        // match.
        if (!Intrinsics.areEqual(this.uniqueDeviceId, request.uniqueDeviceId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pushToken, request.pushToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String deviceId = this.uniqueDeviceId;
        int i = 0;
        // Example: a null deviceId and the token "a" give 0 * 31 + 97 = 97, since a null field
        // counts as 0.
        int hashCode = (deviceId == null ? 0 : deviceId.hashCode()) * 31;
        String token = this.pushToken;
        if (token != null) {
            i = token.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = d_2.a("PushTokenRequest(uniqueDeviceId=");
        builder.append((Object) this.uniqueDeviceId);
        builder.append(", pushToken=");
        builder.append((Object) this.pushToken);
        builder.append(')');
        return builder.toString();
    }
}
