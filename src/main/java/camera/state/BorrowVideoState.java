/*
 * Handles camera callbacks while a recorded video is held for review, in the same way as the
 * picture review state but with capture code 2. Surface creation restarts the preview, confirm
 * commits code 2 in the shared settings, and a surface update resets code 2. Each of these then
 * returns the owning state machine to its preview state. Zoom only logs, and the other callbacks
 * are empty.
 */
package camera.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import camera.log.CameraLog;
import com.example.videolib.cameralibrary.CameraManager;
import com.example.videolib.cameralibrary.CameraManager.FocusPoint;

public class BorrowVideoState implements CameraState {
    private final String stateName = "BorrowVideoState";
    private CameraStateMachine cameraState;

    public BorrowVideoState(CameraStateMachine cameraState) {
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
        CameraLog.log(stateName,"zoom");
    }

    @Override
    public void confirm() {
        cameraState.getSettings().confirmCapture(2);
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

    /**
     * Unlike the picture review state, this does not call startPreview; it only resets code 2 and
     * switches to preview.
     */
    @Override
    public void onSurfaceUpdated(SurfaceHolder surfaceHolder, float height) {
        cameraState.getSettings().resetCapture(2);
        cameraState.setCurrentState(cameraState.getPreviewState());
    }

    @Override
    public void onReset() {

    }
}
