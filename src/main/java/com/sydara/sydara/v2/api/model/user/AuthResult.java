/*
 * Holds the result of an authentication call: two required token strings, an optional app
 * configuration and an optional push-token sync flag. AuthResultJsonAdapter maps these to the JSON
 * names access_token, refresh_token, Configuration and syncPushToken. Equality, hashing and
 * toString cover all four fields, and copy builds a new instance with the same null checks.
 */
package com.sydara.sydara.v2.api.model.user;

import android.support.v4.media.d_2;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

import hashing.HashHelper;

@JsonClass(generateAdapter = true)
public final class AuthResult {
    public final String accessToken;
    public final String refreshToken;
    public final AppConfiguration configuration;
    public final Boolean syncPushToken;

    /**
     * A null token throws at once from checkNotNullParameter. configuration and syncPushToken may
     * be null.
     */
    public AuthResult(@Json(name = "access_token") String accessToken, @Json(name = "refresh_token") String refreshToken, @Json(name = "Configuration") AppConfiguration appConfiguration, Boolean syncPushToken) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.configuration = appConfiguration;
        this.syncPushToken = syncPushToken;
    }

    /**
     * Takes every field explicitly and repeats the constructor's checks. The original is left
     * unchanged because all its fields are final.
     */
    public final AuthResult copy(@Json(name = "access_token") String accessToken, @Json(name = "refresh_token") String refreshToken, @Json(name = "Configuration") AppConfiguration appConfiguration, Boolean syncPushToken) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        return new AuthResult(accessToken, refreshToken, appConfiguration, syncPushToken);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthResult)) {
            return false;
        }
        AuthResult authResult = (AuthResult) obj;
        if (!Intrinsics.areEqual(this.accessToken, authResult.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.refreshToken, authResult.refreshToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.configuration, authResult.configuration)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.syncPushToken, authResult.syncPushToken)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from accessToken's hash times 31 and passes that seed, refreshToken and 31 to
        // HashHelper. configuration and syncPushToken then follow with a multiply-by-31 step, and
        // a null counts as 0.
        int tokensHash = HashHelper.addHashAndMultiply(this.refreshToken, this.accessToken.hashCode() * 31, 31);
        AppConfiguration appConfiguration = this.configuration;
        int i = 0;
        // Example: with a tokens hash of 2 and both configuration and syncPushToken null, the
        // result is (2 + 0) * 31 + 0 = 62.
        int hashCode = (tokensHash + (appConfiguration == null ? 0 : appConfiguration.hashCode())) * 31;
        Boolean sync = this.syncPushToken;
        if (sync != null) {
            i = sync.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        StringBuilder builder = d_2.a("AuthResult(accessToken=");
        builder.append(this.accessToken);
        builder.append(", refreshToken=");
        builder.append(this.refreshToken);
        builder.append(", configuration=");
        builder.append(this.configuration);
        builder.append(", syncPushToken=");
        builder.append(this.syncPushToken);
        builder.append(')');
        return builder.toString();
    }
}
