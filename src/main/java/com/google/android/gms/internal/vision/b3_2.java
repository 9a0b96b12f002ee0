package com.google.android.gms.internal.vision;

import android.os.IBinder;

/**
 * The native barcode detector's proxy (INativeBarcodeDetector) under its release-build name.
 */
public final class b3_2 extends a_2 {
    public b3_2(IBinder remote) {
        super(remote, "com.google.android.gms.vision.barcode.internal.client.INativeBarcodeDetector");
    }
}
