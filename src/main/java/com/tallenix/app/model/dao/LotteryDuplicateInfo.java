/*
 * Collects the settings for a lottery duplication: the event UUID and name, a TblEventEx to clone,
 * a time offset, the list of lottery UUIDs, and recurrence options. The recurrence is described by
 * pattern codes, a day interval, a week interval with one flag per weekday, an end rule code,
 * start and end dates, and an occurrence count. The class only stores these values; every accessor
 * is a plain get or set with no checks and no link between fields.
 */
package com.tallenix.app.model.dao;

import java.util.ArrayList;
import java.util.Date;

public class LotteryDuplicateInfo {
    /**
     * Fields have package access, so other classes in this package can read or change them
     * directly, bypassing the accessors.
     */
    String strUuidEvent = null;
    String strNameEvent = null;
    TblEventEx tblEventExToClone = null;
    long lngOffsetTimeMs = 0;
    /**
     * Unlike the other fields this list has no initializer and stays null until
     * setaLstStrUuidLottery is called; that setter stores the caller's list reference, so later
     * changes to that list are seen here.
     */
    ArrayList<String> aLstStrUuidLottery;

    /**
     * Pattern and interval codes default to 1; this class gives the codes no meaning and does no
     * range checks, so callers must agree on valid values.
     */
    int intRecurrencePattern = 1;
    int intRecurPatternDaily = 1;
    int intEveryXDays = 1;

    /**
     * The week interval defaults to 1, and every weekday flag starts false, so a weekly pattern
     * selects no day until at least one flag is set.
     */
    int intEveryXWeek = 1;
    boolean bolMonday = false;
    boolean bolTuesday = false;
    boolean bolWednesday = false;
    boolean bolThursday = false;
    boolean bolFriday = false;
    boolean bolSaturday = false;
    boolean bolSunday = false;

    /**
     * The end rule code defaults to 2, unlike the other codes that default to 1; the start and end
     * dates start null and the occurrence count starts at 1.
     */
    int intRangeRecurEnd = 2;
    Date dtStartDate = null;
    Date dtEndDate = null;
    int intEndAfterXOccur = 1;

    public Date getDtEndDate() {
        return dtEndDate;
    }

    public Date getDtStartDate() {
        return dtStartDate;
    }

    public int getIntEndAfterXOccur() {
        return intEndAfterXOccur;
    }

    public int getIntEveryXDays() {
        return intEveryXDays;
    }

    public int getIntEveryXWeek() {
        return intEveryXWeek;
    }

    public int getIntRangeRecurEnd() {
        return intRangeRecurEnd;
    }

    public int getIntRecurPatternDaily() {
        return intRecurPatternDaily;
    }

    public int getIntRecurrencePattern() {
        return intRecurrencePattern;
    }

    public long getLngOffsetTimeMs() {
        return lngOffsetTimeMs;
    }

    public String getStrNameEvent() {
        return strNameEvent;
    }

    public String getStrUuidEvent() {
        return strUuidEvent;
    }

    public TblEventEx getTblEventExToClone() {
        return tblEventExToClone;
    }

    public ArrayList<String> getaLstStrUuidLottery() {
        return aLstStrUuidLottery;
    }

    public boolean isBolFriday() {
        return bolFriday;
    }

    public boolean isBolMonday() {
        return bolMonday;
    }

    public boolean isBolSaturday() {
        return bolSaturday;
    }

    public boolean isBolSunday() {
        return bolSunday;
    }

    public boolean isBolThursday() {
        return bolThursday;
    }

    public boolean isBolTuesday() {
        return bolTuesday;
    }

    public boolean isBolWednesday() {
        return bolWednesday;
    }

    public void setBolFriday(boolean bolFriday) {
        this.bolFriday = bolFriday;
    }

    public void setBolMonday(boolean bolMonday) {
        this.bolMonday = bolMonday;
    }

    public void setBolSaturday(boolean bolSaturday) {
        this.bolSaturday = bolSaturday;
    }

    public void setBolSunday(boolean bolSunday) {
        this.bolSunday = bolSunday;
    }

    public void setBolThursday(boolean bolThursday) {
        this.bolThursday = bolThursday;
    }

    public void setBolTuesday(boolean bolTuesday) {
        this.bolTuesday = bolTuesday;
    }

    public void setBolWednesday(boolean bolWednesday) {
        this.bolWednesday = bolWednesday;
    }

    public void setDtEndDate(Date dtEndDate) {
        this.dtEndDate = dtEndDate;
    }

    public void setDtStartDate(Date dtStartDate) {
        this.dtStartDate = dtStartDate;
    }

    public void setIntEndAfterXOccur(int intEndAfterXOccur) {
        this.intEndAfterXOccur = intEndAfterXOccur;
    }

    public void setIntEveryXDays(int intEveryXDays) {
        this.intEveryXDays = intEveryXDays;
    }

    public void setIntEveryXWeek(int intEveryXWeek) {
        this.intEveryXWeek = intEveryXWeek;
    }

    public void setIntRangeRecurEnd(int intRangeRecurEnd) {
        this.intRangeRecurEnd = intRangeRecurEnd;
    }

    public void setIntRecurPatternDaily(int intRecurPatternDaily) {
        this.intRecurPatternDaily = intRecurPatternDaily;
    }

    public void setIntRecurrencePattern(int intRecurrencePattern) {
        this.intRecurrencePattern = intRecurrencePattern;
    }

    public void setLngOffsetTimeMs(long lngOffsetTimeMs) {
        this.lngOffsetTimeMs = lngOffsetTimeMs;
    }

    public void setStrNameEvent(String strNameEvent) {
        this.strNameEvent = strNameEvent;
    }

    public void setStrUuidEvent(String strUuidEvent) {
        this.strUuidEvent = strUuidEvent;
    }

    public void setTblEventExToClone(TblEventEx tblEventExToClone) {
        this.tblEventExToClone = tblEventExToClone;
    }

    public void setaLstStrUuidLottery(ArrayList<String> aLstStrUuidLottery) {
        this.aLstStrUuidLottery = aLstStrUuidLottery;
    }
}
