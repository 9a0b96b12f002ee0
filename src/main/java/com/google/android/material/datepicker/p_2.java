package com.google.android.material.datepicker;

import android.view.View;

/**
 * material's MaterialCalendar under its release-build name, wrapped for its selector toggle:
 * i0 is the shown selector (1 days, 2 years), c0(selector) switches it, l0 and k0_3 are the day
 * and year frames that announce the switch, n(id) reads a string.
 */
public final class p_2 {
    public final MaterialCalendar calendar;
    public int i0 = 1;
    public View l0;
    public View k0_3;

    public p_2(MaterialCalendar calendar, View dayFrame, View yearFrame) {
        this.calendar = calendar;
        this.l0 = dayFrame;
        this.k0_3 = yearFrame;
    }

    public void c0(int selector) {
        calendar.setSelector(selector == 2 ? MaterialCalendar.CalendarSelector.YEAR : MaterialCalendar.CalendarSelector.DAY);
        this.i0 = selector;
    }

    public String n(int resId) {
        return calendar.getString(resId);
    }
}
