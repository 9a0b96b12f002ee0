package com.google.android.gms.internal.clearcut;

import java.io.IOException;

/**
 * Stand-in for play-services-clearcut's internal out-of-space exception (not in this build's
 * library set): thrown when a protobuf write finds no room left in its buffer.
 */
public class zzft extends IOException {

    public zzft(int position, int limit) {
        super("CodedOutputStream was writing to a flat byte array and ran out of space (pos " + position + " limit " + limit + ").");
    }
}
