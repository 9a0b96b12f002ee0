/*
 * One class plays many roles. Each instance holds a fixed `kind` and an untyped `target`, and
 * every method casts `target` to the type it needs, with some methods also switching on `kind`.
 * The callback methods pass messages, completions, results and sold tickets on to fragments, view
 * models or listeners reached through `target`, often by posting work to the UI thread. The data
 * methods treat `target` as an `AppDatabase`, get its `ticketSoldDao()` helper, and run Room
 * queries or shared compiled statements against `TblTicketSold`, turning rows into `TblTicketSold`
 * objects and running each write in its own transaction. The other methods advance a `ViewPager2`,
 * dismiss a view through `SwipeDismissBehavior`, remove `RecyclerView` children and poll a USB
 * printer port for a status reply; the methods share no state beyond `kind` and `target`.
 */
package app.callbacks;

import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccess;
import androidx.sqlite.db.SupportSQLiteStatement;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.behavior.SwipeDismissAccess;
import com.google.android.material.behavior.SwipeDismissBehavior;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblTicketSold;
import com.tallenix.app.model.dao.TicketConfigAndSalesCount;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.lottery.LotteryListFragment;
import com.tallenix.app.ui.lottery.action.LotteryDuplicateFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionTicketsFragment;
import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment;
import com.starmicronics.stario.StarIOPortException;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import app.async.ExceptionFormatter;
import app.async.UiTask;
import converter.DateConverter;
import app.data.DeleteSqlStatement;
import app.data.EntityInsertAdapter;
import app.data.LicenseSyncHelper;
import app.data.PageNavigator;
import app.data.ReceiptPrinter;
import storage.CursorHelper;
import storage.QueryHelper;
import app.dialog.SplitCallback;
import app.events.UiEvent;
import app.handlers.IntCallback;
import app.helpers.FragmentTransactionHelper;
import app.license.CallbackRunner;
import app.listeners.ConfigHolder;
import app.logging.LoggerHolder;
import app.actions.SalesAction;
import app.lottery.sales.TicketViewModel;
import app.lottery.ui.DrawListAdapter;
import ticket.DrawTicketViewModel;
import query.RoomQuery;
import app.sales.SalesCallback;
import app.sales.SalesListener;
import app.sync.DuplicateFlow;
import app.task.DispatchTask;
import app.task2.CallbackHolder;
import app.ui.lotterystatus.LotteryStatusClickListener;
import callback.ConfirmListener;
import callback.ProgressListener;
import printer.bluetooth.PrinterStatus;
import printer.bluetooth.UsbPrinterPort;

/**
 * Because the class implements this many listener and store interfaces, one instance can be handed
 * to any caller that expects one of them. The same method name then behaves differently from one
 * instance to the next, depending on the `kind` given at construction.
 */
public final class TicketSoldRepository implements ConfigHolder, SplitCallback, ProgressListener, SalesListener, IntCallback, SalesCallback, ConfirmListener, store.RelatedDataStore {
    public static TicketSoldRepository instance;
    /**
     * Picks the branch in `onMessage`, `onDone`, `onSwipe` and `onResult`, and the starting target
     * in the one-argument constructor. It is final, so one instance keeps one behaviour for its
     * whole life.
     */
    public final int kind;
    /**
     * Has no fixed type. Each method casts it to what it expects: `AppDatabase` for the queries,
     * `TicketViewModel`, `ReceiptPrinter`, `UsbPrinterPort`, `RecyclerView` and others for the
     * callbacks. A method whose cast does not match the stored object throws `ClassCastException`,
     * so the caller must pair each kind and target with the methods it will actually call.
     */
    public Object target;

    /**
     * The usual way to build an instance, with both the branch selector and the object every
     * method will cast.
     */
    public TicketSoldRepository(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * The boolean is never stored. `target` stays null here, so any method that dereferences it
     * throws until a caller assigns the public field.
     */
    public TicketSoldRepository(int kind, boolean flag) {
        this.kind = kind;
    }

    /**
     * Only kind 15 gets a real starting target, a `FragmentTransactionHelper` built on
     * `LoggerHolder.instance`. Every other kind gets a bare `Object`, which fails the cast in
     * every method that uses `target`, unless the field is reassigned first.
     */
    public TicketSoldRepository(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                this.target = new FragmentTransactionHelper(LoggerHolder.instance);
                return;
            default:
                this.target = new Object();
                return;
        }
    }

    /**
     * Returns quietly for an empty list. With at least one element it throws whatever
     * `ExceptionFormatter.forIterator` builds from the iterator, which is left sitting on the
     * first element. A null list throws `NullPointerException` on the `iterator()` call.
     */
    public static void requireEmpty(List list) {
        Iterator iterator = list.iterator();
        if (iterator.hasNext()) {
            throw ExceptionFormatter.forIterator(iterator);
        }
    }

    private void noOp() {}

    /**
     * Sends a text message to the receiver chosen by `kind`. Kinds 5 and the default post a
     * runnable to the UI thread, kind 10 wraps the text in a `UiEvent`, and kind 7 calls the next
     * listener directly on the current thread.
     */
    @Override
    public void onMessage(String message) {
        switch (this.kind) {
            // Walks `CallbackHolder.secondary`, then `UiTask.payload`, then
            // `DuplicateFlow.fragment` to reach the duplicate fragment. It hands the message to a
            // `DispatchTask` that runs through `runOnUiThread` on the object `h()` returns, so the
            // caller may be on any thread.
            case 5:
                ((LotteryDuplicateFragment) ((DuplicateFlow) ((UiTask) ((CallbackHolder) this.target).secondary).payload).fragment).h()
                        .runOnUiThread(new DispatchTask(this, message, 23, false));
                return;
            // Forwards the text unchanged to the `SalesListener` found in the printer's `tertiary`
            // holder, as its `primary` member. No thread switch happens here.
            case 7:
                ((SalesListener) ((CallbackHolder) ((ReceiptPrinter) this.target).tertiary).primary).onMessage(message);
                return;
            // Wraps the text as a `UiEvent` with code 4 and passes it to `messages.i` on the view
            // model.
            case 10:
                ((TicketViewModel) this.target).messages.i(new UiEvent(4, message));
                return;
            // Every kind not listed above lands here, so `target` must be a
            // `LotteryStatusClickListener`. The message is posted through a `CallbackRunner`
            // tagged 29.
            default:
                ((LotteryStatusClickListener) this.target).fragment.h().runOnUiThread(new CallbackRunner(this, 29, message));
                return;
        }
    }

    /**
     * Only kind 5 reacts to completion, by posting a `UiTask` tagged 11 through the same fragment
     * path that `onMessage` uses. Every other kind ignores the call.
     */
    @Override
    public void onDone() {
        switch (this.kind) {
            case 5:
                ((LotteryDuplicateFragment) ((DuplicateFlow) ((UiTask) ((CallbackHolder) this.target).secondary).payload).fragment).h()
                        .runOnUiThread(new UiTask(11, this));
                return;
            default:
                return;
        }
    }

    /**
     * Stores the event on the view model whatever the `kind`, so this method needs `target` to be
     * a `TicketViewModel`.
     */
    @Override
    public void setEvent(TblEvent event) {
        ((TicketViewModel) this.target).event = event;
    }

    /**
     * Returns true when the swipe was handled. Kind 2 treats the view as a pager and moves forward
     * one page. Every other kind asks the `SwipeDismissBehavior` held in `target` whether the view
     * may be dismissed.
     */
    public boolean onSwipe(View view) {
        switch (this.kind) {
            case 2: {
                ViewPager2 pager = (ViewPager2) view;
                PageNavigator navigator = (PageNavigator) this.target;
                // The next index comes from the pager passed in, but it is applied to the
                // navigator's own `viewPager`. When both are the same pager, page 2 moves to page
                // 3.
                int nextItem = pager.getCurrentItem() + 1;
                ViewPager2 viewPager = (ViewPager2) navigator.viewPager;
                // While user input is disabled on the pager, the page stays where it is, yet the
                // method still returns true. The caller therefore cannot tell a skipped move from
                // a completed one.
                if (viewPager.isUserInputEnabled()) {
                    viewPager.setCurrentItem(nextItem, true);
                }
                return true;
            }
            default: {
                SwipeDismissBehavior swipeDismissBehavior = (SwipeDismissBehavior) this.target;
                if (swipeDismissBehavior.canSwipeDismissView(view)) {
                    // A layout direction of 1 is `View.LAYOUT_DIRECTION_RTL`, so `rtl` is true
                    // only for right-to-left layouts.
                    boolean rtl = view.getLayoutDirection() == 1;
                    // Direction 0 is start-to-end and 1 is end-to-start in `SwipeDismissBehavior`.
                    // For a 240-pixel-wide view, direction 1 in left-to-right gives -240, and
                    // direction 0 in right-to-left also gives -240. Any other direction value
                    // shifts the view by +240.
                    int direction = SwipeDismissAccess.swipeDirection(swipeDismissBehavior);
                    // slide the view out towards the side it may be swiped to
                    int offset = direction == 0 && rtl || direction == 1 && !rtl ? -view.getWidth() : view.getWidth();
                    view.offsetLeftAndRight(offset);
                    // Once the view is shifted by a full width, setting alpha to zero also hides
                    // it, so nothing of it stays visible on screen.
                    view.setAlpha(0.0F);
                    // A behavior may have no dismiss listener; the null check lets the view be
                    // hidden without anyone being told.
                    SwipeDismissBehavior.OnDismissListener dismissListener = swipeDismissBehavior.getListener();
                    if (dismissListener != null) {
                        dismissListener.onDismiss(view);
                    }
                    return true;
                }
                // The behavior refused to dismiss this view, so neither the offset nor the alpha
                // has been touched.
                return false;
            }
        }
    }

    /**
     * Sends a status request and blocks until a reply of at least seven bytes arrives, or until
     * about three seconds have passed. It may be called only while the port held in `target` is
     * open for both reading and writing.
     */
    public PrinterStatus readPrinterStatus() throws StarIOPortException {
        UsbPrinterPort usbPrinterPort = (UsbPrinterPort) this.target;
        // drain any pending input
        while (usbPrinterPort.read(new byte[1024], 0, 1024) != 0) {
        }
        PrinterStatus printerStatus = new PrinterStatus();
        // The request is written only after the drain, so any bytes read below come after it.
        usbPrinterPort.write(3, new byte[]{27, 6, 1});
        // This start time sets the 3000 ms budget checked in the loop below.
        long startTime = System.currentTimeMillis();
        while (true) {
            byte[] buffer = printerStatus.buffer;
            // Each read starts at offset 0 of the status buffer, so `count` holds the length of
            // the latest read alone, not a running total. One read must deliver the seven-byte
            // minimum.
            if ((printerStatus.count = usbPrinterPort.read(buffer, 0, buffer.length)) >= 7) {
                // Runs only once a large enough reply sits in the buffer, just before the status
                // is returned.
                android.support.v4.media.session.a_2.m(printerStatus);
                return printerStatus;
            }
            // The check uses strict greater-than. At 3000 ms elapsed the loop still polls once
            // more; at 3001 ms without a seven-byte read it throws with code -1.
            if (3000L < System.currentTimeMillis() - startTime) {
                throw new StarIOPortException(-1, "unable to read status");
            }
            try {
                // Waiting 10 ms between polls gives about 300 attempts within the 3000 ms budget,
                // fewer when the reads themselves take time.
                Thread.sleep(10L);
            } catch (InterruptedException interruptedException) {
                // keep polling until the timeout is reached
            }
        }
    }

    /**
     * Runs the `silent` statement of the ticket DAO with one string argument. `purgeByLottery`
     * passes a lottery UUID here, so the statement is keyed by lottery.
     */
    public void markDeleted(String uuid) {
        LicenseSyncHelper licenseSyncHelper = ((AppDatabase) this.target).ticketSoldDao();
        AppDatabase appDatabase = (AppDatabase) licenseSyncHelper.handler;
        // Room's guard against running this blocking call inside a suspending transaction on the
        // same thread.
        appDatabase.assertNotSuspendingTransaction();
        DeleteSqlStatement sharedStatement = (DeleteSqlStatement) licenseSyncHelper.silent;
        // The statement is compiled once and shared. `acquire` hands it out, and the `release` in
        // the finally block returns it even when execution throws, so the next caller does not get
        // a statement that is still in use.
        SupportSQLiteStatement sqlStatement = sharedStatement.acquire();
        // `bindString` does not accept null, so a null key is bound as SQL NULL. A `= NULL` test
        // in the statement would then match no rows.
        if (uuid == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, uuid);
        }
        // If the update throws, `setTransactionSuccessful` is skipped and `endTransaction` rolls
        // the change back.
        appDatabase.beginTransaction();
        try {
            sqlStatement.executeUpdateDelete();
            appDatabase.setTransactionSuccessful();
        } finally {
            // The transaction is closed before the statement is released.
            appDatabase.endTransaction();
            sharedStatement.release(sqlStatement);
        }
    }

    /** TicketTaskHub.purgeLottery: the lottery's sold tickets that did not win are deleted first. */
    @Override
    public void purgeByLottery(String lotteryUuid) {
        // Hands the lottery UUID straight to `markDeleted`. This is the entry point for callers
        // that see this object only as a `RelatedDataStore`.
        markDeleted(lotteryUuid);
    }

    /**
     * Casts whatever `R()` returns on the list fragment to `MainActivity` and calls `navigateUp`
     * on it. Any other host type throws `ClassCastException`.
     */
    public void refreshMain() {
        ((MainActivity) ((LotteryListFragment) this.target).R()).navigateUp();
    }

    /**
     * Returns one non-deleted ticket from the lottery's most recent sale group, or null when the
     * lottery has no live tickets. The row is read on the calling thread.
     */
    public TblTicketSold findLatestByLottery(String lotteryUuid) {
        AppDatabase appDatabase = (AppDatabase) ((AppDatabase) this.target).ticketSoldDao().handler;
        // Grouping by `strTicketsGrpRefId` folds each sale group into one output row, and the
        // descending date order with LIMIT 1 keeps only the newest group. With groups G1 sold at
        // 10:00 and G2 sold at 10:05, one G2 row comes back.
        RoomQuery roomQuery = RoomQuery.acquire(1,
                "SELECT * FROM TblTicketSold   WHERE strUuidLottery = ? AND bolDeleted = 0   GROUP BY strTicketsGrpRefId   ORDER BY dtDateSoldUtc DESC   LIMIT 1");
        // A null UUID binds NULL. `strUuidLottery = NULL` is never true in SQL, so the method
        // returns null without an error.
        if (lotteryUuid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, lotteryUuid);
        }
        appDatabase.assertNotSuspendingTransaction();
        Cursor cursor = QueryHelper.query(appDatabase, roomQuery);
        TblTicketSold sold;
        try {
            // Each column position is looked up by name once, before any row is read, so the row
            // mapping does not depend on the table's column order.
            int idxUuid = CursorHelper.getColumnIndexOrThrow(cursor, "strUuid");
            int idxUuidLottery = CursorHelper.getColumnIndexOrThrow(cursor, "strUuidLottery");
            int idxUuidTicketConfig = CursorHelper.getColumnIndexOrThrow(cursor, "strUuidTicketConfig");
            int idxTicketsGrpRefId = CursorHelper.getColumnIndexOrThrow(cursor, "strTicketsGrpRefId");
            int idxTicketRefId = CursorHelper.getColumnIndexOrThrow(cursor, "strTicketRefId");
            int idxTicketNo = CursorHelper.getColumnIndexOrThrow(cursor, "intTicketNo");
            int idxFormattedTicketNo = CursorHelper.getColumnIndexOrThrow(cursor, "strFormattedTicketNo");
            int idxDeviceId = CursorHelper.getColumnIndexOrThrow(cursor, "strDeviceId");
            int idxPrintedCount = CursorHelper.getColumnIndexOrThrow(cursor, "intPrintedCount");
            int idxMisprintedCount = CursorHelper.getColumnIndexOrThrow(cursor, "intMisprintedCount");
            int idxPrintedCountBarrel = CursorHelper.getColumnIndexOrThrow(cursor, "intPrintedCountBarrel");
            int idxMisprintedCountBarrel = CursorHelper.getColumnIndexOrThrow(cursor, "intMisprintedCountBarrel");
            int idxWinnerName = CursorHelper.getColumnIndexOrThrow(cursor, "strWinnerName");
            int idxWinnerPhone = CursorHelper.getColumnIndexOrThrow(cursor, "strWinnerPhone");
            int idxWinnerNote = CursorHelper.getColumnIndexOrThrow(cursor, "strWinnerNote");
            int idxDateSoldUtc = CursorHelper.getColumnIndexOrThrow(cursor, "dtDateSoldUtc");
            int idxWinningTicket = CursorHelper.getColumnIndexOrThrow(cursor, "bolWinningTicket");
            int idxDeleted = CursorHelper.getColumnIndexOrThrow(cursor, "bolDeleted");
            int idxDeletedAck = CursorHelper.getColumnIndexOrThrow(cursor, "bolDeletedAck");
            // Stays null when the cursor is empty, which tells the caller there is no live sale
            // for the lottery.
            sold = null;
            if (cursor.moveToFirst()) {
                String uuid = cursor.isNull(idxUuid) ? null : cursor.getString(idxUuid);
                String uuidLottery = cursor.isNull(idxUuidLottery) ? null : cursor.getString(idxUuidLottery);
                String uuidTicketConfig = cursor.isNull(idxUuidTicketConfig) ? null : cursor.getString(idxUuidTicketConfig);
                String ticketsGrpRefId = cursor.isNull(idxTicketsGrpRefId) ? null : cursor.getString(idxTicketsGrpRefId);
                String ticketRefId = cursor.isNull(idxTicketRefId) ? null : cursor.getString(idxTicketRefId);
                // The number is boxed so a NULL column stays null instead of turning into the 0
                // that `getInt` would return.
                Integer ticketNo = cursor.isNull(idxTicketNo) ? null : Integer.valueOf(cursor.getInt(idxTicketNo));
                String formattedTicketNo = cursor.isNull(idxFormattedTicketNo) ? null : cursor.getString(idxFormattedTicketNo);
                String deviceId = cursor.isNull(idxDeviceId) ? null : cursor.getString(idxDeviceId);
                String winnerName = cursor.isNull(idxWinnerName) ? null : cursor.getString(idxWinnerName);
                String winnerPhone = cursor.isNull(idxWinnerPhone) ? null : cursor.getString(idxWinnerPhone);
                String winnerNote = cursor.isNull(idxWinnerNote) ? null : cursor.getString(idxWinnerNote);
                // The date is stored as a long. NULL is passed on as null, and
                // `DateConverter.fromTimestamp` makes the `Date` from it.
                Date dateSoldUtc = DateConverter.fromTimestamp(cursor.isNull(idxDateSoldUtc) ? null : Long.valueOf(cursor.getLong(idxDateSoldUtc)));
                // The constructor takes only the twelve identity, winner and date values. The four
                // print counters and the three flags are filled in through setters afterwards.
                sold = new TblTicketSold(uuid, uuidLottery, uuidTicketConfig, ticketsGrpRefId, ticketRefId, ticketNo, formattedTicketNo, deviceId, winnerName, winnerPhone, winnerNote, dateSoldUtc);
                sold.setIntPrintedCount(cursor.isNull(idxPrintedCount) ? null : Integer.valueOf(cursor.getInt(idxPrintedCount)));
                sold.setIntMisprintedCount(cursor.isNull(idxMisprintedCount) ? null : Integer.valueOf(cursor.getInt(idxMisprintedCount)));
                sold.setIntPrintedCountBarrel(cursor.isNull(idxPrintedCountBarrel) ? null : Integer.valueOf(cursor.getInt(idxPrintedCountBarrel)));
                sold.setIntMisprintedCountBarrel(cursor.isNull(idxMisprintedCountBarrel) ? null : Integer.valueOf(cursor.getInt(idxMisprintedCountBarrel)));
                Integer winningTicket = cursor.isNull(idxWinningTicket) ? null : Integer.valueOf(cursor.getInt(idxWinningTicket));
                // SQLite keeps booleans as integers. A stored 2 or 1 becomes true, 0 becomes
                // false, and NULL stays null.
                sold.setBolWinningTicket(winningTicket == null ? null : Boolean.valueOf(winningTicket.intValue() != 0));
                Integer deleted = cursor.isNull(idxDeleted) ? null : Integer.valueOf(cursor.getInt(idxDeleted));
                sold.setBolDeleted(deleted == null ? null : Boolean.valueOf(deleted.intValue() != 0));
                Integer deletedAck = cursor.isNull(idxDeletedAck) ? null : Integer.valueOf(cursor.getInt(idxDeletedAck));
                sold.setBolDeletedAck(deletedAck == null ? null : Boolean.valueOf(deletedAck.intValue() != 0));
            }
        } finally {
            // The cursor is closed and the query returned to Room's pool on every path, including
            // when a missing column throws while indices are being resolved.
            cursor.close();
            roomQuery.release();
        }
        return sold;
    }

    /**
     * Returns every ticket that shares a group reference with the lottery's newest live sale
     * group, so all tickets bought together in the latest sale come back. An empty list means the
     * lottery has no live tickets.
     */
    public ArrayList findLatestGroupByLottery(String lotteryUuid) {
        AppDatabase appDatabase = (AppDatabase) ((AppDatabase) this.target).ticketSoldDao().handler;
        // Only the subquery filters on lottery and `bolDeleted`. The outer query matches on group
        // reference alone, so deleted rows in that group are returned too. When the subquery finds
        // nothing, it yields NULL and the outer `= NULL` matches no rows.
        RoomQuery roomQuery = RoomQuery.acquire(1,
                "SELECT * FROM TblTicketSold WHERE strTicketsGrpRefId = (SELECT strTicketsGrpRefId FROM TblTicketSold     WHERE strUuidLottery = ? AND bolDeleted = 0     GROUP BY strTicketsGrpRefId     ORDER BY dtDateSoldUtc DESC     LIMIT 1)");
        if (lotteryUuid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, lotteryUuid);
        }
        appDatabase.assertNotSuspendingTransaction();
        Cursor cursor = QueryHelper.query(appDatabase, roomQuery);
        ArrayList list;
        try {
            int idxUuid = CursorHelper.getColumnIndexOrThrow(cursor, "strUuid");
            int idxUuidLottery = CursorHelper.getColumnIndexOrThrow(cursor, "strUuidLottery");
            int idxUuidTicketConfig = CursorHelper.getColumnIndexOrThrow(cursor, "strUuidTicketConfig");
            int idxTicketsGrpRefId = CursorHelper.getColumnIndexOrThrow(cursor, "strTicketsGrpRefId");
            int idxTicketRefId = CursorHelper.getColumnIndexOrThrow(cursor, "strTicketRefId");
            int idxTicketNo = CursorHelper.getColumnIndexOrThrow(cursor, "intTicketNo");
            int idxFormattedTicketNo = CursorHelper.getColumnIndexOrThrow(cursor, "strFormattedTicketNo");
            int idxDeviceId = CursorHelper.getColumnIndexOrThrow(cursor, "strDeviceId");
            int idxPrintedCount = CursorHelper.getColumnIndexOrThrow(cursor, "intPrintedCount");
            int idxMisprintedCount = CursorHelper.getColumnIndexOrThrow(cursor, "intMisprintedCount");
            int idxPrintedCountBarrel = CursorHelper.getColumnIndexOrThrow(cursor, "intPrintedCountBarrel");
            int idxMisprintedCountBarrel = CursorHelper.getColumnIndexOrThrow(cursor, "intMisprintedCountBarrel");
            int idxWinnerName = CursorHelper.getColumnIndexOrThrow(cursor, "strWinnerName");
            int idxWinnerPhone = CursorHelper.getColumnIndexOrThrow(cursor, "strWinnerPhone");
            int idxWinnerNote = CursorHelper.getColumnIndexOrThrow(cursor, "strWinnerNote");
            int idxDateSoldUtc = CursorHelper.getColumnIndexOrThrow(cursor, "dtDateSoldUtc");
            int idxWinningTicket = CursorHelper.getColumnIndexOrThrow(cursor, "bolWinningTicket");
            int idxDeleted = CursorHelper.getColumnIndexOrThrow(cursor, "bolDeleted");
            int idxDeletedAck = CursorHelper.getColumnIndexOrThrow(cursor, "bolDeletedAck");
            // The list is sized to the row count, so filling it never grows the array. An empty
            // result gives an empty list rather than null.
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String uuid = cursor.isNull(idxUuid) ? null : cursor.getString(idxUuid);
                String uuidLottery = cursor.isNull(idxUuidLottery) ? null : cursor.getString(idxUuidLottery);
                String uuidTicketConfig = cursor.isNull(idxUuidTicketConfig) ? null : cursor.getString(idxUuidTicketConfig);
                String ticketsGrpRefId = cursor.isNull(idxTicketsGrpRefId) ? null : cursor.getString(idxTicketsGrpRefId);
                String ticketRefId = cursor.isNull(idxTicketRefId) ? null : cursor.getString(idxTicketRefId);
                Integer ticketNo = cursor.isNull(idxTicketNo) ? null : Integer.valueOf(cursor.getInt(idxTicketNo));
                String formattedTicketNo = cursor.isNull(idxFormattedTicketNo) ? null : cursor.getString(idxFormattedTicketNo);
                String deviceId = cursor.isNull(idxDeviceId) ? null : cursor.getString(idxDeviceId);
                String winnerName = cursor.isNull(idxWinnerName) ? null : cursor.getString(idxWinnerName);
                String winnerPhone = cursor.isNull(idxWinnerPhone) ? null : cursor.getString(idxWinnerPhone);
                String winnerNote = cursor.isNull(idxWinnerNote) ? null : cursor.getString(idxWinnerNote);
                Date dateSoldUtc = DateConverter.fromTimestamp(cursor.isNull(idxDateSoldUtc) ? null : Long.valueOf(cursor.getLong(idxDateSoldUtc)));
                TblTicketSold sold = new TblTicketSold(uuid, uuidLottery, uuidTicketConfig, ticketsGrpRefId, ticketRefId, ticketNo, formattedTicketNo, deviceId, winnerName, winnerPhone, winnerNote, dateSoldUtc);
                sold.setIntPrintedCount(cursor.isNull(idxPrintedCount) ? null : Integer.valueOf(cursor.getInt(idxPrintedCount)));
                sold.setIntMisprintedCount(cursor.isNull(idxMisprintedCount) ? null : Integer.valueOf(cursor.getInt(idxMisprintedCount)));
                sold.setIntPrintedCountBarrel(cursor.isNull(idxPrintedCountBarrel) ? null : Integer.valueOf(cursor.getInt(idxPrintedCountBarrel)));
                sold.setIntMisprintedCountBarrel(cursor.isNull(idxMisprintedCountBarrel) ? null : Integer.valueOf(cursor.getInt(idxMisprintedCountBarrel)));
                Integer winningTicket = cursor.isNull(idxWinningTicket) ? null : Integer.valueOf(cursor.getInt(idxWinningTicket));
                sold.setBolWinningTicket(winningTicket == null ? null : Boolean.valueOf(winningTicket.intValue() != 0));
                Integer deleted = cursor.isNull(idxDeleted) ? null : Integer.valueOf(cursor.getInt(idxDeleted));
                sold.setBolDeleted(deleted == null ? null : Boolean.valueOf(deleted.intValue() != 0));
                Integer deletedAck = cursor.isNull(idxDeletedAck) ? null : Integer.valueOf(cursor.getInt(idxDeletedAck));
                sold.setBolDeletedAck(deletedAck == null ? null : Boolean.valueOf(deletedAck.intValue() != 0));
                list.add(sold);
            }
        } finally {
            cursor.close();
            roomQuery.release();
        }
        return list;
    }

    /**
     * Writes the whole list in one transaction. If the insert adapter throws part way through, the
     * rollback stores none of the rows.
     */
    public void saveAll(ArrayList list) {
        LicenseSyncHelper licenseSyncHelper = ((AppDatabase) this.target).ticketSoldDao();
        AppDatabase appDatabase = (AppDatabase) licenseSyncHelper.handler;
        appDatabase.assertNotSuspendingTransaction();
        appDatabase.beginTransaction();
        try {
            ((EntityInsertAdapter) licenseSyncHelper.application).insert(list);
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
        }
    }

    /**
     * Counts the live tickets sold under one ticket configuration. Deleted rows are left out.
     */
    public int countByTicketConfig(String ticketConfigUuid) {
        AppDatabase appDatabase = (AppDatabase) ((AppDatabase) this.target).ticketSoldDao().handler;
        RoomQuery roomQuery = RoomQuery.acquire(1, "SELECT count(*) FROM TblTicketSold WHERE strUuidTicketConfig = ? AND bolDeleted = 0");
        if (ticketConfigUuid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, ticketConfigUuid);
        }
        appDatabase.assertNotSuspendingTransaction();
        Cursor cursor = QueryHelper.query(appDatabase, roomQuery);
        try {
            // `count(*)` with no GROUP BY always yields exactly one row, so the 0 fallback is
            // reached only if the cursor cannot move to it.
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            roomQuery.release();
        }
    }

    /**
     * Returns every live ticket of the lottery, in whatever order SQLite produces, because the
     * query has no ORDER BY. A null UUID or a lottery with no live tickets gives an empty list.
     */
    public ArrayList findByLottery(String lotteryUuid) {
        AppDatabase appDatabase = (AppDatabase) ((AppDatabase) this.target).ticketSoldDao().handler;
        // Rows flagged with `bolDeleted = 1` are left out, as are rows where the flag is NULL,
        // since `NULL = 0` is not true.
        RoomQuery roomQuery = RoomQuery.acquire(1, "SELECT * FROM TblTicketSold WHERE strUuidLottery = ? AND bolDeleted = 0");
        if (lotteryUuid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, lotteryUuid);
        }
        appDatabase.assertNotSuspendingTransaction();
        Cursor cursor = QueryHelper.query(appDatabase, roomQuery);
        ArrayList list;
        try {
            int idxUuid = CursorHelper.getColumnIndexOrThrow(cursor, "strUuid");
            int idxUuidLottery = CursorHelper.getColumnIndexOrThrow(cursor, "strUuidLottery");
            int idxUuidTicketConfig = CursorHelper.getColumnIndexOrThrow(cursor, "strUuidTicketConfig");
            int idxTicketsGrpRefId = CursorHelper.getColumnIndexOrThrow(cursor, "strTicketsGrpRefId");
            int idxTicketRefId = CursorHelper.getColumnIndexOrThrow(cursor, "strTicketRefId");
            int idxTicketNo = CursorHelper.getColumnIndexOrThrow(cursor, "intTicketNo");
            int idxFormattedTicketNo = CursorHelper.getColumnIndexOrThrow(cursor, "strFormattedTicketNo");
            int idxDeviceId = CursorHelper.getColumnIndexOrThrow(cursor, "strDeviceId");
            int idxPrintedCount = CursorHelper.getColumnIndexOrThrow(cursor, "intPrintedCount");
            int idxMisprintedCount = CursorHelper.getColumnIndexOrThrow(cursor, "intMisprintedCount");
            int idxPrintedCountBarrel = CursorHelper.getColumnIndexOrThrow(cursor, "intPrintedCountBarrel");
            int idxMisprintedCountBarrel = CursorHelper.getColumnIndexOrThrow(cursor, "intMisprintedCountBarrel");
            int idxWinnerName = CursorHelper.getColumnIndexOrThrow(cursor, "strWinnerName");
            int idxWinnerPhone = CursorHelper.getColumnIndexOrThrow(cursor, "strWinnerPhone");
            int idxWinnerNote = CursorHelper.getColumnIndexOrThrow(cursor, "strWinnerNote");
            int idxDateSoldUtc = CursorHelper.getColumnIndexOrThrow(cursor, "dtDateSoldUtc");
            int idxWinningTicket = CursorHelper.getColumnIndexOrThrow(cursor, "bolWinningTicket");
            int idxDeleted = CursorHelper.getColumnIndexOrThrow(cursor, "bolDeleted");
            int idxDeletedAck = CursorHelper.getColumnIndexOrThrow(cursor, "bolDeletedAck");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String uuid = cursor.isNull(idxUuid) ? null : cursor.getString(idxUuid);
                String uuidLottery = cursor.isNull(idxUuidLottery) ? null : cursor.getString(idxUuidLottery);
                String uuidTicketConfig = cursor.isNull(idxUuidTicketConfig) ? null : cursor.getString(idxUuidTicketConfig);
                String ticketsGrpRefId = cursor.isNull(idxTicketsGrpRefId) ? null : cursor.getString(idxTicketsGrpRefId);
                String ticketRefId = cursor.isNull(idxTicketRefId) ? null : cursor.getString(idxTicketRefId);
                Integer ticketNo = cursor.isNull(idxTicketNo) ? null : Integer.valueOf(cursor.getInt(idxTicketNo));
                String formattedTicketNo = cursor.isNull(idxFormattedTicketNo) ? null : cursor.getString(idxFormattedTicketNo);
                String deviceId = cursor.isNull(idxDeviceId) ? null : cursor.getString(idxDeviceId);
                String winnerName = cursor.isNull(idxWinnerName) ? null : cursor.getString(idxWinnerName);
                String winnerPhone = cursor.isNull(idxWinnerPhone) ? null : cursor.getString(idxWinnerPhone);
                String winnerNote = cursor.isNull(idxWinnerNote) ? null : cursor.getString(idxWinnerNote);
                Date dateSoldUtc = DateConverter.fromTimestamp(cursor.isNull(idxDateSoldUtc) ? null : Long.valueOf(cursor.getLong(idxDateSoldUtc)));
                TblTicketSold sold = new TblTicketSold(uuid, uuidLottery, uuidTicketConfig, ticketsGrpRefId, ticketRefId, ticketNo, formattedTicketNo, deviceId, winnerName, winnerPhone, winnerNote, dateSoldUtc);
                sold.setIntPrintedCount(cursor.isNull(idxPrintedCount) ? null : Integer.valueOf(cursor.getInt(idxPrintedCount)));
                sold.setIntMisprintedCount(cursor.isNull(idxMisprintedCount) ? null : Integer.valueOf(cursor.getInt(idxMisprintedCount)));
                sold.setIntPrintedCountBarrel(cursor.isNull(idxPrintedCountBarrel) ? null : Integer.valueOf(cursor.getInt(idxPrintedCountBarrel)));
                sold.setIntMisprintedCountBarrel(cursor.isNull(idxMisprintedCountBarrel) ? null : Integer.valueOf(cursor.getInt(idxMisprintedCountBarrel)));
                Integer winningTicket = cursor.isNull(idxWinningTicket) ? null : Integer.valueOf(cursor.getInt(idxWinningTicket));
                sold.setBolWinningTicket(winningTicket == null ? null : Boolean.valueOf(winningTicket.intValue() != 0));
                Integer deleted = cursor.isNull(idxDeleted) ? null : Integer.valueOf(cursor.getInt(idxDeleted));
                sold.setBolDeleted(deleted == null ? null : Boolean.valueOf(deleted.intValue() != 0));
                Integer deletedAck = cursor.isNull(idxDeletedAck) ? null : Integer.valueOf(cursor.getInt(idxDeletedAck));
                sold.setBolDeletedAck(deletedAck == null ? null : Boolean.valueOf(deletedAck.intValue() != 0));
                list.add(sold);
            }
        } finally {
            cursor.close();
            roomQuery.release();
        }
        return list;
    }

    /**
     * Returns the tickets of one sale group in one lottery. Deleted rows are included because the
     * query has no `bolDeleted` filter.
     */
    public ArrayList findByLotteryAndGroup(String lotteryUuid, String groupRefId) {
        AppDatabase appDatabase = (AppDatabase) ((AppDatabase) this.target).ticketSoldDao().handler;
        // Both keys must match. A ticket with the right group reference in another lottery is not
        // returned.
        RoomQuery roomQuery = RoomQuery.acquire(2, "SELECT * FROM TblTicketSold WHERE strUuidLottery = ? AND strTicketsGrpRefId = ?");
        if (lotteryUuid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, lotteryUuid);
        }
        // A null group reference binds NULL, and no row can satisfy `= NULL`, so the result is an
        // empty list.
        if (groupRefId == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindString(2, groupRefId);
        }
        appDatabase.assertNotSuspendingTransaction();
        Cursor cursor = QueryHelper.query(appDatabase, roomQuery);
        ArrayList list;
        try {
            int idxUuid = CursorHelper.getColumnIndexOrThrow(cursor, "strUuid");
            int idxUuidLottery = CursorHelper.getColumnIndexOrThrow(cursor, "strUuidLottery");
            int idxUuidTicketConfig = CursorHelper.getColumnIndexOrThrow(cursor, "strUuidTicketConfig");
            int idxTicketsGrpRefId = CursorHelper.getColumnIndexOrThrow(cursor, "strTicketsGrpRefId");
            int idxTicketRefId = CursorHelper.getColumnIndexOrThrow(cursor, "strTicketRefId");
            int idxTicketNo = CursorHelper.getColumnIndexOrThrow(cursor, "intTicketNo");
            int idxFormattedTicketNo = CursorHelper.getColumnIndexOrThrow(cursor, "strFormattedTicketNo");
            int idxDeviceId = CursorHelper.getColumnIndexOrThrow(cursor, "strDeviceId");
            int idxPrintedCount = CursorHelper.getColumnIndexOrThrow(cursor, "intPrintedCount");
            int idxMisprintedCount = CursorHelper.getColumnIndexOrThrow(cursor, "intMisprintedCount");
            int idxPrintedCountBarrel = CursorHelper.getColumnIndexOrThrow(cursor, "intPrintedCountBarrel");
            int idxMisprintedCountBarrel = CursorHelper.getColumnIndexOrThrow(cursor, "intMisprintedCountBarrel");
            int idxWinnerName = CursorHelper.getColumnIndexOrThrow(cursor, "strWinnerName");
            int idxWinnerPhone = CursorHelper.getColumnIndexOrThrow(cursor, "strWinnerPhone");
            int idxWinnerNote = CursorHelper.getColumnIndexOrThrow(cursor, "strWinnerNote");
            int idxDateSoldUtc = CursorHelper.getColumnIndexOrThrow(cursor, "dtDateSoldUtc");
            int idxWinningTicket = CursorHelper.getColumnIndexOrThrow(cursor, "bolWinningTicket");
            int idxDeleted = CursorHelper.getColumnIndexOrThrow(cursor, "bolDeleted");
            int idxDeletedAck = CursorHelper.getColumnIndexOrThrow(cursor, "bolDeletedAck");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String uuid = cursor.isNull(idxUuid) ? null : cursor.getString(idxUuid);
                String uuidLottery = cursor.isNull(idxUuidLottery) ? null : cursor.getString(idxUuidLottery);
                String uuidTicketConfig = cursor.isNull(idxUuidTicketConfig) ? null : cursor.getString(idxUuidTicketConfig);
                String ticketsGrpRefId = cursor.isNull(idxTicketsGrpRefId) ? null : cursor.getString(idxTicketsGrpRefId);
                String ticketRefId = cursor.isNull(idxTicketRefId) ? null : cursor.getString(idxTicketRefId);
                Integer ticketNo = cursor.isNull(idxTicketNo) ? null : Integer.valueOf(cursor.getInt(idxTicketNo));
                String formattedTicketNo = cursor.isNull(idxFormattedTicketNo) ? null : cursor.getString(idxFormattedTicketNo);
                String deviceId = cursor.isNull(idxDeviceId) ? null : cursor.getString(idxDeviceId);
                String winnerName = cursor.isNull(idxWinnerName) ? null : cursor.getString(idxWinnerName);
                String winnerPhone = cursor.isNull(idxWinnerPhone) ? null : cursor.getString(idxWinnerPhone);
                String winnerNote = cursor.isNull(idxWinnerNote) ? null : cursor.getString(idxWinnerNote);
                Date dateSoldUtc = DateConverter.fromTimestamp(cursor.isNull(idxDateSoldUtc) ? null : Long.valueOf(cursor.getLong(idxDateSoldUtc)));
                TblTicketSold sold = new TblTicketSold(uuid, uuidLottery, uuidTicketConfig, ticketsGrpRefId, ticketRefId, ticketNo, formattedTicketNo, deviceId, winnerName, winnerPhone, winnerNote, dateSoldUtc);
                sold.setIntPrintedCount(cursor.isNull(idxPrintedCount) ? null : Integer.valueOf(cursor.getInt(idxPrintedCount)));
                sold.setIntMisprintedCount(cursor.isNull(idxMisprintedCount) ? null : Integer.valueOf(cursor.getInt(idxMisprintedCount)));
                sold.setIntPrintedCountBarrel(cursor.isNull(idxPrintedCountBarrel) ? null : Integer.valueOf(cursor.getInt(idxPrintedCountBarrel)));
                sold.setIntMisprintedCountBarrel(cursor.isNull(idxMisprintedCountBarrel) ? null : Integer.valueOf(cursor.getInt(idxMisprintedCountBarrel)));
                Integer winningTicket = cursor.isNull(idxWinningTicket) ? null : Integer.valueOf(cursor.getInt(idxWinningTicket));
                sold.setBolWinningTicket(winningTicket == null ? null : Boolean.valueOf(winningTicket.intValue() != 0));
                Integer deleted = cursor.isNull(idxDeleted) ? null : Integer.valueOf(cursor.getInt(idxDeleted));
                sold.setBolDeleted(deleted == null ? null : Boolean.valueOf(deleted.intValue() != 0));
                Integer deletedAck = cursor.isNull(idxDeletedAck) ? null : Integer.valueOf(cursor.getInt(idxDeletedAck));
                sold.setBolDeletedAck(deletedAck == null ? null : Boolean.valueOf(deletedAck.intValue() != 0));
                list.add(sold);
            }
        } finally {
            cursor.close();
            roomQuery.release();
        }
        return list;
    }

    /**
     * Finds a live ticket of the lottery whose reference starts with the given eight characters,
     * or null when none matches. The prefix only has to be unique enough for the caller, because
     * LIMIT 1 without ORDER BY returns any one of several matches.
     */
    public TblTicketSold findByLotteryAndRef(String lotteryUuid, String refIdPrefix) {
        AppDatabase appDatabase = (AppDatabase) ((AppDatabase) this.target).ticketSoldDao().handler;
        // `substr(strTicketRefId, 1, 8)` keeps the first eight characters. The reference
        // AB12CD34EF matches the argument AB12CD34, and a five-character argument matches only a
        // reference that is itself five characters long.
        RoomQuery roomQuery = RoomQuery.acquire(2,
                "SELECT * FROM TblTicketSold WHERE strUuidLottery = ? AND substr(strTicketRefId, 1, 8) = ? AND bolDeleted = 0 LIMIT 1");
        if (lotteryUuid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, lotteryUuid);
        }
        // A null prefix binds NULL, so no row can match and the method returns null.
        if (refIdPrefix == null) {
            roomQuery.bindNull(2);
        } else {
            roomQuery.bindString(2, refIdPrefix);
        }
        appDatabase.assertNotSuspendingTransaction();
        Cursor cursor = QueryHelper.query(appDatabase, roomQuery);
        TblTicketSold sold;
        try {
            int idxUuid = CursorHelper.getColumnIndexOrThrow(cursor, "strUuid");
            int idxUuidLottery = CursorHelper.getColumnIndexOrThrow(cursor, "strUuidLottery");
            int idxUuidTicketConfig = CursorHelper.getColumnIndexOrThrow(cursor, "strUuidTicketConfig");
            int idxTicketsGrpRefId = CursorHelper.getColumnIndexOrThrow(cursor, "strTicketsGrpRefId");
            int idxTicketRefId = CursorHelper.getColumnIndexOrThrow(cursor, "strTicketRefId");
            int idxTicketNo = CursorHelper.getColumnIndexOrThrow(cursor, "intTicketNo");
            int idxFormattedTicketNo = CursorHelper.getColumnIndexOrThrow(cursor, "strFormattedTicketNo");
            int idxDeviceId = CursorHelper.getColumnIndexOrThrow(cursor, "strDeviceId");
            int idxPrintedCount = CursorHelper.getColumnIndexOrThrow(cursor, "intPrintedCount");
            int idxMisprintedCount = CursorHelper.getColumnIndexOrThrow(cursor, "intMisprintedCount");
            int idxPrintedCountBarrel = CursorHelper.getColumnIndexOrThrow(cursor, "intPrintedCountBarrel");
            int idxMisprintedCountBarrel = CursorHelper.getColumnIndexOrThrow(cursor, "intMisprintedCountBarrel");
            int idxWinnerName = CursorHelper.getColumnIndexOrThrow(cursor, "strWinnerName");
            int idxWinnerPhone = CursorHelper.getColumnIndexOrThrow(cursor, "strWinnerPhone");
            int idxWinnerNote = CursorHelper.getColumnIndexOrThrow(cursor, "strWinnerNote");
            int idxDateSoldUtc = CursorHelper.getColumnIndexOrThrow(cursor, "dtDateSoldUtc");
            int idxWinningTicket = CursorHelper.getColumnIndexOrThrow(cursor, "bolWinningTicket");
            int idxDeleted = CursorHelper.getColumnIndexOrThrow(cursor, "bolDeleted");
            int idxDeletedAck = CursorHelper.getColumnIndexOrThrow(cursor, "bolDeletedAck");
            // Stays null when no live ticket has that prefix in the lottery.
            sold = null;
            if (cursor.moveToFirst()) {
                String uuid = cursor.isNull(idxUuid) ? null : cursor.getString(idxUuid);
                String uuidLottery = cursor.isNull(idxUuidLottery) ? null : cursor.getString(idxUuidLottery);
                String uuidTicketConfig = cursor.isNull(idxUuidTicketConfig) ? null : cursor.getString(idxUuidTicketConfig);
                String ticketsGrpRefId = cursor.isNull(idxTicketsGrpRefId) ? null : cursor.getString(idxTicketsGrpRefId);
                String ticketRefId = cursor.isNull(idxTicketRefId) ? null : cursor.getString(idxTicketRefId);
                Integer ticketNo = cursor.isNull(idxTicketNo) ? null : Integer.valueOf(cursor.getInt(idxTicketNo));
                String formattedTicketNo = cursor.isNull(idxFormattedTicketNo) ? null : cursor.getString(idxFormattedTicketNo);
                String deviceId = cursor.isNull(idxDeviceId) ? null : cursor.getString(idxDeviceId);
                String winnerName = cursor.isNull(idxWinnerName) ? null : cursor.getString(idxWinnerName);
                String winnerPhone = cursor.isNull(idxWinnerPhone) ? null : cursor.getString(idxWinnerPhone);
                String winnerNote = cursor.isNull(idxWinnerNote) ? null : cursor.getString(idxWinnerNote);
                Date dateSoldUtc = DateConverter.fromTimestamp(cursor.isNull(idxDateSoldUtc) ? null : Long.valueOf(cursor.getLong(idxDateSoldUtc)));
                sold = new TblTicketSold(uuid, uuidLottery, uuidTicketConfig, ticketsGrpRefId, ticketRefId, ticketNo, formattedTicketNo, deviceId, winnerName, winnerPhone, winnerNote, dateSoldUtc);
                sold.setIntPrintedCount(cursor.isNull(idxPrintedCount) ? null : Integer.valueOf(cursor.getInt(idxPrintedCount)));
                sold.setIntMisprintedCount(cursor.isNull(idxMisprintedCount) ? null : Integer.valueOf(cursor.getInt(idxMisprintedCount)));
                sold.setIntPrintedCountBarrel(cursor.isNull(idxPrintedCountBarrel) ? null : Integer.valueOf(cursor.getInt(idxPrintedCountBarrel)));
                sold.setIntMisprintedCountBarrel(cursor.isNull(idxMisprintedCountBarrel) ? null : Integer.valueOf(cursor.getInt(idxMisprintedCountBarrel)));
                Integer winningTicket = cursor.isNull(idxWinningTicket) ? null : Integer.valueOf(cursor.getInt(idxWinningTicket));
                sold.setBolWinningTicket(winningTicket == null ? null : Boolean.valueOf(winningTicket.intValue() != 0));
                Integer deleted = cursor.isNull(idxDeleted) ? null : Integer.valueOf(cursor.getInt(idxDeleted));
                sold.setBolDeleted(deleted == null ? null : Boolean.valueOf(deleted.intValue() != 0));
                Integer deletedAck = cursor.isNull(idxDeletedAck) ? null : Integer.valueOf(cursor.getInt(idxDeletedAck));
                sold.setBolDeletedAck(deletedAck == null ? null : Boolean.valueOf(deletedAck.intValue() != 0));
            }
        } finally {
            cursor.close();
            roomQuery.release();
        }
        return sold;
    }

    /**
     * The sold ticket passed in is not forwarded. The listener receives the `selectedTicket` held
     * by the `DrawTicketViewModel` in the same callback holder.
     */
    @Override
    public void onTicketSold(TblTicketSold tblTicketSold) {
        // The printer's `tertiary` holder pairs the listener as `primary` with the view model as
        // `secondary`; both casts must hold.
        CallbackHolder callbackHolder = (CallbackHolder) ((ReceiptPrinter) this.target).tertiary;
        ((SalesListener) callbackHolder.primary).onTicketSold(((DrawTicketViewModel) callbackHolder.secondary).selectedTicket);
    }

    /**
     * Returns every live ticket sold under one ticket configuration, with the same row mapping as
     * the lottery queries. A null UUID gives an empty list.
     */
    public ArrayList findByTicketConfig(String ticketConfigUuid) {
        AppDatabase appDatabase = (AppDatabase) ((AppDatabase) this.target).ticketSoldDao().handler;
        RoomQuery roomQuery = RoomQuery.acquire(1, "SELECT * FROM TblTicketSold WHERE strUuidTicketConfig = ? AND bolDeleted = 0");
        if (ticketConfigUuid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, ticketConfigUuid);
        }
        appDatabase.assertNotSuspendingTransaction();
        Cursor cursor = QueryHelper.query(appDatabase, roomQuery);
        ArrayList list;
        try {
            int idxUuid = CursorHelper.getColumnIndexOrThrow(cursor, "strUuid");
            int idxUuidLottery = CursorHelper.getColumnIndexOrThrow(cursor, "strUuidLottery");
            int idxUuidTicketConfig = CursorHelper.getColumnIndexOrThrow(cursor, "strUuidTicketConfig");
            int idxTicketsGrpRefId = CursorHelper.getColumnIndexOrThrow(cursor, "strTicketsGrpRefId");
            int idxTicketRefId = CursorHelper.getColumnIndexOrThrow(cursor, "strTicketRefId");
            int idxTicketNo = CursorHelper.getColumnIndexOrThrow(cursor, "intTicketNo");
            int idxFormattedTicketNo = CursorHelper.getColumnIndexOrThrow(cursor, "strFormattedTicketNo");
            int idxDeviceId = CursorHelper.getColumnIndexOrThrow(cursor, "strDeviceId");
            int idxPrintedCount = CursorHelper.getColumnIndexOrThrow(cursor, "intPrintedCount");
            int idxMisprintedCount = CursorHelper.getColumnIndexOrThrow(cursor, "intMisprintedCount");
            int idxPrintedCountBarrel = CursorHelper.getColumnIndexOrThrow(cursor, "intPrintedCountBarrel");
            int idxMisprintedCountBarrel = CursorHelper.getColumnIndexOrThrow(cursor, "intMisprintedCountBarrel");
            int idxWinnerName = CursorHelper.getColumnIndexOrThrow(cursor, "strWinnerName");
            int idxWinnerPhone = CursorHelper.getColumnIndexOrThrow(cursor, "strWinnerPhone");
            int idxWinnerNote = CursorHelper.getColumnIndexOrThrow(cursor, "strWinnerNote");
            int idxDateSoldUtc = CursorHelper.getColumnIndexOrThrow(cursor, "dtDateSoldUtc");
            int idxWinningTicket = CursorHelper.getColumnIndexOrThrow(cursor, "bolWinningTicket");
            int idxDeleted = CursorHelper.getColumnIndexOrThrow(cursor, "bolDeleted");
            int idxDeletedAck = CursorHelper.getColumnIndexOrThrow(cursor, "bolDeletedAck");
            list = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                String uuid = cursor.isNull(idxUuid) ? null : cursor.getString(idxUuid);
                String uuidLottery = cursor.isNull(idxUuidLottery) ? null : cursor.getString(idxUuidLottery);
                String uuidTicketConfig = cursor.isNull(idxUuidTicketConfig) ? null : cursor.getString(idxUuidTicketConfig);
                String ticketsGrpRefId = cursor.isNull(idxTicketsGrpRefId) ? null : cursor.getString(idxTicketsGrpRefId);
                String ticketRefId = cursor.isNull(idxTicketRefId) ? null : cursor.getString(idxTicketRefId);
                Integer ticketNo = cursor.isNull(idxTicketNo) ? null : Integer.valueOf(cursor.getInt(idxTicketNo));
                String formattedTicketNo = cursor.isNull(idxFormattedTicketNo) ? null : cursor.getString(idxFormattedTicketNo);
                String deviceId = cursor.isNull(idxDeviceId) ? null : cursor.getString(idxDeviceId);
                String winnerName = cursor.isNull(idxWinnerName) ? null : cursor.getString(idxWinnerName);
                String winnerPhone = cursor.isNull(idxWinnerPhone) ? null : cursor.getString(idxWinnerPhone);
                String winnerNote = cursor.isNull(idxWinnerNote) ? null : cursor.getString(idxWinnerNote);
                Date dateSoldUtc = DateConverter.fromTimestamp(cursor.isNull(idxDateSoldUtc) ? null : Long.valueOf(cursor.getLong(idxDateSoldUtc)));
                TblTicketSold sold = new TblTicketSold(uuid, uuidLottery, uuidTicketConfig, ticketsGrpRefId, ticketRefId, ticketNo, formattedTicketNo, deviceId, winnerName, winnerPhone, winnerNote, dateSoldUtc);
                sold.setIntPrintedCount(cursor.isNull(idxPrintedCount) ? null : Integer.valueOf(cursor.getInt(idxPrintedCount)));
                sold.setIntMisprintedCount(cursor.isNull(idxMisprintedCount) ? null : Integer.valueOf(cursor.getInt(idxMisprintedCount)));
                sold.setIntPrintedCountBarrel(cursor.isNull(idxPrintedCountBarrel) ? null : Integer.valueOf(cursor.getInt(idxPrintedCountBarrel)));
                sold.setIntMisprintedCountBarrel(cursor.isNull(idxMisprintedCountBarrel) ? null : Integer.valueOf(cursor.getInt(idxMisprintedCountBarrel)));
                Integer winningTicket = cursor.isNull(idxWinningTicket) ? null : Integer.valueOf(cursor.getInt(idxWinningTicket));
                sold.setBolWinningTicket(winningTicket == null ? null : Boolean.valueOf(winningTicket.intValue() != 0));
                Integer deleted = cursor.isNull(idxDeleted) ? null : Integer.valueOf(cursor.getInt(idxDeleted));
                sold.setBolDeleted(deleted == null ? null : Boolean.valueOf(deleted.intValue() != 0));
                Integer deletedAck = cursor.isNull(idxDeletedAck) ? null : Integer.valueOf(cursor.getInt(idxDeletedAck));
                sold.setBolDeletedAck(deletedAck == null ? null : Boolean.valueOf(deletedAck.intValue() != 0));
                list.add(sold);
            }
        } finally {
            cursor.close();
            roomQuery.release();
        }
        return list;
    }

    /**
     * Counts the sale groups of a lottery that hold at least one deleted ticket, not the deleted
     * tickets themselves.
     */
    public Integer countVoidedByLottery(String lotteryUuid) {
        AppDatabase appDatabase = (AppDatabase) ((AppDatabase) this.target).ticketSoldDao().handler;
        // With group G1 holding two deleted tickets, G2 one deleted ticket and G3 none, the inner
        // query yields G1 and G2 and the count is 2. A group that mixes deleted and live tickets
        // still counts once.
        RoomQuery roomQuery = RoomQuery.acquire(1,
                "SELECT   COUNT(*) as intVoidedSalesCount FROM (   SELECT DISTINCT     ts.strTicketsGrpRefId   FROM TblTicketSold ts    WHERE ts.strUuidLottery  = ? AND ts.bolDeleted = 1   GROUP BY ts.strTicketsGrpRefId ) as tbl");
        if (lotteryUuid == null) {
            roomQuery.bindNull(1);
        } else {
            roomQuery.bindString(1, lotteryUuid);
        }
        appDatabase.assertNotSuspendingTransaction();
        Cursor cursor = QueryHelper.query(appDatabase, roomQuery);
        int count;
        try {
            // The outer `COUNT(*)` always yields one row, so a lottery with no deleted tickets
            // gives 0 here, not an empty cursor.
            count = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            roomQuery.release();
        }
        // The int is boxed on return, so the result is never null.
        return count;
    }

    @Override
    public void onResult(int position) {
        // Kind 8 reorders the tickets list. Every other kind answers the barrel prompt: its OK
        // starts printing all tickets for the barrel, its Cancel only closes it.
        switch (this.kind) {
            // The adapter's list is changed in place, and the whole list is redrawn after the
            // move.
            case 8: {
                DrawListAdapter drawListAdapter = ((LotteryEditionTicketsFragment) this.target).ticketsAdapter;
                // moves the item one position up
                if (position > 0) {
                    // Position 0 is already at the top, and a position at or beyond the list size
                    // does not exist, so both leave the list and its edited mark as they are.
                    if (position < drawListAdapter.items.size()) {
                        // The adapter is marked as edited before the list changes, and only when a
                        // move will actually happen.
                        drawListAdapter.markEdited();
                        // Taking the item out and putting it back one index lower swaps it with
                        // its upper neighbour. With A, B, C, D and position 2, C moves up and the
                        // list becomes A, C, B, D.
                        TicketConfigAndSalesCount ticketConfigAndSalesCount = (TicketConfigAndSalesCount) drawListAdapter.items.remove(position);
                        drawListAdapter.items.add(position - 1, ticketConfigAndSalesCount);
                        drawListAdapter.notifyDataSetChanged();
                    }
                }
                return;
            }
            // The tapped position goes into the answer unchanged, and the sales view model works
            // out from it whether to print.
            default:
                ((LotteryTicketSalesEditFragment) this.target).salesViewModel.handleAction(SalesAction.answer(position, SalesAction.PRINT_ALL_TICKETS_FOR_BARREL));
                return;
        }
    }

    /**
     * Removes one child of the `RecyclerView` held in `target`. The detach step runs first, while
     * the view is still a child.
     */
    public void removeViewAt(int index) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // `getChildAt` returns null for an index outside the child range. In that case the detach
        // and animation steps are skipped, and the removal call below still runs.
        View view = recyclerView.getChildAt(index);
        if (view != null) {
            // The detach notification goes out through the access helper before removal, so
            // listeners see the view while it is still attached.
            RecyclerViewAccess.dispatchChildDetached(recyclerView, view);
            // Clearing the animation stops any running animation before the view is taken out of
            // the hierarchy.
            view.clearAnimation();
        }
        recyclerView.removeViewAt(index);
    }

    /**
     * Runs the DAO's `licenseInfo` statement keyed by a lottery UUID and returns the number of
     * rows it changed. It returns 0 when nothing matched or when the key is null.
     */
    public int deleteByLottery(String lotteryUuid) {
        LicenseSyncHelper licenseSyncHelper = ((AppDatabase) this.target).ticketSoldDao();
        AppDatabase appDatabase = (AppDatabase) licenseSyncHelper.handler;
        appDatabase.assertNotSuspendingTransaction();
        // Every write method uses a different pre-compiled statement from the same DAO helper, so
        // each statement is acquired and released on its own.
        DeleteSqlStatement sharedStatement = (DeleteSqlStatement) licenseSyncHelper.licenseInfo;
        SupportSQLiteStatement sqlStatement = sharedStatement.acquire();
        if (lotteryUuid == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, lotteryUuid);
        }
        appDatabase.beginTransaction();
        int rows;
        try {
            rows = sqlStatement.executeUpdateDelete();
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
            sharedStatement.release(sqlStatement);
        }
        // The count is read inside the transaction but returned only after it commits. When
        // execution throws, the exception propagates and no count is returned.
        return rows;
    }

    /**
     * Runs the DAO's `progressDialog` statement keyed by a sale group reference and returns the
     * number of affected rows. It returns 0 for an unknown or null group reference.
     */
    public int deleteByGroup(String groupRefId) {
        LicenseSyncHelper licenseSyncHelper = ((AppDatabase) this.target).ticketSoldDao();
        AppDatabase appDatabase = (AppDatabase) licenseSyncHelper.handler;
        appDatabase.assertNotSuspendingTransaction();
        // Acquired from the shared holder and released in the finally block below, like every
        // other write here.
        DeleteSqlStatement sharedStatement = (DeleteSqlStatement) licenseSyncHelper.progressDialog;
        SupportSQLiteStatement sqlStatement = sharedStatement.acquire();
        if (groupRefId == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, groupRefId);
        }
        appDatabase.beginTransaction();
        int rows;
        try {
            rows = sqlStatement.executeUpdateDelete();
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
            sharedStatement.release(sqlStatement);
        }
        return rows;
    }

    /**
     * Sets the deleted flag on the rows picked by two string keys through the DAO's `clientDao`
     * statement. The flag goes in the first parameter and the keys in the second and third.
     */
    public void updateDeleted(String firstKey, String secondKey, Boolean deleted) {
        LicenseSyncHelper licenseSyncHelper = ((AppDatabase) this.target).ticketSoldDao();
        AppDatabase appDatabase = (AppDatabase) licenseSyncHelper.handler;
        appDatabase.assertNotSuspendingTransaction();
        DeleteSqlStatement sharedStatement = (DeleteSqlStatement) licenseSyncHelper.clientDao;
        SupportSQLiteStatement sqlStatement = sharedStatement.acquire();
        // The flag is stored as 1 or 0. A null `deleted` throws `NullPointerException` on unboxing
        // before any transaction starts.
        sqlStatement.bindLong(1, Integer.valueOf(deleted.booleanValue() ? 1 : 0).intValue());
        // Each key is bound on its own, so either one can be null. A null key binds NULL, which no
        // `=` test can match.
        if (firstKey == null) {
            sqlStatement.bindNull(2);
        } else {
            sqlStatement.bindString(2, firstKey);
        }
        if (secondKey == null) {
            sqlStatement.bindNull(3);
        } else {
            sqlStatement.bindString(3, secondKey);
        }
        appDatabase.beginTransaction();
        try {
            sqlStatement.executeUpdateDelete();
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
            sharedStatement.release(sqlStatement);
        }
    }

    /**
     * Runs the DAO's `client` statement keyed by a ticket configuration UUID inside its own
     * transaction and returns the number of affected rows.
     */
    public int purgeByTicketConfig(String ticketConfigUuid) {
        LicenseSyncHelper licenseSyncHelper = ((AppDatabase) this.target).ticketSoldDao();
        AppDatabase appDatabase = (AppDatabase) licenseSyncHelper.handler;
        appDatabase.assertNotSuspendingTransaction();
        // The caller gets 0 back when the configuration has no rows or the key is null; a failure
        // rolls back and throws instead.
        DeleteSqlStatement sharedStatement = (DeleteSqlStatement) licenseSyncHelper.client;
        SupportSQLiteStatement sqlStatement = sharedStatement.acquire();
        if (ticketConfigUuid == null) {
            sqlStatement.bindNull(1);
        } else {
            sqlStatement.bindString(1, ticketConfigUuid);
        }
        appDatabase.beginTransaction();
        int rows;
        try {
            rows = sqlStatement.executeUpdateDelete();
            appDatabase.setTransactionSuccessful();
        } finally {
            appDatabase.endTransaction();
            sharedStatement.release(sqlStatement);
        }
        return rows;
    }
}
