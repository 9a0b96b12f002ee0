/*
 * Holds the settings of one printer: an address, a manufacturer code, a model name and index, a
 * DPI value, a width, a characters-per-line count, a port settings string and a selected flag. All
 * fields use boxed Integer, Float, Boolean or String types, so any of them can be null. There is
 * no UUID and there are no defaults. The no-argument constructor leaves all nine fields null, and
 * the other two constructors fill them either from arguments or from another ITblPrinter.
 */
package com.tallenix.app.db.entity;

import com.tallenix.app.db.entity.theinterface.ITblPrinter;

public class TblPrinter implements ITblPrinter {

    /**
     * All nine fields stay null here. Callers must set each one before reading it into a
     * primitive, since auto-unboxing a null Integer, Float or Boolean throws NullPointerException.
     */
    public TblPrinter () {}

    /**
     * Stores each argument as given, with no range or null checks. For example, a DPI of 0 or a
     * negative characters-per-line count is accepted unchanged.
     */
    public TblPrinter(String strAddress,
                      Integer intManufacturer,
                      String strModelName,
                      Integer intModelIndex,
                      Integer intPrinterDpi,
                      Float fltPrinterWidthMM,
                      Integer intPrinterNbrCharPerLine,
                      String strPortSettings,
                      Boolean bolSelected ) {

        this.strAddress = strAddress;
        this.intManufacturer = intManufacturer;
        this.strModelName = strModelName;
        this.intModelIndex = intModelIndex;
        this.intPrinterDpi = intPrinterDpi;
        this.fltPrinterWidthMM = fltPrinterWidthMM;
        this.intPrinterNbrCharPerLine = intPrinterNbrCharPerLine;
        this.strPortSettings = strPortSettings;
        this.bolSelected = bolSelected;
    }

    /**
     * Takes every value from the source through its getters, so the result matches src field for
     * field. All values are immutable wrappers or Strings, so later setter calls on one object
     * leave the other unchanged.
     */
    public TblPrinter (ITblPrinter src) {
        this.strAddress = src.getStrAddress();
        this.strAddress = src.getStrAddress();
        this. intManufacturer = src.getIntManufacturer();
        this.strModelName = src.getStrModelName();
        this.intModelIndex = src.getIntModelIndex();
        this.intPrinterDpi = src.getIntPrinterDpi();
        this.fltPrinterWidthMM = src.getFltPrinterWidthMM();
        this.intPrinterNbrCharPerLine = src.getIntPrinterNbrCharPerLine();
        this.strPortSettings = src.getStrPortSettings();
        this.bolSelected = src.getBolSelected();
    }


    // ---------------------------------------------------------------------------------------------
    // Attributes
    private String strAddress;

    private Integer intManufacturer;

    private String strModelName;

    private Integer intModelIndex;

    private Integer intPrinterDpi;

    /**
     * Kept as a Float, so a width such as 72.1 is stored as the nearest binary float value and may
     * show extra digits once widened to double.
     */
    private Float fltPrinterWidthMM;

    private Integer intPrinterNbrCharPerLine;

    private String strPortSettings;

    /**
     * Being a Boolean, this can also be null besides true and false. An if test on a null value
     * unboxes it and throws NullPointerException.
     */
    private Boolean bolSelected;

    // ---------------------------------------------------------------------------------------------
    // Interface compliance: getters

    @Override
    public Boolean getBolSelected() {
        return bolSelected;
    }

    @Override
    public Float getFltPrinterWidthMM() {
        return fltPrinterWidthMM;
    }

    @Override
    public Integer getIntManufacturer() {
        return intManufacturer;
    }

    @Override
    public Integer getIntModelIndex() {
        return intModelIndex;
    }

    @Override
    public Integer getIntPrinterDpi() {
        return intPrinterDpi;
    }

    @Override
    public Integer getIntPrinterNbrCharPerLine() {
        return intPrinterNbrCharPerLine;
    }

    @Override
    public String getStrAddress() {
        return strAddress;
    }

    @Override
    public String getStrModelName() {
        return strModelName;
    }

    @Override
    public String getStrPortSettings() {
        return strPortSettings;
    }

    // ---------------------------------------------------------------------------------------------
    // Setters


    public void setBolSelected(Boolean bolSelected) {
        // Accepts null, after which getBolSelected returns null.
        this.bolSelected = bolSelected;
    }

    public void setFltPrinterWidthMM(Float fltPrinterWidthMM) {
        this.fltPrinterWidthMM = fltPrinterWidthMM;
    }

    public void setIntManufacturer(Integer intManufacturer) {
        this.intManufacturer = intManufacturer;
    }

    public void setIntModelIndex(Integer intModelIndex) {
        this.intModelIndex = intModelIndex;
    }

    public void setIntPrinterDpi(Integer intPrinterDpi) {
        this.intPrinterDpi = intPrinterDpi;
    }

    public void setIntPrinterNbrCharPerLine(Integer intPrinterNbrCharPerLine) {
        this.intPrinterNbrCharPerLine = intPrinterNbrCharPerLine;
    }

    public void setStrAddress(String strAddress) {
        this.strAddress = strAddress;
    }

    public void setStrModelName(String strModelName) {
        this.strModelName = strModelName;
    }

    public void setStrPortSettings(String strPortSettings) {
        this.strPortSettings = strPortSettings;
    }
}
