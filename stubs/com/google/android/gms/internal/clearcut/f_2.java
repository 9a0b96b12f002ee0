package com.google.android.gms.internal.clearcut;

/**
 * Stand-in for play-services-clearcut's internal flag-reader interface (not in this build's
 * library set): one read that yields a value.
 */
public interface f_2 {
    Object d();
}
