package com.google.android.material.datepicker;

import java.util.Calendar;

/**
 * Material's UtcDates (package-private in the material library) under its short name: d() is
 * today's date as a UTC calendar.
 */
public final class g0_2 {
    private g0_2() {
    }

    public static Calendar d() {
        return UtcDates.getTodayCalendar();
    }
}
