// Stand-in for the app module com.example.videolib (absent from the checkout): the camera behind
// the video/picture capture screens. It shows the preview of the device's first camera on the
// given surface through android.hardware.Camera; without a camera it shows nothing.
package com.example.videolib.cameralibrary;

import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;

@SuppressWarnings("deprecation")
public class CameraManager {
    private static final CameraManager INSTANCE = new CameraManager();

    private Camera camera;

    /** A point to focus on; no caller reads one yet. */
    public static class FocusPoint {
    }

    /** The capture settings a screen starts with; no caller reads one yet. */
    public static class CameraConfig {
    }

    private CameraManager() {
    }

    public static CameraManager getInstance() {
        return INSTANCE;
    }

    /** Starts the preview on holder, in the camera's preview size closest to aspectRatio (width / height). */
    public synchronized void startPreview(SurfaceHolder holder, float aspectRatio) {
        try {
            if (camera == null) {
                if (Camera.getNumberOfCameras() == 0) {
                    return;
                }
                camera = Camera.open(0);
            }
            Camera.Parameters parameters = camera.getParameters();
            Camera.Size best = null;
            for (Camera.Size size : parameters.getSupportedPreviewSizes()) {
                if (best == null || Math.abs((float) size.width / size.height - aspectRatio)
                        < Math.abs((float) best.width / best.height - aspectRatio)) {
                    best = size;
                }
            }
            if (best != null) {
                parameters.setPreviewSize(best.width, best.height);
                camera.setParameters(parameters);
            }
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException | RuntimeException e) {
            Log.w("CameraManager", "camera preview failed", e);
        }
    }
}
