/*
 * Runs one of several background jobs, chosen by kind and fed by three untyped arguments. Kind 0
 * saves a downloaded event, updates a progress dialog and starts its lottery sync. Kind 1 moves
 * lotteries to another event and logs each move. Kinds 2 and 3 each run a Bluetooth print loop,
 * over ESC/POS and over a StarIO port: each attempt finds and caches a printer, records it in the
 * repository, prints, and posts state and progress runnables to a Handler. In both loops a RETRY
 * answer from askUser starts a new attempt, and a pending restartRequested flag is cleared and
 * retried instead of being reported. Kind 4 starts emoji font metadata loading on a given
 * executor, and any other kind finishes a view transition.
 */
package app.zenrotra;

import android.app.Dialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.task2.CallbackHolder;
import app.task2.DispatchTask;

import com.dantsu.escposprinter.exceptions.EscPosBarcodeException;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.dantsu.escposprinter.exceptions.EscPosEncodingException;
import com.dantsu.escposprinter.exceptions.EscPosParserException;
import com.tallenix.app.business.communication.models.theinterface.IZenroTraApiModel;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblPrinter;
import com.tallenix.app.db.entity.theinterface.ITblEvent;
import com.tallenix.app.ui.event.action.ZenroTraListFragment;
import com.starmicronics.stario.StarIOPortException;

import app.data.BackgroundTask;
import app.data.CallbackDispatcher;
import app.data.EventRepository;
import app.data.ReceiptPrinter;

import escpos.PrintJob;

import app.dialog.EventSplitDialog;

import app.executor.ExecutorTask;

import f.h_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import util.JsonMapper;

import androidx.emoji2.text.FontRequestEmojiCompatConfig;

import printer.bluetooth.PortBase;
import printer.bluetooth.PrinterInfo;
import printer.bluetooth.PrinterStatus;

import app.document.PrintDocument;
import printing.PrintErrorEvent;
import printing.PrintProgressEvent;
import printing.PrintStateEvent;

import event.ClickHandler;

import app.receipt.ReceiptHelper;

import app.callbacks.DispatchCallback;
import app.callbacks.LotteryRepository;
import repository.PrinterRepository;

import app.duplicate.DismissDialogRunnable;

import app.actions.SalesAction;

import app.printer.PrinterSender;
import sender.PrinterStatusRunnable;

import app.sync.SyncManager;

import androidx.emoji2.text.EmojiCompat;

import app.listener.TransferListener;

import app.bottomsheet.TranslationHelper;

import androidx.emoji2.text.DefaultEmojiCompatConfig;

import app.events.UiEvent;

import app.async.ExceptionFormatter;

import androidx.emoji2.text.EmojiConfigAccess;
import w0.l_2;

import app.callbacks.ToolbarActionAdapter;

import z0.g;
import z0.k_2;

/**
 * The value of kind decides how run casts first, second and third, and no cast is checked.
 * Building a task with a kind whose arguments have other types fails with a ClassCastException
 * when it runs.
 */
public final class PrintTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Stores the arguments exactly as given and does nothing else. Their meaning is fixed only
     * when run reads kind.
     */
    public PrintTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Runs for kind 3. Each pass of the while loop is one print attempt. The method returns after
     * posting state 0 on success or state 2 when the user declines a retry. It also returns after
     * posting a DispatchTask of kind 8 for an error that happens before the printer is cached.
     */
    private final void printWithRetry() {
        // The second argument is the stage counter shared with every PrinterStatusRunnable. The
        // third is the print job: its owner caches the found PrinterInfo, its payload holds the
        // printer settings and its delegate holds the bytes to send.
        PrinterSender printerSender = (PrinterSender) first;
        AtomicInteger stage = (AtomicInteger) second;
        CallbackDispatcher job = (CallbackDispatcher) third;
        Integer messageRes = 2132017226;
        Integer titleRes = 2132017670;
        PrinterRepository printerRepository = printerSender.repository;
        // Repository key used for every getByType, deleteByType and insert call in this path. The
        // ESC/POS path in run uses 0 instead, so the two paths keep their printer rows apart.
        Integer printerType = 1;
        TransferListener listener = printerSender.listener;
        // Passed twice to the TblPrinter constructor below.
        Integer unset = -1;
        Handler uiHandler = printerSender.uiHandler;
        while (true) {
            // The stage is reset to 1 on every attempt, retries included, before state 1 is
            // posted.
            stage.set(1);
            uiHandler.post(new PrintStateEvent(listener, 1));
            Exception error;
            // Leaving this block with an error skips the user dialog. The error goes to the
            // DispatchTask report at the bottom of the loop, unless a restart is pending.
            connect: {
                PrinterInfo printerInfo;
                try {
                    uiHandler.post(new PrinterStatusRunnable(printerSender, stage, 0));
                    printerInfo = (PrinterInfo) job.owner;
                } catch (Exception e) {
                    error = e;
                    break connect;
                }
                TranslationHelper translationHelper = (TranslationHelper) job.payload;
                // This value is stored in the new TblPrinter row and is also the second argument
                // to PortBase.open.
                String totalPages = (String) translationHelper.view;
                SalesAction retry = SalesAction.RETRY;
                // No port cached yet: look up the Bluetooth printer and remember it
                if (printerInfo == null) {
                    try {
                        // The lookup gets the stored rows for printer type 1. A null result means
                        // no device was found.
                        PrinterInfo bTdevice = printerSender.findPort(printerRepository.getByType(printerType));
                        if (bTdevice != null) {
                            // This "BT:"-prefixed address is the target that PortBase.open gets
                            // later and that the empty-target check tests.
                            translationHelper.target = "BT:" + bTdevice.address;
                            // The repository row is replaced only when no saved printer exists.
                            // Old type-1 rows are deleted before the new one is inserted from the
                            // helper's data, top and offset.
                            if (printerSender.savedPrinter == null) {
                                printerRepository.deleteByType(printerType);
                                String address = bTdevice.address;
                                String model = (String) translationHelper.data;
                                Integer top = translationHelper.top;
                                Float offset = (float) translationHelper.offset;
                                Boolean enabled = Boolean.TRUE;
                                printerRepository.insert(new TblPrinter(address, printerType, model, top, unset, offset,
                                        unset, totalPages, enabled));
                            }
                        }
                        // A failed lookup asks the user. RETRY starts over from stage 1, and any
                        // other answer posts state 2 and ends the task.
                        if (bTdevice == null) {
                            CallbackDispatcher message = new CallbackDispatcher(titleRes, messageRes, new Object[0], 18);
                            SalesAction action = printerSender.askUser(new UiEvent(6, message, null));
                            if (action == retry) {
                                continue;
                            }
                            uiHandler.post(new PrintStateEvent(listener, 2));
                            return;
                        }
                        // Caching the device in the job's owner lets later attempts skip the
                        // lookup.
                        job.owner = bTdevice;
                    } catch (Exception e) {
                        error = e;
                        break connect;
                    }
                }
                Throwable failure;
                // A failure that leaves this block goes to the generic message dialog after the
                // block, unless a restart is pending.
                print: {
                    PrinterInfo cachedPrinter;
                    try {
                        cachedPrinter = (PrinterInfo) job.owner;
                    } catch (Exception e) {
                        failure = e;
                        break print;
                    }
                    // A null cached printer gets the same dialog and the same retry or give-up
                    // choice as a failed lookup.
                    if (cachedPrinter == null) {
                        try {
                            CallbackDispatcher message = new CallbackDispatcher(titleRes, messageRes, new Object[0], 18);
                            SalesAction action = printerSender.askUser(new UiEvent(6, message, null));
                            if (action == retry) {
                                continue;
                            }
                            uiHandler.post(new PrintStateEvent(listener, 2));
                            return;
                        } catch (Exception e) {
                            failure = e;
                            break print;
                        }
                    }
                    String target;
                    try {
                        target = (String) translationHelper.target;
                    } catch (Exception e) {
                        failure = e;
                        break print;
                    }
                    // No port can be opened without a target. A pending restart is cleared and the
                    // attempt is retried silently. Otherwise the user gets a dialog with the
                    // single argument "Step 1".
                    if (target == null || target.isEmpty()) {
                        if (printerSender.restartRequested) {
                            printerSender.restartRequested = false;
                            continue;
                        }
                        Integer stepTitleRes = 2132017394;
                        Integer stepMessageRes = 2132017156;
                        Object[] stepArgs = new Object[]{"Step 1"};
                        try {
                            CallbackDispatcher message = new CallbackDispatcher(stepTitleRes, stepMessageRes, stepArgs, 18);
                            SalesAction action = printerSender.askUser(new UiEvent(6, message, null));
                            if (action == retry) {
                                continue;
                            }
                            uiHandler.post(new PrintStateEvent(listener, 2));
                            return;
                        } catch (Exception e) {
                            failure = e;
                            break print;
                        }
                    }
                    StarIOPortException portError;
                    PortBase port = null;
                    // Records which phase failed, and only the error report below reads it. It
                    // stays 3 if opening fails, becomes 4 if the begin check fails, and becomes 6
                    // once that check passes, so a write failure reports 6. End-check failures set
                    // 5. For example, open and begin check succeed and then write throws, so
                    // result is 6 and the report says ErrorWritePort.
                    int result = 3;
                    // A StarIOPortException leaves only this block, saving the exception in
                    // portError for release and reporting. Any other exception goes to the outer
                    // catch and then straight to the generic dialog.
                    failed: {
                        try {
                            try {
                                port = PortBase.open((String) translationHelper.target, totalPages, 10000,
                                        printerSender.context);
                            } catch (StarIOPortException e) {
                                portError = e;
                                break failed;
                            }
                            try {
                                // An offline status from the begin check becomes a
                                // StarIOPortException, so it follows the same path as a port
                                // error, with result 4.
                                if (port.beginCheck().offline) {
                                    throw new StarIOPortException(-1, "[A printer is offline]");
                                }
                                // Stage 1 is posted only after the printer reports that it is
                                // online.
                                uiHandler.post(new PrinterStatusRunnable(printerSender, stage, 1));
                                result = 6;
                            } catch (StarIOPortException e) {
                                portError = e;
                                result = 4;
                                break failed;
                            }
                            try {
                                // The job's delegate must hold a byte array. It is written in one
                                // call, with its length.
                                byte[] data = (byte[]) job.delegate;
                                port.write(data.length, data);
                            } catch (StarIOPortException e) {
                                portError = e;
                                break failed;
                            }
                            try {
                                // After flushing, the end check is tested for cover open, then
                                // paper empty, then offline. Only the first condition that matches
                                // is thrown, each with result 5.
                                port.flush();
                                PrinterStatus printerStatus = port.endCheck();
                                if (printerStatus.coverOpen) {
                                    throw new StarIOPortException(-1, "[Printer cover is open]");
                                }
                                if (printerStatus.paperEmpty) {
                                    throw new StarIOPortException(-1, "[Receipt paper is empty]");
                                }
                                if (printerStatus.offline) {
                                    throw new StarIOPortException(-1, "[Printer is offline]");
                                }
                            } catch (StarIOPortException e) {
                                portError = e;
                                result = 5;
                                break failed;
                            }
                        } catch (Exception e) {
                            failure = e;
                            break print;
                        }
                        try {
                            try {
                                // On success a failed release is ignored. Stage 2 and then state 0
                                // are posted, and the task ends.
                                PortBase.release(port);
                            } catch (StarIOPortException ignored) {
                            }
                            uiHandler.post(new PrinterStatusRunnable(printerSender, stage, 2));
                            uiHandler.post(new PrintStateEvent(listener, 0));
                            return;
                        } catch (Exception e) {
                            failure = e;
                            break print;
                        }
                    }
                    // On the failure path the port is released only when a target is set.
                    if (port != null) {
                        String releaseTarget;
                        try {
                            releaseTarget = (String) translationHelper.target;
                        } catch (Exception e) {
                            failure = e;
                            break print;
                        }
                        if (releaseTarget != null) {
                            try {
                                PortBase.release(port);
                            } catch (StarIOPortException ignored) {
                                // A failed release does not change the reported error
                            } catch (Exception e) {
                                failure = e;
                                break print;
                            }
                        }
                    }
                    // Port errors are reported unless a restart was requested meanwhile
                    try {
                        if (!printerSender.restartRequested) {
                            // The error text joins the name for result, a fixed -1, the
                            // exception's f value and its message. For result 3 with message "x"
                            // it reads "[StarIOPortException]. Result: ErrorOpenPort Result Code:
                            // -1 Error code: <f>  Message: x". Throwing it here sends the text to
                            // the message dialog through failure.
                            StringBuilder builder = new StringBuilder().append("[StarIOPortException]. Result: ");
                            String resultName;
                            // Maps the numeric phase to its name. Any number not listed becomes
                            // the text "null".
                            switch (result) {
                                case 1:
                                    resultName = "Success";
                                    break;
                                case 2:
                                    resultName = "ErrorUnknown";
                                    break;
                                case 3:
                                    resultName = "ErrorOpenPort";
                                    break;
                                case 4:
                                    resultName = "ErrorBeginCheckedBlock";
                                    break;
                                case 5:
                                    resultName = "ErrorEndCheckedBlock";
                                    break;
                                case 6:
                                    resultName = "ErrorWritePort";
                                    break;
                                case 7:
                                    resultName = "ErrorReadPort";
                                    break;
                                case 8:
                                    resultName = "NoPrinterFound";
                                    break;
                                default:
                                    resultName = "null";
                                    break;
                            }
                            String text = builder.append(resultName).append(" Result Code: ").append(-1)
                                    .append(" Error code: ").append(portError.f).append("  Message: ")
                                    .append(portError.getMessage()).toString();
                            throw new StarIOPortException(-1, text);
                        }
                        // With a restart pending, the port error is dropped, the flag is cleared
                        // and the loop continues.
                        printerSender.restartRequested = false;
                    } catch (Exception e) {
                        failure = e;
                        break print;
                    }
                    continue;
                }
                // A pending restart also silences a failure from the print block. It is cleared
                // and the attempt is retried.
                if (printerSender.restartRequested) {
                    printerSender.restartRequested = false;
                    continue;
                }
                String message = failure.getMessage();
                // Unlike the other dialogs, this one carries the raw exception message, with no
                // CallbackDispatcher and zero title and subtitle. RETRY loops, and any other
                // answer posts state 2.
                UiEvent event = new UiEvent(0);
                event.type = 6;
                event.message = message;
                event.title = 0;
                event.subtitle = 0;
                event.dispatcher = null;
                event.tickets = null;
                SalesAction action = printerSender.askUser(event);
                if (action == retry) {
                    continue;
                }
                uiHandler.post(new PrintStateEvent(listener, 2));
                return;
            }
            // An error from before caching is posted as a DispatchTask of kind 8, and the user is
            // not asked. With a restart pending, the flag is cleared and the loop starts again.
            if (!printerSender.restartRequested) {
                uiHandler.post(new DispatchTask(printerSender, 8, error));
                return;
            }
            printerSender.restartRequested = false;
        }
    }

    @Override
    public final void run() {
        // Each case casts first, second and third to the types that its kind requires.
        switch (kind) {
            case 0:
                {
                    // The counter is shared by the tasks that save events one by one. The third
                    // argument is one event from the API.
                    ZenroTraTask worker = (ZenroTraTask) first;
                    AtomicInteger counter = (AtomicInteger) second;
                    ITblEvent apiEvent = (IZenroTraApiModel) third;
                    CallbackHolder progress = worker.host;
                    // getAndIncrement returns the value from before the increment. With 3 and a
                    // list of 10 events, the label is formatted with 3 and 10 and the bar is set
                    // to 3 * 100 / 10 = 30. The list must not be empty, because its size is the
                    // divisor.
                    int andIncrement = counter.getAndIncrement();
                    Integer position = andIncrement;
                    ArrayList events = (ArrayList) progress.primary;
                    ClickHandler progressDialog = (ClickHandler) progress.secondary;
                    // Both views are looked up again on every run and stored back into the dialog
                    // holder. Each is used only if it was found.
                    progressDialog.handlerName = (TextView) ((h_2) progressDialog.view).findViewById(2131362756);
                    progressDialog.method = (ProgressBar) ((h_2) progressDialog.view).findViewById(2131362490);
                    TextView label = (TextView) progressDialog.handlerName;
                    if (label != null) {
                        label.setText(String.format(((ZenroTraListFragment) progressDialog.context).n(2132017755),
                                position, Integer.valueOf(events.size())));
                    }
                    ProgressBar progressBar = (ProgressBar) progressDialog.method;
                    if (progressBar != null) {
                        progressBar.setProgress(andIncrement * 100 / events.size());
                    }
                    // The event is saved locally before its lottery sync starts. The sync callback
                    // is built with kind 22 and the API event.
                    TblEvent event = new TblEvent(apiEvent);
                    worker.repository.saveEvent(event);
                    SyncManager syncManager = SyncManager.instance;
                    String strUuid = apiEvent.getStrUuid();
                    CallbackHolder callback = new CallbackHolder(worker, 22, apiEvent);
                    try {
                        // With an expired token, login runs first and gets a ReceiptPrinter of
                        // kind 1 that carries the event uuid and the callback. Otherwise the
                        // lotteries are restored directly.
                        if (ReceiptHelper.thirdInstance.isTokenExpired()) {
                            syncManager.login(new ReceiptPrinter(syncManager, strUuid, callback, 1));
                        } else {
                            syncManager.restoreLotteries(strUuid, callback);
                        }
                    } catch (Exception e) {
                        // A failure thrown at once is formatted from a template with the API
                        // call's name and the exception chain joined by newlines. The text is
                        // stored as the status of the ZenroTraTask in callback.secondary.
                        Object[] formatArgs = new Object[2];
                        formatArgs[0] = "mLotteryApi.getLotteriesByEvent";
                        String template = syncManager.app.getString(2132017846);
                        formatArgs[1] = ExceptionFormatter.format(e, new StringBuilder(), "\n");
                        String formatted = String.format(template, formatArgs);
                        ((ZenroTraTask) callback.secondary).status = formatted;
                    }
                    // An empty worker status means success. Any other status is rethrown as a
                    // RuntimeException so the running thread fails. The status must not be null,
                    // since isEmpty is called on it.
                    if (worker.status.isEmpty()) {
                        return;
                    }
                    try {
                        String errorMessage = worker.status;
                        throw new Exception(errorMessage);
                    } catch (Exception e) {
                        throw new RuntimeException(e);
                    }
                }
            case 1:
                {
                    // The holder supplies the result callback in secondary, which may be null, the
                    // lottery repository in tertiary and a Handler in primary.
                    ReceiptPrinter holder = (ReceiptPrinter) first;
                    List uuids = (List) second;
                    String eventUuid = (String) third;
                    DispatchCallback callback = (DispatchCallback) holder.secondary;
                    LotteryRepository lotteryRepository = (LotteryRepository) holder.tertiary;
                    Handler handler = (Handler) holder.primary;
                    try {
                        try {
                            uuids.size();
                            // Uuids with no stored lottery are skipped. For each one found, JSON
                            // snapshots taken before and after the event uuid changes are logged
                            // as an UPDATE MOVE_LOTTERY transaction on LOTTERY, with the lottery's
                            // name.
                            for (String uuid : (List<String>) uuids) {
                                TblLottery lottery = lotteryRepository.findByUuid(uuid);
                                if (lottery == null) {
                                    continue;
                                }
                                String before = JsonMapper.get().toJson(lottery);
                                if (callback != null) {
                                    uuids.size();
                                }
                                lottery.setStrUuidEvent(eventUuid);
                                lotteryRepository.update(lottery);
                                String after = JsonMapper.get().toJson(lottery);
                                String strName = lottery.getStrName();
                                EventRepository.getInstance().postNewTransaction("UPDATE", "MOVE_LOTTERY", "LOTTERY", before, after,
                                        strName);
                            }
                        } catch (Exception e) {
                            // The first exception stops the loop, and lotteries already moved keep
                            // their change. With a callback, the split dialog's own dialog is
                            // dismissed and the message is shown. Without one, the error is
                            // dropped.
                            if (callback != null) {
                                String message = e.getMessage();
                                EventSplitDialog dialog = (EventSplitDialog) callback.target;
                                Dialog shownDialog = dialog.o0;
                                if (shownDialog != null) {
                                    shownDialog.dismiss();
                                }
                                JsonMapper.showError(message, dialog.requireContext(), dialog.requireActivity());
                            }
                        }
                    } finally {
                        // The finally block posts the dismiss runnable on the holder's handler on
                        // every path, including after an error.
                        handler.post(new DismissDialogRunnable(holder, 1));
                    }
                    return;
                }
            case 2:
                {
                    // Runs the ESC/POS print loop. It follows printWithRetry step for step: stage
                    // reset, state 1, device lookup and caching, then a dialog on failure where
                    // RETRY loops and any other answer posts state 2.
                    ExecutorTask executorTask = (ExecutorTask) first;
                    AtomicInteger stage = (AtomicInteger) second;
                    PrintDocument document = (PrintDocument) third;
                    SalesAction retry = SalesAction.RETRY;
                    Integer messageRes = 2132017226;
                    Integer titleRes = 2132017670;
                    PrinterRepository printerRepository = (PrinterRepository) executorTask.repository;
                    TransferListener listener = (TransferListener) executorTask.listener;
                    Integer printerType = 0;
                    Handler handler = (Handler) executorTask.handler;
                    while (true) {
                        stage.set(1);
                        handler.post(new PrintStateEvent(listener, 1));
                        Exception error;
                        connect: {
                            ReceiptPrinter connection;
                            try {
                                handler.post(new PrintProgressEvent(executorTask, stage, 0));
                                connection = document.connection;
                            } catch (Exception e) {
                                error = e;
                                break connect;
                            }
                            // Both values are read once per attempt. They feed the stored printer
                            // row and the PrintJob layout alike.
                            int charsPerLine = document.charsPerLine;
                            float widthMm = document.widthMm;
                            // No connection cached yet: look up the Bluetooth printer and remember it
                            if (connection == null) {
                                try {
                                    ReceiptPrinter found = executorTask.findDevice(printerRepository.getByType(printerType));
                                    // A found device is recorded only when no saved printer
                                    // exists. Old type-0 rows are deleted, and the new row stores
                                    // the Bluetooth address, model "Generic" and this document's
                                    // width and character count.
                                    if (found != null && (TblPrinter) executorTask.savedPrinter == null) {
                                        printerRepository.deleteByType(printerType);
                                        String address = ((BluetoothDevice) found.secondary).getAddress();
                                        Integer unset = -1;
                                        Integer printerDpi = 203;
                                        Float width = widthMm;
                                        Integer chars = charsPerLine;
                                        Boolean enabled = Boolean.TRUE;
                                        printerRepository.insert(new TblPrinter(address, printerType, "Generic", unset,
                                                printerDpi, width, chars, "", enabled));
                                    }
                                    if (found == null) {
                                        CallbackDispatcher message = new CallbackDispatcher(titleRes, messageRes,
                                                new Object[0], 18);
                                        SalesAction action = executorTask.askUser(new UiEvent(6, message, null));
                                        if (action == retry) {
                                            continue;
                                        }
                                        handler.post(new PrintStateEvent(listener, 2));
                                        return;
                                    }
                                    document.connection = found;
                                } catch (Exception e) {
                                    error = e;
                                    break connect;
                                }
                            }
                            // The cached connection is connected and initialized before the job is
                            // built. Stage 1 is posted before printing and stage 2 after, then
                            // state 0 reports success.
                            try {
                                ReceiptPrinter printer = document.connection;
                                if (printer != null) {
                                    printer.connect();
                                    printer.initialize();
                                    PrintJob printJob = new PrintJob(printer, widthMm, charsPerLine);
                                    handler.post(new PrintProgressEvent(executorTask, stage, 1));
                                    printJob.print(document.text);
                                    handler.post(new PrintProgressEvent(executorTask, stage, 2));
                                    handler.post(new PrintStateEvent(listener, 0));
                                    return;
                                }
                                // A null connection gets the no-printer dialog. RETRY falls
                                // through to the continue after the catches.
                                CallbackDispatcher message = new CallbackDispatcher(titleRes, messageRes, new Object[0], 18);
                                SalesAction action = executorTask.askUser(new UiEvent(6, message, null));
                                if (action != retry) {
                                    handler.post(new PrintStateEvent(listener, 2));
                                    return;
                                }
                            } catch (EscPosConnectionException e) {
                                Object[] messageArgs = {e.getMessage()};
                                CallbackDispatcher message = new CallbackDispatcher(titleRes, messageRes, messageArgs, 18);
                                SalesAction action = executorTask.askUser(new UiEvent(6, message, null));
                                if (action == retry) {
                                    continue;
                                }
                                handler.post(new PrintStateEvent(listener, 2));
                                return;
                            } catch (EscPosParserException e) {
                                if (executorTask.restartRequested) {
                                    executorTask.restartRequested = false;
                                    continue;
                                }
                                handler.post(new DispatchTask(executorTask, 5, e));
                                return;
                            } catch (EscPosEncodingException e) {
                                if (executorTask.restartRequested) {
                                    executorTask.restartRequested = false;
                                    continue;
                                }
                                handler.post(new DispatchTask(executorTask, 6, e));
                                return;
                            } catch (EscPosBarcodeException e) {
                                if (executorTask.restartRequested) {
                                    executorTask.restartRequested = false;
                                    continue;
                                }
                                handler.post(new DispatchTask(executorTask, 7, e));
                                return;
                            } catch (Exception e) {
                                if (executorTask.restartRequested) {
                                    executorTask.restartRequested = false;
                                    continue;
                                }
                                handler.post(new PrintErrorEvent(executorTask, e, 0));
                                return;
                            }
                            continue;
                        }
                        if (!executorTask.restartRequested) {
                            handler.post(new PrintErrorEvent(executorTask, error, 1));
                            return;
                        }
                        executorTask.restartRequested = false;
                    }
                }
            case 3:
                printWithRetry();
                return;
            case 4:
                {
                    // The first argument's target supplies the Context for the font request
                    // config. The callback and the executor come in from the caller.
                    ToolbarActionAdapter loader = (ToolbarActionAdapter) first;
                    EmojiCompat.MetadataRepoLoaderCallback loaderCallback = (EmojiCompat.MetadataRepoLoaderCallback) second;
                    ThreadPoolExecutor executor = (ThreadPoolExecutor) third;
                    try {
                        FontRequestEmojiCompatConfig config = DefaultEmojiCompatConfig.create((Context) loader.target);
                        // A null config is turned into an exception so that the catch below
                        // reports it like any other failure.
                        if (config == null) {
                            throw new RuntimeException("EmojiCompat font provider not available on this device.");
                        }
                        // The executor is set while holding the metadata loader's lock.
                        config.setLoadingExecutor(executor);
                        // Loading starts with an l_2 built from the callback and the executor. On
                        // success the executor is not shut down here.
                        EmojiConfigAccess.metadataLoader(config).load(new l_2(loaderCallback, executor));
                    } catch (Throwable e) {
                        loaderCallback.onFailed(e);
                        executor.shutdown();
                    }
                    return;
                }
            default:
                {
                    // Any other kind calls endViewTransition with the view on the controller's
                    // field a, then calls d on the third argument.
                    k_2 controller = (k_2) first;
                    View view = (View) second;
                    g animationInfo = (g) third;
                    controller.a.endViewTransition(view);
                    animationInfo.d();
                    return;
                }
        }
    }
}
