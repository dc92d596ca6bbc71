/*
 * Routes every click on the camera screen through one listener whose kind field picks the action:
 * 0 returns to the live camera, 1 confirms the framed photo, 2 asks for the camera permission, 3
 * takes a picture, 4 switches lens, and any other value closes the activity. Each branch reads and
 * writes state on the owning CameraFragment (capturing, photoFile, cameraType, imageCapture,
 * title) and looks up its views again at click time. Capturing hands off to PhotoSavedCallback,
 * which clears the capturing flag. Both camera branches end in CameraFragment.bindCamera, so
 * cameraType has to be set before the camera can be rebound.
 */
package app.camera;

import android.graphics.Rect;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;

import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.common.ViewAnimationListener;
import app.imaging.ImageUtils;
import app.shoppinglist2.BaseViewModel;
import app.ui.account.PhotoTransitionAction;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.view.FocusView;
import com.github.chrisbanes.photoview.PhotoView;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class CameraClickListener implements View.OnClickListener {

    /**
     * Chosen by CameraFragment.setupListeners: 0 reset, 1 ok, 2 next, 3 take picture, 4 camera
     * switch, 5 back (handled by default).
     */
    public final int kind;
    public final CameraFragment fragment;

    public CameraClickListener(CameraFragment cameraFragment, int kind) {
        this.kind = kind;
        this.fragment = cameraFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            // Reset: show the camera group again, hide the confirm group, the OK button and the
            // confirm title, then rebind so the live preview restarts.
            case 0: {
                CameraFragment cameraFragment = this.fragment;
                int initialValue = CameraFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                View rootView = cameraFragment.getView();
                View groupCamera = rootView == null ? null : rootView.findViewById(R.id.group_camera);
                Intrinsics.checkNotNullExpressionValue(groupCamera, "group_camera");
                groupCamera.setVisibility(View.VISIBLE);
                View rootView2 = cameraFragment.getView();
                View groupConfirmImage = rootView2 == null ? null : rootView2.findViewById(R.id.group_confirm_image);
                Intrinsics.checkNotNullExpressionValue(groupConfirmImage, "group_confirm_image");
                groupConfirmImage.setVisibility(View.GONE);
                View rootView3 = cameraFragment.getView();
                View okButton = rootView3 == null ? null : rootView3.findViewById(R.id.btn_ok);
                Intrinsics.checkNotNullExpressionValue(okButton, "btn_ok");
                okButton.setVisibility(View.GONE);
                View rootView4 = cameraFragment.getView();
                View confirmTitle = rootView4 == null ? null : rootView4.findViewById(R.id.tv_confirm_image_title);
                Intrinsics.checkNotNullExpressionValue(confirmTitle, "tv_confirm_image_title");
                confirmTitle.setVisibility(View.GONE);
                cameraFragment.bindCamera();
                return;
            }
            // Confirm: hides the OK button and title and shows the loader, then passes the
            // PhotoView, the focus frame and the fragment's title to a PhotoTransitionAction
            // registered with the view model.
            case 1: {
                CameraFragment cameraFragment = this.fragment;
                int initialValue = CameraFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                View rootView = cameraFragment.getView();
                View okButton = rootView == null ? null : rootView.findViewById(R.id.btn_ok);
                Intrinsics.checkNotNullExpressionValue(okButton, "btn_ok");
                okButton.setVisibility(View.GONE);
                View rootView2 = cameraFragment.getView();
                View confirmTitle = rootView2 == null ? null : rootView2.findViewById(R.id.tv_confirm_image_title);
                Intrinsics.checkNotNullExpressionValue(confirmTitle, "tv_confirm_image_title");
                confirmTitle.setVisibility(View.GONE);
                View rootView3 = cameraFragment.getView();
                View loader = rootView3 == null ? null : rootView3.findViewById(R.id.pb_loader);
                Intrinsics.checkNotNullExpressionValue(loader, "pb_loader");
                loader.setVisibility(View.VISIBLE);
                BaseViewModel viewModel = cameraFragment.getViewModel();
                FragmentActivity activity = cameraFragment.requireActivity();
                View rootView4 = cameraFragment.getView();
                View imageView = rootView4 == null ? null : rootView4.findViewById(R.id.pv_image);
                Intrinsics.checkNotNullExpressionValue(imageView, "pv_image");
                PhotoView photoView = (PhotoView) imageView;
                View rootView5 = cameraFragment.getView();
                // The focus rectangle marks the part of the PhotoView the user framed; it is read
                // at click time, so the current pan and zoom of the image are what get confirmed.
                Rect focusRect = ((FocusView) (rootView5 != null ? rootView5.findViewById(R.id.fv_focus) : null))
                        .getFocusRect();
                // title holds the saved photo's path, which PhotoSavedCallback.onImageSaved writes
                // after a capture.
                String str = cameraFragment.title;
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(focusRect, "rect");
                // addDisposable ties the action to the view model, so its lifetime follows the
                // view model and not this click.
                viewModel.addDisposable(new PhotoTransitionAction(activity, photoView, focusRect, str));
                return;
            }
            // Request code 1 must match the check in CameraFragment.onRequestPermissionsResult, or
            // a granted permission will not refresh the screen.
            case 2: {
                Fragment permissionFragment = this.fragment;
                int initialValue = CameraFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(permissionFragment, "this$0");
                permissionFragment.requestPermissions(new String[]{"android.permission.CAMERA"}, 1);
                return;
            }
            // Take picture: guarded by capturing so a second tap while a capture is pending does
            // nothing. Every early exit after the flag is set clears it again, and
            // PhotoSavedCallback clears it when the save ends.
            case 3: {
                CameraFragment cameraFragment = this.fragment;
                int initialValue = CameraFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                if (cameraFragment.capturing) {
                    return;
                }
                cameraFragment.capturing = true;
                ImageCapture imageCapture = cameraFragment.imageCapture;
                // No ImageCapture use case bound yet (the camera is not ready), so release the
                // flag and ignore the tap.
                if (imageCapture == null) {
                    cameraFragment.capturing = false;
                    return;
                }
                File file = null;
                try {
                    // Any exception while creating the output file leaves file null and is handled
                    // by the check below.
                    file = ImageUtils.createImageFile(cameraFragment.requireContext());
                } catch (Exception ignored) {
                    // without a file no picture is taken
                }
                if (file == null) {
                    cameraFragment.capturing = false;
                    return;
                }
                // Stored on the fragment because PhotoSavedCallback.onImageSaved loads the bitmap
                // from fragment.photoFile, not from its own copy.
                cameraFragment.photoFile = file;
                ImageCapture.Metadata metadata = new ImageCapture.Metadata();
                metadata.setReversedVertical(false);
                CameraSelector lensFacing = cameraFragment.cameraType;
                if (lensFacing != null) {
                    // pictures of the front camera are mirrored
                    metadata.setReversedHorizontal(Intrinsics.areEqual(lensFacing, CameraSelector.DEFAULT_FRONT_CAMERA));
                    ImageCapture.OutputFileOptions outputOptions =
                            new ImageCapture.OutputFileOptions.Builder(file).setMetadata(metadata).build();
                    View rootView = cameraFragment.getView();
                    View flashScreen = rootView == null ? null : rootView.findViewById(R.id.iv_flash_screen);
                    Intrinsics.checkNotNullExpressionValue(flashScreen, "iv_flash_screen");
                    // Flash effect: fade iv_flash_screen from transparent to opaque in 100 ms,
                    // then repeat once in reverse (repeat mode 2), so the flash lasts about 200 ms
                    // in total.
                    AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                    alphaAnimation.setDuration(100L);
                    alphaAnimation.setRepeatCount(1);
                    alphaAnimation.setRepeatMode(2);
                    alphaAnimation.setAnimationListener(new ViewAnimationListener(flashScreen));
                    flashScreen.startAnimation(alphaAnimation);
                    View rootView2 = cameraFragment.getView();
                    // Freezes the current preview frame in iv_preview so the user sees a still
                    // image while the real capture is saved.
                    ImageView previewImage = (ImageView) (rootView2 == null ? null
                            : rootView2.findViewById(R.id.iv_preview));
                    View rootView3 = cameraFragment.getView();
                    previewImage.setImageBitmap(((PreviewView) (rootView3 != null
                            ? rootView3.findViewById(R.id.pv_preview) : null)).getBitmap());
                    // Must run after the frame is copied: it hides the live PreviewView and the
                    // shutter, switch and flash buttons and shows the frozen image and the loader.
                    cameraFragment.updateCaptureState(true);
                    // The callback runs on the main thread because it updates views and fragment
                    // fields.
                    imageCapture.takePicture(outputOptions, ContextCompat.getMainExecutor(cameraFragment.getContext()),
                            new PhotoSavedCallback(cameraFragment, file));
                    return;
                }
                // cameraType is set only by CameraFragment.updatePermissionState and by the switch
                // branch; reaching here without it raises an uninitialized-property exception.
                Intrinsics.throwUninitializedPropertyAccessException("cameraType");
                throw null;
            }
            // Switch camera: back becomes front and anything else becomes back, then the camera is
            // rebound with the new selector.
            case 4: {
                CameraFragment cameraFragment = this.fragment;
                int initialValue = CameraFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(cameraFragment, "this$0");
                CameraSelector lensFacing = cameraFragment.cameraType;
                if (lensFacing == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("cameraType");
                    throw null;
                }
                CameraSelector newCameraType = CameraSelector.DEFAULT_BACK_CAMERA;
                String message;
                // Going to the front camera hides the flash button; going back to the back camera
                // shows it again.
                if (Intrinsics.areEqual(lensFacing, newCameraType)) {
                    View rootView = cameraFragment.getView();
                    View flashButton = rootView == null ? null : rootView.findViewById(R.id.btn_flash);
                    Intrinsics.checkNotNullExpressionValue(flashButton, "btn_flash");
                    flashButton.setVisibility(View.GONE);
                    newCameraType = CameraSelector.DEFAULT_FRONT_CAMERA;
                    message = "{\n                btn_fl\u2026RONT_CAMERA\n            }";
                } else {
                    View rootView = cameraFragment.getView();
                    View flashButton = rootView == null ? null : rootView.findViewById(R.id.btn_flash);
                    Intrinsics.checkNotNullExpressionValue(flashButton, "btn_flash");
                    flashButton.setVisibility(View.VISIBLE);
                    message = "{\n                btn_fl\u2026BACK_CAMERA\n            }";
                }
                Intrinsics.checkNotNullExpressionValue(newCameraType, message);
                // The new selector must be stored before bindCamera, which builds the camera from
                // the fragment's state.
                cameraFragment.cameraType = newCameraType;
                cameraFragment.bindCamera();
                return;
            }
            // Kind 5 (the back button) and any unknown kind close the hosting activity without
            // setting a result.
            default: {
                Fragment closingFragment = this.fragment;
                int initialValue = CameraFragment.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(closingFragment, "this$0");
                closingFragment.requireActivity().finish();
                return;
            }
        }
    }
}
