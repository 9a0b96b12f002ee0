package com.google.android.gms.internal.vision;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Play services' vision proxy base (zzb) under its release-build name: d is the interface
 * descriptor, b sends a call and returns the reply.
 */
public class a_2 extends zzb {
    public final String d;

    public a_2(IBinder remote, String descriptor) {
        super(remote, descriptor);
        this.d = descriptor;
    }

    public final Parcel b(Parcel data, int code) throws RemoteException {
        return zza(code, data);
    }
}
