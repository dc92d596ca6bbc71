/*
 * Describes one brochure page decoded from JSON: its order, image location, image ratio and tags.
 * The constructor keeps the tags as received and also a copy sorted by TagComparator. getTags
 * returns the sorted copy followed by extraTags, which can be replaced later. buildImageUrl
 * assembles the page image URL from the base path, a width index chosen by the caller and the file
 * name.
 */
package com.sydara.sydara.v2.brochure;

import com.sydara.sydara.v2.brochure.product.BrochureTag;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;

import app.brochure.loader.ImageWidths;

import kotlin.jvm.internal.Intrinsics;

@JsonClass(generateAdapter = true)
public final class BrochurePage {

    /**
     * Neither final nor set from JSON. It starts empty and is the only field that can change after
     * construction.
     */
    public transient List<BrochureTag> extraTags;
    public final String basePath;
    public final String fileName;
    public final float ratio;
    public final int order;
    /**
     * Computed once from unsortedTags. Tags with equal order keep their incoming order, because
     * sortedWith is a stable sort.
     */
    public final transient List<BrochureTag> sortedTags;
    public final List<BrochureTag> unsortedTags;

    public BrochurePage(@Json(name = "Order") int order, @Json(name = "BasePath") String basePath, @Json(name = "FileName") String fileName, @Json(name = "ImageRatio") float ratio, @Json(name = "Tags") List<BrochureTag> unsortedTags) {
        Intrinsics.checkNotNullParameter(basePath, "basePath");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(unsortedTags, "unsortedTags");
        this.order = order;
        this.basePath = basePath;
        this.fileName = fileName;
        this.ratio = ratio;
        this.unsortedTags = unsortedTags;
        this.sortedTags = CollectionsKt.sortedWith(unsortedTags, new TagComparator<>());
        this.extraTags = EmptyList.INSTANCE;
    }

    public final List<BrochureTag> getTags() {
        // Builds a new list on each call and leaves the page's own lists unchanged.
        return CollectionsKt.plus(this.sortedTags, this.extraTags);
    }

    public final String buildImageUrl(Function1<? super List<Integer>, Integer> widthIndexResolver) {
        String str;
        Intrinsics.checkNotNullParameter(widthIndexResolver, "widthIndexResolver");
        StringBuilder builder = new StringBuilder();
        builder.append("https:");
        builder.append(this.basePath);
        // The resolver receives ImageWidths.IMAGE_WIDTHS, and its result plus one goes into the
        // path. For example, a result of 2 inserts 3.
        builder.append(((Number) widthIndexResolver.invoke(ImageWidths.IMAGE_WIDTHS)).intValue() + 1);
        builder.append('/');
        String name = this.fileName;
        // Leading '0' characters of the file name are dropped.
        int length = name.length();
        int i = 0;
        while (true) {
            str = "";
            if (i < length) {
                // For example, 007.jpg becomes 7.jpg. An empty name, or one made only of zeros,
                // leaves str empty, so the URL ends with '/'.
                if (!(name.charAt(i) == '0')) {
                    str = name.subSequence(i, name.length()).toString();
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        builder.append(str);
        return builder.toString();
    }

    // Second names under which the brochure viewer reads a page: its width/height ratio and its
    // image URL for the width index that the resolver picks.
    public final float getImageRatio() {
        return ratio;
    }

    public final String getImageUrl(Function1<? super List<Integer>, Integer> widthIndexResolver) {
        return buildImageUrl(widthIndexResolver);
    }

    /**
     * Indices into ImageWidths.IMAGE_WIDTHS for a width index resolver of buildImageUrl: SMALL
     * (320 px) for list previews, LARGE (1024 px) for a page shown across the screen.
     */
    public static final class ImageSize {
        public static final int SMALL = 2;
        public static final int LARGE = 6;

        private ImageSize() {
        }
    }
}
