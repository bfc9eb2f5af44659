// Stand-in for Play services' CameraSource: this host has no camera. What the camera sees is put
// in front of it with show(code), by a test or the start support; a started camera hands each
// such frame to its detector on a thread of its own, as the device's preview thread does.
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class CameraSource {
    private static CameraSource running;
    private final Detector<?> detector;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    public CameraSource start(SurfaceHolder holder) throws IOException {
        synchronized (CameraSource.class) {
            running = this;
        }
        return this;
    }

    public void stop() {
        synchronized (CameraSource.class) {
            if (running == this) {
                running = null;
            }
        }
    }

    public void release() {
        stop();
    }

    /** Shows the started camera a code; false when no camera runs. */
    public static boolean show(String code) {
        CameraSource camera;
        synchronized (CameraSource.class) {
            camera = running;
        }
        if (camera == null) {
            return false;
        }
        Thread preview = new Thread(() -> camera.detector.receiveFrame(code.getBytes(StandardCharsets.UTF_8)), "CameraSource");
        preview.start();
        try {
            preview.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        return true;
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            return this;
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }
}
