/*
 * Immutable value for one carousel item: a picture URL, a publisher name, a title, a text and a
 * numeric id. The generated Moshi adapter in this package builds it from JSON and writes it back
 * out. @Keep stops code shrinking from removing or renaming the class.
 */
package com.sydara.sydara.notification.carousal;

import androidx.annotation.Keep;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
@Keep
public final class CarouselData {

    private final String pictureUrl;
    private final String publisherName;
    private final String title;
    private final String text;
    private final long itemId;

    /**
     * Each of the four strings is checked with Kotlin's not-null parameter check, which throws on
     * null. itemId is a primitive long, so it can never be null.
     */
    public CarouselData(String pictureUrl, String publisherName, String title, String text, long itemId) {
        Intrinsics.checkNotNullParameter(pictureUrl, "pictureUrl");
        Intrinsics.checkNotNullParameter(publisherName, "publisherName");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(text, "text");

        this.pictureUrl = pictureUrl;
        this.publisherName = publisherName;
        this.title = title;
        this.text = text;
        this.itemId = itemId;
    }

    public final long getItemId() {
        return this.itemId;
    }

    public final String getPictureUrl() {
        return this.pictureUrl;
    }

    public final String getPublisherName() {
        return this.publisherName;
    }

    public final String getText() {
        return this.text;
    }

    public final String getTitle() {
        return this.title;
    }
}
