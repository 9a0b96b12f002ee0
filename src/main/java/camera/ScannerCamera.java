package camera;

import android.content.Context;
import android.graphics.ImageFormat;
import android.hardware.Camera;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.IdentityHashMap;
import java.util.List;

/**
 * The barcode screen's camera source: opens the camera, shows its preview on a surface and hands
 * each preview frame to the frame processor, which runs the detector on its own thread. The
 * caller sets context, the requested preview size, autoFocus and frameProcessor before start.
 * The Camera is kept in the first Camera-typed field (the torch button finds it there).
 */
public class ScannerCamera {
    public Context context;
    /** The open camera, or null while stopped. */
    Camera camera;
    private final Object cameraLock = new Object();
    /** Camera.CameraInfo.CAMERA_FACING_BACK. */
    public int facing = 0;
    /** Frame rotation in the detector's units (0 to 3, quarter turns). */
    public int rotation;
    public int previewWidth = 1024;
    public int previewHeight = 768;
    public float requestedFps = 30.0f;
    public boolean autoFocus;
    /** The preview size the camera gave. */
    public int frameWidth;
    public int frameHeight;
    public Thread processingThread;
    public FrameProcessor frameProcessor;
    /** Preview buffers and the ByteBuffers over them, so a frame's bytes need no copy. */
    final IdentityHashMap<byte[], ByteBuffer> buffers = new IdentityHashMap<>();
    final Camera.PreviewCallback previewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {
            frameProcessor.setNextFrame(data, camera);
        }
    };

    public ScannerCamera() {
    }

    /** Opens the camera, starts its preview on holder and starts the frame processing thread. */
    public ScannerCamera start(SurfaceHolder holder) throws IOException {
        synchronized (this.cameraLock) {
            if (this.camera != null) {
                return this;
            }
            this.camera = createCamera();
            this.camera.setPreviewDisplay(holder);
            this.camera.startPreview();
            this.processingThread = new Thread(this.frameProcessor);
            this.frameProcessor.setActive(true);
            this.processingThread.start();
        }
        return this;
    }

    /** Stops the processing thread and the preview and releases the camera; start may follow. */
    public void stop() {
        synchronized (this.cameraLock) {
            this.frameProcessor.setActive(false);
            if (this.processingThread != null) {
                try {
                    this.processingThread.join();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                this.processingThread = null;
            }
            if (this.camera != null) {
                this.camera.stopPreview();
                this.camera.setPreviewCallbackWithBuffer(null);
                try {
                    this.camera.setPreviewDisplay(null);
                } catch (Exception e) {
                    android.util.Log.e("ScannerCamera", "Failed to clear camera preview: " + e);
                }
                this.camera.release();
                this.camera = null;
            }
            this.buffers.clear();
        }
    }

    /** Stops the camera and lets the frame processor drop the detector. */
    public void release() {
        synchronized (this.cameraLock) {
            stop();
            this.frameProcessor.release();
        }
    }

    private Camera createCamera() throws IOException {
        int cameraId = -1;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == this.facing) {
                cameraId = i;
                break;
            }
        }
        Camera opened = cameraId == -1 ? Camera.open() : Camera.open(cameraId);
        if (opened == null) {
            throw new IOException("Could not find requested camera.");
        }
        Camera.Parameters parameters = opened.getParameters();
        // The supported size closest to the requested one.
        this.frameWidth = this.previewWidth;
        this.frameHeight = this.previewHeight;
        List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
        if (sizes != null && !sizes.isEmpty()) {
            int bestDiff = Integer.MAX_VALUE;
            for (Camera.Size size : sizes) {
                int diff = Math.abs(size.width - this.previewWidth) + Math.abs(size.height - this.previewHeight);
                if (diff < bestDiff) {
                    bestDiff = diff;
                    this.frameWidth = size.width;
                    this.frameHeight = size.height;
                }
            }
        }
        parameters.setPreviewSize(this.frameWidth, this.frameHeight);
        parameters.setPreviewFormat(ImageFormat.NV21);
        if (this.autoFocus) {
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
            }
        }
        opened.setParameters(parameters);
        setRotation(opened, cameraId, info);
        opened.setPreviewCallbackWithBuffer(this.previewCallback);
        // Four buffers of one NV21 frame each (12 bits a pixel), handed back after each frame.
        int bufferSize = this.frameWidth * this.frameHeight * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8 + 1;
        for (int i = 0; i < 4; i++) {
            byte[] bytes = new byte[bufferSize];
            this.buffers.put(bytes, ByteBuffer.wrap(bytes));
            opened.addCallbackBuffer(bytes);
        }
        return opened;
    }

    /** Turns the preview with the display, and keeps the frame rotation for the detector. */
    private void setRotation(Camera opened, int cameraId, Camera.CameraInfo info) {
        int degrees = 0;
        WindowManager windowManager = this.context == null ? null : (WindowManager) this.context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
            }
        }
        int angle;
        int displayAngle;
        if (cameraId == -1) {
            angle = (360 - degrees) % 360;
            displayAngle = angle;
        } else if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            angle = (info.orientation + degrees) % 360;
            displayAngle = (360 - angle) % 360;
        } else {
            angle = (info.orientation - degrees + 360) % 360;
            displayAngle = angle;
        }
        this.rotation = angle / 90;
        opened.setDisplayOrientation(displayAngle);
        Camera.Parameters parameters = opened.getParameters();
        parameters.setRotation(angle);
        opened.setParameters(parameters);
    }
}
