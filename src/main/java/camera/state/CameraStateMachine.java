/*
 * Acts as the single CameraState that callers talk to, and forwards every callback to whichever
 * state is current. It creates one preview state, one picture review state and one video review
 * state, each holding a reference back to this machine, and starts in preview. The states move the
 * machine between each other by calling setCurrentState with targets from the package-private
 * getters. They read the shared CameraSettings through getSettings.
 */
package camera.state;

import android.content.Context;
import android.view.Surface;
import android.view.SurfaceHolder;

import camera.settings.CameraSettings;
import com.example.videolib.cameralibrary.CameraManager.CameraConfig;
import com.example.videolib.cameralibrary.CameraManager.FocusPoint;

public class CameraStateMachine implements CameraState {
    private CameraState previewState;
    private CameraState borrowPictureState;
    private CameraState borrowVideoState;
    private CameraSettings settings;
    private Context context;
    /**
     * Target of every forwarded callback; it is replaced only through setCurrentState, and a null
     * here would make the next callback throw NullPointerException.
     */
    private CameraState currentState;

    /**
     * The picture and video states only store this reference in their constructors, so assigning
     * settings after creating them still works for their later getSettings calls.
     */
    public CameraStateMachine(Context context,CameraSettings settings , CameraConfig config) {
        this.context = context;
        previewState = new PreviewState(this);
        borrowPictureState = new BorrowPictureState(this);
        borrowVideoState = new BorrowVideoState(this);
        currentState = previewState;
        this.settings = settings;
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder, float aspectRatio) {
        currentState.onSurfaceCreated(holder, aspectRatio);
    }

    @Override
    public void onSurfaceChanged(Surface surfaceTexture, float aspectRatio) {
        currentState.onSurfaceChanged(surfaceTexture, aspectRatio);
    }

    @Override
    public void onZoom(float scale, int state) {
        currentState.onZoom(scale, state);
    }

    @Override
    public void confirm() {
        currentState.confirm();
    }

    @Override
    public void onTouchFocus(float x, float y, FocusPoint point) {
        currentState.onTouchFocus(x, y, point);
    }

    @Override
    public void onRecordChanged(boolean state, long millis) {
        currentState.onRecordChanged(state, millis);
    }

    @Override
    public void onSurfaceDestroyed(SurfaceHolder holder, float aspectRatio) {
        currentState.onSurfaceDestroyed(holder, aspectRatio);
    }

    @Override
    public void onSurfaceUpdated(SurfaceHolder surfaceHolder, float height) {
        currentState.onSurfaceUpdated(surfaceHolder, height);
    }

    @Override
    public void onReset() {
        currentState.onReset();
    }

    /**
     * These getters are package-private, so only code in this package can obtain the state
     * instances to switch to.
     */
    CameraState getBorrowPictureState() {
        return borrowPictureState;
    }

    CameraState getBorrowVideoState() {
        return borrowVideoState;
    }

    public Context getContext() {
        return context;
    }

    CameraState getPreviewState() {
        return previewState;
    }

    public CameraSettings getSettings() {
        return settings;
    }

    public void setCurrentState(CameraState state){
        currentState = state;
    }
}
