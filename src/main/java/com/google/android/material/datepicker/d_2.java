package com.google.android.material.datepicker;

import android.os.Handler;
import android.os.Looper;

import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblLottery;

import java.util.List;

import app.events.UiEvent;
import app.listener.ExtendedTransferListener;
import app.listener.StatusListener;
import app.printing.PrintStarter;
import app.printing.PrinterManager;

/**
 * A task's state, by its fields, that the release build merged under this name:
 * - the barrel-ticket print job of PrinterManager.printTickets: m the PrinterManager, f the shared
 *   index (Integer[1]), g the sold tickets, h the ExtendedTransferListener, i the lottery, j the
 *   event, k the licence, l the amount. c() moves on to the next ticket, e(event) ends on an error.
 * - the licence registration task (RegistrationClickListener, SequencerThread,
 *   MessageDispatchHandler): f the MessageDispatchHandler, g the application, h the context,
 *   i the activity, j the root view, k the progress dialog, l the handler, m the running thread.
 */
public final class d_2 implements StatusListener {
    /** Pause between two barrel tickets, in ms, so that each one is torn off before the next. */
    public static final int PRINT_PAUSE_MS = 1000;

    public Object f;
    public Object g;
    public Object h;
    public Object i;
    public Object j;
    public Object k;
    public Object l;
    public Object m;

    /**
     * The ticket at the current index is done (or, at -1, none was printed yet): the index moves
     * on and, after a pause, the ticket there prints, or the listener hears that all are done.
     */
    public final void c() {
        Integer[] indices = (Integer[]) this.f;
        indices[0] = indices[0] + 1;
        PrintStarter starter = new PrintStarter(this, PRINT_PAUSE_MS, indices, (List) this.g, (TblEvent) this.j,
                (TblLottery) this.i, (TblLicenseInfo) this.k, (Double) this.l, this, (ExtendedTransferListener) this.h);
        new Handler(Looper.getMainLooper()).post(starter);
    }

    /**
     * Printing stopped on an error: the manager keeps the job where it stands, so that
     * printAllTickets resumes it at the same ticket, and the listener gets the error.
     */
    public final void e(UiEvent event) {
        PrinterManager manager = (PrinterManager) this.m;
        manager.tickets = (List) this.g;
        manager.ticketIndex = ((Integer[]) this.f)[0];
        manager.event = (TblEvent) this.j;
        manager.lottery = (TblLottery) this.i;
        manager.license = (TblLicenseInfo) this.k;
        manager.amount = (Double) this.l;
        manager.callback = this;
        ((ExtendedTransferListener) this.h).onFailure(event);
    }

    /** The misprint counter of a ticket given up on could not be written: the job ends. */
    @Override
    public void onMessage(String msg) {
        ((ExtendedTransferListener) this.h).onStart();
    }

    /** The misprint counter of a ticket given up on was written: the job ends. */
    @Override
    public void onDone() {
        ((ExtendedTransferListener) this.h).onStart();
    }
}
