/*
 * Runnable that starts a TicketPrintTimer for the next barrel ticket and passes every value it was
 * built with into that timer. When the timer ends, it either prints the ticket at indices[0]
 * through PrinterManager or calls onStart on the listener.
 */
package app.printing;

import com.google.android.material.datepicker.d_2;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblLottery;

import app.listener.ExtendedTransferListener;

import java.util.List;

public final class PrintStarter implements Runnable {
   public final d_2 job;
   public final Integer index;
   public final Integer[] indices;
   public final List tickets;
   public final TblEvent event;
   public final TblLottery lottery;
   public final TblLicenseInfo license;
   public final Double amount;
   /**
    * Passed to the timer as its job argument. The job field goes in as the timer's callback, and
    * the timer reads that callback's m field as the PrinterManager.
    */
   public final d_2 callback;
   public final ExtendedTransferListener printer;

   public PrintStarter(d_2 job, Integer index, Integer[] indices, List tickets, TblEvent event, TblLottery lottery, TblLicenseInfo license, Double amount, d_2 callback, ExtendedTransferListener printer) {
      this.job = job;
      this.index = index;
      this.indices = indices;
      this.tickets = tickets;
      this.event = event;
      this.lottery = lottery;
      this.license = license;
      this.amount = amount;
      this.callback = callback;
      this.printer = printer;
   }

   @Override
   public final void run() {
      // The index value becomes the countdown length in milliseconds. An index of 0 starts a timer
      // with no wait, and 500 waits half a second.
      long delay = (long)this.index;
      d_2 job = this.job;
      Integer[] indices = this.indices;
      List tickets = this.tickets;
      TblEvent event = this.event;
      TblLottery lottery = this.lottery;
      TblLicenseInfo license = this.license;
      Double amount = this.amount;
      d_2 callback = this.callback;
      ExtendedTransferListener printer = this.printer;
      (new TicketPrintTimer(job, delay, indices, tickets, event, lottery, license, amount, callback, printer)).start();
   }
}
