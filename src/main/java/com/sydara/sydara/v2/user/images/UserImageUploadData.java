/*
 * Immutable pair of a File and a file-name String; the constructor throws on a null for either
 * argument through Kotlin's non-null parameter checks, and the two getters return the stored
 * references as given.
 */
package com.sydara.sydara.v2.user.images;

import androidx.annotation.Keep;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class UserImageUploadData {

    private final File imageFile;
    private final String fileName;

    public UserImageUploadData(File imageFile, String fileName) {
        Intrinsics.checkNotNullParameter(imageFile, "imageFile");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        this.imageFile = imageFile;
        this.fileName = fileName;
    }

    public final String getFileName() {
        return fileName;
    }

    public final File getImageFile() {
        return imageFile;
    }
}
