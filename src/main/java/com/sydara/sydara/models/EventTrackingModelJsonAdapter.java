/*
 * Converts EventTrackingModel to and from a JSON object with the keys category, action, label and
 * value, using Moshi. fromJson walks the object's members and matches each name against the
 * options table by position. It collects each field into a nullable local and builds the model
 * only after the closing brace, once all four have been seen. toJson writes the four members in a
 * fixed order. Both directions use the string and double adapters that the constructor obtains
 * from the Moshi instance.
 */
package com.sydara.sydara.models;

import kotlin.collections.EmptySet;

import com.squareup.moshi.internal.Util;

import java.util.Objects;

import jvm.Intrinsics;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class EventTrackingModelJsonAdapter extends JsonAdapter<EventTrackingModel> {
    /**
     * The option order sets the indices selectName returns (0 category, 1 action, 2 label, 3
     * value), and the nested branches in fromJson depend on that order.
     */
    public final JsonReader.Options options = JsonReader.Options.of("category", "action", "label", "value");
    public final JsonAdapter<String> stringAdapter;
    public final JsonAdapter<Double> doubleAdapter;

    public EventTrackingModelJsonAdapter(Moshi moshi) {
        Intrinsics.h(moshi, "moshi");
        this.stringAdapter = moshi.adapter(String.class, EmptySet.INSTANCE, "category");
        this.doubleAdapter = moshi.adapter(Double.TYPE, EmptySet.INSTANCE, "value");
    }

    @Override // moshi.JsonAdapter
    public EventTrackingModel fromJson(JsonReader reader) throws java.io.IOException {
        Intrinsics.h(reader, "reader");
        reader.beginObject();
        String category = null;
        String action = null;
        String label = null;
        Double value = null;
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, and such members are skipped
            // along with their values, so unknown keys are tolerated.
            int index = reader.selectName(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            // A JSON null for a known key throws at once rather than leaving the
                            // field unset. A repeated key overwrites the earlier value, so the
                            // last one wins.
                            if (index == 3 && (value = this.doubleAdapter.fromJson(reader)) == null) {
                                throw Util.unexpectedNull("value__", "value", reader);
                            }
                        } else if ((label = this.stringAdapter.fromJson(reader)) == null) {
                            throw Util.unexpectedNull("label", "label", reader);
                        }
                    } else if ((action = this.stringAdapter.fromJson(reader)) == null) {
                        throw Util.unexpectedNull("action", "action", reader);
                    }
                } else if ((category = this.stringAdapter.fromJson(reader)) == null) {
                    throw Util.unexpectedNull("category", "category", reader);
                }
            } else {
                reader.skipName();
                reader.skipValue();
            }
        }
        reader.endObject();
        // The missing-field checks run in declaration order, so an object lacking both action and
        // value reports action, not value.
        if (category == null) {
            throw Util.missingProperty("category", "category", reader);
        } else if (action == null) {
            throw Util.missingProperty("action", "action", reader);
        } else if (label == null) {
            throw Util.missingProperty("label", "label", reader);
        } else if (value != null) {
            // value is unboxed here because the model stores a primitive double.
            return new EventTrackingModel(category, action, label, value.doubleValue());
        } else {
            throw Util.missingProperty("value__", "value", reader);
        }
    }

    @Override // moshi.JsonAdapter
    public void toJson(JsonWriter writer, EventTrackingModel eventTrackingModel) throws java.io.IOException {
        Intrinsics.h(writer, "writer");
        Objects.requireNonNull(eventTrackingModel, "value_ was null! Wrap in .nullSafe() to write nullable values.");
        writer.beginObject();
        writer.name("category");
        this.stringAdapter.toJson(writer, eventTrackingModel.category);
        writer.name("action");
        this.stringAdapter.toJson(writer, eventTrackingModel.action);
        writer.name("label");
        this.stringAdapter.toJson(writer, eventTrackingModel.label);
        writer.name("value");
        // The primitive field is boxed so it can pass through the generic Double adapter.
        this.doubleAdapter.toJson(writer, Double.valueOf(eventTrackingModel.value));
        writer.endObject();
    }

    @Override
    public String toString() {
        Intrinsics.g("GeneratedJsonAdapter(EventTrackingModel)", "StringBuilder(capacity).\u2026builderAction).toString()");
        return "GeneratedJsonAdapter(EventTrackingModel)";
    }
}
