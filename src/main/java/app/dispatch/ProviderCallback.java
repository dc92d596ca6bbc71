package app.dispatch;

import android.view.View;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;

import com.google.common.util.concurrent.ListenableFuture;
import com.sydara.sydara.R;

import app.camera.CameraFragment;

/**
 * Runs on the main thread once the camera provider is ready: binds the live preview (into pv_preview) and a
 * picture capture, with the fragment's flash mode, to the fragment's view lifecycle on the chosen camera. Any
 * earlier binding is dropped first, so switching the camera rebinds cleanly. Nothing happens once the view is gone.
 */
public final class ProviderCallback implements Runnable {
    public final CameraFragment fragment;
    public final ListenableFuture<ProcessCameraProvider> providerFuture;

    public ProviderCallback(CameraFragment fragment, ListenableFuture<ProcessCameraProvider> providerFuture) {
        this.fragment = fragment;
        this.providerFuture = providerFuture;
    }

    @Override
    public void run() {
        View root = this.fragment.getView();
        if (root == null) {
            return;
        }
        ProcessCameraProvider provider;
        try {
            provider = this.providerFuture.get();
        } catch (Exception e) {
            throw new IllegalStateException("Camera provider not available", e);
        }
        this.fragment.cameraProvider = provider;
        Preview preview = new Preview.Builder().build();
        preview.setSurfaceProvider(((PreviewView) root.findViewById(R.id.pv_preview)).getSurfaceProvider());
        ImageCapture imageCapture = new ImageCapture.Builder()
                .setCaptureMode(ImageCapture.CAPTURE_MODE_MINIMIZE_LATENCY)
                .setFlashMode(this.fragment.captureMode)
                .build();
        this.fragment.imageCapture = imageCapture;
        provider.unbindAll();
        provider.bindToLifecycle(this.fragment.getViewLifecycleOwner(), this.fragment.cameraType, preview, imageCapture);
    }
}
