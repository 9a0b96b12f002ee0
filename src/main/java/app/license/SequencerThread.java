package app.license;

import android.app.Application;
import android.app.ProgressDialog;
import android.os.Handler;
import android.os.Looper;

import com.starmicronics.stario.StarIOPortException;
import com.google.android.material.datepicker.d_2;

import app.async.UiTask;
import app.handlers.MessageDispatchHandler;
import printer.bluetooth.PrinterDiscovery;
import printer.bluetooth.PrinterInfo;

import java.io.Serializable;
import java.net.InetAddress;
import java.util.ArrayList;

/**
 * This class has two purposes.
 *
 * 1. Running the license rename sequence on a looper thread of its own, dismissing
 * the progress dialog when it ends.
 * See here: {@link #SequencerThread(d_2, String, String)}.
 *
 * 2. Discovering the printers at an address and adding those not yet known
 * to a shared list.
 */
public final class SequencerThread extends Thread {
	/**
	 * Mode 0 runs the rename sequence and mode 1 discovers printers.
	 */
	public final int mode;
	/** The task context, or the shared list of printers. */
	public final Object contextOrPrinters;
	/** The UUID used to look up the license, or the list collecting discovery errors. */
	public final Serializable domainUuidOrErrors;
	/** The new username, or the lock guarding the shared list of printers. */
	public final Object newUserOrLock;
	/** The running sequencer, or the address to discover printers at. */
	public Object sequencerOrAddress;

	/**
	 * Discovers the printers at an address.
	 *
	 * @param inetAddress the address to discover printers at.
	 * @param errors the list that collects discovery errors.
	 * @param lock the lock guarding the shared list of printers.
	 * @param printers the shared list of printers.
	 */
	public SequencerThread(InetAddress inetAddress, ArrayList errors, Object lock, ArrayList printers) {
		super();
		mode = 1;
		this.sequencerOrAddress = inetAddress;
		this.domainUuidOrErrors = errors;
		this.newUserOrLock = lock;
		this.contextOrPrinters = printers;
	}

	public SequencerThread(d_2 licenseTaskContext, String domainUuid, String newUser) {
		this.mode = 0;
		this.contextOrPrinters = licenseTaskContext;
		this.domainUuidOrErrors = domainUuid;
		this.newUserOrLock = newUser;
	}

	@Override public final void run() {
        switch (mode) {
            case 0:
                {
                    d_2 licenseTaskContext = (d_2) contextOrPrinters;
                    try {
                        // The finally block below dismisses the dialog even if setup throws before
                        // the looper starts.
                        sequencerOrAddress = new LicenseRenameSequencer((String) domainUuidOrErrors, (String) newUserOrLock,
                                (Application) licenseTaskContext.g, (MessageDispatchHandler) licenseTaskContext.f);
                        Looper.prepare();
                        final Handler handler = new Handler(Looper.myLooper());
                        // This task runs once Looper.loop starts. loop returns only after finish
                        // quits this looper.
                        handler.post(new UiTask(18, this));
                        Looper.loop();
                    }
                    finally {
                        ((ProgressDialog) licenseTaskContext.k).dismiss();
                    }
                    return;
                }
            default:
                {
                    // No Runnable was passed to this thread, so super.run does nothing.
                    super.run();
                    ArrayList<PrinterInfo> list = new ArrayList<>();
                    try {
                        // If discovery fails, the error is recorded and the list stays empty, so
                        // nothing is added.
                        list = PrinterDiscovery.discover((InetAddress) sequencerOrAddress);
                    } catch(StarIOPortException siopE) {
                        ((ArrayList<StarIOPortException>) domainUuidOrErrors).add(siopE);
                    }

                    // Holding the lock makes the check and the add atomic against other discovery
                    // threads. Repeats within this thread's own result are dropped too, since
                    // earlier additions are already in the list.
                    synchronized (newUserOrLock) {
                        // Add only the printers whose address is not yet in the shared list.
                        for (PrinterInfo pi1 : list) {
                            boolean found = false;
                            for(PrinterInfo pi2 : (ArrayList<PrinterInfo>) contextOrPrinters) {
                                if(pi2.address.equals(pi1.address)) {
                                    found = true;
                                    break;
                                }
                            }

                            if(!found) {
                                ((ArrayList<PrinterInfo>) contextOrPrinters).add(pi1);
                            }
                        }
                    }
                    return;
                }
        }
	}

}
