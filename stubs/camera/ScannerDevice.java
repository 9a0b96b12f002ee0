package camera;

import android.hardware.Camera;
import android.os.Binder;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.vision.barcode.Barcode;

import java.nio.ByteBuffer;

/**
 * STAND-IN for the scanning hardware, which this host does not have: the phone's camera and the
 * Google Play services barcode module (the vision "dynamite" module the detector loads).
 * code is what is held in front of the lens: a test sets it with show(), the start with the
 * system property tallenix.scan.code. show() makes the camera take one preview frame, as the
 * real camera does many times a second; the frame goes through the app's own path
 * (ScannerCamera's preview callback, FrameProcessor, the barcode detector). As the barcode
 * module, barcodeModule() answers the detector's detect call: no decoder library is on the class
 * path, so it hands the code held up straight on as one barcode (none while no code is held up).
 */
public final class ScannerDevice {
    /** The descriptor of the module's native detector interface. */
    public static final String DETECTOR = "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector";
    private static volatile String code = System.getProperty("tallenix.scan.code", "");

    private ScannerDevice() {
    }

    public static String getCode() {
        return code;
    }

    public static void setCode(String value) {
        code = value == null ? "" : value;
    }

    /**
     * Holds value in front of the scanner's camera and has the camera take one preview frame.
     * Returns false when the camera is not previewing (no frame is taken then).
     */
    public static boolean show(ScannerCamera scanner, String value) {
        setCode(value);
        Camera camera = scanner.camera;
        if (camera == null || scanner.buffers.isEmpty()) {
            return false;
        }
        byte[] frame = scanner.buffers.keySet().iterator().next();
        ByteBuffer buffer = scanner.buffers.get(frame);
        // A plain grey NV21 picture: the code is what the module below reads.
        for (int i = 0; i < frame.length; i++) {
            buffer.put(i, (byte) 0x80);
        }
        scanner.previewCallback.onPreviewFrame(frame, camera);
        return true;
    }

    /** The barcode module's native detector: call 1 detects the barcodes of one frame. */
    public static IBinder barcodeModule() {
        return new Binder() {
            @Override
            protected boolean onTransact(int call, Parcel data, Parcel reply, int flags) throws RemoteException {
                if (call != 1) {
                    return super.onTransact(call, data, reply, flags);
                }
                data.enforceInterface(DETECTOR);
                String held = code;
                Barcode[] found;
                if (held.isEmpty()) {
                    found = new Barcode[0];
                } else {
                    Barcode barcode = new Barcode();
                    barcode.format = Barcode.CODE_128;
                    barcode.valueFormat = Barcode.TEXT;
                    barcode.rawValue = held;
                    barcode.displayValue = held;
                    found = new Barcode[] {barcode};
                }
                reply.writeNoException();
                reply.writeTypedArray(found, 0);
                return true;
            }
        };
    }
}
