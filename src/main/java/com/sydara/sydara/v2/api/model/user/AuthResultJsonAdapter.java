/*
 * Parses and writes AuthResult as a JSON object. fromJson collects the four known keys into locals
 * and skips any other name. After the object closes, it checks that both tokens arrived before
 * calling the constructor. configuration and syncPushToken are optional and stay null when absent.
 * The nested configuration goes through the AppConfiguration adapter that Moshi supplies. toJson
 * writes the four keys in the same order as the options table.
 */
package com.sydara.sydara.v2.api.model.user;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;

import com.squareup.moshi.internal.Util;

import java.util.Objects;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

public final class AuthResultJsonAdapter extends JsonAdapter {
    /**
     * Index order 0 to 3 drives the nested branches in fromJson, so reordering names here changes
     * which variable each key fills.
     */
    public final JsonReader.Options options = JsonReader.Options.of("access_token", "refresh_token", "Configuration", "syncPushToken");
    /**
     * Non-null String adapter shared by both tokens.
     */
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<AppConfiguration> nullableAppConfigurationAdapter;
    public final JsonAdapter<Boolean> nullableBooleanAdapter;

    @Override
    public Object fromJson(JsonReader reader) throws java.io.IOException {
        int index;
        Intrinsics.checkNotNullParameter(reader, "reader");
        reader.beginObject();
        String accessToken = null;
        String refreshToken = null;
        AppConfiguration appConfiguration = null;
        Boolean syncPushToken = null;
        while (reader.hasNext()) {
            index = reader.selectName(this.options);
            // Tests -1, 0, 1 and 2 in turn, so each index reaches exactly one branch.
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index == 3) {
                                // A JSON null and an absent key both leave syncPushToken null, so
                                // the two cannot be told apart afterwards.
                                syncPushToken = this.nullableBooleanAdapter.fromJson(reader);
                            }
                        } else {
                            appConfiguration = this.nullableAppConfigurationAdapter.fromJson(reader);
                        }
                    } else {
                        refreshToken = this.stringAdapter.fromJson(reader);
                        // A key present with a JSON null fails here, which is a separate error
                        // from the missing-key failure after the loop.
                        if (refreshToken == null) {
                            throw Util.unexpectedNull("refreshToken", "refresh_token", reader);
                        }
                    }
                } else {
                    accessToken = this.stringAdapter.fromJson(reader);
                    if (accessToken == null) {
                        throw Util.unexpectedNull("accessToken", "access_token", reader);
                    }
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // Missing-key checks run after endObject, accessToken first, so an object lacking both
        // tokens reports accessToken. Example: {"refresh_token":"r"} fails naming accessToken and
        // access_token.
        if (accessToken == null) {
            throw Util.missingProperty("accessToken", "access_token", reader);
        } else if (refreshToken != null) {
            return new AuthResult(accessToken, refreshToken, appConfiguration, syncPushToken);
        } else {
            throw Util.missingProperty("refreshToken", "refresh_token", reader);
        }
    }

    @Override
    public String toString() {
        // Capacity 35 covers the 32-character result.
        StringBuilder sb = new StringBuilder(35);
        sb.append("GeneratedJsonAdapter(");
        sb.append("AuthResult");
        sb.append(')');
        String text = sb.toString();
        Intrinsics.checkNotNullExpressionValue(text, "StringBuilder(capacity).\u2026builderAction).toString()");
        return text;
    }

    public AuthResultJsonAdapter(Moshi moshi) {
        Intrinsics.checkNotNullParameter(moshi, "moshi");
        // Moshi is asked once per adapter instance, and each fromJson and toJson call reuses these
        // fields.
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "accessToken");
        this.nullableAppConfigurationAdapter = moshi.adapter(AppConfiguration.class, EmptySet.INSTANCE, "configuration");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, EmptySet.INSTANCE, "syncPushToken");
    }

    @Override
    public void toJson(JsonWriter writer, Object obj) throws java.io.IOException {
        AuthResult authResult = (AuthResult) obj;
        Intrinsics.checkNotNullParameter(writer, "writer");
        // Refuses a null AuthResult. The tokens themselves are non-null because of the AuthResult
        // constructor's checks.
        Objects.requireNonNull(authResult, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("access_token");
        this.stringAdapter.toJson(writer, authResult.accessToken);
        writer.name("refresh_token");
        this.stringAdapter.toJson(writer, authResult.refreshToken);
        writer.name("Configuration");
        this.nullableAppConfigurationAdapter.toJson(writer, authResult.configuration);
        writer.name("syncPushToken");
        this.nullableBooleanAdapter.toJson(writer, authResult.syncPushToken);
        writer.endObject();
    }
}
