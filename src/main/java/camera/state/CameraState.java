package camera.state;

import android.view.Surface;
import android.view.SurfaceHolder;

import com.example.videolib.cameralibrary.CameraManager.FocusPoint;

/**
 * These are the callbacks a camera state reacts to. CameraStateMachine forwards each one to its
 * current state, and a state switches the machine by calling setCurrentState.
 */
public interface CameraState {
    /**
     * 预览界面创建时会调用
     */
    void onSurfaceCreated(SurfaceHolder holder, float aspectRatio);

    /**
     * 预览界面大小发生变化时回调
     */
    void onSurfaceChanged(Surface surfaceTexture, float aspectRatio);

    /**
     * 缩放时回调
     */
    void onZoom(float scale, int state);

    /**
     * 执行确认动作
     */
    void confirm();

    /**
     * 对焦时回调
     *
     * @param x     对焦点 X 坐标
     * @param y     对焦点 Y 坐标
     * @param point 对焦类型
     */
    void onTouchFocus(float x, float y, FocusPoint point);

    /**
     * 视频录制时回调
     *
     * @param state  录制状态
     * @param millis 录制时长
     */
    void onRecordChanged(boolean state, long millis);

    /**
     * 预览界面销毁时会调用
     */
    void onSurfaceDestroyed(SurfaceHolder holder, float aspectRatio);

    /**
     * 界面发生更新时回调
     */
    void onSurfaceUpdated(SurfaceHolder surfaceHolder, float height);

    /**
     * 相机进行复位的时候回调
     */
    void onReset();
}
