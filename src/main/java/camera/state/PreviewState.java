package camera.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.example.videolib.cameralibrary.CameraManager;
import com.example.videolib.cameralibrary.CameraManager.FocusPoint;

/**
 * The state the machine starts in: the camera shows its preview. A confirmed shot moves to
 * BorrowPictureState and a finished recording to BorrowVideoState, which both come back here.
 */
public class PreviewState implements CameraState {
    private CameraStateMachine cameraState;

    public PreviewState(CameraStateMachine cameraState) {
        this.cameraState = cameraState;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder, float aspectRatio) {
        CameraManager.getInstance().startPreview(holder, aspectRatio);
    }

    @Override
    public void onSurfaceChanged(Surface surfaceTexture, float aspectRatio) {

    }

    @Override
    public void onZoom(float scale, int state) {

    }

    @Override
    public void confirm() {
        cameraState.setCurrentState(cameraState.getBorrowPictureState());
    }

    @Override
    public void onTouchFocus(float x, float y, FocusPoint point) {

    }

    @Override
    public void onRecordChanged(boolean state, long millis) {
        // false: the recording has stopped, so it waits for confirmation.
        if (!state) {
            cameraState.setCurrentState(cameraState.getBorrowVideoState());
        }
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder, float aspectRatio) {

    }

    @Override
    public void onSurfaceUpdated(SurfaceHolder surfaceHolder, float height) {
        CameraManager.getInstance().startPreview(surfaceHolder, height);
    }

    @Override
    public void onReset() {

    }
}
