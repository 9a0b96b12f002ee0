package repository;

import com.tallenix.app.db.entity.TblPrinter;

import java.util.ArrayList;

import app.callbacks.TicketActionHandler;

/**
 * The printer kept in TblPrinter for each printer type (intManufacturer: 0 generic ESC/POS, 1 Star),
 * through the printer queries of TicketActionHandler.
 */
public final class PrinterRepository {
    public final TicketActionHandler printers;

    public PrinterRepository(TicketActionHandler printers) {
        this.printers = printers;
    }

    /** The selected printer of this type, or null when none is kept. */
    public final TblPrinter getByType(Integer type) {
        ArrayList list = this.printers.getPrintersByManufacturer(type);
        if (list == null || list.isEmpty()) {
            return null;
        }
        return (TblPrinter) list.get(0);
    }

    public final void deleteByType(Integer type) {
        this.printers.executePrinterUpdate(type);
    }

    public final void insert(TblPrinter printer) {
        this.printers.savePrinter(printer);
    }
}
