package com.google.android.gms.internal.vision;

import android.content.Context;
import android.os.IInterface;

/**
 * The native barcode detector handle (play-services-vision's BarcodeNativeHandle, zzh over zzn)
 * under its release-build name. The caller fills the fields and then calls j(), which loads the
 * detector through the real handle once and gives the loaded native detector as b3_2 over the
 * vision module's binder.
 */
public class r2_2 {
    /** Set once the first load has been tried. */
    public boolean a;
    /** Set once a failed load has been reported. */
    public boolean b;
    public Context c;
    /** Guards the load. */
    public Object d;
    /** The dynamite module id, e.g. "com.google.android.gms.vision.dynamite.barcode". */
    public String e;
    /** The feature name, e.g. "barcode". */
    public String f;
    public v1_2 h;
    private zzh handle;

    public r2_2() {
    }

    /** Loads the native detector on first use (zzn.zzp) and gives it, or null. */
    public final Object j() {
        synchronized (this.d) {
            if (this.handle == null) {
                this.handle = new zzh(this.c, this.h.toOptions());
            }
            Object detector = this.handle.zzp();
            this.a = true;
            this.b = detector == null;
            if (detector != null) {
                return new b3_2(((IInterface) detector).asBinder());
            }
            // No Play services vision module on this host: the scanner device stand-in
            // (stubs/camera/ScannerDevice) reads the frames.
            return new b3_2(camera.ScannerDevice.barcodeModule());
        }
    }
}
