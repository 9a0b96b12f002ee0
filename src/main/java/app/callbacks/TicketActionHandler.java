/*
 * Multi-purpose callback whose behaviour is chosen by the integer type given at construction, with
 * target holding the object that role acts on: a fragment, an AppDatabase, a RecyclerView, an
 * initializer map, a String or a TicketPresenter. The listener methods onMessage, onDone and
 * onResult switch on type to forward progress text and completion to license, draw-result,
 * lottery-status or transfer listeners, often by posting work to the UI thread or a one-shot
 * executor. Other methods assume one kind of target: the no-arg constructor's map feeds
 * addInitializer and build, AppDatabase targets back the printer reads and writes, and a
 * RecyclerView target drives item appear/disappear animations. Most methods cast target without
 * checking, so a type and target that do not match fail with ClassCastException.
 */
package app.callbacks;

import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccess;

import app.async.UiTask;
import app.click.ActionCallback;
import app.data.DeleteSqlStatement;
import app.data.EntityInsertAdapter;
import app.data.ObjectHolder;
import com.tallenix.app.data.PrinterDao;
import app.data.ReceiptPrinter;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblPrinter;
import dialog.AlertDialogBuilder;
import app.events.UiEvent;
import app.handlers.IntCallback;
import app.license.CallbackRunner;
import app.license.LicenseManager;
import app.listener.CancelListener;
import app.listener.StatusListener;
import app.listener.TransferListener;
import app.lottery.sales.TicketSalesViewModel;
import app.lottery.ui.DrawResultFragment;
import com.tallenix.app.model.dao.TicketConfigAndSalesCount;
import app.actions.SalesAction;
import app.receipt.TicketConfigViewModel;
import app.sync.DbTask;
import app.task.SubmitTask;
import com.tallenix.app.ui.lottery.edition.LotteryEditionTicketsFragment;
import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesEditFragment;
import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesFragment;
import app.ui.lotterystatus.LotteryStatusClickListener;
import callback.ConfirmListener;
import callback.ProgressListener;

import n1.h1_2;
import o1.n_2;
import o1.t_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

public final class TicketActionHandler implements ActionCallback, ProgressListener, IntCallback, CancelListener,
                                                  ConfirmListener, StatusListener,
                                                  com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener {

    public static TicketActionHandler sInstance;

    /**
     * Selects the branch each switch takes; the values used here are 2 (initializer map), 5, 6, 7,
     * 10, 13 and 14, and any other value falls to the default branches.
     */
    public final int type;
    /**
     * The object this handler works on; its runtime class must match the cast made by whichever
     * method the caller uses for this type.
     */
    public final Object target;

    /**
     * Type 2 builder: starts with an empty insertion-ordered map, so build() returns initializers
     * in the order they were added.
     */
    public TicketActionHandler() {
        this.type = 2;
        this.target = new LinkedHashMap();
    }

    public TicketActionHandler(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 14: attaches a new text watcher to the EditText, installs one process-wide editable
     * factory on it, and keeps the helper that holds both the field and the watcher as target.
     */
    public TicketActionHandler(EditText editText) {
        this.type = 14;
        v0.b_2 helper = new v0.b_2();
        helper.f = editText;
        y0.h_2 textWatcher = new y0.h_2(editText);
        helper.g = textWatcher;
        editText.addTextChangedListener(textWatcher);
        // Lazily creates the shared editable factory
        if (y0.a_2.b == null) {
            // Double-checked creation: the outer null test skips the lock once the factory exists,
            // and the inner test under the lock stops two threads from each building one.
            Object lock = y0.a_2.a;
            synchronized (lock) {
                if (y0.a_2.b == null) {
                    y0.a_2 factory = new y0.a_2();
                    try {
                        // Class.forName with initialize set to false only loads the class; any
                        // Throwable from the lookup is swallowed, so the factory is still
                        // published and c is left as it was.
                        y0.a_2.c = Class.forName("android.text.DynamicLayout$ChangeWatcher", false,
                                y0.a_2.class.getClassLoader());
                    } catch (Throwable ignored) {
                    }
                    y0.a_2.b = factory;
                }
            }
        }
        // Every EditText passed to this constructor receives the same shared factory instance.
        editText.setEditableFactory(y0.a_2.b);
        this.target = helper;
    }

    private final void noOp() {
    }

    @Override
    public void onMessage(String message) {
        // Type 5 shows a formatted license message, types 6 and 10 post a CallbackRunner (codes 4
        // and 28) through runOnUiThread, and every other type wraps the text in UiEvent kind 4 for
        // the ObjectHolder's primary TransferListener.
        switch (this.type) {
            case 5:
                LicenseManager licenseManager =
                        (LicenseManager) ((TicketPresenter) this.target).host;
                // The string resource is used as a format pattern with the message as its single
                // argument.
                licenseManager.showMessage(
                        String.format(licenseManager.app.getString(2132017427),
                                      message));
                break;
            case 6:
                ((DrawResultFragment) this.target)
                        .h()
                        .runOnUiThread(new CallbackRunner(this, 4, message));
                break;
            case 10:
                ((LotteryStatusClickListener) ((TicketPresenter) this.target).host)
                        .fragment.h()
                        .runOnUiThread(new CallbackRunner(this, 28, message));
                break;
            default:
                ((TransferListener) ((ObjectHolder) this.target).primary)
                        .onSuccess(new UiEvent(4, message));
                break;
        }
    }

    @Override
    public void onDone() {
        // Type 5 acts only when the license status is 2 and the manager is not new; for example
        // status 2 with isNew false posts UiTask 17, while status 2 with isNew true or status 1
        // does nothing. Type 6 ignores completion.
        switch (this.type) {
            case 5:
                LicenseManager licenseManager =
                        (LicenseManager) ((TicketPresenter) this.target).host;
                if (licenseManager.licenseInfo.getIntLicenseStatus().intValue() == 2 &&
                    !licenseManager.isNew) {
                    // Posting to a Handler on the main looper makes UiTask 17 run on the main
                    // thread whichever thread called onDone.
                    new Handler(Looper.getMainLooper()).post(new UiTask(17, licenseManager));
                    break;
                }
                break;
            case 6:
                break;
            case 10:
                ReceiptPrinter printer = ReceiptPrinter.instance;
                String lotteryUuid =
                        ((LotteryStatusClickListener) ((TicketPresenter) this.target).host)
                                .fragment.lotteryUuid;
                // Type 10 runs a SubmitTask for the fragment's current lottery UUID on its own
                // single-thread executor.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.submit(
                        new SubmitTask(printer, lotteryUuid, null, null, 2));
                // shutdown() after submit lets the queued task still run, accepts no further work,
                // and lets the thread end once the task finishes.
                executor.shutdown();
                break;
            default:
                ((TransferListener) ((ObjectHolder) this.target).primary).onStart();
                break;
        }
    }

    /**
     * Valid only for the type 2 map target. Each clazz may be registered once; a second call with
     * the same key throws IllegalArgumentException rather than replacing the first entry.
     */
    public void addInitializer(d7.c_2 clazz, c7.l_2 initializer) {
        Map initializers = (LinkedHashMap) this.target;
        if (initializers.containsKey(clazz)) {
            String message = "A `initializer` with the same `clazz` has already been added: " + k2.j_2.z(clazz) + ".";
            throw new IllegalArgumentException(message.toString());
        }
        initializers.put(clazz, new d1.e_2(clazz, initializer));
    }

    /**
     * Copies the map's values in insertion order into a fresh array for the factory, so later
     * addInitializer calls do not change a factory already built.
     */
    public InitializerFactory build() {
        Collection initializers = ((LinkedHashMap) this.target).values();
        d1.e_2[] entries = (d1.e_2[]) initializers.toArray(new d1.e_2[0]);
        return new InitializerFactory(Arrays.copyOf(entries, entries.length));
    }

    /**
     * Reads every TblPrinter row for one manufacturer from an AppDatabase target. bolSelected DESC
     * puts rows with 1 ahead of rows with 0. The Integer is unboxed before binding, so a null
     * manufacturer throws NullPointerException.
     */
    public ArrayList getPrintersByManufacturer(Integer manufacturer) {
        PrinterDao printerDao = ((AppDatabase) this.target).printerDao();
        int manufacturerValue = manufacturer;
        n_2 query = n_2.a(1, "SELECT * FROM TblPrinter WHERE intManufacturer = ? ORDER BY bolSelected DESC");
        query.o(1, manufacturerValue);
        AppDatabase database = (AppDatabase) printerDao.db;
        database.b();
        Cursor cursor = z7.l_2.L(database, query);
        ArrayList printers;
        try {
            // Column positions are resolved once by name before the loop instead of on every row.
            int addressIndex = z7.d_2.M(cursor, "strAddress");
            int manufacturerIndex = z7.d_2.M(cursor, "intManufacturer");
            int modelNameIndex = z7.d_2.M(cursor, "strModelName");
            int modelIndexIndex = z7.d_2.M(cursor, "intModelIndex");
            int dpiIndex = z7.d_2.M(cursor, "intPrinterDpi");
            int widthIndex = z7.d_2.M(cursor, "fltPrinterWidthMM");
            int charsPerLineIndex = z7.d_2.M(cursor, "intPrinterNbrCharPerLine");
            int portSettingsIndex = z7.d_2.M(cursor, "strPortSettings");
            int selectedIndex = z7.d_2.M(cursor, "bolSelected");
            // The list is presized to the cursor's row count, so no regrowth happens while rows
            // are added.
            printers = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                String address = cursor.isNull(addressIndex) ? null : cursor.getString(addressIndex);
                Integer manufacturerId = cursor.isNull(manufacturerIndex) ? null : Integer.valueOf(cursor.getInt(manufacturerIndex));
                String modelName = cursor.isNull(modelNameIndex) ? null : cursor.getString(modelNameIndex);
                Integer modelIndex = cursor.isNull(modelIndexIndex) ? null : Integer.valueOf(cursor.getInt(modelIndexIndex));
                Integer printerDpi = cursor.isNull(dpiIndex) ? null : Integer.valueOf(cursor.getInt(dpiIndex));
                Float printerWidth = cursor.isNull(widthIndex) ? null : Float.valueOf(cursor.getFloat(widthIndex));
                Integer charsPerLine = cursor.isNull(charsPerLineIndex) ? null : Integer.valueOf(cursor.getInt(charsPerLineIndex));
                String portSettings = cursor.isNull(portSettingsIndex) ? null : cursor.getString(portSettingsIndex);
                Integer selectedValue = cursor.isNull(selectedIndex) ? null : Integer.valueOf(cursor.getInt(selectedIndex));
                Boolean selected = null;
                if (selectedValue != null) {
                    // Any non-zero stored value maps to true: 1 gives true, 0 gives false, and a
                    // NULL column stays a null Boolean.
                    selected = selectedValue.intValue() != 0;
                }
                printers.add(new TblPrinter(address, manufacturerId, modelName, modelIndex, printerDpi,
                        printerWidth, charsPerLine, portSettings, selected));
            }
        } finally {
            // Runs in finally, so the cursor is closed and the query's C() is called even when
            // reading a row throws.
            cursor.close();
            query.C();
        }
        return printers;
    }

    /**
     * Inserts one printer through the DAO's insert adapter, bracketed by c() before and p() in
     * finally; w() is reached only when the insert returns without throwing.
     */
    public void savePrinter(TblPrinter printer) {
        PrinterDao printerDao = ((AppDatabase) this.target).printerDao();
        AppDatabase database = (AppDatabase) printerDao.db;
        database.b();
        database.c();
        try {
            ((EntityInsertAdapter) printerDao.insertAdapter).g(printer);
            database.w();
        } finally {
            database.p();
        }
    }

    // Moves the view from its previous position, or fades it in as a new item
    public void onHolderAppeared(h1_2 holder, b5.b_2 preInfo, b5.b_2 postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // Marks the holder not recyclable before the animator gets it, while its appearance may
        // still be animating.
        holder.setIsRecyclable(false);
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        boolean animated;
        // A move is animated only when pre-layout info exists and the left or top changed.
        // Otherwise animateAdd resets the view, sets alpha 0 and queues it in the pending
        // additions to fade in.
        if (preInfo != null && (preInfo.a != postInfo.a || preInfo.b != postInfo.b)) {
            animated = animator.animateMove(holder, preInfo.a, preInfo.b, postInfo.a, postInfo.b);
        } else {
            animated = animator.animateAdd(holder);
        }
        // The fade branch always queues an animation, so X() runs for every new item and for moves
        // that animateMove() accepts.
        if (animated) {
            RecyclerViewAccess.postAnimationRunner(recyclerView);
        }
    }

    // Moves the view to its new position, or queues it for removal
    public void onHolderDisappeared(h1_2 holder, b5.b_2 preInfo, b5.b_2 postInfo) {
        RecyclerView recyclerView = (RecyclerView) this.target;
        // The holder is unscrapped and registered as an animating view before the animator is
        // asked to move or remove it.
        RecyclerViewAccess.unscrapView(recyclerView, holder);
        RecyclerViewAccess.addAnimatingView(recyclerView, holder);
        holder.setIsRecyclable(false);
        DefaultItemAnimator animator = (DefaultItemAnimator) recyclerView.getItemAnimator();
        int fromLeft = preInfo.a;
        int fromTop = preInfo.b;
        View itemView = holder.a;
        // With no post-layout info the destination is the view's current left and top; for example
        // pre (0,100) and a view still at (0,100) give no change, so the holder is queued for
        // removal.
        int toLeft = postInfo == null ? itemView.getLeft() : postInfo.a;
        int toTop = postInfo == null ? itemView.getTop() : postInfo.b;
        boolean animated;
        // Moves only a holder that is not removed and whose position changed. The view is laid
        // out at the destination first and then animated from its old offset. Any other holder is
        // reset and queued in the pending removals (animateRemove).
        if (!RecyclerViewAccess.isRemoved(holder) && (fromLeft != toLeft || fromTop != toTop)) {
            // Keeps the view's width and height and shifts its bounds to the destination before
            // animating from the old offset.
            itemView.layout(toLeft, toTop, itemView.getWidth() + toLeft, itemView.getHeight() + toTop);
            animated = animator.animateMove(holder, fromLeft, fromTop, toLeft, toTop);
        } else {
            animated = animator.animateRemove(holder);
        }
        if (animated) {
            RecyclerViewAccess.postAnimationRunner(recyclerView);
        }
    }

    @Override
    public void onReady() {
        // Uses target as a LotteryTicketSalesEditFragment whatever type this handler has. Posts an
        // empty UiEvent kind 1, then hands RETRY to the pending completion callback once.
        TicketSalesViewModel ticketSalesViewModel =
                ((LotteryTicketSalesEditFragment) this.target).salesViewModel;
        ticketSalesViewModel.messages.i(new UiEvent(1, ""));
        Consumer consumer = ticketSalesViewModel.completionCallback;
        if (consumer != null) {
            consumer.accept(SalesAction.RETRY);
            // Clearing the callback after use means a later onReady or onCancel will not invoke
            // the same consumer again.
            ticketSalesViewModel.completionCallback = null;
        }
    }

    /**
     * Binds the value as parameter 1 of the DAO's prepared update statement and executes it with
     * l() inside the c()/w()/p() bracket; a null value throws NullPointerException on unboxing.
     */
    public void executePrinterUpdate(Integer value) {
        PrinterDao printerDao = ((AppDatabase) this.target).printerDao();
        int intValue = value;
        AppDatabase database = (AppDatabase) printerDao.db;
        database.b();
        t_2 statementHolder = (DeleteSqlStatement) printerDao.updateStatement;
        u1.j_2 statement = statementHolder.a();
        statement.o(1, intValue);
        database.c();
        try {
            statement.l();
            database.w();
        } finally {
            database.p();
            // The statement taken with a() is handed back through d() in finally, after p(), so it
            // is returned even when l() throws.
            statementHolder.d(statement);
        }
    }

    @Override
    public void onCancel() {
        // Same flow as onReady, but reports CANCEL_PRINT to the pending callback.
        TicketSalesViewModel ticketSalesViewModel =
                ((LotteryTicketSalesEditFragment) this.target).salesViewModel;
        ticketSalesViewModel.messages.i(new UiEvent(1, ""));
        Consumer consumer = ticketSalesViewModel.completionCallback;
        if (consumer != null) {
            consumer.accept(SalesAction.CANCEL_PRINT);
            ticketSalesViewModel.completionCallback = null;
        }
    }

    @Override
    public void onResult(int value) {
        switch (this.type) {
            // Type 7: value is an adapter position; the config at that index (out of range throws
            // IndexOutOfBoundsException) has its UUID passed to a DbTask with code 23, whose
            // result goes to a FragmentTaskHandler wrapping an AlertDialogBuilder that keeps the
            // position and this handler.
            case 7:
                LotteryEditionTicketsFragment lotteryEditionTicketsFragment =
                        (LotteryEditionTicketsFragment) this.target;
                List list = lotteryEditionTicketsFragment.ticketsAdapter.items;
                TicketConfigViewModel ticketConfigViewModel = lotteryEditionTicketsFragment.ticketsViewModel;
                TicketConfigAndSalesCount config = (TicketConfigAndSalesCount) list.get(value);
                AlertDialogBuilder taskCallback = new AlertDialogBuilder(value, this);
                TicketSoldRepository ticketSoldRepository = ticketConfigViewModel.lotteryHolder;
                String strUuidConfig = config.getStrUuid();
                FragmentTaskHandler fragmentTaskHandler = new FragmentTaskHandler(8, taskCallback);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.submit(
                        new DbTask(ticketSoldRepository, strUuidConfig, fragmentTaskHandler, 23));
                executor.shutdown();
                break;
            default:
                // Every other type ignores value, resets the sales view model and starts the print
                // flow with the flags true, true, false, true.
                LotteryTicketSalesFragment lotteryTicketSalesFragment =
                        (LotteryTicketSalesFragment) this.target;
                lotteryTicketSalesFragment.ticketSalesViewModel.resetState();
                lotteryTicketSalesFragment.ticketSalesViewModel.printTicketFlow(
                        true, true, false, true);
                break;
        }
    }

    /**
     * Type 1: MainActivity's bottom navigation (target is the activity). While the activity is
     * loading, taps are swallowed; otherwise help shows a message, sync opens the restore list
     * when online, more opens the more-items screen. No item stays selected (false).
     */
    @Override
    public boolean onNavigationItemSelected(android.view.MenuItem menuItem) {
        com.tallenix.app.ui.MainActivity activity = (com.tallenix.app.ui.MainActivity) this.target;
        if ((Boolean) activity.viewModel.loading.getValue()) {
            return false;
        }
        switch (menuItem.getItemId()) {
            case 2131361919:
                k2.j_2.f0(activity.getString(2132017675), activity.getString(2132017332), 1, activity, activity, null);
                break;
            case 2131361920:
                activity.navigateIfOnline();
                break;
            case 2131361921:
                z7.l_2.u(activity).b(2131362420, new android.os.Bundle(), null);
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 13:
                // Type 13 holds a String target and wraps it in angle brackets, so "abc" becomes
                // "<abc>"; other types use Object.toString().
                return "<" + ((String) this.target) + ">";
            default:
                return super.toString();
        }
    }
}
