/*
 * Prints lottery tickets to a Bluetooth printer in one of two ways, chosen by
 * ReceiptHelper.thirdInstance's printer type. In the first, ReceiptHelper builds text that goes
 * through the PrintDocument. In the second, ReceiptPrinter builds bytes that go through the
 * CallbackDispatcher connection. Those helper objects are created on first use from stored
 * preferences and kept in fields until release clears them. Barrel tickets print one index at a
 * time: a d_2 job carries the manager, list and index slot between steps, and each step goes
 * through printBarrelTicket. The static helpers raise counters on TblTicketSold rows and submit a
 * DbTask with JSON snapshots of the list from before and after the change.
 */
package app.printing;

import android.content.SharedPreferences;
import android.os.Build;

import com.google.android.material.datepicker.d_2;
import com.tallenix.app.BasicApp;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblTicketSold;

import app.sync.DbTask;

import app.receipt.ReceiptHelper;

import app.data.CallbackDispatcher;
import app.data.ObjectHolder;
import app.data.ReceiptPrinter;

import app.callbacks.TicketActionHandler;
import app.callbacks.TicketSoldRepository;

import app.bottomsheet.TranslationHelper;

import app.listener.ExtendedTransferListener;
import app.listener.StatusListener;
import app.listener.TransferListener;

import app.zenrotra.PrintTask;

import app.executor.ExecutorTask;

import app.document.PrintDocument;

import app.events.UiEvent;

import app.printer.PrinterModel;
import app.printer.PrinterModels;
import app.printer.PrinterSender;

import util.JsonMapper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

public final class PrinterManager {
   public static PrinterManager instance;
   /**
    * Repository given to every DbTask that the static counter helpers submit.
    */
   public TicketSoldRepository ticketPrinter;
   public ReceiptHelper escPosPrinter;
   /**
    * Passed to ExecutorTask in sendText and to PrinterSender in sendBytes.
    */
   public TicketActionHandler deviceScanner;
   public ReceiptPrinter bluetoothPrinter;
   public PrintDocument document;
   public CallbackDispatcher connection;
   /**
    * State that printAllTickets reads back. ticketIndex must be a valid index into tickets, or -1,
    * which goes straight to the job's c().
    */
   public int ticketIndex;
   public List tickets;
   public TblEvent event;
   public TblLottery lottery;
   public TblLicenseInfo license;
   public Double amount;
   public d_2 callback;
   /**
    * Used by the permission checks and handed to PrinterSender.
    */
   public BasicApp context;

   /**
    * Raises the client misprint counter on every ticket in the list and saves the group through a
    * DbTask keyed by the group reference. Problems go to listener.onMessage with the method name
    * as prefix.
    */
   public static void incrementMisprintCountForTickets(final PrinterManager manager, final ArrayList soldTickets, final StatusListener listener) {
      try {
         if (soldTickets.size() == 0) {
            listener.onMessage("IncrementMisprintedCounterForClientTicket(): lstTblTicketSold == null || lstTblTicketSold.size() == 0");
            return;
         }

         // Taken before the counters change, so the result handler receives both states of the
         // same list.
         String jsonBefore = JsonMapper.getInstance().toJson(soldTickets);
         // The group reference comes from the first ticket only, and the DbTask is keyed by it
         // rather than by a single row.
         String groupRefId = ((TblTicketSold)soldTickets.get(0)).getStrTicketsGrpRefId();
         Iterator iterator = soldTickets.iterator();

         while(iterator.hasNext()) {
            TblTicketSold sold = (TblTicketSold)iterator.next();
            // Example: tickets with misprint counts 0 and 2 leave the loop with 1 and 3.
            sold.setIntMisprintedCount(sold.getIntMisprintedCount() + 1);
         }

         String jsonAfter = JsonMapper.getInstance().toJson(soldTickets);
         TicketSoldRepository repository = manager.ticketPrinter;
         ReceiptPrinter resultHandler = new ReceiptPrinter(jsonBefore, jsonAfter, listener, 16, false);
         // A new single-thread executor is made on each call. Calling shutdown right after submit
         // still lets the queued task run, and then the thread ends.
         ExecutorService executor = Executors.newSingleThreadExecutor();
         executor.submit(new DbTask(repository, groupRefId, resultHandler, 27));
         executor.shutdown();
      } catch (Exception e) {
         listener.onMessage("IncrementMisprintedCounterForClientTicket(): " + e.getMessage());
         return;
      }

   }

   /**
    * Raises the barrel misprint counter of one ticket, chosen by ticketIndex, and submits only
    * that row to a DbTask.
    */
   public static void incrementBarrelMisprintCount(final PrinterManager manager, final List soldTickets, final Integer ticketIndex, final StatusListener listener) {
      try {
         if (soldTickets == null || soldTickets.size() == 0) {
            listener.onMessage("IncrementMisprintedCounterForBarrelTicket(): lstTblTicketSold == null || lstTblTicketSold.size() == 0");
            return;
         }

         // The list is serialised before the index is checked. If the index is rejected, nothing
         // is changed or submitted.
         String jsonBefore = JsonMapper.getInstance().toJson(soldTickets);
         // Example: with two tickets, an index of 2 or -1 is rejected here. A null index throws on
         // unboxing and ends in the catch block.
         if (ticketIndex < 0 || ticketIndex >= soldTickets.size()) {
            listener.onMessage("IncrementMisprintedCounterForBarrelTicket(): intIdxTicketSoldEntity < 0 || intIdxTicketSoldEntity >= lstTblTicketSold.size()");
            return;
         }

         TblTicketSold sold = (TblTicketSold)soldTickets.get(ticketIndex);
         // Only the selected row's counter changes, but both JSON snapshots cover the whole list.
         sold.setIntMisprintedCountBarrel(sold.getIntMisprintedCountBarrel() + 1);
         String jsonAfter = JsonMapper.getInstance().toJson(soldTickets);
         TicketSoldRepository repository = manager.ticketPrinter;
         CallbackDispatcher resultHandler = new CallbackDispatcher(jsonBefore, jsonAfter, listener, 15);
         ExecutorService executor = Executors.newSingleThreadExecutor();
         executor.submit(new DbTask(repository, sold, resultHandler, 20));
         executor.shutdown();
      } catch (Exception e) {
         listener.onMessage("IncrementMisprintedCounterForBarrelTicket(): " + e.getMessage());
         return;
      }

   }

   /**
    * A barrel ticket printed: its barrel print counter rises (the row is updated, DbTask 20) and
    * the change is logged as INCR_PRINT_COUNTER_BARREL; the handler then hears onDone, or the error.
    */
   public static void incrementBarrelPrintCount(final PrinterManager manager, final List soldTickets, final Integer ticketIndex, final TicketActionHandler listener) {
      try {
         if (soldTickets == null || soldTickets.size() == 0) {
            listener.onMessage("IncrementPrintedCounterForBarrelTicket(): lstTblTicketSold == null || lstTblTicketSold.size() == 0");
            return;
         }

         // The same validation order and snapshots as the misprint variant. Here the barrel
         // printed counter rises, and the handler wraps the TicketActionHandler passed in.
         String jsonBefore = JsonMapper.getInstance().toJson(soldTickets);
         if (ticketIndex < 0 || ticketIndex >= soldTickets.size()) {
            listener.onMessage("IncrementPrintedCounterForBarrelTicket(): intIdxTicketSoldEntity < 0 || intIdxTicketSoldEntity >= lstTblTicketSold.size()");
            return;
         }

         TblTicketSold sold = (TblTicketSold)soldTickets.get(ticketIndex);
         sold.setIntPrintedCountBarrel(sold.getIntPrintedCountBarrel() + 1);
         String jsonAfter = JsonMapper.getInstance().toJson(soldTickets);
         CallbackDispatcher resultHandler = new CallbackDispatcher(jsonBefore, jsonAfter, listener, 16);
         ExecutorService executor = Executors.newSingleThreadExecutor();
         executor.submit(new DbTask(manager.ticketPrinter, sold, resultHandler, 20));
         executor.shutdown();
      } catch (Exception e) {
         listener.onMessage("IncrementPrintedCounterForBarrelTicket(): " + e.getMessage());
      }
   }

   /**
    * API level 31 and above asks for the two Bluetooth permissions; older levels ask for fine
    * location instead.
    */
   public static String[] requiredPermissions() {
      return Build.VERSION.SDK_INT >= 31 ? new String[]{"android.permission.BLUETOOTH_SCAN", "android.permission.BLUETOOTH_CONNECT"} : new String[]{"android.permission.ACCESS_FINE_LOCATION"};
   }

   /**
    * Returns false at the first permission for which a_2.z gives a nonzero result. It returns true
    * only when every entry gives 0.
    */
   public static boolean hasPermissions(BasicApp app) {
      String[] permissions = requiredPermissions();
      int count = permissions.length;

      for(int index = 0; index < count; ++index) {
         String permission = permissions[index];
         if (android.support.v4.media.session.a_2.z(app, permission) != 0) {
            return false;
         }
      }

      return true;
   }

   /**
    * Cancel errors are ignored so the fields are always cleared. The next getter call builds a
    * fresh object, and the receipt builders bound to the old ones are dropped with them.
    */
   public final void release() {
      // escPosPrinter is dropped only here, because it is bound to the document being discarded.
      if (this.document != null) {
         PrintDocument current = this.document;
         if (current.task != null) {
            try {
               current.task.cancel();
            } catch (Exception ignored) {
            }
         }

         this.document = null;
         this.escPosPrinter = null;
      }

      if (this.connection != null) {
         CallbackDispatcher current = this.connection;
         // The owner link is cut before the field is cleared. bluetoothPrinter goes as well,
         // because it was built on this connection.
         current.owner = null;
         this.connection = null;
         this.bluetoothPrinter = null;
      }

   }

   /**
    * Built once from the printer_paper_size preference. Paper width and characters per line come
    * from the stored size, and the document keeps both.
    */
   public final PrintDocument getDocument() {
      if (this.document == null) {
         SharedPreferences preferences = (SharedPreferences)ReceiptHelper.thirdInstance.secondary;
         float paperWidth = 48.0F;
         if (preferences != null) {
            // Example: "3" gives width 70, "4" gives 101, and the default "2" or any other value
            // keeps 48. Missing preferences also keep 48.
            String paperSize = preferences.getString("printer_paper_size", "2");
            if (!paperSize.equals("3")) {
               if (paperSize.equals("4")) {
                  paperWidth = 101.0F;
               }
            } else {
               paperWidth = 70.0F;
            }
         }

         // Characters per line for the selected paper width
         int charsPerLine;
         // Exact float comparison works here because paperWidth only ever holds one of the three
         // literals above. Example: "4" gives 101 and then 68 characters.
         if (paperWidth == 70.0F) {
            charsPerLine = 48;
         } else if (paperWidth == 101.0F) {
            charsPerLine = 68;
         } else {
            charsPerLine = 32;
         }

         PrintDocument created = new PrintDocument(charsPerLine, paperWidth);
         // Starts with empty text and no task. sendText fills in the text later, and release
         // cancels the task when one is set.
         created.text = "";
         created.task = null;
         this.document = created;
      }

      return this.document;
   }

   /**
    * Bound to the PrintDocument that exists when it is created, so release has to clear the two
    * together.
    */
   public final ReceiptHelper getEscPosPrinter() {
      if (this.escPosPrinter == null) {
         PrintDocument printDocument = this.getDocument();
         ReceiptHelper created = new ReceiptHelper(23, false);
         created.primary = null;
         created.secondary = null;
         created.primary = BasicApp.instance.getApplicationContext();
         created.secondary = printDocument;
         this.escPosPrinter = created;
      }

      return this.escPosPrinter;
   }

   /**
    * Built from the stored printer_model preference. The model's label, code and offset are copied
    * into a TranslationHelper that becomes the connection's payload.
    */
   public final CallbackDispatcher getPrinterConnection() {
      if (this.connection == null) {
         SharedPreferences preferences = (SharedPreferences)ReceiptHelper.thirdInstance.secondary;
         int modelId = -1;
         if (preferences != null) {
            // The default is the string "-1", so without a stored choice or without preferences,
            // entry -1 is looked up in PrinterModels.models. A non-numeric stored value makes
            // parseInt throw NumberFormatException.
            String storedModel = preferences.getString("printer_model", Integer.valueOf(-1).toString());
            modelId = Integer.parseInt(storedModel);
         }

         String label = ((PrinterModel)PrinterModels.models.get(modelId)).label;
         String code = ((PrinterModel)PrinterModels.models.get(modelId)).code;
         int offset = ((PrinterModel)PrinterModels.models.get(modelId)).offset;
         TranslationHelper config = new TranslationHelper();
         config.top = modelId;
         config.target = "BT:";
         config.view = label;
         config.data = code;
         config.offset = offset;
         CallbackDispatcher created = new CallbackDispatcher(19);
         created.owner = null;
         created.delegate = null;
         created.payload = config;
         this.connection = created;
      }

      return this.connection;
   }

   /**
    * Bound to the connection that exists when it is created, the same way getEscPosPrinter binds
    * to the document.
    */
   public final ReceiptPrinter getBluetoothPrinter() {
      if (this.bluetoothPrinter == null) {
         CallbackDispatcher printerConnection = this.getPrinterConnection();
         ReceiptPrinter created = new ReceiptPrinter(19);
         created.primary = null;
         created.secondary = null;
         created.primary = BasicApp.instance.getApplicationContext();
         created.secondary = printerConnection;
         this.bluetoothPrinter = created;
      }

      return this.bluetoothPrinter;
   }

   /**
    * Runs printBarrelTicket again with the list, index, ticket data and job held in the fields, so
    * those fields must be filled first.
    */
   public final void printAllTickets() {
      this.printBarrelTicket(this.tickets, this.ticketIndex, this.event, this.lottery, this.license, this.amount, this.callback);
   }

   /**
    * Starts a barrel-ticket print run at index 0, or ends it at once through the job when
    * skipPrinting is set. Without permissions, listener.onError receives the permission names
    * instead.
    */
   public final void printTickets(List soldTickets, TblEvent event, TblLottery lottery, TblLicenseInfo license, Double amount, boolean skipPrinting, ExtendedTransferListener listener) {
      if (!hasPermissions(this.context)) {
         listener.onError(requiredPermissions());
      } else {
         // An index of -1 finishes the job without printing
         Integer[] nextIndex = new Integer[]{0};
         if (skipPrinting) {
            nextIndex[0] = -1;
         }

         // The job holds this manager in m, which TicketPrintTimer casts back to PrinterManager.
         // It also holds the list, listener and ticket data for the later steps.
         d_2 job = new d_2();
         job.m = this;
         job.f = nextIndex;
         job.g = soldTickets;
         job.h = listener;
         job.i = lottery;
         job.j = event;
         job.k = license;
         job.l = amount;
         this.printBarrelTicket(soldTickets, nextIndex[0], event, lottery, license, amount, job);
      }
   }

   public final void printClientTicket(ArrayList soldTickets, TblEvent event, TblLottery lottery, TblLicenseInfo license, TblClient client, Double amount, ExtendedTransferListener listener) {
      // When the lottery's print parameters turn client-ticket printing off, onStart is called at
      // once and no permission check runs.
      if (!lottery.getParam().getPrint().getBolPrintClientTicket()) {
         listener.onStart();
      } else if (!hasPermissions(this.context)) {
         listener.onError(requiredPermissions());
      } else {
         ReceiptPrinter resultHandler = new ReceiptPrinter(this, listener, soldTickets, 15);

         try {
            // Printer type 0 takes the text path through getEscPosPrinter and sendText. Type 1
            // takes the byte path through getBluetoothPrinter and sendBytes. With neither type,
            // the method returns without sending anything.
            if (ReceiptHelper.thirdInstance.isPrinterType0()) {
               String text = this.getEscPosPrinter().buildClientTicket(soldTickets, event, lottery, license, client, amount);
               this.sendText(text, resultHandler);
               return;
            }

            if (ReceiptHelper.thirdInstance.isPrinterType1()) {
               byte[] data = this.getBluetoothPrinter().buildClientReceipt(soldTickets, event, lottery, license, client, amount);
               this.sendBytes(data, resultHandler);
            }
            return;
         } catch (Exception e) {
            // Failures while building or sending reach the handler's onSuccess, wrapped in a
            // UiEvent with code 4 and the exception message.
            resultHandler.onSuccess(new UiEvent(4, e.getMessage()));
            return;
         }
      }
   }

   /**
    * The text is stored on the cached PrintDocument before the task is queued, because the
    * PrintTask is given the document object rather than the string. The AtomicInteger starts at 1.
    */
   public final void sendText(String text, TransferListener listener) {
      this.getDocument().text = text;
      ExecutorTask task = new ExecutorTask(this.deviceScanner, listener);
      PrintDocument printDocument = this.getDocument();
      AtomicInteger attempt = new AtomicInteger(1);
      ((ExecutorService)task.executor).execute(new PrintTask(task, attempt, printDocument, 2));
   }

   /**
    * The bytes go into the connection's delegate field. Both getPrinterConnection calls return the
    * same cached object, so the PrintTask sees the data just stored there.
    */
   public final void sendBytes(byte[] data, TransferListener listener) {
      this.getPrinterConnection().delegate = data;
      PrinterSender sender = new PrinterSender(this.context, this.deviceScanner, listener);
      CallbackDispatcher printerConnection = this.getPrinterConnection();
      AtomicInteger attempt = new AtomicInteger(1);
      PrintTask printTask = new PrintTask(sender, attempt, printerConnection, 3);
      sender.executor.execute(printTask);
   }

   /**
    * Prints one ticket from the list. Example: with three tickets, index 1 prints the second one,
    * -1 calls job.c() without printing, and 3 or -2 call job.e with "invalid index".
    */
   public final void printBarrelTicket(List soldTickets, Integer ticketIndex, TblEvent event, TblLottery lottery, TblLicenseInfo license, Double amount, d_2 job) {
      if (ticketIndex == -1) {
         job.c();
      } else {
         if (ticketIndex >= 0 && ticketIndex < soldTickets.size()) {
            TblTicketSold sold = (TblTicketSold)soldTickets.get(ticketIndex);
            // The result handler receives the manager, job, list and index of this step.
            ObjectHolder resultHandler = new ObjectHolder(this, job, soldTickets, ticketIndex, 4);

            try {
               if (ReceiptHelper.thirdInstance.isPrinterType0()) {
                  String text = this.getEscPosPrinter().buildBarrelTicket(sold, event, lottery, license, amount);
                  this.sendText(text, resultHandler);
                  return;
               }

               if (ReceiptHelper.thirdInstance.isPrinterType1()) {
                  byte[] data = this.getBluetoothPrinter().buildTicketReceipt(sold, event, lottery, license, amount);
                  this.sendBytes(data, resultHandler);
                  return;
               }
            } catch (Exception e) {
               // Errors from building or sending go to job.e with code 4, the same code used for
               // an out-of-range index.
               job.e(new UiEvent(4, e.getMessage()));
               return;
            }
         } else {
            job.e(new UiEvent(4, "printOneBarrelTicket: invalid index"));
         }

      }
   }
}
