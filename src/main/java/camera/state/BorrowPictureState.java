/*
 * Handles camera callbacks while a taken picture is held for review. Surface creation restarts the
 * preview, and confirm commits capture code 1 in the shared settings. A surface update restarts
 * the preview and resets code 1. Each of these then switches the owning state machine back to its
 * preview state. Zoom only logs, and the other callbacks are empty, so they have no effect in this
 * state.
 */
package camera.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import camera.log.CameraLog;
import com.example.videolib.cameralibrary.CameraManager;
import com.example.videolib.cameralibrary.CameraManager.FocusPoint;

public class BorrowPictureState implements CameraState{
    private final String tag = "BorrowPictureState";
    /**
     * Owning machine, used to reach the shared settings and to switch state after each handled
     * event.
     */
    private CameraStateMachine cameraState;

    public BorrowPictureState(CameraStateMachine cameraState) {
        this.cameraState = cameraState;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder, float aspectRatio) {
        CameraManager.getInstance().startPreview(holder, aspectRatio);
        cameraState.setCurrentState(cameraState.getPreviewState());
    }

    @Override
    public void onSurfaceChanged(Surface surfaceTexture, float aspectRatio) {

    }

    @Override
    public void onZoom(float scale, int state) {
        CameraLog.log(tag,"zoom");
    }

    @Override
    public void confirm() {
        cameraState.getSettings().confirmCapture(1);
        cameraState.setCurrentState(cameraState.getPreviewState());
    }

    @Override
    public void onTouchFocus(float x, float y, FocusPoint point) {

    }

    @Override
    public void onRecordChanged(boolean state, long millis) {

    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder, float aspectRatio) {

    }

    @Override
    public void onSurfaceUpdated(SurfaceHolder surfaceHolder, float height) {
        CameraManager.getInstance().startPreview(surfaceHolder, height);
        cameraState.getSettings().resetCapture(1);
        cameraState.setCurrentState(cameraState.getPreviewState());
    }

    @Override
    public void onReset() {

    }
}
