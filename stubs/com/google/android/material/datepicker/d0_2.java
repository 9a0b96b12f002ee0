package com.google.android.material.datepicker;

/**
 * Material's RangeDateSelector under its short name: the selector whose text fields a
 * date-format watcher (c0_2) validates.
 */
public class d0_2 extends RangeDateSelector {
}
