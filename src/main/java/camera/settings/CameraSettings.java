package camera.settings;

/**
 * The capture screen as the camera states drive it, for a picture (1) or a video (2): confirmCapture
 * when the user keeps the capture, resetCapture when it is dropped and the preview shows again.
 */
public interface CameraSettings {
    void confirmCapture(int type);

    void resetCapture(int type);
}
