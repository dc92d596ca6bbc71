/*
 * Receives the result of a CameraX capture started by CameraClickListener kind 3. On error it
 * restores the live camera controls; on success it stores the file path as the fragment's title
 * and queues a BitmapLoadAction sized to the screen. Both paths clear the fragment's capturing
 * flag so the next shutter tap is accepted.
 */
package app.camera;

import android.net.Uri;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import java.io.File;
import java.util.Objects;

import app.ui.account.BitmapLoadAction;
import app.ui.account.ImageUploadViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class PhotoSavedCallback implements ImageCapture.OnImageSavedCallback {

    public final CameraFragment fragment;
    public final File photoFile;

    public PhotoSavedCallback(CameraFragment cameraFragment, File file) {
        this.fragment = cameraFragment;
        this.photoFile = file;
    }

    @Override
    public void onError(ImageCaptureException captureException) {
        Intrinsics.checkNotNullParameter(captureException, "exc");
        CameraFragment cameraFragment = this.fragment;
        int initialValue = CameraFragment.INITIAL_VALUE;
        // The frozen frame and loader are replaced by the live preview again, so the user can
        // retry.
        cameraFragment.updateCaptureState(false);
        this.fragment.capturing = false;
    }

    @Override
    public void onImageSaved(ImageCapture.OutputFileResults outputResult) {
        Intrinsics.checkNotNullParameter(outputResult, "output");
        String path = Uri.fromFile(this.photoFile).getPath();
        if (path != null) {
            int initialValue = CameraFragment.INITIAL_VALUE;
            // This title is what the confirm button later passes to PhotoTransitionAction.
            this.fragment.title = path;
        }
        CameraFragment cameraFragment = this.fragment;
        File file = cameraFragment.photoFile;
        if (file != null) {
            ImageUploadViewModel viewModel = cameraFragment.getViewModel();
            // The bitmap is loaded at the display's pixel size, e.g. 1080 by 2340 on such a
            // screen.
            int widthPixels = cameraFragment.getResources().getDisplayMetrics().widthPixels;
            int heightPixels = cameraFragment.getResources().getDisplayMetrics().heightPixels;
            Objects.requireNonNull(viewModel);
            viewModel.addDisposable(new BitmapLoadAction(file, widthPixels, heightPixels, viewModel));
        }
        // On success the capture layout is left as is; only the flag is released here.
        this.fragment.capturing = false;
    }
}
