package com.google.android.gms.internal.vision;

/**
 * The barcode detector options (play-services-vision's zzf) under their release-build name:
 * f is the set of barcode formats to look for, 0 meaning all formats.
 */
public class v1_2 {
    public int f;

    public v1_2() {
    }

    /** The options as the real library's parcelable holds them. */
    public final zzf toOptions() {
        return new zzf(this.f);
    }
}
