/*
 * Holds an integer type tag and three untyped slots, primary, secondary and tertiary, whose
 * contents depend on which constructor or factory built the instance; each method casts the slots
 * back, so it only works on an instance set up for it. The receipt builders turn event, lottery,
 * ticket and draw rows into printer byte arrays. Each one starts with createPrinter, which
 * configures the builder and stores the Charset in tertiary that every later getBytes call reads.
 * Other groups read styled attributes from a TypedArray, size an extended floating action button,
 * decide and save lottery closure status, and route listener callbacks chosen by type. The last
 * group keeps a Bluetooth socket in primary and buffers outgoing bytes in tertiary until send
 * pushes them out.
 */
package app.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.tallenix.app.R;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblTicketConfig;
import com.tallenix.app.db.entity.TblTicketSold;
import com.tallenix.app.model.dao.DrawByLotteryAggr;
import com.tallenix.app.model.dao.TicketSoldByLotteryAggr;
import com.tallenix.app.model.dao.TicketSoldSumAggr;

import analytics.AnalyticsHolder;
import app.async.ExceptionFormatter;
import app.async.UiTask;
import app.barcode.Alignment;
import app.barcode.AlignmentSwitchMap;
import app.barcode.CodePage;
import app.barcode.CountryCode;
import app.barcode.EscPosBuilder;
import app.barcode.Selection2;
import app.callbacks.ActionAdapter;
import app.callbacks.DispatchCallback;
import app.callbacks.FragmentTaskHandler;
import app.callbacks.LotteryRepository;
import app.callbacks.LotteryUiHandler;
import app.callbacks.TicketActionHandler;
import app.callbacks.TicketPresenter;
import app.callbacks.TicketSalesDelegate;
import app.callbacks.TicketSoldRepository;
import util.JsonMapper;
import app.util.PackageSignatureReader;
import app.zenrotra.ZenroTraTask;
import editing.EventEditionViewModel;
import runtime.KotlinCheck;
import app.json.JsonSerializer;
import fab.FabLayout;
import app.license.CallbackRunner;
import app.listener.ExtendedTransferListener;
import app.listener.StatusListener;
import app.listener.TransferListener;
import app.lottery.ui.DrawResultFragment;
import enums.MatrixType;
import app.printer.PrinterModel;
import app.printer.PrinterModels;
import printer.bluetooth.ParamMap;
import app.printing.PrinterManager;
import app.receipt.LotteryEditionViewModel;
import app.receipt.LotteryViewModel;
import app.receipt.ReceiptHelper;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.core.content.res.ResourcesCompat;
import app.status.UpdateListener;
import app.sales.SalesListener;
import app.scroll.ScrollEntry;
import app.sync.DbTask;
import app.sync.SyncManager;
import app.task2.CallbackHolder;
import app.bottomsheet.TranslationHelper;
import app.ui.callback.MessageCallback;
import app.events.UiEvent;
import app.util.AppUtils;
import app.util.BindingAdapters;
import callback.ConfirmListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

/**
 * Implements several unrelated listener and layout interfaces at once. For a given instance only
 * the methods matching its filled slots are usable: onMessage, onPrintCounterIncremented, onDone
 * and toString switch on type to pick a target, and the other callbacks assume fixed slot
 * contents.
 */
public final class ReceiptPrinter implements MessageCallback,
        UpdateListener,
        ConfirmListener, app.ui.callback.LoginCallback,
        TransferListener,
        FabLayout {

    public static ReceiptPrinter instance;
    /**
     * Role tag fixed at construction and read by the callback switches. Constructors that take no
     * tag assign their own: 0 for the database form, 6, 12, 13, 17, and 30 from
     * bluetoothConnection.
     */
    public final int type;
    /**
     * Holds a Context for the receipt builders and the attribute reader, a Runnable for the
     * observer registry, an entity for the print-counter callbacks, or the connected
     * BluetoothSocket once connect succeeds.
     */
    public Object primary;
    public Object secondary;
    /**
     * Besides role objects, the receipt builders use this slot for the Charset set by
     * createPrinter. Any getBytes cast here fails or encodes wrongly if createPrinter has not run
     * first on this instance.
     */
    public Object tertiary;

    /**
     * Leaves all three slots null, so the caller must fill them before use, as bluetoothConnection
     * does right after this call.
     */
    public ReceiptPrinter(int type) {
        this.type = type;
    }

    /**
     * Takes tertiary as the first argument, while the five-argument constructor takes primary
     * first. Passing arguments in the other constructor's order puts objects in the wrong slots
     * and makes later casts fail.
     */
    public ReceiptPrinter(Object tertiary, Object primary, Object secondary, int i) {
        this.type = i;
        this.tertiary = tertiary;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The boolean is not read. It only separates this signature from the four-argument one, whose
     * slot order differs.
     */
    public ReceiptPrinter(Object primary, Object secondary, Object tertiary, int i, boolean z) {
        this.type = i;
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
    }

    /**
     * Type 17. Stores the second string in secondary, a sign-in options constant in tertiary, and
     * an unmodifiable set in primary. A null set becomes an empty set.
     */
    public ReceiptPrinter(Set set, String str, String str2) {
        this(17);
        Set setA;
        if (set == null) {
            setA = Collections.EMPTY_SET;
        } else {
            setA = Collections.unmodifiableSet(set);
        }
        Map mapA = Collections.EMPTY_MAP;

        this.secondary = str2;
        this.tertiary = com.google.android.gms.signin.SignInOptions.zaa;
        // Copies the wrapped set into a new HashSet before wrapping it again, so later changes to
        // the caller's set do not show through primary.
        HashSet hashSet = new HashSet(setA);
        Iterator it = mapA.values().iterator();
        if (it.hasNext()) {
            throw ExceptionFormatter.create(it);
        }
        this.primary = Collections.unmodifiableSet(hashSet);
    }

    /**
     * Type 0. Keeps the database in primary, an insert adapter in secondary and a delete statement
     * in tertiary. The two update adapters are built from the same database.
     */
    public ReceiptPrinter(AppDatabase appDatabase) {
        this.type = 0;
        this.primary = appDatabase;
        this.secondary = new EntityInsertAdapter(appDatabase, 11);
        new DeleteOrUpdateAdapter(appDatabase, 20);
        new DeleteOrUpdateAdapter(appDatabase, 21);
        this.tertiary = new DeleteSqlStatement(appDatabase, 28);
    }

    /**
     * Type 6. Primary starts as an empty HashSet, secondary holds the signature reader that
     * getNativeLibFile casts, and tertiary holds the analytics holder.
     */
    public ReceiptPrinter() {
        this.type = 6;
        PackageSignatureReader packageSignatureReader = new PackageSignatureReader(8);
        AnalyticsHolder analyticsHolder = new AnalyticsHolder();
        this.primary = new HashSet();
        this.secondary = packageSignatureReader;
        this.tertiary = analyticsHolder;
    }

    /**
     * Type 12 observer registry. Secondary lists observers in registration order, and as a
     * CopyOnWriteArrayList its iterators see a snapshot while removeCallback changes it. Tertiary
     * maps each observer to its ScrollEntry, and primary is run after every removal.
     */
    public ReceiptPrinter(Runnable runnable) {
        this.type = 12;
        this.secondary = new CopyOnWriteArrayList();
        this.tertiary = new HashMap();
        this.primary = runnable;
    }

    /**
     * Type 13 attribute reader. Primary holds the Context and secondary the TypedArray; tertiary
     * stays null until getTypefaceById first needs a TypedValue.
     */
    public ReceiptPrinter(Context context, TypedArray typedArray) {
        this.type = 13;
        this.primary = context;
        this.secondary = typedArray;
    }

    /**
     * Passes 0 as the default style resource, so attributes resolve from the set, the style
     * attribute i and the theme. The returned reader owns the TypedArray, so recycleAttributes
     * must be called once reading is done.
     */
    public static ReceiptPrinter fromAttributes(Context context, AttributeSet attributeSet, int[] iArr, int i) {
        return new ReceiptPrinter(context, context.obtainStyledAttributes(attributeSet, iArr, i, 0));
    }

    public static void formatUs(String pattern, Object... args) {
        String.format(Locale.US, pattern, args);
    }

    /**
     * Adds the time since the last start to the stored consumed time and saves status 3 with the
     * same start date. Example: 120000 ms already consumed and a start 30000 ms ago give 150000
     * ms.
     */
    public void closeLottery(TblLottery lottery, Boolean isAutoClosed, ConfirmListener listener) {
        long diff = new Date().getTime() - lottery.getDtLastStart().getTime();
        Integer consumedMs = lottery.getIntConsumedTimeMs().intValue() + (int) diff;
        updateLotteryStatus(lottery, 3, consumedMs, lottery.getDtLastStart(), isAutoClosed, listener);
    }

    // 0: open, 1: closed, 2: this sale reaches the closure limit, 3: this sale would exceed it
    public Integer getClosureStatus(TblLottery lottery, TblTicketConfig lastTicketConfig) {
        // Returns 0 when open, 1 when closed, 2 when the pending sale reaches the limit exactly
        // and 3 when it would pass it. Types 1 and 4 return straight from the switch. Types 2 and
        // 3 break out to the duration check below, which can still force 1.
        Integer timeClosureStatus;
        // Tertiary must hold a TicketSalesDelegate for this method. Its per-lottery aggregate
        // supplies both the sales sum and the ticket count.
        TicketSalesDelegate salesDelegate = (TicketSalesDelegate) this.tertiary;
        switch (lottery.getParam().getClosing().getIntClosureType()) {
            case 1:
                Double dblSumSales = salesDelegate.findSalesAggregate(lottery.getStrUuid()).getDblSales();
                // A lottery with no sales yet gives a null sum, which is treated as 0 so the
                // comparisons below work.
                if (dblSumSales == null) {
                    dblSumSales = 0.0;
                }
                if (dblSumSales >= lottery.getParam().getClosing().getDblSalesClosure())
                    return 1;
                // With no pending ticket config, only the already-closed test applies and the
                // result is 0. Example: limit 100.0, sold 95.0 and price 5.0 give 100.0, status 2;
                // price 10.0 gives 105.0, status 3; price 2.0 gives 97.0, status 0.
                if (lastTicketConfig != null) {
                    double dblSalesValue = lastTicketConfig.getDblPrice() + dblSumSales;
                    // Uses a 0.0001 tolerance because sums of doubles such as 0.1 + 0.2 do not
                    // equal the limit bit for bit. An exact comparison would skip status 2 and
                    // report 0 or 3.
                    if (Math.abs(dblSalesValue - lottery.getParam().getClosing().getDblSalesClosure().doubleValue()) < 0.0001)
                        return 2;
                    if (dblSalesValue > lottery.getParam().getClosing().getDblSalesClosure())
                        return 3;
                }
                return 0;

            case 2:
                Date currentDateTime = new Date();
                Date timeClosure = lottery.getParam().getClosing().getDtTimeClosure();
                Calendar today = Calendar.getInstance();
                today.setTime(currentDateTime);
                Calendar closureCalendar = Calendar.getInstance();
                closureCalendar.setTime(timeClosure);
                // Moves the closure time of day onto today's date, keeping its hour, minute,
                // second and millisecond, so the stored date part of the closure does not matter.
                // Example: closure 18:00 gives 1 at 18:05 and 0 at 17:59.
                closureCalendar.set(today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
                Date todayTimeClosure = new Date(closureCalendar.getTimeInMillis());
                timeClosureStatus = (currentDateTime.getTime() >= todayTimeClosure.getTime())
                        ? 1
                        : 0;
                break;

            case 3:
                // Type 3 sets no limit of its own, so only the minimum-duration check below can
                // close the lottery.
                timeClosureStatus = 0;
                break;

            case 4:
                // Same pattern as type 1 but on whole ticket counts, so equality is exact.
                // Example: limit 50, 48 sold and a config of 2 tickets give 50, status 2; a config
                // of 3 gives 51, status 3.
                Integer nbTicketSold = salesDelegate.findSalesAggregate(lottery.getStrUuid()).getIntTicketsSold();
                if (nbTicketSold == null) {
                    nbTicketSold = 0;
                }
                if (nbTicketSold.intValue() >= lottery.getParam().getClosing().getIntNbTicketSoldClosure().intValue())
                    return 1;
                if (lastTicketConfig != null) {
                    int nbTicketSoldValue = lastTicketConfig.getIntNumberTickets().intValue() + nbTicketSold.intValue();
                    if (nbTicketSoldValue == lottery.getParam().getClosing().getIntNbTicketSoldClosure().intValue())
                        return 2;
                    if (nbTicketSoldValue > lottery.getParam().getClosing().getIntNbTicketSoldClosure().intValue())
                        return 3;
                }
                return 0;

            // Unknown closure types report open and skip the duration check.
            default:
                return 0;
        }
        // Running time is the stored consumed time plus the current run. Reaching the minimum
        // duration, in minutes times 60 * 1000, overrides the time-based status with 1. Example: a
        // 30-minute minimum is 1800000 ms, so a consumed total of 1800000 ms or more returns 1.
        long diff = new Date().getTime() - lottery.getDtLastStart().getTime();
        int consumedMs = lottery.getIntConsumedTimeMs().intValue() + (int) diff;
        if (consumedMs < lottery.getParam().getClosing().getIntDurationMinClosure().intValue() * 60 * 1000)
            return timeClosureStatus;
        return 1;
    }

    /**
     * Reads the button width from tertiary. -1 (MATCH_PARENT) defers to the layout in primary, 0
     * or -2 (WRAP_CONTENT) asks the handler in secondary, and any positive width is returned as
     * the size.
     */
    @Override
    public int getFabSize() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.tertiary;
        int iWidth = extendedFloatingActionButton.getLayoutParams().width;
        if (iWidth == -1) {
            return ((FabLayout) this.primary).getFabSize();
        }
        return (iWidth == 0 || iWidth == -2)
                ? ((FragmentTaskHandler) this.secondary).getFabSize()
                : iWidth;

    }

    /**
     * Copies the button's layout size and turns a 0 width or height into -2 (WRAP_CONTENT). Other
     * values, including -1, pass through unchanged.
     */
    @Override
    public ViewGroup.LayoutParams createLayoutParams() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.tertiary;
        int iWidth = extendedFloatingActionButton.getLayoutParams().width;
        int iHeight = extendedFloatingActionButton.getLayoutParams().height;
        if (iWidth == 0) {
            iWidth = -2;
        }
        return new ViewGroup.LayoutParams(iWidth, iHeight == 0 ? -2 : iHeight);
    }

    /**
     * Tries the attribute's resource id first and returns that result when it is non-null.
     * Otherwise, including when the attribute is a literal color (id 0), it falls back to the
     * TypedArray's own ColorStateList.
     */
    public ColorStateList getColorStateListById(int i) {
        TypedArray typedArray = (TypedArray) this.secondary;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                ColorStateList colorStateListN = android.support.v4.media.session.a_2.N((Context) this.primary, resourceId);
                if (colorStateListN != null) {
                    return colorStateListN;
                }
            }
        }
        return typedArray.getColorStateList(i);
    }

    /**
     * Returns null when the attribute is absent or is not a resource reference (id 0); unlike
     * getDrawableById, it does not fall back to the TypedArray. AppCompatDrawableManager.get()
     * returns a shared instance, so the lookup is synchronized on it.
     */
    public Drawable getCachedDrawable(int i) {
        TypedArray typedArray = (TypedArray) this.secondary;
        if (!typedArray.hasValue(i)) {
            return null;
        }
        int resourceId = typedArray.getResourceId(i, 0);
        if (resourceId == 0) {
            return null;
        }
        AppCompatDrawableManager drawableCache = AppCompatDrawableManager.get();
        Context context = (Context) this.primary;
        synchronized (drawableCache) {
            return drawableCache.getDrawable(context, resourceId);
        }
    }

    /**
     * Loads by resource id when the attribute holds one. Otherwise it returns whatever the
     * TypedArray resolves itself, which may be null for an absent attribute.
     */
    public Drawable getDrawableById(int i) {
        TypedArray typedArray = (TypedArray) this.secondary;
        if (typedArray.hasValue(i)) {
            int resourceId = typedArray.getResourceId(i, 0);
            if (resourceId != 0) {
                return AppUtils.loadDrawable((Context) this.primary, resourceId);
            }
        }
        return typedArray.getDrawable(i);
    }

    /**
     * Same rule as getFabSize but on the layout height. For 0 or -2 it returns the measured height
     * of the button held in the handler's payload, which is 0 until that button has been measured.
     */
    @Override
    public int getFabCollapsedSize() {
        ExtendedFloatingActionButton extendedFloatingActionButton = (ExtendedFloatingActionButton) this.tertiary;
        int iWidth = extendedFloatingActionButton.getLayoutParams().height;
        if (iWidth == -1) {
            return ((FabLayout) this.primary).getFabCollapsedSize();
        }
        return (iWidth == 0 || iWidth == -2)
                ? ((ExtendedFloatingActionButton) ((FragmentTaskHandler) this.secondary).payload).getMeasuredHeight()
                : iWidth;

    }

    /**
     * Padding comes straight from the button in tertiary, so RTL layouts get the start side, not
     * the left side.
     */
    @Override
    public int getFabCollapsedPadding() {
        return ((ExtendedFloatingActionButton) this.tertiary).getPaddingStart();
    }

    @Override
    public int getFabCollapsedPaddingEnd() {
        return ((ExtendedFloatingActionButton) this.tertiary).getPaddingEnd();
    }

    /**
     * Returns null when the attribute has no font resource or the context is restricted. The
     * TypedValue in tertiary is created once and reused as scratch space on later calls. i2 and
     * fontResolver go straight to ResourcesCompat.getFont as the style and the async callback.
     */
    public Typeface getTypefaceById(int i, int i2, ResourcesCompat.FontCallback fontResolver) {
        int resourceId = ((TypedArray) this.secondary).getResourceId(i, 0);
        if (resourceId != 0) {
            if (((TypedValue) this.tertiary) == null) {
                this.tertiary = new TypedValue();
            }
            Context context = (Context) this.primary;
            TypedValue typedValue = (TypedValue) this.tertiary;
            if (!context.isRestricted()) {
                return ResourcesCompat.getFont(context, resourceId, typedValue, i2, fontResolver);
            }
        }
        return null;
    }

    /**
     * Mutates the entity first, so the caller's object already shows the new status before the
     * database task runs. The uuid and a dispatcher carrying the lottery and listener go to a
     * DbTask on a fresh single-thread executor. Secondary must hold a LotteryRepository.
     */
    public void updateLotteryStatus(TblLottery lottery, Integer status, Integer consumedTimeMs, Date startTime, Boolean isAutoClosed, ConfirmListener listener) {
        lottery.setIntStatus(status);
        lottery.setIntConsumedTimeMs(consumedTimeMs);
        lottery.setDtLastStart(startTime);
        lottery.setBolHasBeenAutoClosed(isAutoClosed);
        LotteryRepository lotteryRepository = (LotteryRepository) this.secondary;
        String uuid = lottery.getStrUuid();
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, lottery, listener, 14, false);
        // Calling getClass on the repository makes a null repository throw here, before any
        // executor is created.
        lotteryRepository.getClass();
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new DbTask(lotteryRepository, uuid, callbackDispatcher, 15));
        // shutdown lets the submitted task finish but accepts no more, so the executor's thread
        // ends after this one task.
        executor.shutdown();
    }

    /**
     * The TypedArray must not be read after recycle, so call this only after the last attribute
     * lookup on this instance.
     */
    public void recycleAttributes() {
        ((TypedArray) this.secondary).recycle();
    }

    /**
     * Removes the observer from both the list and the map. If it had an entry, its token is
     * removed from the owner and cleared. The Runnable in primary runs after every call, even when
     * the observer was never registered.
     */
    public void removeCallback(k0.p_2 scrollObserver) {
        ((CopyOnWriteArrayList) this.secondary).remove(scrollObserver);
        ScrollEntry scrollEntry = (ScrollEntry) ((HashMap) this.tertiary).remove(scrollObserver);
        if (scrollEntry != null) {
            scrollEntry.owner.removeObserver(scrollEntry.token);
            scrollEntry.token = null;
        }
        ((Runnable) this.primary).run();
    }

    /**
     * Builds a fresh command builder for the printer model selected in preferences and appends its
     * start-up commands. Also stores the Charset used to encode text in tertiary and sets the
     * matching code page on the builder, so each receipt builder must call this before encoding
     * any string.
     */
    public EscPosBuilder createPrinter() {
        EscPosBuilder escPosBuilder;
        SharedPreferences sharedPreferences = (SharedPreferences) ReceiptHelper.thirdInstance.secondary;
        int selectedPrinter = -1;
        if (sharedPreferences != null) {
            // The model index is stored as a string. With no preferences object the index stays
            // -1. A stored value that is not an integer makes parseInt throw
            // NumberFormatException.
            String string = sharedPreferences.getString("printer_model", Integer.valueOf(-1).toString());
            selectedPrinter = Integer.parseInt(string);
        }
        PrinterModel printerModel = (PrinterModel) PrinterModels.models.get(selectedPrinter);
        // Case values 1 to 7 from the switch map select builder modes 5, 6, 4, 3, 0, 1 and 2 in
        // that order. Any other value falls back to mode 5, the same as case 1.
        switch (AlignmentSwitchMap.modeMap[MatrixType.fromCode(printerModel.matrixCode)]) {
            case 1:
                escPosBuilder = new EscPosBuilder(5);
                break;
            case 2:
                escPosBuilder = new EscPosBuilder(6);
                break;
            case 3:
                escPosBuilder = new EscPosBuilder(4);
                break;
            case 4:
                escPosBuilder = new EscPosBuilder(3);
                break;
            case 5:
                escPosBuilder = new EscPosBuilder(0);
                break;
            case 6:
                escPosBuilder = new EscPosBuilder(1);
                break;
            case 7:
                escPosBuilder = new EscPosBuilder(2);
                break;
            default:
                escPosBuilder = new EscPosBuilder(5);
                break;
        }
        // This mode drives the three switches below: how many initial buffers are added, which
        // country command is written, and which spacing or defaults call follows.
        int matrixCodeValue = escPosBuilder.mode;
        ArrayList commands = escPosBuilder.buffers;
        // Mode 0 starts with three empty byte arrays and every other mode with one.
        switch (matrixCodeValue) {
            case 0:
                commands.add(new byte[]{});
                commands.add(new byte[]{});
                commands.add(new byte[]{});
                break;
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            default:
                commands.add(new byte[]{});
                break;
        }
        // Prefers Windows-1252 and falls back to UTF-8 only if the platform lacks it. The Charset
        // in tertiary and the printer code page change together, so text bytes are always encoded
        // the way the printer is told to decode them.
        try {
            Charset charsetForName = Charset.forName("Windows-1252");
            this.tertiary = charsetForName;
            escPosBuilder.setCodePage(CodePage.CP1252);
        } catch (UnsupportedCharsetException e) {
            Charset charsetForName2 = Charset.forName("UTF-8");
            this.tertiary = charsetForName2;
            escPosBuilder.setCodePage(CodePage.UTF8);
        }
        CountryCode countryCode = CountryCode.Germany;
        CountryCode countryCode2 = CountryCode.USA;
        CountryCode countryCode3 = CountryCode.France;

        ParamMap countryMap;
        // Modes 0 and 1 fill a country-to-byte table, but only the France entry is sent. It is 1
        // in both tables, so the three-byte command ends in 1. Mode 3 writes no country command;
        // modes 2, 4, 5 and any others use the shared helper.
        switch (matrixCodeValue) {
            case 0:
                countryMap = new ParamMap();
                countryMap.put(countryCode2, (byte) 0);
                countryMap.put(countryCode3, (byte) 1);
                countryMap.put(countryCode, (byte) 2);
                countryMap.put(CountryCode.UK, (byte) 3);
                countryMap.put(CountryCode.Denmark, (byte) 4);
                countryMap.put(CountryCode.Sweden, (byte) 5);
                countryMap.put(CountryCode.Italy, (byte) 6);
                countryMap.put(CountryCode.Spain, (byte) 7);
                countryMap.put(CountryCode.Japan, (byte) 8);
                countryMap.put(CountryCode.Norway, (byte) 9);
                countryMap.put(CountryCode.Denmark2, (byte) 10);
                countryMap.put(CountryCode.Spain2, (byte) 11);
                countryMap.put(CountryCode.LatinAmerica, (byte) 12);
                countryMap.put(CountryCode.Korea, (byte) 13);
                countryMap.put(CountryCode.Ireland, (byte) 0);
                countryMap.put(CountryCode.India, (byte) 18);
                countryMap.put(CountryCode.Legal, (byte) 0);
                commands.add(new byte[]{27, 82, ((Byte) countryMap.get(countryCode3)).byteValue()});
                break;
            case 1:
                countryMap = new ParamMap();
                countryMap.put(countryCode2, (byte) 0);
                countryMap.put(countryCode3, (byte) 1);
                countryMap.put(countryCode, (byte) 2);
                countryMap.put(CountryCode.UK, (byte) 3);
                countryMap.put(CountryCode.Denmark, (byte) 0);
                countryMap.put(CountryCode.Sweden, (byte) 5);
                countryMap.put(CountryCode.Italy, (byte) 6);
                countryMap.put(CountryCode.Spain, (byte) 7);
                countryMap.put(CountryCode.Japan, (byte) 8);
                countryMap.put(CountryCode.Norway, (byte) 9);
                countryMap.put(CountryCode.Denmark2, (byte) 10);
                countryMap.put(CountryCode.Spain2, (byte) 0);
                countryMap.put(CountryCode.LatinAmerica, (byte) 0);
                countryMap.put(CountryCode.Korea, (byte) 0);
                countryMap.put(CountryCode.Ireland, (byte) 0);
                countryMap.put(CountryCode.India, (byte) 0);
                countryMap.put(CountryCode.Legal, (byte) 0);
                commands.add(new byte[]{27, 82, ((Byte) countryMap.get(countryCode3)).byteValue()});
                break;
            case 2:
                BindingAdapters.appendCountryCode(commands);
                break;
            case 3:
                break;
            case 4:
                BindingAdapters.appendCountryCode(commands);
                break;
            case 5:
                BindingAdapters.appendCountryCode(commands);
                break;
            default:
                BindingAdapters.appendCountryCode(commands);
                break;
        }
        switch (matrixCodeValue) {
            case 0:
                AppUtils.appendReset(commands, 0);
                break;
            case 1:
                AppUtils.appendReset(commands, 0);
                break;
            case 2:
                // numValue starts at 0, which gives spacing 0, a line height of 0 * 2 + 4 = 4 and
                // a last byte of 4 / 2 = 2. Any value above 7 would be clamped to 7, giving 18 and
                // 9.
                Integer numValue = 0;
                if (numValue.intValue() > 7) {
                    numValue = 7;
                }
                int spacing = numValue;
                int lineHeight = numValue.intValue() * 2 + 4;
                commands.add(new byte[]{27, 32, (byte) spacing, 27, 115, 0, (byte) lineHeight, 27, 116, 0, (byte) (lineHeight / 2)});
                break;
            case 3:
                AppUtils.appendSpacing(commands, 0);
                break;
            case 4:
                AppUtils.appendDefaults(commands, 0);
                break;
            case 5:
                AppUtils.appendDefaults(commands, 0);
                break;
            default:
                AppUtils.appendDefaults(commands, 0);
                break;
        }

        return escPosBuilder;
    }

    /**
     * Builds the per-lottery sales slip: event and lottery names underlined, a title, a column
     * header, then two lines per ticket config summary. After that come the total row, the
     * misprint count and the print time, each followed by a separator, and finally a paper cut.
     */
    public byte[] buildSalesReport(List<TicketSoldSumAggr> sumAggrs, TicketSoldSumAggr totalSummary, TblEvent event, TblLottery lottery, int nbFailedPrint) {
        Context context = (Context) this.primary;
        // Must run before the first getBytes below, because it sets the Charset in tertiary that
        // every line of this method reads.
        EscPosBuilder escPosBuilder = createPrinter();
        if (sumAggrs == null || totalSummary == null || event == null || lottery == null) {
            escPosBuilder.reset();
        }
        //Event
        escPosBuilder.reset();
        escPosBuilder.setAlignment(Alignment.Center);
        escPosBuilder.setUnderline(true);
        escPosBuilder.printBlock((event.getStrName() + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setUnderline(false);
        //Lottery
        escPosBuilder.setUnderline(true);
        escPosBuilder.printBlock((lottery.getStrName() + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setUnderline(false);
        //Title
        escPosBuilder.reset();
        escPosBuilder.writeBytes((context.getString(R.string.rpt_lottery_sales) + "\n").getBytes((Charset) this.tertiary));
        //Column header
        escPosBuilder.reset();
        escPosBuilder.setAlignment(Alignment.Left);
        escPosBuilder.writeBytes("    ".getBytes((Charset) this.tertiary));
        escPosBuilder.setUnderline(true);
        escPosBuilder.writeBytes(context.getString(R.string.ticket_price).getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Center);
        escPosBuilder.writeBytes(context.getString(R.string.ticket_sold).getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Right);
        escPosBuilder.writeBytes(context.getString(R.string.ticket_receipts).getBytes((Charset) this.tertiary));
        escPosBuilder.setUnderline(false);
        for (TicketSoldSumAggr summary : sumAggrs) {
            escPosBuilder.reset();
            escPosBuilder.setAlignment(Alignment.Left);
            // Picks the singular or plural format by the number of tickets per config unit. Both
            // formats receive that count and the formatted price.
            if (summary.getIntNumberTickets() == 1) {
                escPosBuilder.writeBytes(String.format(context.getString(R.string.rpt_ticket_artical_singular), summary.getIntNumberTickets(),
                                BindingAdapters.formatMoney(summary.getDblPrice()))
                        .getBytes((Charset) this.tertiary));
            } else {
                escPosBuilder.writeBytes(String.format(context.getString(R.string.rpt_ticket_artical_plural), summary.getIntNumberTickets(),
                                BindingAdapters.formatMoney(summary.getDblPrice()))
                        .getBytes((Charset) this.tertiary));
            }
            escPosBuilder.reset();
            // Second line of each entry: the hit count indented by four spaces, then tickets sold
            // and sales written with center and right alignment in turn.
            escPosBuilder.writeBytes(("    " + summary.getIntNbrOfHits().toString()).getBytes((Charset) this.tertiary));
            escPosBuilder.setAlignment(Alignment.Center);
            escPosBuilder.writeBytes(summary.getIntTicketsSold().toString().getBytes((Charset) this.tertiary));
            escPosBuilder.setAlignment(Alignment.Right);
            escPosBuilder.writeBytes(BindingAdapters.formatMoney(summary.getDblSales()).getBytes((Charset) this.tertiary));
        }
        escPosBuilder.reset();
        escPosBuilder.setAlignment(Alignment.Center);
        // Separator width follows repeatChar, for example 32 dashes on the default layout.
        escPosBuilder.writeBytes(repeatChar('-').getBytes((Charset) this.tertiary));
        //Total
        escPosBuilder.reset();
        escPosBuilder.setAlignment(Alignment.Left);
        escPosBuilder.writeBytes(context.getString(R.string.ticket_total).getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Center);
        escPosBuilder.writeBytes(totalSummary.getIntTicketsSold().toString().getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Right);
        escPosBuilder.writeBytes(BindingAdapters.formatMoney(totalSummary.getDblSales()).getBytes((Charset) this.tertiary));
        escPosBuilder.reset();
        escPosBuilder.setAlignment(Alignment.Center);
        escPosBuilder.writeBytes(repeatChar('-').getBytes((Charset) this.tertiary));
        //Receipts Failed Print
        escPosBuilder.reset();
        escPosBuilder.setAlignment(Alignment.Left);
        // The caller supplies the misprint count; it is not derived from the summaries.
        escPosBuilder.writeBytes(String.format(context.getString(R.string.rpt_tickets_misprinted), nbFailedPrint).getBytes((Charset) this.tertiary));
        escPosBuilder.reset();
        escPosBuilder.setAlignment(Alignment.Center);
        escPosBuilder.writeBytes(repeatChar('-').getBytes((Charset) this.tertiary));
        //Date Time
        escPosBuilder.reset();
        // Stamps the time the report is built, not the time of any sale.
        escPosBuilder.writeBytes(BindingAdapters.formatDateTime(new Date(System.currentTimeMillis())).getBytes((Charset) this.tertiary));
        escPosBuilder.reset();
        escPosBuilder.reset();
        escPosBuilder.reset();
        escPosBuilder.cutPaper();

        return escPosBuilder.toByteArray();
    }

    /**
     * Builds the end-of-day slip with sections for sales per lottery, no-charge amounts per draw
     * aggregate, amount collected, expenses as per-lottery fees, and net result, ending with a
     * timestamp and a cut. All totals come from the arguments and are printed as given; the method
     * never sums the listed rows.
     */
    public byte[] buildDailyReport(TblEvent event, List<TicketSoldByLotteryAggr> soldAggrs, List<DrawByLotteryAggr> drawAggrs, Double totalSold, Double totalGivenAway, Double totalPayout, Double totalToCollect, Double handoverValue, Double totalExpenses, Double netResult) {
        Context context = (Context) this.primary;
        EscPosBuilder escPosBuilder = createPrinter();
        if (event == null || soldAggrs == null || drawAggrs == null) {
            escPosBuilder.reset();
        }
        escPosBuilder.reset();
        escPosBuilder.setAlignment(Alignment.Center);
        escPosBuilder.setUnderline(true);
        escPosBuilder.printBlock((event.getStrName() + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setUnderline(false);
        escPosBuilder.reset();
        escPosBuilder.setAlignment(Alignment.Center);
        escPosBuilder.setUnderline(true);
        escPosBuilder.writeBytes((context.getString(R.string.ticket_daily_report_title) + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setUnderline(false);
        escPosBuilder.reset();
        escPosBuilder.setAlignment(Alignment.Left);
        escPosBuilder.writeBytes((context.getString(R.string.ticket_sales).toUpperCase() + "\n").getBytes((Charset) this.tertiary));
        for (TicketSoldByLotteryAggr soldAggr : soldAggrs) {
            escPosBuilder.setAlignment(Alignment.Left);
            escPosBuilder.writeBytes(soldAggr.getStrNameLottery().getBytes((Charset) this.tertiary));
            // Names longer than 23 characters get an extra reset call between the name and its
            // amount. A 24-character name triggers it and a 23-character one does not.
            if (soldAggr.getStrNameLottery().length() > 23) {
                escPosBuilder.reset();
            }
            escPosBuilder.setAlignment(Alignment.Right);
            escPosBuilder.writeBytes((BindingAdapters.formatMoney(soldAggr.getDblSales()) + "\n").getBytes((Charset) this.tertiary));
        }
        escPosBuilder.setAlignment(Alignment.Center);
        escPosBuilder.writeBytes((repeatChar('-') + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Left);
        escPosBuilder.printBoldBytes(context.getString(R.string.ticket_total_revenue).getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Right);
        escPosBuilder.printBoldBytes((BindingAdapters.formatMoney(totalSold) + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.reset();
        escPosBuilder.setAlignment(Alignment.Left);
        escPosBuilder.writeBytes(context.getString(R.string.ticket_no_charge).toUpperCase().getBytes((Charset) this.tertiary));
        escPosBuilder.reset();
        for (DrawByLotteryAggr drawAggr : drawAggrs) {
            escPosBuilder.setAlignment(Alignment.Left);
            escPosBuilder.writeBytes(drawAggr.getStrNameLottery().getBytes((Charset) this.tertiary));
            if (drawAggr.getStrNameLottery().length() > 23) {
                escPosBuilder.reset();
            }
            escPosBuilder.setAlignment(Alignment.Right);
            escPosBuilder.writeBytes((BindingAdapters.formatMoney(drawAggr.getDblAmountWon()) + "\n").getBytes((Charset) this.tertiary));
        }
        escPosBuilder.setAlignment(Alignment.Center);
        escPosBuilder.writeBytes((repeatChar('-') + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Left);
        escPosBuilder.printBoldBytes(context.getString(R.string.ticket_total_no_charge).getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Right);
        escPosBuilder.printBoldBytes((BindingAdapters.formatMoney(totalPayout) + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Center);
        escPosBuilder.writeBytes((repeatChar('-') + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Left);
        escPosBuilder.writeBytes(context.getString(R.string.ticket_collected).toUpperCase().getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Right);
        escPosBuilder.writeBytes((BindingAdapters.formatMoney(totalToCollect) + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Left);
        escPosBuilder.printBoldBytes(context.getString(R.string.ticket_total_tickets).getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Right);
        // The handover value is printed with formatNumber rather than formatMoney, unlike the
        // amounts above it.
        escPosBuilder.printBoldBytes((BindingAdapters.formatNumber(handoverValue) + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Center);
        escPosBuilder.writeBytes((repeatChar('-') + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.reset();
        escPosBuilder.setAlignment(Alignment.Left);
        escPosBuilder.writeBytes(context.getString(R.string.ticket_expenses).toUpperCase().getBytes((Charset) this.tertiary));
        escPosBuilder.reset();
        // Reads the same sales rows a second time, this time printing each row's calculated fees
        // instead of its sales.
        for (TicketSoldByLotteryAggr soldAggr2 : soldAggrs) {
            escPosBuilder.setAlignment(Alignment.Left);
            escPosBuilder.writeBytes(soldAggr2.getStrNameLottery().getBytes((Charset) this.tertiary));
            if (soldAggr2.getStrNameLottery().length() > 23) {
                escPosBuilder.reset();
            }
            escPosBuilder.setAlignment(Alignment.Right);
            escPosBuilder.writeBytes((BindingAdapters.formatMoney(soldAggr2.getCalculatedFees()) + "\n").getBytes((Charset) this.tertiary));
        }
        escPosBuilder.setAlignment(Alignment.Center);
        escPosBuilder.writeBytes((repeatChar('-') + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Left);
        escPosBuilder.printBoldBytes(context.getString(R.string.ticket_total_commissions).getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Right);
        escPosBuilder.printBoldBytes((BindingAdapters.formatMoney(totalGivenAway) + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Center);
        escPosBuilder.writeBytes((repeatChar('-') + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Left);
        escPosBuilder.writeBytes(context.getString(R.string.ticket_total_out).toUpperCase().getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Right);
        escPosBuilder.writeBytes((BindingAdapters.formatMoney(totalExpenses) + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Left);
        escPosBuilder.printBoldBytes(context.getString(R.string.ticket_total_tickets).getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Right);
        // The net result is also printed with formatNumber, under the same label resource as the
        // handover value.
        escPosBuilder.printBoldBytes((BindingAdapters.formatNumber(netResult) + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.reset();
        escPosBuilder.setAlignment(Alignment.Center);
        escPosBuilder.writeBytes((BindingAdapters.formatDateTime(new Date(System.currentTimeMillis())) + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.reset();
        escPosBuilder.reset();
        escPosBuilder.cutPaper();

        return escPosBuilder.toByteArray();
    }

    /**
     * Builds the draw summary: total to win, fees as a negative amount and sales, then one block
     * per draw with its number, name, amount and winner details. The amount shown is either
     * computed from the draw settings or taken from the recorded win.
     */
    public byte[] buildDrawReceipt(Double dblSumAmountToWin, Double dblSumFees, Double dblSalesValue, List<TblDraw> draws, TblEvent event, TblLottery lottery) {
        Context context = (Context) this.primary;
        EscPosBuilder escPosBuilder = createPrinter();
        StringBuilder amountDetail = new StringBuilder();
        if (draws == null || event == null || lottery == null) {
            escPosBuilder.reset();
        }
        escPosBuilder.reset();
        escPosBuilder.setAlignment(Alignment.Center);
        escPosBuilder.setUnderline(true);
        escPosBuilder.printBlock((event.getStrName() + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setUnderline(false);
        escPosBuilder.setUnderline(true);
        escPosBuilder.printBlock((lottery.getStrName() + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setUnderline(false);
        escPosBuilder.reset();
        escPosBuilder.writeBytes((context.getString(R.string.ticket_won_commissions_title) + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.reset();
        escPosBuilder.setAlignment(Alignment.Left);
        escPosBuilder.writeBytes(context.getString(R.string.ticket_luck).getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Right);
        escPosBuilder.writeBytes((BindingAdapters.formatMoney(dblSumAmountToWin) + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Left);
        escPosBuilder.writeBytes(context.getString(R.string.ticket_fees).getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Right);
        // Fees are negated for display, so a fee sum of 12.5 is formatted as -12.5.
        escPosBuilder.writeBytes((BindingAdapters.formatMoney(-dblSumFees) + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Left);
        escPosBuilder.writeBytes(context.getString(R.string.ticket_to_win).getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Right);
        escPosBuilder.writeBytes((BindingAdapters.formatMoney(dblSalesValue) + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Center);
        escPosBuilder.writeBytes(repeatChar('-').getBytes((Charset) this.tertiary));
        escPosBuilder.reset();
        // Draw numbers on the slip start at #1 and follow list order.
        int iRowIndex = 1;
        for (TblDraw draw : draws) {
            escPosBuilder.setAlignment(Alignment.Left);
            escPosBuilder.writeBytes(("#" + iRowIndex + ": ").getBytes((Charset) this.tertiary));
            escPosBuilder.setUnderline(true);
            escPosBuilder.writeBytes((draw.getStrName() + "\n").getBytes((Charset) this.tertiary));
            escPosBuilder.setUnderline(false);
            // Cleared for each draw so one draw's breakdown text never carries into the next.
            amountDetail.setLength(0);
            Double amountWon = 0.0;
            // With a blank winner number the amount is computed. A stored editable amount takes
            // precedence; otherwise the starting amount is added to a percentage of sales (type 0)
            // or a fixed amount (type 1). Example: starting 50 with type 0 at 20.0% of 400 sales
            // gives 50 + 80 = 130, and the breakdown shows the starting amount, the percentage and
            // the sales.
            if (draw.getStrWinnerTicketNo().trim().isEmpty()) {
                if (draw.getDblEditableAmountToWin() == null) {
                    if (draw.getParam().getDblStartingAmount().doubleValue() != 0.0) {
                        amountWon = draw.getParam().getDblStartingAmount();
                        amountDetail.append(BindingAdapters.formatMoney(draw.getParam().getDblStartingAmount()) + " + ");
                    }
                    // Amount types other than 0 and 1 add nothing, leaving only the starting
                    // amount and any breakdown text already written.
                    switch (draw.getParam().getIntAmountToWinType()) {
                        case 0:
                            amountWon = amountWon + ((dblSalesValue * draw.getParam().getDblAmountToWin()) / 100.0);
                            amountDetail.append("(" + draw.getParam().getDblAmountToWin().toString() + "% " + context.getString(R.string.receipt_of) + " " + BindingAdapters.formatMoney(dblSalesValue) + "):");
                            break;
                        case 1:
                            amountWon = amountWon + draw.getParam().getDblAmountToWin();
                            amountDetail.append(BindingAdapters.formatMoney(draw.getParam().getDblAmountToWin()) + ":");
                            break;
                    }
                } else {
                    amountWon = draw.getDblEditableAmountToWin();
                }
                // Rounding applies only to computed amounts, including an editable override. Types
                // -1, 0 and unknown values keep the amount; 1 rounds half up, 2 floors and 3
                // ceils. Example 130.5 gives 131, 130 and 131.
                switch (lottery.getParam().getFees().getIntAmountToWinRoundedType()) {
                    case -1:
                        break;
                    case 0:
                        break;
                    case 1:
                        amountWon = Long.valueOf(Math.round(amountWon)).doubleValue();
                        break;
                    case 2:
                        amountWon = Math.floor(amountWon);
                        break;
                    case 3:
                        amountWon = Math.ceil(amountWon);
                        break;
                }
            } else {
                // Once a winner number exists, the stored won amount is used unrounded and no
                // breakdown is printed.
                amountWon = draw.getDblAmountWon();
            }
            escPosBuilder.setAlignment(Alignment.Left);
            // An empty breakdown happens when the amount came from an override, a recorded win, or
            // a zero starting amount with an unknown type. Then only the formatted amount is
            // printed.
            if (amountDetail.length() <= 0) {
                escPosBuilder.writeBytes((BindingAdapters.formatMoney(amountWon) + "\n").getBytes((Charset) this.tertiary));
            } else {
                escPosBuilder.writeBytes((amountDetail.toString() + " " + BindingAdapters.formatMoney(amountWon) + "\n").getBytes((Charset) this.tertiary));
            }
            // The winner block appears only for a non-empty winner number. Name, phone and note
            // lines appear only when each is non-empty, and a claimed or unclaimed line is always
            // included.
            if (!TextUtils.isEmpty(draw.getStrWinnerTicketNo())) {
                escPosBuilder.setAlignment(Alignment.Left);
                escPosBuilder.writeBytes((context.getString(R.string.ticket_won) + " ").getBytes((Charset) this.tertiary));
                escPosBuilder.setUnderline(true);
                escPosBuilder.writeBytes((draw.getStrWinnerTicketNo() + "\n").getBytes((Charset) this.tertiary));
                escPosBuilder.setUnderline(false);
                escPosBuilder.setAlignment(Alignment.Left);
                if (draw.getBolUnclaimedTicket()) {
                    escPosBuilder.writeBytes((context.getString(R.string.ticket_unclaimed) + "\n").getBytes((Charset) this.tertiary));
                } else {
                    escPosBuilder.writeBytes((context.getString(R.string.ticket_claimed) + "\n").getBytes((Charset) this.tertiary));
                }
                if (!TextUtils.isEmpty(draw.getStrWinnerName())) {
                    escPosBuilder.setAlignment(Alignment.Left);
                    escPosBuilder.writeBytes((context.getString(R.string.ticket_won_by) + " " + draw.getStrWinnerName() + "\n").getBytes((Charset) this.tertiary));
                }
                if (!TextUtils.isEmpty(draw.getStrWinnerPhone())) {
                    escPosBuilder.setAlignment(Alignment.Left);
                    escPosBuilder.writeBytes((context.getString(R.string.ticket_won_phone) + " " + draw.getStrWinnerPhone() + "\n").getBytes((Charset) this.tertiary));
                }
                if (!TextUtils.isEmpty(draw.getStrWinnerNote())) {
                    escPosBuilder.setAlignment(Alignment.Left);
                    escPosBuilder.writeBytes((context.getString(R.string.ticket_won_note) + " " + draw.getStrWinnerNote() + "\n").getBytes((Charset) this.tertiary));
                }
            }
            escPosBuilder.setAlignment(Alignment.Center);
            escPosBuilder.writeBytes(repeatChar('-').getBytes((Charset) this.tertiary));
            escPosBuilder.reset();
            iRowIndex++;
        }
        escPosBuilder.setAlignment(Alignment.Center);
        escPosBuilder.writeBytes(BindingAdapters.formatDateTime(new Date(System.currentTimeMillis())).getBytes((Charset) this.tertiary));
        escPosBuilder.reset();
        escPosBuilder.reset();
        escPosBuilder.reset();
        escPosBuilder.cutPaper();

        return escPosBuilder.toByteArray();
    }

    /**
     * Builds a separator as wide as the layout: 32 characters by default, 48 when the offset is
     * 576 and 68 when it is 832. Secondary must hold a CallbackDispatcher whose payload is a
     * TranslationHelper. The offset is reread on every pass but only picks the width.
     */
    public String repeatChar(Character c) {
        StringBuilder stringBuilder = new StringBuilder();
        int i = 32;
        int i2 = 0;
        while (true) {
            int i3 = ((TranslationHelper) ((CallbackDispatcher) this.secondary).payload).offset;
            if (i3 == 576) {
                i = 48;
            } else if (i3 == 832) {
                i = 68;
            }
            if (i2 >= i) {
                break;
            }
            i2++;
            stringBuilder.append(c);
        }
        return stringBuilder.toString();
    }

    /**
     * Builds one ticket slip: an optional symbol bitmap, event and lottery names, the ticket
     * number printed between setPrintArea(2, 2) and a return to (1, 1), and a reprint marker.
     * Optional info text, client name and phone follow, then a barcode, the sale time, lottery and
     * device ids, the value, a line of equals signs and a cut.
     */
    public byte[] buildTicketReceipt(TblTicketSold tblTicketSold, TblEvent event, TblLottery lottery, TblLicenseInfo licenseInfo, Double valueOf) {
        Context context = (Context) this.primary;
        EscPosBuilder escPosBuilder = createPrinter();
        if (tblTicketSold == null || event == null || lottery == null) {
            escPosBuilder.reset();
        }
        if (lottery.getParam().getPrint().getBolPrintSymbol()) {
            // The symbol number picks a drawable resource that is converted into a printer bitmap.
            // Lotteries with symbol printing off get a reset call instead.
            escPosBuilder.printBitmap(BindingAdapters.toPrinterBitmap(AppUtils.loadDrawable(context, BindingAdapters.getSymbolResource(lottery.getIntSymbolNo(), 1))));
        } else {
            escPosBuilder.reset();
        }
        escPosBuilder.reset();
        escPosBuilder.setAlignment(Alignment.Center);
        escPosBuilder.setUnderline(true);
        escPosBuilder.printBlock((event.getStrName() + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setUnderline(false);
        escPosBuilder.setUnderline(true);
        escPosBuilder.printBlock((lottery.getStrName() + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setUnderline(false);
        escPosBuilder.reset();
        escPosBuilder.setFont(Selection2.B);
        // Font B is used only for the ticket number and font A is restored right after, so later
        // lines print in the default font.
        byte[] strFormattedTicketNo = (tblTicketSold.getStrFormattedTicketNo() + "\n").getBytes((Charset) this.tertiary);
        escPosBuilder.setPrintArea(2, 2);
        escPosBuilder.writeBytes(strFormattedTicketNo);
        escPosBuilder.setPrintArea(1, 1);
        escPosBuilder.setFont(Selection2.A);
        // A printed count of 0 means first print and shows no marker. From 1 on, the marker shows
        // the next print number, so a count of 1 prints #2.
        if (tblTicketSold.getIntPrintedCountBarrel().intValue() >= 1) {
            escPosBuilder.setAlignment(Alignment.Center);
            escPosBuilder.writeBytes((("***** " + context.getString(R.string.ticket_printed_barrel_1) + " #" + (tblTicketSold.getIntPrintedCountBarrel().intValue() + 1) + " *****").getBytes((Charset) this.tertiary)));
        }
        // The info text is skipped when it is empty or only whitespace, but printed untrimmed
        // otherwise.
        if (!lottery.getParam().getPrint().getStrBarrelTicketInfo().trim().equals("")) {
            escPosBuilder.reset();
            escPosBuilder.setAlignment(Alignment.Left);
            escPosBuilder.writeBytes(((lottery.getParam().getPrint().getStrBarrelTicketInfo() + "\n").getBytes((Charset) this.tertiary)));
        }
        if (lottery.getParam().getPrint().getBolAddClientNameBarrelTicket()) {
            escPosBuilder.reset();
            escPosBuilder.reset();
            escPosBuilder.setAlignment(Alignment.Left);
            // A blank name prints a full-width line of underscores with the signature caption
            // under it. A filled name is printed instead of both.
            if (tblTicketSold.getStrWinnerName().trim().isEmpty()) {
                escPosBuilder.writeBytes(((repeatChar('_') + "\n").getBytes((Charset) this.tertiary)));
                escPosBuilder.printBlock(((context.getString(R.string.ticket_client_signature) + "\n").getBytes((Charset) this.tertiary)));
            } else {
                escPosBuilder.writeBytes(((tblTicketSold.getStrWinnerName() + "\n").getBytes((Charset) this.tertiary)));
            }
        }
        if (lottery.getParam().getPrint().getBolAddClientPhoneBarrelTicket()) {
            escPosBuilder.reset();
            escPosBuilder.setAlignment(Alignment.Left);
            if (tblTicketSold.getStrWinnerPhone().trim().isEmpty()) {
                escPosBuilder.writeBytes(((repeatChar('_') + "\n").getBytes((Charset) this.tertiary)));
                escPosBuilder.printBlock(((context.getString(R.string.ticket_client_phone) + "\n").getBytes((Charset) this.tertiary)));
            } else {
                escPosBuilder.writeBytes(((tblTicketSold.getStrWinnerPhone() + "\n").getBytes((Charset) this.tertiary)));
            }
        }
        escPosBuilder.reset();
        // substring(0, 8) needs a reference id of at least 8 characters, or it throws
        // StringIndexOutOfBoundsException. The empty-string prefix only forces String
        // concatenation.
        byte[] bCode = ("" + tblTicketSold.getStrTicketRefId().substring(0, 8)).getBytes((Charset) this.tertiary);
        int imagePrinterWidth = ((TranslationHelper) ((CallbackDispatcher) this.secondary).payload).offset;
        // The barcode size argument follows the layout offset: 102 for 576, 140 for 832 and 68 for
        // anything else.
        int intCode = imagePrinterWidth == 576 ? 102 : imagePrinterWidth == 832 ? 140 : 68;
        escPosBuilder.printBarcode(intCode, bCode);
        escPosBuilder.feedPaper();
        escPosBuilder.setAlignment(Alignment.Center);
        escPosBuilder.writeBytes((BindingAdapters.formatDateTime(tblTicketSold.getDtDateSoldUtc()) + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.setAlignment(Alignment.Center);
        // The lottery uuid is also cut to its first 8 characters, with the same length requirement
        // as the reference id.
        escPosBuilder.writeBytes((context.getString(R.string.technical_info_lottery_id) + lottery.getStrUuid().substring(0, 8) + ", " + context.getString(R.string.technical_info_device_id) + licenseInfo.getStrDeviceId() + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.writeBytes((BindingAdapters.formatMoney(valueOf) + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.writeBytes("raffle-tickets.example\n".getBytes((Charset) this.tertiary));
        escPosBuilder.writeBytes((repeatChar('=') + "\n").getBytes((Charset) this.tertiary));
        escPosBuilder.reset();
        escPosBuilder.cutPaper();

        return escPosBuilder.toByteArray();
    }

    /**
     * Builds one slip for a group of tickets sold together. When the list is empty or the event or
     * lottery is null, nothing past the createPrinter setup is added. The client must be non-null
     * inside that block, and per-group fields such as the printed count, winner details, group
     * reference id and sale time are all read from the first ticket.
     */
    public byte[] buildClientReceipt(ArrayList<TblTicketSold> arrayList, TblEvent event, TblLottery lottery, TblLicenseInfo licenseInfo, TblClient client, Double valueOf) {
        Context context = (Context) this.primary;
        EscPosBuilder escPosBuilder = createPrinter();
        if (arrayList.size() != 0 && event != null && lottery != null) {
            if (lottery.getParam().getPrint().getBolPrintSymbol()) {
                escPosBuilder.printBitmap(BindingAdapters.toPrinterBitmap(AppUtils.loadDrawable(context, BindingAdapters.getSymbolResource(lottery.getIntSymbolNo(), 1))));
            } else {
                escPosBuilder.reset();
            }
            escPosBuilder.setAlignment(Alignment.Center);
            escPosBuilder.setUnderline(true);
            escPosBuilder.printBlock((client.getStrName() + "\n").getBytes((Charset) this.tertiary));
            escPosBuilder.setUnderline(false);
            escPosBuilder.reset();
            escPosBuilder.setAlignment(Alignment.Center);
            escPosBuilder.setUnderline(true);
            escPosBuilder.printBlock((event.getStrName() + "\n").getBytes((Charset) this.tertiary));
            escPosBuilder.setUnderline(false);
            escPosBuilder.setUnderline(true);
            escPosBuilder.printBlock((lottery.getStrName() + "\n").getBytes((Charset) this.tertiary));
            escPosBuilder.setUnderline(false);
            escPosBuilder.reset();
            escPosBuilder.setAlignment(Alignment.Center);
            escPosBuilder.writeBytes((repeatChar('-') + "\n").getBytes((Charset) this.tertiary));
            // The header text is printed only when it has non-whitespace content.
            if (!lottery.getParam().getPrint().getStrClientTicketHeader().trim().equals("")) {
                escPosBuilder.setAlignment(Alignment.Left);
                escPosBuilder.writeBytes(((lottery.getParam().getPrint().getStrClientTicketHeader() + "\n").getBytes((Charset) this.tertiary)));
                escPosBuilder.reset();
            }
            escPosBuilder.setAlignment(Alignment.Center);
            //Loop to print tickets numbers... for each line...
            StringBuilder stringBuilder = new StringBuilder();
            int ticketsPrinted = 0;
            // Joins ticket numbers with two spaces and writes a row each time the per-row count is
            // reached. Example: five tickets at two per row give rows of two, two, then the fifth
            // written after the loop.
            for (TblTicketSold aux : arrayList) {
                ticketsPrinted++;
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("  ");
                }
                stringBuilder.append(aux.getStrFormattedTicketNo());
                // The counter is at least 1 when compared, so a per-row setting of 0 or less never
                // matches and every number ends up in the single row written after the loop.
                if (ticketsPrinted == lottery.getParam().getPrint().getIntNbrByRowClientTicket().intValue()) {
                    byte[] bytes = stringBuilder.toString().getBytes((Charset) this.tertiary);
                    escPosBuilder.setPrintArea(2, 1);
                    escPosBuilder.writeBytes(bytes);
                    escPosBuilder.setPrintArea(1, 1);
                    escPosBuilder.reset();
                    stringBuilder.setLength(0);
                    ticketsPrinted = 0;
                }
            }
            // Writes the final partial row, if any. ticketsPrinted keeps its value, so the check
            // below can tell a partial last row from a full one.
            if (stringBuilder.length() > 0) {
                byte[] bytes2 = stringBuilder.toString().getBytes((Charset) this.tertiary);
                escPosBuilder.setPrintArea(2, 1);
                escPosBuilder.writeBytes(bytes2);
                escPosBuilder.setPrintArea(1, 1);
                stringBuilder.setLength(0);
            }

            // The reprint marker uses the first ticket's printed count, shown as that count plus
            // one. Example: a count of 2 prints #3.
            if (arrayList.get(0).getIntPrintedCount().intValue() >= 1) {
                escPosBuilder.setAlignment(Alignment.Center);
                escPosBuilder.reset();
                escPosBuilder.writeBytes((repeatChar('-') + "\n").getBytes((Charset) this.tertiary));
                escPosBuilder.writeBytes((("***** " + context.getString(R.string.ticket_printed_barrel_1) + " #" + (arrayList.get(0).getIntPrintedCount().intValue() + 1) + " *****\n").getBytes((Charset) this.tertiary)));
            } else if (ticketsPrinted > 0) {
                escPosBuilder.reset();
            }
            escPosBuilder.setAlignment(Alignment.Center);
            escPosBuilder.writeBytes((repeatChar('-') + "\n").getBytes((Charset) this.tertiary));
            if (!lottery.getParam().getPrint().getStrClientTicketInfo().trim().equals("")) {
                escPosBuilder.setAlignment(Alignment.Left);
                escPosBuilder.writeBytes(((lottery.getParam().getPrint().getStrClientTicketInfo() + "\n").getBytes((Charset) this.tertiary)));
                escPosBuilder.reset();
            }
            // Name and phone come from the first ticket only. One reset follows if either was
            // printed.
            if (arrayList.size() > 0) {
                if (!arrayList.get(0).getStrWinnerName().trim().isEmpty()) {
                    escPosBuilder.writeBytes(((arrayList.get(0).getStrWinnerName() + "\n").getBytes((Charset) this.tertiary)));
                }
                if (!arrayList.get(0).getStrWinnerPhone().trim().isEmpty()) {
                    escPosBuilder.writeBytes(((arrayList.get(0).getStrWinnerPhone() + "\n").getBytes((Charset) this.tertiary)));
                }
                if (!(arrayList.get(0).getStrWinnerName().trim().isEmpty() && arrayList.get(0).getStrWinnerPhone().trim().isEmpty())) {
                    escPosBuilder.reset();
                }
            }
            if (!lottery.getParam().getPrint().getStrClientTicketFooter().trim().equals("")) {
                escPosBuilder.writeBytes(((lottery.getParam().getPrint().getStrClientTicketFooter() + "\n").getBytes((Charset) this.tertiary)));
                escPosBuilder.reset();
            }
            // The barcode carries the first 8 characters of the group reference id, which must be
            // at least that long. It is sized by the same 576 or 832 rule as the single ticket.
            byte[] bytes = ("" + arrayList.get(0).getStrTicketsGrpRefId().substring(0, 8)).getBytes((Charset) this.tertiary);
            int imagePrinterWidth = ((TranslationHelper) ((CallbackDispatcher) this.secondary).payload).offset;
            int intCode = imagePrinterWidth == 576 ? 102 : imagePrinterWidth == 832 ? 140 : 68;
            escPosBuilder.printBarcode(intCode, bytes);
            escPosBuilder.feedPaper();
            escPosBuilder.setAlignment(Alignment.Center);
            escPosBuilder.writeBytes((BindingAdapters.formatDateTime(arrayList.get(0).getDtDateSoldUtc()) + "\n").getBytes((Charset) this.tertiary));
            escPosBuilder.setAlignment(Alignment.Center);
            escPosBuilder.writeBytes((context.getString(R.string.technical_info_lottery_id) + lottery.getStrUuid().substring(0, 8) + ", " + context.getString(R.string.technical_info_device_id) + licenseInfo.getStrDeviceId()+"\n").getBytes((Charset) this.tertiary));
            escPosBuilder.setAlignment(Alignment.Center);
            escPosBuilder.writeBytes((BindingAdapters.formatMoney(valueOf) + "\n").getBytes((Charset) this.tertiary));
            escPosBuilder.writeBytes("raffle-tickets.example\n".getBytes((Charset) this.tertiary));
            escPosBuilder.reset();
            escPosBuilder.reset();
            escPosBuilder.cutPaper();
        }
        return escPosBuilder.toByteArray();
    }

    /**
     * Forwards straight to the transfer listener in primary. onFailure below uses the same target.
     */
    @Override
    public void onConfirm(UiEvent uiEvent, Consumer consumer) {
        ((ExtendedTransferListener) this.primary).onConfirm2(uiEvent, consumer);
    }

    /**
     * Cancel and success both pass the ticket list in secondary to the PrinterManager in tertiary
     * for the misprint count. They differ only in the follow-up callback: an ActionAdapter here,
     * and a ReceiptHelper carrying the event on success.
     */
    @Override
    public void onCancel() {
        PrinterManager.incrementMisprintCountForTickets((PrinterManager) this.tertiary, (ArrayList) this.secondary, new ActionAdapter(14, this));
    }

    @Override
    public void onFailure(UiEvent uiEvent) {
        ((ExtendedTransferListener) this.primary).onFailure(uiEvent);
    }

    /**
     * Routes an error message by type. Types 1 and 2 prefix it with the API call name and store it
     * in a task's status field, type 3 passes the prefixed text to the repository, type 7 posts it
     * to the fragment's UI thread, and types 4 and 8 to 11 forward it unchanged. Any other type,
     * such as 0, 5 or 6, goes to the StatusListener in tertiary.
     */
    @Override
    public void onMessage(String str) {
        switch (this.type) {
            case 1:
                ((ZenroTraTask) ((CallbackHolder) this.secondary).secondary).status = "mLotteryApi.getLotteriesByEvent: ".concat(str);
                return;
            case 2:
                ((ZenroTraTask) ((CallbackHolder) ((TicketPresenter) ((TicketActionHandler) this.secondary).target).host).secondary).status = "mTicketConfigApi.getTicketConfigsByEvent: ".concat(str);
                return;
            case 3:
                ((LotteryRepository) this.secondary).msgDispatcher("mTicketSoldSumApi.getTicketSoldSumsByEvent: ".concat(str));
                return;
            case 4:
                ((FragmentTaskHandler) this.secondary).onMessage(str);
                return;
            // Posts the message through runOnUiThread, so the runner executes on the activity's
            // main thread rather than the caller's.
            case 7:
                ((DrawResultFragment) ((LotteryUiHandler) this.tertiary).target).getActivity().runOnUiThread(new CallbackRunner(this, 3, str));
                return;
            case 8:
                ((TicketPresenter) ((CallbackHolder) this.tertiary).primary).onMessage(str);
                return;
            case 9:
                ((SalesListener) this.tertiary).onMessage(str);
                return;
            case 10:
                ((DispatchCallback) this.secondary).onMessage(str);
                return;
            case 11:
                ((ReceiptHelper) this.secondary).onMessage(str);
                return;
            default:
                ((StatusListener) this.tertiary).onMessage(str);
                return;
        }
    }

    @Override
    public void onFinish() {

    }

    /**
     * Success shares the misprint path with onCancel; the ReceiptHelper carries the event on to
     * the next step.
     */
    @Override
    public void onSuccess(UiEvent uiEvent) {
        PrinterManager.incrementMisprintCountForTickets((PrinterManager) this.tertiary, (ArrayList) this.secondary, new ReceiptHelper(this, 15, uiEvent));
    }

    /**
     * For each type, records an UPDATE transaction with the changed entity's JSON, then notifies
     * the callback stored in secondary or tertiary. Type 4 saves an event, 9 a winning ticket, 10
     * lottery fees and 11 a general lottery edit. Any other type posts primary as the id and
     * secondary as a prepared JSON string for the client misprint counter.
     */
    @Override
    public void onPrintCounterIncremented(int i) {
        switch (this.type) {
            case 4:
                EventRepository eventRepository = EventRepository.getInstance();
                String str = ((EventEditionViewModel) this.tertiary).eventUuid;
                JsonSerializer jsonSerializerA = JsonMapper.getInstance();
                TblEvent tblEvent = (TblEvent) this.primary;
                eventRepository.postNewTransaction("UPDATE", "", "EVENT", str, jsonSerializerA.toJson(tblEvent), tblEvent.getStrName());
                FragmentTaskHandler fragmentTaskHandler = (FragmentTaskHandler) this.secondary;
                tblEvent.getStrUuid();
                fragmentTaskHandler.onDone();
                return;
            case 9:
                JsonSerializer jsonSerializerA2 = JsonMapper.getInstance();
                TblTicketSold tblTicketSold = (TblTicketSold) this.primary;
                // Wraps the single ticket's JSON in brackets so the payload is a one-element JSON
                // array.
                String str3 = "[" + jsonSerializerA2.toJson(tblTicketSold) + "]";
                EventRepository.getInstance().postNewTransaction("UPDATE", "WINNING_TICKET", "TICKETS_SOLD", (String) this.secondary, str3, "");
                ((SalesListener) this.tertiary).onTicketSold(tblTicketSold);
                return;
            case 10:
                TblLottery tblLottery = (TblLottery) this.primary;
                String str4 = tblLottery.getStrName();
                EventRepository.getInstance().postNewTransaction("UPDATE", "FEES_INFO", "LOTTERY", ((LotteryEditionViewModel) this.tertiary).searchUuid, JsonMapper.getInstance().toJson(tblLottery), str4);
                DispatchCallback dispatchCallback = (DispatchCallback) this.secondary;
                tblLottery.getStrUuid();
                dispatchCallback.refreshUi();
                return;
            case 11:
                TblLottery tblLottery2 = (TblLottery) this.primary;
                String str5 = tblLottery2.getStrName();
                EventRepository.getInstance().postNewTransaction("UPDATE", "GENERAL_EDITION", "LOTTERY", ((LotteryViewModel) this.tertiary).lotteryUuid, JsonMapper.getInstance().toJson(tblLottery2), str5);
                ReceiptHelper receiptHelper = (ReceiptHelper) this.secondary;
                tblLottery2.getStrUuid();
                receiptHelper.onDone();
                return;
            // In this branch primary and secondary must both be Strings; the casts fail for any
            // other role.
            default:
                EventRepository.getInstance().postNewTransaction("UPDATE", "INCR_MIS_PRINT_COUNTER_CLIENT", "TICKETS_SOLD", (String) this.primary, (String) this.secondary, "");
                ((StatusListener) this.tertiary).onDone();

        }
    }

    /**
     * Types 1 to 3 ask the SyncManager to restore lotteries, ticket configs or ticket sums for the
     * id in primary. A failure becomes a formatted error instead of being thrown. Type 7 and the
     * default post the draw in primary as an UPDATE and then trigger their UI or view-model
     * follow-up.
     */
    @Override
    public void onDone() {
        String joined;
        switch (this.type) {
            case 1:
                CallbackHolder callbackHolder = (CallbackHolder) this.secondary;
                SyncManager syncManager = (SyncManager) this.tertiary;
                String str3 = (String) this.primary;
                try {
                    syncManager.restoreLotteries(str3, callbackHolder);
                    return;
                } catch (Exception e) {
                    // The error_occurred resource receives two arguments: the API call name and
                    // the exception text that ExceptionFormatter builds with newline separators.
                    Object[] objArr = new Object[2];
                    objArr[0] = "mLotteryApi.getLotteriesByEvent";
                    String string = syncManager.app.getString(R.string.error_occurred);
                    objArr[1] = ExceptionFormatter.format(e, new StringBuilder(), "\n");
                    String stringFormat = String.format(string, objArr);
                    ZenroTraTask zenroTraTask = (ZenroTraTask) callbackHolder.secondary;
                    zenroTraTask.status = stringFormat;
                    return;
                }
            case 2:
                TicketActionHandler ticketActionHandler = (TicketActionHandler) this.secondary;
                SyncManager syncManager2 = (SyncManager) this.tertiary;
                String str4 = (String) this.primary;
                try {
                    syncManager2.restoreTicketConfigs(str4, ticketActionHandler);
                    return;
                } catch (Exception e2) {
                    Object[] objArr2 = new Object[2];
                    objArr2[0] = "mTicketConfigApi.getTicketConfigsByEvent";
                    String string2 = syncManager2.app.getString(R.string.error_occurred);
                    objArr2[1] = ExceptionFormatter.format(e2, new StringBuilder(), "\n");
                    String stringFormat2 = String.format(string2, objArr2);
                    ZenroTraTask zenroTraTask2 = (ZenroTraTask) ((CallbackHolder) ((TicketPresenter) ticketActionHandler.target).host).secondary;
                    zenroTraTask2.status = stringFormat2;
                    return;
                }
            case 3:
                LotteryRepository lotteryRepository = (LotteryRepository) this.secondary;
                SyncManager syncManager3 = (SyncManager) this.tertiary;
                String str5 = (String) this.primary;
                try {
                    syncManager3.restoreTicketSoldSums(str5, lotteryRepository);
                    return;
                } catch (Exception e3) {
                    Object[] objArr3 = new Object[2];
                    objArr3[0] = "mTicketSoldSumApi.getTicketSoldSumsByEvent";
                    String string3 = syncManager3.app.getString(R.string.error_occurred);
                    objArr3[1] = ExceptionFormatter.format(e3, new StringBuilder(), "\n");
                    String stringFormat3 = String.format(string3, objArr3);
                    lotteryRepository.msgDispatcher(stringFormat3);
                    return;
                }
            // Records the amount-to-win change as a one-element JSON array, then runs the
            // fragment's follow-up task on the main thread.
            case 7:
                String json = JsonMapper.getInstance().toJson((TblDraw) this.primary);
                joined = "[" + json + "]";
                EventRepository.getInstance().postNewTransaction("UPDATE", "AMOUNT_TO_WIN", "DRAWS", (String) this.secondary, joined, "");
                ((DrawResultFragment) ((LotteryUiHandler) this.tertiary).target).getActivity().runOnUiThread(new UiTask(21, this));
                return;
            // Records the draw's winning-ticket change, then asks the draw view model to set its
            // selected ticket as winner, with a repository callback that wraps this instance.
            default:
                String json2 = JsonMapper.getInstance().toJson((TblDraw) this.primary);
                joined = "[" + json2 + "]";
                EventRepository.getInstance().postNewTransaction("UPDATE", "DRAW_TICKET", "DRAWS", (String) this.secondary, joined, "");
                ticket.DrawTicketViewModel drawHolder = (ticket.DrawTicketViewModel) ((CallbackHolder) this.tertiary).secondary;
                drawHolder.setWinningTicket(drawHolder.selectedTicket, new TicketSoldRepository(7, this));
                return;
        }
    }

    /**
     * Increments each ticket's printed count in memory and serializes the list before and after.
     * Both snapshots and the list go to a DbTask keyed by the first ticket's group reference id.
     * Secondary must be the ticket list and tertiary the PrinterManager.
     */
    @Override
    public void onStart() {
        PrinterManager printerManager = (PrinterManager) this.tertiary;
        ArrayList<TblTicketSold> list = (ArrayList) this.secondary;
        LotteryRepository lotteryRepository = new LotteryRepository(14, this);
        printerManager.getClass();
        try {
            // An empty list only sends a message. A null list throws inside the try and is
            // reported through the catch with the exception message.
            if (list.isEmpty()) {
                lotteryRepository.msgDispatcher("IncrementPrintedCounterForClientTicket(): lstTblTicketSold == null || lstTblTicketSold.isEmpty()");
                return;
            }
            // Serialized before the loop so jsonBefore keeps the old counts. Moving it after the
            // loop would make both snapshots equal.
            String json = JsonMapper.getInstance().toJson(list);
            String strTicketsGrpRefId = list.get(0).getStrTicketsGrpRefId();
            for (TblTicketSold tblTicketSold : list) {
                // The counts are changed in place, so if anything later fails the caller's tickets
                // stay incremented even though no database task was submitted.
                tblTicketSold.setIntPrintedCount(tblTicketSold.getIntPrintedCount() + 1);
            }
            String json2 = JsonMapper.getInstance().toJson(list);
            TicketSoldRepository ticketSoldRepository = printerManager.ticketPrinter;
            PrintedCountUpdate printedCountUpdate = new PrintedCountUpdate();
            printedCountUpdate.tickets = list;
            printedCountUpdate.jsonBefore = json;
            printedCountUpdate.jsonAfter = json2;
            printedCountUpdate.callback = lotteryRepository;
            ticketSoldRepository.getClass();
            ExecutorService executor = Executors.newSingleThreadExecutor();
            // Uses the same one-task executor pattern as updateLotteryStatus: submit, then
            // shutdown so the thread ends after the task.
            executor.submit(new DbTask(ticketSoldRepository, strTicketsGrpRefId, printedCountUpdate, 25));
            executor.shutdown();
            return;
        } catch (Exception e) {
            lotteryRepository.msgDispatcher("IncrementPrintedCounterForClientTicket(): " + e.getMessage());
            return;
        }
    }

    /**
     * Type 5 renders a deep-link request, adding uri, action and mimetype only when each is
     * non-null; with all three null the result is NavDeepLinkRequest{ }. Other types use Object's
     * default form.
     */
    @Override
    public String toString() {
        switch (this.type) {
            case 5:
                String str = (String) this.tertiary;
                String str2 = (String) this.secondary;
                StringBuilder sb = new StringBuilder("NavDeepLinkRequest{");
                Uri uri = (Uri) this.primary;
                if (uri != null) {
                    sb.append(" uri=");
                    sb.append(String.valueOf(uri));
                }
                if (str2 != null) {
                    sb.append(" action=");
                    sb.append(str2);
                }
                if (str != null) {
                    sb.append(" mimetype=");
                    sb.append(str);
                }
                sb.append(" }");
                String string = sb.toString();
                KotlinCheck.checkValue(string, "toString(...)");
                return string;

            default:
                return super.toString();
        }
    }

    /**
     * Returns the path for a native library inside the app's private "lib" directory, which getDir
     * creates if it does not exist. System.mapLibraryName adds the platform prefix and suffix, so
     * a name x becomes libx.so on Android.
     */
    public File getNativeLibFile(Context context) {
        ((PackageSignatureReader) this.secondary).getClass();
        return new File(context.getDir("lib", 0), System.mapLibraryName("pl_droidsonroids_gif"));
    }

    /** A connection to a paired ESC/POS printer over Bluetooth: the device in secondary. */
    public static ReceiptPrinter bluetoothConnection(BluetoothDevice device) {
        // Primary stays null until connect succeeds, and tertiary buffers everything passed to
        // write until send pushes it out.
        ReceiptPrinter connection = new ReceiptPrinter(30);
        connection.secondary = device;
        connection.tertiary = new ByteArrayOutputStream();
        return connection;
    }

    // Serial port profile, the service Bluetooth receipt printers offer
    public static final UUID SERIAL_PORT_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    /**
     * Returns immediately when a socket is already held, so repeated calls do not open a second
     * connection.
     */
    public void connect() throws EscPosConnectionException {
        if (this.primary != null) {
            return;
        }
        BluetoothDevice device = (BluetoothDevice) this.secondary;
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        try {
            // Opens an RFCOMM socket to the serial-port service on the device. Discovery is
            // cancelled before the blocking connect call, which returns only once it succeeds or
            // fails.
            BluetoothSocket socket = device.createRfcommSocketToServiceRecord(SERIAL_PORT_UUID);
            if (adapter != null) {
                adapter.cancelDiscovery();
            }
            socket.connect();
            this.primary = socket;
        } catch (IOException | SecurityException e) {
            this.primary = null;
            throw new EscPosConnectionException("Unable to connect to bluetooth device.");
        }
    }

    /** ESC @: resets the printer's modes before a print. */
    public void initialize() throws EscPosConnectionException {
        // Needs a prior connect. The command is appended to the buffer, so any bytes written
        // earlier and not yet sent go out ahead of it.
        write(new byte[]{27, 64});
        send();
    }

    /**
     * Only buffers the bytes. Nothing reaches the printer until send, so this works before connect
     * as well.
     */
    public void write(byte[] bytes) {
        ((ByteArrayOutputStream) this.tertiary).write(bytes, 0, bytes.length);
    }

    /** Sends the bytes written since the last send. */
    public void send() throws EscPosConnectionException {
        // Throws without a connection and leaves the buffer untouched, so the pending bytes
        // survive until a later send.
        if (this.primary == null) {
            throw new EscPosConnectionException("Unable to send data to bluetooth device.");
        }
        ByteArrayOutputStream pending = (ByteArrayOutputStream) this.tertiary;
        try {
            OutputStream stream = ((BluetoothSocket) this.primary).getOutputStream();
            stream.write(pending.toByteArray());
            stream.flush();
            // The buffer is cleared only after write and flush succeed. On an IOException it is
            // kept, so a send after reconnecting resends the same bytes.
            pending.reset();
        } catch (IOException e) {
            throw new EscPosConnectionException(e.getMessage());
        }
    }

    public void disconnect() {
        if (this.primary != null) {
            try {
                ((BluetoothSocket) this.primary).close();
            } catch (IOException ignored) {
            }
            // Primary is cleared even when close fails, so a later connect opens a new socket.
            // Bytes buffered in tertiary are kept.
            this.primary = null;
        }
    }
}
