package com.google.android.gms.internal.vision;

/**
 * Parcel helpers of the vision proxies under their release-build name; the detector reads a
 * before each call (the release build kept the read).
 */
public final class b_2 {
    public static int a;

    private b_2() {
    }
}
