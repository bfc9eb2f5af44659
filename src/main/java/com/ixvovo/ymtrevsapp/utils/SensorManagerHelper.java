/*
 * Detects shakes from the accelerometer. start registers this object for the default accelerometer
 * at game rate, and stop unregisters it. onSensorChanged drops readings that come within 100 ms of
 * the last one it kept. For a kept reading, it compares it with the stored x, y and z and calls
 * the listener when the scaled rate of change reaches the threshold. The listener can be set
 * before or after start; while it is null, shakes are computed but not reported.
 */
package com.ixvovo.ymtrevsapp.utils;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Listens to the accelerometer between start and stop, and reports a shake when the change in
 * acceleration between two readings passes a threshold.
 */
public class SensorManagerHelper implements SensorEventListener {
    // 兩次檢測的時間間隔與搖晃的速度閾值
    private static final int UPDATE_INTERVAL_MILLIS = 100;
    private static final double SPEED_THRESHOLD = 3000;

    private final SensorManager sensorManager;
    private OnShakeListener onShakeListener;
    private float lastX;
    private float lastY;
    private float lastZ;
    /**
     * Starts at 0, so the first reading always passes the interval check. Its interval is then the
     * full clock value, which makes the speed tiny, so the first reading only sets the baseline.
     */
    private long lastUpdateTime;

    public interface OnShakeListener {
        void onShake();
    }

    public SensorManagerHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        onShakeListener = listener;
    }

    public void start() {
        // A device without an accelerometer gets no listener, so nothing is ever reported.
        Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor != null) {
            sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void stop() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        long now = System.currentTimeMillis();
        long interval = now - lastUpdateTime;
        if (interval < UPDATE_INTERVAL_MILLIS) {
            return;
        }
        // The kept reading becomes the new baseline whether or not it counts as a shake.
        lastUpdateTime = now;
        float x = event.values[0];
        float y = event.values[1];
        float z = event.values[2];
        float deltaX = x - lastX;
        float deltaY = y - lastY;
        float deltaZ = z - lastZ;
        lastX = x;
        lastY = y;
        lastZ = z;
        // The magnitude of change divided by the milliseconds, times 10000. Example: deltas 3, 4
        // and 0 over 100 ms give 5 / 100 * 10000 = 500, below 3000. A change of 30 within 100 ms
        // is needed to reach the threshold.
        double speed = Math.sqrt(deltaX * deltaX + deltaY * deltaY + deltaZ * deltaZ) / interval * 10000;
        if (speed >= SPEED_THRESHOLD && onShakeListener != null) {
            onShakeListener.onShake();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
