/*
 * When the camera settings enable auto torch, listens to the default light sensor and switches the
 * torch through CameraManager: on in dim light, off in bright light. Sensor callbacks only post
 * torch changes to a Handler, so setTorch runs on the looper of the thread that built the object.
 * start registers the listener and stop unregisters it.
 */
package app.scanner2;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Handler;

import com.journeyapps.barcodescanner.camera.CameraManager;
import com.journeyapps.barcodescanner.camera.CameraSettings;

public final class LightSensorTorch implements SensorEventListener {
    private Context context;
    private CameraManager cameraManager;
    private CameraSettings cameraSettings;
    private Handler handler;
    private Sensor lightSensor;

    private void setTorch(final boolean on) {
        this.cameraManager.setTorch(on);
    }

    public LightSensorTorch(Context context, CameraManager cameraManager, CameraSettings cameraSettings) {
        this.context = context;
        this.cameraManager = cameraManager;
        this.cameraSettings = cameraSettings;
        // Handler() binds to the current thread's Looper, so the constructor must run on a thread
        // that has one.
        this.handler = new Handler();
    }

    private void postTorch(final boolean on) {
        this.handler.post(new Runnable() {
            @Override
            public final void run() {
                LightSensorTorch.this.setTorch(on);
            }
        });
    }

    public void start() {
        if (this.cameraSettings.isAutoTorchEnabled()) {
            SensorManager sensorManager = (SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE);
            Sensor defaultSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            this.lightSensor = defaultSensor;
            // Devices without a light sensor skip registration, and lightSensor stays null.
            if (defaultSensor != null) {
                sensorManager.registerListener(this, defaultSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }
        }
    }

    public void stop() {
        // lightSensor is non-null only after start has registered, so calling stop without start,
        // or twice, does nothing.
        if (this.lightSensor != null) {
            ((SensorManager) this.context.getSystemService(Context.SENSOR_SERVICE)).unregisterListener(this);
            this.lightSensor = null;
        }
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        float lux = sensorEvent.values[0];
        if (this.cameraManager != null) {
            // At 45 lux or less the torch turns on, and at 450 or more it turns off. Readings in
            // between, such as 200 lux, leave the current state unchanged.
            if (lux <= 45.0f) {
                postTorch(true);
            } else if (lux >= 450.0f) {
                postTorch(false);
            }
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }
}
