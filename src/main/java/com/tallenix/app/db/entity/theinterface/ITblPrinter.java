package com.tallenix.app.db.entity.theinterface;

/**
 * Getter contract for a printer setup: selection flag, paper width in millimetres, manufacturer
 * code and model index and name, DPI, characters per line, address and port settings.
 */
public interface ITblPrinter {

    Boolean getBolSelected();

    Float getFltPrinterWidthMM();

    Integer getIntManufacturer();

    Integer getIntModelIndex();

    Integer getIntPrinterDpi();

    Integer getIntPrinterNbrCharPerLine();

    String getStrAddress();

    String getStrModelName();

    String getStrPortSettings();

}
