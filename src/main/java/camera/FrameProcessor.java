package camera;

import android.hardware.Camera;
import android.os.SystemClock;
import android.util.Log;

import app.data.CallbackDispatcher;
import app.task2.CallbackHolder;
import app.vision.frame.BarcodeFrameInfo;

import java.nio.ByteBuffer;

/**
 * Runs the barcode detector on the camera's preview frames, on the camera's processing thread.
 * Only the latest frame is kept: a frame that arrives while the detector is busy replaces the one
 * waiting, whose buffer goes back to the camera.
 */
public class FrameProcessor implements Runnable {
    public final ScannerCamera camera;
    private CallbackDispatcher detector;
    private final Object lock = new Object();
    private final long startMillis = SystemClock.elapsedRealtime();
    private boolean active = true;
    private long pendingTimeMillis;
    private int pendingFrameId = 0;
    private ByteBuffer pendingFrameData;

    public FrameProcessor(ScannerCamera camera, CallbackDispatcher detector) {
        this.camera = camera;
        this.detector = detector;
    }

    /** Drops the detector; called once the camera is released. */
    final void release() {
        this.detector = null;
    }

    final void setActive(boolean active) {
        synchronized (this.lock) {
            this.active = active;
            this.lock.notifyAll();
        }
    }

    /** The camera's preview callback: keeps data as the next frame to detect. */
    final void setNextFrame(byte[] data, Camera camera) {
        synchronized (this.lock) {
            if (this.pendingFrameData != null) {
                camera.addCallbackBuffer(this.pendingFrameData.array());
                this.pendingFrameData = null;
            }
            ByteBuffer buffer = this.camera.buffers.get(data);
            if (buffer == null) {
                Log.d("FrameProcessor", "Skipping frame. Could not find ByteBuffer associated with the image data from the camera.");
                return;
            }
            this.pendingTimeMillis = SystemClock.elapsedRealtime() - this.startMillis;
            this.pendingFrameId++;
            this.pendingFrameData = buffer;
            this.lock.notifyAll();
        }
    }

    @Override
    public void run() {
        while (true) {
            CallbackHolder frame;
            ByteBuffer data;
            synchronized (this.lock) {
                while (this.active && this.pendingFrameData == null) {
                    try {
                        this.lock.wait();
                    } catch (InterruptedException e) {
                        return;
                    }
                }
                if (!this.active) {
                    return;
                }
                data = this.pendingFrameData;
                // A camera frame: its metadata and its NV21 bytes.
                BarcodeFrameInfo info = new BarcodeFrameInfo(this.camera.frameWidth, this.camera.frameHeight, this.camera.rotation, this.pendingFrameId, this.pendingTimeMillis);
                frame = new CallbackHolder(info, data, 0, false);
                this.pendingFrameData = null;
            }
            try {
                CallbackDispatcher detector = this.detector;
                if (detector != null) {
                    detector.processBarcodeFrame(frame);
                }
            } catch (Exception e) {
                Log.e("FrameProcessor", "Exception thrown from receiver.", e);
            } finally {
                Camera camera = this.camera.camera;
                if (camera != null) {
                    camera.addCallbackBuffer(data.array());
                }
            }
        }
    }
}
