// Stand-in for Play services' vision Detector, whose detection runs in a native module of the
// Play services app that this host lacks. A frame here is what the camera stand-in sees: the
// bytes of a code. The detector finds what it can in it and hands that to its processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private Processor<T> processor;

    public void setProcessor(Processor<T> processor) {
        this.processor = processor;
    }

    /** Runs on the camera's thread, as on a device. */
    public void receiveFrame(byte[] frame) {
        Processor<T> target = processor;
        if (target != null) {
            target.receiveDetections(new Detections<>(detect(frame)));
        }
    }

    public abstract SparseArray<T> detect(byte[] frame);

    public interface Processor<T> {
        void release();

        void receiveDetections(Detections<T> detections);
    }

    public static class Detections<T> {
        private final SparseArray<T> items;

        public Detections(SparseArray<T> items) {
            this.items = items;
        }

        public SparseArray<T> getDetectedItems() {
            return items;
        }
    }
}
