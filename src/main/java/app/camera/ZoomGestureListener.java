/*
 * Pinch-to-zoom for the camera preview: each scale event multiplies the camera's current zoom
 * ratio by the gesture's scale factor and applies it through CameraControl.
 */
package app.camera;

import android.view.ScaleGestureDetector;

import androidx.camera.core.Camera;
import androidx.camera.core.CameraInfo;
import androidx.camera.core.ZoomState;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final CameraInfo cameraInfo;
    public final Camera camera;

    public ZoomGestureListener(CameraInfo cameraInfo, Camera camera) {
        this.cameraInfo = cameraInfo;
        this.camera = camera;
    }

    @Override
    public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        Intrinsics.checkNotNullParameter(scaleGestureDetector, "detector");
        ZoomState zoomState = this.cameraInfo.getZoomState().getValue();
        // With no zoom state yet the ratio counts as 0, so the product is 0; otherwise, e.g.,
        // ratio 2.0 and factor 1.1 request 2.2.
        float currentZoomRatio = zoomState == null ? 0.0f : zoomState.getZoomRatio();
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        // the pinch scales the current zoom ratio
        this.camera.getCameraControl().setZoomRatio(currentZoomRatio * scaleFactor);
        // Returning true marks the event as handled, so the detector measures the next scale
        // factor from this point.
        return true;
    }
}
