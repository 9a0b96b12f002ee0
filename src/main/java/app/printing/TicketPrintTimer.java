/*
 * One step of the barrel-ticket loop. PrintStarter creates and starts this timer. When it
 * finishes, onFinish passes indices[0] and the stored job to PrinterManager.printBarrelTicket, or
 * calls onStart on the listener once the index has reached the end of the list.
 */
package app.printing;

import android.os.CountDownTimer;

import com.google.android.material.datepicker.d_2;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblLottery;

import app.listener.ExtendedTransferListener;

import java.util.List;

// Waits the given time, then prints the ticket at the current index or reports completion.
public final class TicketPrintTimer extends CountDownTimer {
   public final d_2 callback;
   public final Integer[] indices;
   public final List tickets;
   public final TblEvent event;
   public final TblLottery lottery;
   public final TblLicenseInfo license;
   public final Double amount;
   public final d_2 job;
   public final ExtendedTransferListener printer;

   public TicketPrintTimer(d_2 callback, long delay, Integer[] indices, List tickets, TblEvent event, TblLottery lottery, TblLicenseInfo license, Double amount, d_2 job, ExtendedTransferListener printer) {
      // Ticks every 100 ms, but onTick does nothing, so only the end of the countdown matters.
      super(delay, 100L);
      this.callback = callback;
      this.indices = indices;
      this.tickets = tickets;
      this.event = event;
      this.lottery = lottery;
      this.license = license;
      this.amount = amount;
      this.job = job;
      this.printer = printer;
   }

   @Override
   public final void onTick(long millisUntilFinished) {
   }

   @Override
   public final void onFinish() {
      // Example: with three tickets, indices[0] of 3 calls onStart. An index of -1 is below the
      // size, so it goes to printBarrelTicket, which calls job.c() for that value.
      int current = this.indices[0];
      if (current < this.tickets.size()) {
         // printTickets stored the manager in the job's m field.
         PrinterManager manager = (PrinterManager)this.callback.m;
         Integer index = this.indices[0];
         List tickets = this.tickets;
         TblEvent event = this.event;
         TblLottery lottery = this.lottery;
         TblLicenseInfo license = this.license;
         Double amount = this.amount;
         d_2 job = this.job;
         manager.printBarrelTicket(tickets, index, event, lottery, license, amount, job);
      } else {
         this.printer.onStart();
      }
   }
}
