/*
 * Camera screen of the image picker: chooses the front or back lens from the images_type argument,
 * shows either a permission prompt or the camera depending on the CAMERA permission, and wires
 * every control to a CameraClickListener kind. When permission is present updatePermissionState
 * copies defaultCameraType into cameraType and calls bindCamera, which waits for the CameraX
 * provider and hands it to ProviderCallback. During a capture updateCaptureState swaps the live
 * preview for a frozen frame and a loader. CameraClickListener, PhotoSavedCallback and the
 * selectedBitmap observer share the public fields, with capturing serializing picture taking.
 */
package app.camera;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleOwner;

import app.brochure2.DispatchClickListener;
import app.common.ContextUtilsKt;
import app.dispatch.ObserverDispatcher;
import app.dispatch.ProviderCallback;
import app.imagepicker.ImagePickerBaseFragment;
import app.product.MultiTouchListener;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.view.FocusView;
import com.sydara.sydara.v2.ui.main.account.imagepicker.ImagesType;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.button.MaterialButton;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class CameraFragment extends ImagePickerBaseFragment {

    public static final int INITIAL_VALUE;

    static {
        INITIAL_VALUE = 0;
    }

    /**
     * File of the current capture, set just before takePicture and read back when the save
     * completes.
     */
    public File photoFile;
    /**
     * Lens currently in use; left unset until the permission is known to be granted, and then
     * toggled by the switch button.
     */
    public CameraSelector cameraType;
    /**
     * Lens used when the camera is first bound; replaced in setupViews according to the
     * images_type argument.
     */
    public CameraSelector defaultCameraType;
    /**
     * True from the shutter tap until the save succeeds or fails; blocks overlapping captures.
     */
    public boolean capturing;
    public int captureMode = 2;
    public ImageCapture imageCapture;
    public ProcessCameraProvider cameraProvider;

    public CameraFragment() {
        // Starts with the front lens so defaultCameraType is never null before setupViews runs.
        super(R.layout.fragment_camera);
        CameraSelector lensFacing = CameraSelector.DEFAULT_FRONT_CAMERA;
        Intrinsics.checkNotNullExpressionValue(lensFacing, "DEFAULT_FRONT_CAMERA");
        this.defaultCameraType = lensFacing;
    }

    @Override
    public void setupViews() {
        Object obj;
        Bundle arguments = getArguments();
        ImagesType imagesType = null;
        // A missing argument or a value of another type both fall back to PROFILE below.
        if (arguments == null) {
            obj = null;
        } else {
            obj = arguments.get("images_type");
        }
        if (obj instanceof ImagesType) {
            imagesType = (ImagesType) obj;
        }
        if (imagesType == null) {
            imagesType = ImagesType.PROFILE;
        }
        CameraSelector lensFacing;
        String str;
        // PROFILE pictures start on the front lens; every other type starts on the back lens.
        if (imagesType == ImagesType.PROFILE) {
            lensFacing = CameraSelector.DEFAULT_FRONT_CAMERA;
            str = "DEFAULT_FRONT_CAMERA";
        } else {
            lensFacing = CameraSelector.DEFAULT_BACK_CAMERA;
            str = "DEFAULT_BACK_CAMERA";
        }
        Intrinsics.checkNotNullExpressionValue(lensFacing, str);
        this.defaultCameraType = lensFacing;

        View view = getView();
        View focus = view == null ? null : view.findViewById(R.id.fv_focus);
        Intrinsics.checkNotNullExpressionValue(focus, "fv_focus");
        FocusView focusView = (FocusView) focus;

        View view2 = getView();
        View focusBottomBorder = view2 == null ? null : view2.findViewById(R.id.focus_bottom_border);
        Intrinsics.checkNotNullExpressionValue(focusBottomBorder, "focus_bottom_border");
        // The focus frame and its bottom border are styled for the chosen image type.
        applyImageStyle(imagesType, focusView, focusBottomBorder, 20);

        // Runs after defaultCameraType is set, because a granted permission copies it into
        // cameraType and binds immediately.
        updatePermissionState();

        View view3 = getView();
        PhotoView photoView = (PhotoView) (view3 != null ? view3.findViewById(R.id.pv_image) : null);
        // Lets the confirmed photo be zoomed from 0.1x to 6x and dragged past its edges, while
        // flings are disabled.
        photoView.setMaximumScale(6.0f);
        photoView.setMediumScale(3.0f);
        photoView.setMinimumScale(0.1f);
        photoView.setOutsideDragEnabled(true);
        photoView.setFlingEnabled(false);
    }

    /**
     * Toggles between the permission group and the camera group. A null context (fragment
     * detached) counts as no permission, so the permission prompt is shown.
     */
    public final void updatePermissionState() {
        Context context = getContext();
        boolean hasPermission = false;
        if (context != null) {
            hasPermission = ContextUtilsKt.hasPermission(context, "android.permission.CAMERA");
        }

        if (hasPermission) {
            View view = getView();
            View groupPermission = view == null ? null : view.findViewById(R.id.group_permission);
            Intrinsics.checkNotNullExpressionValue(groupPermission, "group_permission");
            groupPermission.setVisibility(View.GONE);

            View view2 = getView();
            View groupCamera = view2 == null ? null : view2.findViewById(R.id.group_camera);
            Intrinsics.checkNotNullExpressionValue(groupCamera, "group_camera");
            groupCamera.setVisibility(View.VISIBLE);

            View view3 = getView();
            View focus = view3 == null ? null : view3.findViewById(R.id.fv_focus);
            Intrinsics.checkNotNullExpressionValue(focus, "fv_focus");
            focus.setVisibility(View.VISIBLE);

            // Every permission refresh resets the lens to the default, discarding an earlier
            // switch.
            this.cameraType = this.defaultCameraType;
            bindCamera();
        } else {
            View view4 = getView();
            View groupPermission = view4 == null ? null : view4.findViewById(R.id.group_permission);
            Intrinsics.checkNotNullExpressionValue(groupPermission, "group_permission");
            groupPermission.setVisibility(View.VISIBLE);

            View view5 = getView();
            View groupCamera = view5 == null ? null : view5.findViewById(R.id.group_camera);
            Intrinsics.checkNotNullExpressionValue(groupCamera, "group_camera");
            groupCamera.setVisibility(View.GONE);

            View view6 = getView();
            View focus = view6 == null ? null : view6.findViewById(R.id.fv_focus);
            Intrinsics.checkNotNullExpressionValue(focus, "fv_focus");
            focus.setVisibility(View.GONE);
        }
    }

    /**
     * Click kinds must stay in step with the switch in CameraClickListener.onClick; the flash
     * button alone uses DispatchClickListener.
     */
    @Override
    public void setupListeners() {
        View view = getView();
        ((ImageButton) (view == null ? null : view.findViewById(R.id.btn_reset)))
                .setOnClickListener(new CameraClickListener(this, 0));

        view = getView();
        ((MaterialButton) (view == null ? null : view.findViewById(R.id.btn_ok)))
                .setOnClickListener(new CameraClickListener(this, 1));

        view = getView();
        ((MaterialButton) (view == null ? null : view.findViewById(R.id.btn_next)))
                .setOnClickListener(new CameraClickListener(this, 2));

        view = getView();
        ((ImageButton) (view == null ? null : view.findViewById(R.id.btn_take_picture)))
                .setOnClickListener(new CameraClickListener(this, 3));

        view = getView();
        ((ImageButton) (view == null ? null : view.findViewById(R.id.btn_camera_switch)))
                .setOnClickListener(new CameraClickListener(this, 4));

        view = getView();
        ImageButton flashButton = (ImageButton) (view == null ? null : view.findViewById(R.id.btn_flash));
        flashButton.setOnClickListener(new DispatchClickListener(this, flashButton));

        view = getView();
        ((ImageButton) (view == null ? null : view.findViewById(R.id.btn_back)))
                .setOnClickListener(new CameraClickListener(this, 5));

        view = getView();
        ((PreviewView) (view != null ? view.findViewById(R.id.pv_preview) : null))
                .setOnTouchListener(new MultiTouchListener(this));
    }

    /**
     * Acts only on request code 1, the one sent by CameraClickListener kind 2, and after the
     * grantResults check it rechecks the permission through the context before showing and binding
     * the camera.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        if (requestCode == 1 && ContextUtilsKt.isFirstZero(grantResults)) {
            Context context = getContext();
            boolean hasPermission = false;
            if (context != null) {
                hasPermission = ContextUtilsKt.hasPermission(context, "android.permission.CAMERA");
            }

            if (hasPermission) {
                updatePermissionState();
            }
        }
    }

    @Override
    public void observeLifecycle(LifecycleOwner owner) {
        Intrinsics.checkNotNullParameter(owner, "owner");
        // Updates from the view model's selected bitmap go to ObserverDispatcher for this
        // fragment.
        getViewModel().selectedBitmap.observe(owner, new ObserverDispatcher(this));
    }

    /**
     * Shows one of two layouts: with inProgress true the live preview, shutter, lens switch and
     * flash buttons are GONE (8) and the frozen frame and loader are VISIBLE (0); false reverses
     * every one of them.
     */
    public final void updateCaptureState(boolean inProgress) {
        View view = getView();
        View previewView = view == null ? null : view.findViewById(R.id.pv_preview);
        Intrinsics.checkNotNullExpressionValue(previewView, "pv_preview");
        previewView.setVisibility(!inProgress ? 0 : 8);

        view = getView();
        View previewImage = view == null ? null : view.findViewById(R.id.iv_preview);
        Intrinsics.checkNotNullExpressionValue(previewImage, "iv_preview");
        previewImage.setVisibility(!inProgress ? 8 : 0);

        view = getView();
        View takePictureButton = view == null ? null : view.findViewById(R.id.btn_take_picture);
        Intrinsics.checkNotNullExpressionValue(takePictureButton, "btn_take_picture");
        takePictureButton.setVisibility(!inProgress ? 0 : 8);

        view = getView();
        View loader = view == null ? null : view.findViewById(R.id.pb_loader);
        Intrinsics.checkNotNullExpressionValue(loader, "pb_loader");
        loader.setVisibility(!inProgress ? 8 : 0);

        view = getView();
        View cameraSwitchButton = view == null ? null : view.findViewById(R.id.btn_camera_switch);
        Intrinsics.checkNotNullExpressionValue(cameraSwitchButton, "btn_camera_switch");
        cameraSwitchButton.setVisibility(!inProgress ? 0 : 8);

        view = getView();
        View flashButton = view == null ? null : view.findViewById(R.id.btn_flash);
        Intrinsics.checkNotNullExpressionValue(flashButton, "btn_flash");
        flashButton.setVisibility(!inProgress ? 0 : 8);
    }

    /**
     * Does nothing when the fragment has no context. Otherwise requests the shared CameraX
     * provider; ProviderCallback receives this fragment and the future and runs on the main thread
     * once the future completes.
     */
    public final void bindCamera() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        ListenableFuture<ProcessCameraProvider> processCameraProvider = ProcessCameraProvider.getInstance(context);
        ProviderCallback providerCallback = new ProviderCallback(this, processCameraProvider);
        Executor mainExecutor = ContextCompat.getMainExecutor(context);
        processCameraProvider.addListener(providerCallback, mainExecutor);
    }
}
