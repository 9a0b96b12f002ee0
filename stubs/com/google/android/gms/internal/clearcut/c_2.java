package com.google.android.gms.internal.clearcut;

import android.content.Context;

/**
 * Stand-in for play-services-clearcut's internal PhenotypeFlag (not in this build's library
 * set): the application context the flags read from (g), whether direct-boot reads are allowed
 * (d), a flag's name (b_3), and b, which runs a read while the calling identity is cleared.
 */
public class c_2 {
    public static Context g;

    public final String b_3;

    public c_2(String name) {
        this.b_3 = name;
    }

    /** Flags are read only once a context has been set. */
    public static boolean d() {
        return g != null;
    }

    public static Object b(f_2 reader) {
        long token = android.os.Binder.clearCallingIdentity();
        try {
            return reader.d();
        } finally {
            android.os.Binder.restoreCallingIdentity(token);
        }
    }
}
