/*
 * Routes callbacks from menus, scrolling, barcode scanning, content building, ticket sales and
 * dialogs to a single target object, with the int type choosing the branch in the methods that
 * switch on it. It also holds database code for the draw table. Static methods create the twelve
 * tables and their indexes and compare the live schema against the expected one. Instance methods
 * read, observe, insert, update and delete TblDraw rows through the DrawDao of an AppDatabase kept
 * in target. Each instance method casts target to the class it needs, so one object only serves
 * the callbacks whose casts fit what it was built with. The two final fields are the only instance
 * state, and the methods that read or write rows put their cleanup in finally blocks so it runs
 * even when a step throws.
 */
package app.callbacks;

import android.content.ClipData;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.SparseArray;
import android.view.ContentInfo;
import android.view.ViewConfiguration;
import android.view.Window;

import androidx.core.view.ViewConfigurationCompat;
import androidx.core.widget.NestedScrollView;

import com.google.android.gms.vision.barcode.Barcode;

import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblTicketSold;
import com.tallenix.app.db.entity.param.DrawParam;
import com.tallenix.app.db.entity.param.ParamGlobal;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.lottery.LotteryListFragment;
import com.tallenix.app.ui.lottery.draw.BarcodeScanFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment;
import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesFragment;
import com.tallenix.app.ui.lottery.status.LotteryStatusFragment;
import com.tallenix.app.ui.misc.RegistrationInfoFragment;

import app.handlers.IntCallback;
import app.click.ClickDispatcher;
import app.compat.ContentInfoHelper;
import app.converter.DrawParamConverter;
import app.data.CallbackDispatcher;
import app.data.DeleteOrUpdateAdapter;
import app.data.DeleteSqlStatement;
import app.data.DrawDao;
import app.data.DrawQueryCallable;
import app.data.EntityInsertAdapter;
import app.events.UiEvent;
import app.handler.MainHandlerCallback;
import app.task2.CallbackHolder;
import app.listener.ContentListener;
import app.sales.SalesListener;
import app.lottery.sales.DialogClickHandler;
import app.lottery.sales.TicketViewModel;
import app.ui.callback.EventCallback;
import app.dialog.SplitCallback;
import app.task.DispatchTask;
import converter.DateConverter;
import app.listener.ExtendedTransferListener;
import app.listener.TransferListener;
import app.ui.adapter.AdapterHolder;
import app.ui.adapter.DialogButtonListener;
import app.ui.lotterystatus.TaskRunner;
import app.util.AppUtils;
import app.util.BindingAdapters;

import f.d0_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.function.Consumer;

import androidx.appcompat.view.menu.MenuPresenter;

import o1.n_2;
import o1.q_2;

/**
 * One object stands in for many listener types at once. Which callbacks are usable depends on what
 * target holds, because each implementation casts target without checking. The switch-based
 * callbacks also need type to match: onItemClicked with type 8 expects a
 * LotteryEditionDrawFragment, while any other type expects a LotteryTicketSalesFragment.
 */
public final class DrawSupport
        implements ContentListener, ExtendedTransferListener, MenuPresenter.Callback, EventCallback, IntCallback, k0.c_2, SalesListener, SplitCallback, TransferListener, k0.i_2 {
    public static DrawSupport cachedInstance;
    public static DrawSupport lastInstance;
    /**
     * Chooses the branch in onMessage, onStart, onSuccess, onFailure, onClientSelected and
     * onItemClicked. The case labels used there are 1, 2, 5, 8 and 11; any other value takes the
     * default branch of whichever method is called.
     */
    public final int type;
    /**
     * Receiver of the instance callbacks and database helpers, fixed for the object's whole life.
     * Its runtime class must fit the casts of the methods actually called: AppDatabase for the
     * draw queries, NestedScrollView for i, o and q, d0_2 for the menu callbacks, and a
     * ContentInfo.Builder for b, build, s and setExtras.
     */
    public final Object target;

    /**
     * General constructor for callers that pick both values themselves. Nothing checks that i and
     * obj agree, so a mismatched pair only surfaces as a ClassCastException when a callback casts
     * target.
     */
    public DrawSupport(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    public DrawSupport() {
        // Type 6 has no case label in any switch here, so every switching method takes its default
        // branch for an object built this way.
        this.type = 6;
        this.target = new Object();
        // The Handler is bound to the main looper and given a MainHandlerCallback holding code 0
        // and this object, so messages sent to that Handler are processed on the main thread.
        new Handler(Looper.getMainLooper(), new MainHandlerCallback(0, this));
    }

    public DrawSupport(ClipData clipData, int i) {
        // Type 9 is the content-building role. b, build, s and setExtras all cast target to
        // ContentInfo.Builder, so createBuilder must return one for the given clip and int.
        this.type = 9;
        this.target = ContentInfoHelper.createBuilder(clipData, i);
    }

    /**
     * Type 1 keeps the holder as `target`. `onMessage` case 1 then casts the holder's `primary` to
     * `LotteryUiHandler`.
     */
    public DrawSupport(CallbackHolder callbackHolder, ParamGlobal paramGlobal) {
        this.type = 1;
        this.target = callbackHolder;
    }

    private void noOp() {
    }

    private void idle() {
    }

    /** Compares the database schema with the expected Room tables. */
    public static i0.g validateSchema(u1.c_2 supportDatabase) throws IOException {
        // Expected columns of tblClient keyed by column name; the capacity 8 equals the number of
        // entries put below. Throughout this method, the third q1.a_2 argument is false exactly
        // for the columns that createTables declares without NOT NULL. The fourth argument is 1
        // only on the PRIMARY KEY column, here strUuid.
        HashMap hashMap = new HashMap(8);
        hashMap.put("strUuid", new q1.a_2("strUuid", "TEXT", true, 1, null, 1));
        hashMap.put("strName", new q1.a_2("strName", "TEXT", true, 0, null, 1));
        hashMap.put("strEmail", new q1.a_2("strEmail", "TEXT", true, 0, null, 1));
        hashMap.put("strApiKey", new q1.a_2("strApiKey", "TEXT", true, 0, null, 1));
        hashMap.put("intSymbolNo", new q1.a_2("intSymbolNo", "INTEGER", true, 0, null, 1));
        hashMap.put("intNbrLotteryAllowed", new q1.a_2("intNbrLotteryAllowed", "INTEGER", true, 0, null, 1));
        hashMap.put("intNbrLotteryUsed", new q1.a_2("intNbrLotteryUsed", "INTEGER", true, 0, null, 1));
        hashMap.put("dtCreationDateUtc", new q1.a_2("dtCreationDateUtc", "INTEGER", true, 0, null, 1));
        // tblClient declares no foreign keys and no indexes, so both sets are empty; the same
        // pattern returns for tblPrinter and tblParam.
        HashSet hashSet = new HashSet(0);
        HashSet hashSet2 = new HashSet(0);
        q1.e_2 tableInfo = new q1.e_2("tblClient", hashMap, hashSet, hashSet2);
        // Reads the live description of tblClient from the open database through q1.e_2.a, so it
        // can be set against the expected one built just above.
        q1.e_2 tableInfo2 = q1.e_2.a(supportDatabase, "tblClient");
        // The first table that differs ends the check and later tables are not examined. A result
        // therefore names only one mismatch, even when several tables differ.
        if (!tableInfo.equals(tableInfo2)) {
            // The message pairs the table name with its entity class and prints both descriptions,
            // Expected then Found, so the differing column, key or index can be compared side by
            // side. The false here, against the true in the final return, separates failure from
            // success.
            return new i0.g("tblClient(com.tallenix.app.db.entity.TblClient).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2, false);
        }

        // tblLicenseInfo has 17 columns. Its primary key is strLicenseNo, not intIdSeq, which is
        // why intIdSeq carries 0 in the fourth argument.
        HashMap hashMap2 = new HashMap(17);
        hashMap2.put("intIdSeq", new q1.a_2("intIdSeq", "INTEGER", true, 0, null, 1));
        hashMap2.put("strLicenseNo", new q1.a_2("strLicenseNo", "TEXT", true, 1, null, 1));
        hashMap2.put("strUuidClient", new q1.a_2("strUuidClient", "TEXT", true, 0, null, 1));
        hashMap2.put("strUsername", new q1.a_2("strUsername", "TEXT", true, 0, null, 1));
        hashMap2.put("bolVoided", new q1.a_2("bolVoided", "INTEGER", true, 0, null, 1));
        hashMap2.put("strProductType", new q1.a_2("strProductType", "TEXT", true, 0, null, 1));
        hashMap2.put("strPlatform", new q1.a_2("strPlatform", "TEXT", true, 0, null, 1));
        hashMap2.put("strOptions", new q1.a_2("strOptions", "TEXT", true, 0, null, 1));
        hashMap2.put("dtExpirationUtc", new q1.a_2("dtExpirationUtc", "INTEGER", false, 0, null, 1));
        hashMap2.put("strDeviceId", new q1.a_2("strDeviceId", "TEXT", true, 0, null, 1));
        hashMap2.put("strAccessKey", new q1.a_2("strAccessKey", "TEXT", false, 0, null, 1));
        hashMap2.put("intTransferCount", new q1.a_2("intTransferCount", "INTEGER", true, 0, null, 1));
        hashMap2.put("intMaxTransfer", new q1.a_2("intMaxTransfer", "INTEGER", true, 0, null, 1));
        hashMap2.put("dtCreationDateUtc", new q1.a_2("dtCreationDateUtc", "INTEGER", true, 0, null, 1));
        hashMap2.put("dtLastValidationUtc", new q1.a_2("dtLastValidationUtc", "INTEGER", false, 0, null, 1));
        hashMap2.put("intLicenseStatus", new q1.a_2("intLicenseStatus", "INTEGER", true, 0, null, 1));
        hashMap2.put("dtLastExpirationWarningUtc", new q1.a_2("dtLastExpirationWarningUtc", "INTEGER", false, 0, null, 1));
        HashSet hashSet3 = new HashSet(1);
        // Each q1.b_2 mirrors one FOREIGN KEY clause from createTables. Its arguments are the
        // referenced table, the ON DELETE action, the ON UPDATE action, the local column list and
        // the referenced column list.
        hashSet3.add(new q1.b_2("tblClient", "CASCADE", "NO ACTION", Arrays.asList("strUuidClient"), Arrays.asList("strUuid")));
        HashSet hashSet4 = new HashSet(1);
        // Each q1.d_2 mirrors one CREATE INDEX statement. Its arguments are the index name, false
        // where the statement has no UNIQUE, the indexed columns and one ASC per column.
        hashSet4.add(new q1.d_2("index_tblLicenseInfo_strUuidClient", false, Arrays.asList("strUuidClient"), Arrays.asList("ASC")));
        q1.e_2 tableInfo3 = new q1.e_2("tblLicenseInfo", hashMap2, hashSet3, hashSet4);
        q1.e_2 tableInfo4 = q1.e_2.a(supportDatabase, "tblLicenseInfo");
        if (!tableInfo3.equals(tableInfo4)) {
            return new i0.g("tblLicenseInfo(com.tallenix.app.db.entity.TblLicenseInfo).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfo4, false);
        }

        HashMap hashMap3 = new HashMap(9);
        hashMap3.put("strUuid", new q1.a_2("strUuid", "TEXT", true, 1, null, 1));
        hashMap3.put("strUuidClient", new q1.a_2("strUuidClient", "TEXT", true, 0, null, 1));
        hashMap3.put("strName", new q1.a_2("strName", "TEXT", true, 0, null, 1));
        hashMap3.put("strDesc", new q1.a_2("strDesc", "TEXT", true, 0, null, 1));
        hashMap3.put("strLocation", new q1.a_2("strLocation", "TEXT", true, 0, null, 1));
        hashMap3.put("strLicenseNo", new q1.a_2("strLicenseNo", "TEXT", true, 0, null, 1));
        hashMap3.put("bolDefault", new q1.a_2("bolDefault", "INTEGER", true, 0, null, 1));
        hashMap3.put("dtEventsPoolDateUtc", new q1.a_2("dtEventsPoolDateUtc", "INTEGER", true, 0, null, 1));
        hashMap3.put("dtCreationDateUtc", new q1.a_2("dtCreationDateUtc", "INTEGER", true, 0, null, 1));
        HashSet hashSet5 = new HashSet(1);
        hashSet5.add(new q1.b_2("tblClient", "CASCADE", "NO ACTION", Arrays.asList("strUuidClient"), Arrays.asList("strUuid")));
        HashSet hashSet6 = new HashSet(1);
        hashSet6.add(new q1.d_2("index_tblEventsPool_strUuidClient", false, Arrays.asList("strUuidClient"), Arrays.asList("ASC")));
        q1.e_2 tableInfo5 = new q1.e_2("tblEventsPool", hashMap3, hashSet5, hashSet6);
        q1.e_2 tableInfo6 = q1.e_2.a(supportDatabase, "tblEventsPool");
        if (!tableInfo5.equals(tableInfo6)) {
            return new i0.g("tblEventsPool(com.tallenix.app.db.entity.TblEventsPool).\n Expected:\n" + tableInfo5 + "\n Found:\n" + tableInfo6, false);
        }

        // tblEvent hangs off tblEventsPool through strUuidEventsPool. The chain of such keys runs
        // tblClient, tblEventsPool, tblEvent, tblLottery, and from tblLottery on to tblDraw,
        // tblTicketConfig, tblTicketSold and tblTicketSoldSum.
        HashMap hashMap4 = new HashMap(7);
        hashMap4.put("strUuid", new q1.a_2("strUuid", "TEXT", true, 1, null, 1));
        hashMap4.put("strUuidEventsPool", new q1.a_2("strUuidEventsPool", "TEXT", true, 0, null, 1));
        hashMap4.put("strName", new q1.a_2("strName", "TEXT", true, 0, null, 1));
        hashMap4.put("strDesc", new q1.a_2("strDesc", "TEXT", true, 0, null, 1));
        hashMap4.put("strLocation", new q1.a_2("strLocation", "TEXT", true, 0, null, 1));
        hashMap4.put("dtEventDateUtc", new q1.a_2("dtEventDateUtc", "INTEGER", true, 0, null, 1));
        hashMap4.put("dtCreationDateUtc", new q1.a_2("dtCreationDateUtc", "INTEGER", true, 0, null, 1));
        HashSet hashSet7 = new HashSet(1);
        hashSet7.add(new q1.b_2("tblEventsPool", "CASCADE", "NO ACTION", Arrays.asList("strUuidEventsPool"), Arrays.asList("strUuid")));
        HashSet hashSet8 = new HashSet(1);
        hashSet8.add(new q1.d_2("index_tblEvent_strUuidEventsPool", false, Arrays.asList("strUuidEventsPool"), Arrays.asList("ASC")));
        q1.e_2 tableInfo7 = new q1.e_2("tblEvent", hashMap4, hashSet7, hashSet8);
        q1.e_2 tableInfo8 = q1.e_2.a(supportDatabase, "tblEvent");
        if (!tableInfo7.equals(tableInfo8)) {
            return new i0.g("tblEvent(com.tallenix.app.db.entity.TblEvent).\n Expected:\n" + tableInfo7 + "\n Found:\n" + tableInfo8, false);
        }

        HashMap hashMap5 = new HashMap(17);
        hashMap5.put("strUuid", new q1.a_2("strUuid", "TEXT", true, 1, null, 1));
        hashMap5.put("strUuidEvent", new q1.a_2("strUuidEvent", "TEXT", true, 0, null, 1));
        hashMap5.put("strName", new q1.a_2("strName", "TEXT", true, 0, null, 1));
        hashMap5.put("strDesc", new q1.a_2("strDesc", "TEXT", true, 0, null, 1));
        hashMap5.put("strLocation", new q1.a_2("strLocation", "TEXT", true, 0, null, 1));
        hashMap5.put("strComment", new q1.a_2("strComment", "TEXT", true, 0, null, 1));
        hashMap5.put("dtLotteryDateUtc", new q1.a_2("dtLotteryDateUtc", "INTEGER", true, 0, null, 1));
        hashMap5.put("param", new q1.a_2("param", "TEXT", true, 0, null, 1));
        hashMap5.put("intStatus", new q1.a_2("intStatus", "INTEGER", true, 0, null, 1));
        hashMap5.put("bolHasBeenAutoClosed", new q1.a_2("bolHasBeenAutoClosed", "INTEGER", true, 0, null, 1));
        hashMap5.put("intConsumedTimeMs", new q1.a_2("intConsumedTimeMs", "INTEGER", true, 0, null, 1));
        hashMap5.put("dtLastStart", new q1.a_2("dtLastStart", "INTEGER", false, 0, null, 1));
        hashMap5.put("bolPublished", new q1.a_2("bolPublished", "INTEGER", true, 0, null, 1));
        hashMap5.put("intSymbolNo", new q1.a_2("intSymbolNo", "INTEGER", true, 0, null, 1));
        hashMap5.put("strUsernameOwner", new q1.a_2("strUsernameOwner", "TEXT", true, 0, null, 1));
        hashMap5.put("intDaysLastSalesPurge", new q1.a_2("intDaysLastSalesPurge", "INTEGER", true, 0, null, 1));
        hashMap5.put("dtCreationDateUtc", new q1.a_2("dtCreationDateUtc", "INTEGER", true, 0, null, 1));
        HashSet hashSet9 = new HashSet(1);
        hashSet9.add(new q1.b_2("tblEvent", "CASCADE", "NO ACTION", Arrays.asList("strUuidEvent"), Arrays.asList("strUuid")));
        HashSet hashSet10 = new HashSet(1);
        hashSet10.add(new q1.d_2("index_tblLottery_strUuidEvent", false, Arrays.asList("strUuidEvent"), Arrays.asList("ASC")));
        q1.e_2 tableInfo9 = new q1.e_2("tblLottery", hashMap5, hashSet9, hashSet10);
        q1.e_2 tableInfo10 = q1.e_2.a(supportDatabase, "tblLottery");
        if (!tableInfo9.equals(tableInfo10)) {
            return new i0.g("tblLottery(com.tallenix.app.db.entity.TblLottery).\n Expected:\n" + tableInfo9 + "\n Found:\n" + tableInfo10, false);
        }

        // tblDraw is the table the instance helpers below read and write. Its 16 column names are
        // the same names getDraw and getDrawsByLottery look up by name, so renaming one means
        // changing this map, createTables and both readers together.
        HashMap hashMap6 = new HashMap(16);
        hashMap6.put("strUuid", new q1.a_2("strUuid", "TEXT", true, 1, null, 1));
        hashMap6.put("strUuidLottery", new q1.a_2("strUuidLottery", "TEXT", true, 0, null, 1));
        hashMap6.put("intDrawNo", new q1.a_2("intDrawNo", "INTEGER", true, 0, null, 1));
        hashMap6.put("param", new q1.a_2("param", "TEXT", true, 0, null, 1));
        hashMap6.put("strName", new q1.a_2("strName", "TEXT", true, 0, null, 1));
        hashMap6.put("strDesc", new q1.a_2("strDesc", "TEXT", true, 0, null, 1));
        hashMap6.put("dblEditableAmountToWin", new q1.a_2("dblEditableAmountToWin", "REAL", false, 0, null, 1));
        hashMap6.put("strWinTicketsGrpRefId", new q1.a_2("strWinTicketsGrpRefId", "TEXT", true, 0, null, 1));
        hashMap6.put("strWinnerTicketNo", new q1.a_2("strWinnerTicketNo", "TEXT", true, 0, null, 1));
        hashMap6.put("dblAmountWon", new q1.a_2("dblAmountWon", "REAL", false, 0, null, 1));
        hashMap6.put("bolUnclaimedTicket", new q1.a_2("bolUnclaimedTicket", "INTEGER", true, 0, null, 1));
        hashMap6.put("strWinnerName", new q1.a_2("strWinnerName", "TEXT", true, 0, null, 1));
        hashMap6.put("strWinnerPhone", new q1.a_2("strWinnerPhone", "TEXT", true, 0, null, 1));
        hashMap6.put("strWinnerNote", new q1.a_2("strWinnerNote", "TEXT", true, 0, null, 1));
        hashMap6.put("dtWinnerDateSoldUtc", new q1.a_2("dtWinnerDateSoldUtc", "INTEGER", true, 0, null, 1));
        hashMap6.put("dtCreationDateUtc", new q1.a_2("dtCreationDateUtc", "INTEGER", true, 0, null, 1));
        HashSet hashSet11 = new HashSet(1);
        hashSet11.add(new q1.b_2("tblLottery", "CASCADE", "NO ACTION", Arrays.asList("strUuidLottery"), Arrays.asList("strUuid")));
        HashSet hashSet12 = new HashSet(1);
        hashSet12.add(new q1.d_2("index_tblDraw_strUuidLottery", false, Arrays.asList("strUuidLottery"), Arrays.asList("ASC")));
        q1.e_2 tableInfo11 = new q1.e_2("tblDraw", hashMap6, hashSet11, hashSet12);
        q1.e_2 tableInfo12 = q1.e_2.a(supportDatabase, "tblDraw");
        if (!tableInfo11.equals(tableInfo12)) {
            return new i0.g("tblDraw(com.tallenix.app.db.entity.TblDraw).\n Expected:\n" + tableInfo11 + "\n Found:\n" + tableInfo12, false);
        }

        HashMap hashMap7 = new HashMap(6);
        hashMap7.put("strUuid", new q1.a_2("strUuid", "TEXT", true, 1, null, 1));
        hashMap7.put("strUuidLottery", new q1.a_2("strUuidLottery", "TEXT", true, 0, null, 1));
        hashMap7.put("intButtonNo", new q1.a_2("intButtonNo", "INTEGER", true, 0, null, 1));
        hashMap7.put("strDesc", new q1.a_2("strDesc", "TEXT", true, 0, null, 1));
        hashMap7.put("intNumberTickets", new q1.a_2("intNumberTickets", "INTEGER", true, 0, null, 1));
        hashMap7.put("dblPrice", new q1.a_2("dblPrice", "REAL", true, 0, null, 1));
        HashSet hashSet13 = new HashSet(1);
        hashSet13.add(new q1.b_2("tblLottery", "CASCADE", "NO ACTION", Arrays.asList("strUuidLottery"), Arrays.asList("strUuid")));
        HashSet hashSet14 = new HashSet(1);
        hashSet14.add(new q1.d_2("index_tblTicketConfig_strUuidLottery", false, Arrays.asList("strUuidLottery"), Arrays.asList("ASC")));
        q1.e_2 tableInfo13 = new q1.e_2("tblTicketConfig", hashMap7, hashSet13, hashSet14);
        q1.e_2 tableInfo14 = q1.e_2.a(supportDatabase, "tblTicketConfig");
        if (!tableInfo13.equals(tableInfo14)) {
            return new i0.g("tblTicketConfig(com.tallenix.app.db.entity.TblTicketConfig).\n Expected:\n" + tableInfo13 + "\n Found:\n" + tableInfo14, false);
        }

        HashMap hashMap8 = new HashMap(19);
        hashMap8.put("strUuid", new q1.a_2("strUuid", "TEXT", true, 1, null, 1));
        hashMap8.put("strUuidLottery", new q1.a_2("strUuidLottery", "TEXT", true, 0, null, 1));
        hashMap8.put("strUuidTicketConfig", new q1.a_2("strUuidTicketConfig", "TEXT", true, 0, null, 1));
        hashMap8.put("strTicketsGrpRefId", new q1.a_2("strTicketsGrpRefId", "TEXT", true, 0, null, 1));
        hashMap8.put("strTicketRefId", new q1.a_2("strTicketRefId", "TEXT", true, 0, null, 1));
        hashMap8.put("intTicketNo", new q1.a_2("intTicketNo", "INTEGER", true, 0, null, 1));
        hashMap8.put("strFormattedTicketNo", new q1.a_2("strFormattedTicketNo", "TEXT", true, 0, null, 1));
        hashMap8.put("strDeviceId", new q1.a_2("strDeviceId", "TEXT", false, 0, null, 1));
        hashMap8.put("intPrintedCount", new q1.a_2("intPrintedCount", "INTEGER", true, 0, null, 1));
        hashMap8.put("intMisprintedCount", new q1.a_2("intMisprintedCount", "INTEGER", true, 0, null, 1));
        hashMap8.put("intPrintedCountBarrel", new q1.a_2("intPrintedCountBarrel", "INTEGER", true, 0, null, 1));
        hashMap8.put("intMisprintedCountBarrel", new q1.a_2("intMisprintedCountBarrel", "INTEGER", true, 0, null, 1));
        hashMap8.put("strWinnerName", new q1.a_2("strWinnerName", "TEXT", true, 0, null, 1));
        hashMap8.put("strWinnerPhone", new q1.a_2("strWinnerPhone", "TEXT", true, 0, null, 1));
        hashMap8.put("strWinnerNote", new q1.a_2("strWinnerNote", "TEXT", true, 0, null, 1));
        hashMap8.put("dtDateSoldUtc", new q1.a_2("dtDateSoldUtc", "INTEGER", true, 0, null, 1));
        hashMap8.put("bolWinningTicket", new q1.a_2("bolWinningTicket", "INTEGER", true, 0, null, 1));
        hashMap8.put("bolDeleted", new q1.a_2("bolDeleted", "INTEGER", true, 0, null, 1));
        hashMap8.put("bolDeletedAck", new q1.a_2("bolDeletedAck", "INTEGER", true, 0, null, 1));
        // tblTicketSold and tblTicketSoldSum each reference both tblLottery and tblTicketConfig,
        // so the expected key set holds two entries and the capacity is 2.
        HashSet hashSet15 = new HashSet(2);
        hashSet15.add(new q1.b_2("tblLottery", "CASCADE", "NO ACTION", Arrays.asList("strUuidLottery"), Arrays.asList("strUuid")));
        hashSet15.add(new q1.b_2("tblTicketConfig", "CASCADE", "NO ACTION", Arrays.asList("strUuidTicketConfig"), Arrays.asList("strUuid")));
        // Six indexes, two of them composite with strUuidLottery first; the capacity 6 matches the
        // count added below.
        HashSet hashSet16 = new HashSet(6);
        hashSet16.add(new q1.d_2("index_tblTicketSold_strUuidTicketConfig", false, Arrays.asList("strUuidTicketConfig"), Arrays.asList("ASC")));
        hashSet16.add(new q1.d_2("index_tblTicketSold_intTicketNo", false, Arrays.asList("intTicketNo"), Arrays.asList("ASC")));
        hashSet16.add(new q1.d_2("index_tblTicketSold_strTicketsGrpRefId", false, Arrays.asList("strTicketsGrpRefId"), Arrays.asList("ASC")));
        hashSet16.add(new q1.d_2("index_tblTicketSold_strUuidLottery", false, Arrays.asList("strUuidLottery"), Arrays.asList("ASC")));
        hashSet16.add(new q1.d_2("index_tblTicketSold_strUuidLottery_strFormattedTicketNo", false, Arrays.asList("strUuidLottery", "strFormattedTicketNo"), Arrays.asList("ASC", "ASC")));
        hashSet16.add(new q1.d_2("index_tblTicketSold_strUuidLottery_strTicketRefId", false, Arrays.asList("strUuidLottery", "strTicketRefId"), Arrays.asList("ASC", "ASC")));
        q1.e_2 tableInfo15 = new q1.e_2("tblTicketSold", hashMap8, hashSet15, hashSet16);
        q1.e_2 tableInfo16 = q1.e_2.a(supportDatabase, "tblTicketSold");
        if (!tableInfo15.equals(tableInfo16)) {
            return new i0.g("tblTicketSold(com.tallenix.app.db.entity.TblTicketSold).\n Expected:\n" + tableInfo15 + "\n Found:\n" + tableInfo16, false);
        }

        HashMap hashMap9 = new HashMap(5);
        hashMap9.put("strUuid", new q1.a_2("strUuid", "TEXT", true, 1, null, 1));
        hashMap9.put("strUuidLottery", new q1.a_2("strUuidLottery", "TEXT", true, 0, null, 1));
        hashMap9.put("strUuidTicketConfig", new q1.a_2("strUuidTicketConfig", "TEXT", true, 0, null, 1));
        hashMap9.put("intNbrOfHits", new q1.a_2("intNbrOfHits", "INTEGER", true, 0, null, 1));
        hashMap9.put("dtLastUpdateUtc", new q1.a_2("dtLastUpdateUtc", "INTEGER", true, 0, null, 1));
        HashSet hashSet17 = new HashSet(2);
        hashSet17.add(new q1.b_2("tblLottery", "CASCADE", "NO ACTION", Arrays.asList("strUuidLottery"), Arrays.asList("strUuid")));
        hashSet17.add(new q1.b_2("tblTicketConfig", "CASCADE", "NO ACTION", Arrays.asList("strUuidTicketConfig"), Arrays.asList("strUuid")));
        HashSet hashSet18 = new HashSet(3);
        hashSet18.add(new q1.d_2("index_tblTicketSoldSum_strUuidLottery", false, Arrays.asList("strUuidLottery"), Arrays.asList("ASC")));
        hashSet18.add(new q1.d_2("index_tblTicketSoldSum_strUuidTicketConfig", false, Arrays.asList("strUuidTicketConfig"), Arrays.asList("ASC")));
        hashSet18.add(new q1.d_2("index_tblTicketSoldSum_strUuidLottery_strUuidTicketConfig", false, Arrays.asList("strUuidLottery", "strUuidTicketConfig"), Arrays.asList("ASC", "ASC")));
        q1.e_2 tableInfo17 = new q1.e_2("tblTicketSoldSum", hashMap9, hashSet17, hashSet18);
        q1.e_2 tableInfo18 = q1.e_2.a(supportDatabase, "tblTicketSoldSum");
        if (!tableInfo17.equals(tableInfo18)) {
            return new i0.g("tblTicketSoldSum(com.tallenix.app.db.entity.TblTicketSoldSum).\n Expected:\n" + tableInfo17 + "\n Found:\n" + tableInfo18, false);
        }

        // tblPrinter is keyed by strAddress instead of a strUuid column and has no foreign keys,
        // so it stands outside the client-to-ticket chain.
        HashMap hashMap10 = new HashMap(9);
        hashMap10.put("strAddress", new q1.a_2("strAddress", "TEXT", true, 1, null, 1));
        hashMap10.put("intManufacturer", new q1.a_2("intManufacturer", "INTEGER", true, 0, null, 1));
        hashMap10.put("strModelName", new q1.a_2("strModelName", "TEXT", true, 0, null, 1));
        hashMap10.put("intModelIndex", new q1.a_2("intModelIndex", "INTEGER", true, 0, null, 1));
        hashMap10.put("intPrinterDpi", new q1.a_2("intPrinterDpi", "INTEGER", true, 0, null, 1));
        hashMap10.put("fltPrinterWidthMM", new q1.a_2("fltPrinterWidthMM", "REAL", true, 0, null, 1));
        hashMap10.put("intPrinterNbrCharPerLine", new q1.a_2("intPrinterNbrCharPerLine", "INTEGER", true, 0, null, 1));
        hashMap10.put("strPortSettings", new q1.a_2("strPortSettings", "TEXT", true, 0, null, 1));
        hashMap10.put("bolSelected", new q1.a_2("bolSelected", "INTEGER", true, 0, null, 1));
        HashSet hashSet19 = new HashSet(0);
        HashSet hashSet20 = new HashSet(0);
        q1.e_2 tableInfo19 = new q1.e_2("tblPrinter", hashMap10, hashSet19, hashSet20);
        q1.e_2 tableInfo20 = q1.e_2.a(supportDatabase, "tblPrinter");
        if (!tableInfo19.equals(tableInfo20)) {
            return new i0.g("tblPrinter(com.tallenix.app.db.entity.TblPrinter).\n Expected:\n" + tableInfo19 + "\n Found:\n" + tableInfo20, false);
        }

        // tblParam has three nullable text columns. Among its non-key columns, only strJsonValue
        // is NOT NULL.
        HashMap hashMap11 = new HashMap(5);
        hashMap11.put("strUuid", new q1.a_2("strUuid", "TEXT", true, 1, null, 1));
        hashMap11.put("strUsername", new q1.a_2("strUsername", "TEXT", false, 0, null, 1));
        hashMap11.put("strClassName", new q1.a_2("strClassName", "TEXT", false, 0, null, 1));
        hashMap11.put("strSubClassName", new q1.a_2("strSubClassName", "TEXT", false, 0, null, 1));
        hashMap11.put("strJsonValue", new q1.a_2("strJsonValue", "TEXT", true, 0, null, 1));
        HashSet hashSet21 = new HashSet(0);
        HashSet hashSet22 = new HashSet(0);
        q1.e_2 tableInfo21 = new q1.e_2("tblParam", hashMap11, hashSet21, hashSet22);
        q1.e_2 tableInfo22 = q1.e_2.a(supportDatabase, "tblParam");
        if (!tableInfo21.equals(tableInfo22)) {
            return new i0.g("tblParam(com.tallenix.app.db.entity.TblParam).\n Expected:\n" + tableInfo21 + "\n Found:\n" + tableInfo22, false);
        }

        HashMap hashMap12 = new HashMap(12);
        hashMap12.put("strUuid", new q1.a_2("strUuid", "TEXT", true, 1, null, 1));
        hashMap12.put("strLicenseNo", new q1.a_2("strLicenseNo", "TEXT", true, 0, null, 1));
        hashMap12.put("strDeviceId", new q1.a_2("strDeviceId", "TEXT", true, 0, null, 1));
        hashMap12.put("strUserId", new q1.a_2("strUserId", "TEXT", true, 0, null, 1));
        hashMap12.put("strOperType", new q1.a_2("strOperType", "TEXT", true, 0, null, 1));
        hashMap12.put("strSubOperType", new q1.a_2("strSubOperType", "TEXT", true, 0, null, 1));
        hashMap12.put("strElementType", new q1.a_2("strElementType", "TEXT", true, 0, null, 1));
        hashMap12.put("intVersion", new q1.a_2("intVersion", "INTEGER", true, 0, null, 1));
        hashMap12.put("strJsonOldValues", new q1.a_2("strJsonOldValues", "TEXT", true, 0, null, 1));
        hashMap12.put("strJsonNewValues", new q1.a_2("strJsonNewValues", "TEXT", true, 0, null, 1));
        hashMap12.put("dtCreationDateUtc", new q1.a_2("dtCreationDateUtc", "INTEGER", true, 0, null, 1));
        hashMap12.put("strComment", new q1.a_2("strComment", "TEXT", true, 0, null, 1));
        HashSet hashSet23 = new HashSet(0);
        // tblTransaction has no foreign keys, so the first set stays empty, and one index on
        // dtCreationDateUtc.
        HashSet hashSet24 = new HashSet(1);
        hashSet24.add(new q1.d_2("index_tblTransaction_dtCreationDateUtc", false, Arrays.asList("dtCreationDateUtc"), Arrays.asList("ASC")));
        q1.e_2 tableInfo23 = new q1.e_2("tblTransaction", hashMap12, hashSet23, hashSet24);
        q1.e_2 tableInfo24 = q1.e_2.a(supportDatabase, "tblTransaction");
        if (!tableInfo23.equals(tableInfo24)) {
            return new i0.g("tblTransaction(com.tallenix.app.db.entity.TblTransaction).\n Expected:\n" + tableInfo23 + "\n Found:\n" + tableInfo24, false);
        }

        // Reached only when all twelve tables matched; the message is null and the flag is true.
        return new i0.g((String) null, true);
    }

    /** Creates all tables and indices of the Room schema. */
    public static void createTables(u1.c_2 supportDatabase) {
        // Each parent table is created before the tables whose FOREIGN KEY clauses name it, and
        // each table before its indexes, in the same order validateSchema checks them. IF NOT
        // EXISTS makes a repeat run skip what already exists, but it does not change a table that
        // exists with a different column layout.
        supportDatabase.D("CREATE TABLE IF NOT EXISTS `tblClient` (`strUuid` TEXT NOT NULL, `strName` TEXT NOT NULL, `strEmail` TEXT NOT NULL, `strApiKey` TEXT NOT NULL, `intSymbolNo` INTEGER NOT NULL, `intNbrLotteryAllowed` INTEGER NOT NULL, `intNbrLotteryUsed` INTEGER NOT NULL, `dtCreationDateUtc` INTEGER NOT NULL, PRIMARY KEY(`strUuid`))");
        // Both keys point at tblClient with ON DELETE CASCADE. When SQLite enforces foreign keys,
        // deleting a client row also deletes its license rows.
        supportDatabase.D("CREATE TABLE IF NOT EXISTS `tblLicenseInfo` (`intIdSeq` INTEGER NOT NULL, `strLicenseNo` TEXT NOT NULL, `strUuidClient` TEXT NOT NULL, `strUsername` TEXT NOT NULL, `bolVoided` INTEGER NOT NULL, `strProductType` TEXT NOT NULL, `strPlatform` TEXT NOT NULL, `strOptions` TEXT NOT NULL, `dtExpirationUtc` INTEGER, `strDeviceId` TEXT NOT NULL, `strAccessKey` TEXT, `intTransferCount` INTEGER NOT NULL, `intMaxTransfer` INTEGER NOT NULL, `dtCreationDateUtc` INTEGER NOT NULL, `dtLastValidationUtc` INTEGER, `intLicenseStatus` INTEGER NOT NULL, `dtLastExpirationWarningUtc` INTEGER, PRIMARY KEY(`strLicenseNo`), FOREIGN KEY(`strUuidClient`) REFERENCES `tblClient`(`strUuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        supportDatabase.D("CREATE INDEX IF NOT EXISTS `index_tblLicenseInfo_strUuidClient` ON `tblLicenseInfo` (`strUuidClient`)");
        supportDatabase.D("CREATE TABLE IF NOT EXISTS `tblEventsPool` (`strUuid` TEXT NOT NULL, `strUuidClient` TEXT NOT NULL, `strName` TEXT NOT NULL, `strDesc` TEXT NOT NULL, `strLocation` TEXT NOT NULL, `strLicenseNo` TEXT NOT NULL, `bolDefault` INTEGER NOT NULL, `dtEventsPoolDateUtc` INTEGER NOT NULL, `dtCreationDateUtc` INTEGER NOT NULL, PRIMARY KEY(`strUuid`), FOREIGN KEY(`strUuidClient`) REFERENCES `tblClient`(`strUuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        supportDatabase.D("CREATE INDEX IF NOT EXISTS `index_tblEventsPool_strUuidClient` ON `tblEventsPool` (`strUuidClient`)");
        supportDatabase.D("CREATE TABLE IF NOT EXISTS `tblEvent` (`strUuid` TEXT NOT NULL, `strUuidEventsPool` TEXT NOT NULL, `strName` TEXT NOT NULL, `strDesc` TEXT NOT NULL, `strLocation` TEXT NOT NULL, `dtEventDateUtc` INTEGER NOT NULL, `dtCreationDateUtc` INTEGER NOT NULL, PRIMARY KEY(`strUuid`), FOREIGN KEY(`strUuidEventsPool`) REFERENCES `tblEventsPool`(`strUuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        supportDatabase.D("CREATE INDEX IF NOT EXISTS `index_tblEvent_strUuidEventsPool` ON `tblEvent` (`strUuidEventsPool`)");
        supportDatabase.D("CREATE TABLE IF NOT EXISTS `tblLottery` (`strUuid` TEXT NOT NULL, `strUuidEvent` TEXT NOT NULL, `strName` TEXT NOT NULL, `strDesc` TEXT NOT NULL, `strLocation` TEXT NOT NULL, `strComment` TEXT NOT NULL, `dtLotteryDateUtc` INTEGER NOT NULL, `param` TEXT NOT NULL, `intStatus` INTEGER NOT NULL, `bolHasBeenAutoClosed` INTEGER NOT NULL, `intConsumedTimeMs` INTEGER NOT NULL, `dtLastStart` INTEGER, `bolPublished` INTEGER NOT NULL, `intSymbolNo` INTEGER NOT NULL, `strUsernameOwner` TEXT NOT NULL, `intDaysLastSalesPurge` INTEGER NOT NULL, `dtCreationDateUtc` INTEGER NOT NULL, PRIMARY KEY(`strUuid`), FOREIGN KEY(`strUuidEvent`) REFERENCES `tblEvent`(`strUuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        supportDatabase.D("CREATE INDEX IF NOT EXISTS `index_tblLottery_strUuidEvent` ON `tblLottery` (`strUuidEvent`)");
        // In tblDraw only dblEditableAmountToWin and dblAmountWon lack NOT NULL. The readers below
        // turn a NULL in either column into a null Double.
        supportDatabase.D("CREATE TABLE IF NOT EXISTS `tblDraw` (`strUuid` TEXT NOT NULL, `strUuidLottery` TEXT NOT NULL, `intDrawNo` INTEGER NOT NULL, `param` TEXT NOT NULL, `strName` TEXT NOT NULL, `strDesc` TEXT NOT NULL, `dblEditableAmountToWin` REAL, `strWinTicketsGrpRefId` TEXT NOT NULL, `strWinnerTicketNo` TEXT NOT NULL, `dblAmountWon` REAL, `bolUnclaimedTicket` INTEGER NOT NULL, `strWinnerName` TEXT NOT NULL, `strWinnerPhone` TEXT NOT NULL, `strWinnerNote` TEXT NOT NULL, `dtWinnerDateSoldUtc` INTEGER NOT NULL, `dtCreationDateUtc` INTEGER NOT NULL, PRIMARY KEY(`strUuid`), FOREIGN KEY(`strUuidLottery`) REFERENCES `tblLottery`(`strUuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        supportDatabase.D("CREATE INDEX IF NOT EXISTS `index_tblDraw_strUuidLottery` ON `tblDraw` (`strUuidLottery`)");
        supportDatabase.D("CREATE TABLE IF NOT EXISTS `tblTicketConfig` (`strUuid` TEXT NOT NULL, `strUuidLottery` TEXT NOT NULL, `intButtonNo` INTEGER NOT NULL, `strDesc` TEXT NOT NULL, `intNumberTickets` INTEGER NOT NULL, `dblPrice` REAL NOT NULL, PRIMARY KEY(`strUuid`), FOREIGN KEY(`strUuidLottery`) REFERENCES `tblLottery`(`strUuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        supportDatabase.D("CREATE INDEX IF NOT EXISTS `index_tblTicketConfig_strUuidLottery` ON `tblTicketConfig` (`strUuidLottery`)");
        // Two cascading foreign keys. When SQLite enforces foreign keys, a sold-ticket row is
        // deleted when either its lottery row or its ticket-config row is deleted.
        supportDatabase.D("CREATE TABLE IF NOT EXISTS `tblTicketSold` (`strUuid` TEXT NOT NULL, `strUuidLottery` TEXT NOT NULL, `strUuidTicketConfig` TEXT NOT NULL, `strTicketsGrpRefId` TEXT NOT NULL, `strTicketRefId` TEXT NOT NULL, `intTicketNo` INTEGER NOT NULL, `strFormattedTicketNo` TEXT NOT NULL, `strDeviceId` TEXT, `intPrintedCount` INTEGER NOT NULL, `intMisprintedCount` INTEGER NOT NULL, `intPrintedCountBarrel` INTEGER NOT NULL, `intMisprintedCountBarrel` INTEGER NOT NULL, `strWinnerName` TEXT NOT NULL, `strWinnerPhone` TEXT NOT NULL, `strWinnerNote` TEXT NOT NULL, `dtDateSoldUtc` INTEGER NOT NULL, `bolWinningTicket` INTEGER NOT NULL, `bolDeleted` INTEGER NOT NULL, `bolDeletedAck` INTEGER NOT NULL, PRIMARY KEY(`strUuid`), FOREIGN KEY(`strUuidLottery`) REFERENCES `tblLottery`(`strUuid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`strUuidTicketConfig`) REFERENCES `tblTicketConfig`(`strUuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        supportDatabase.D("CREATE INDEX IF NOT EXISTS `index_tblTicketSold_strUuidTicketConfig` ON `tblTicketSold` (`strUuidTicketConfig`)");
        supportDatabase.D("CREATE INDEX IF NOT EXISTS `index_tblTicketSold_intTicketNo` ON `tblTicketSold` (`intTicketNo`)");
        supportDatabase.D("CREATE INDEX IF NOT EXISTS `index_tblTicketSold_strTicketsGrpRefId` ON `tblTicketSold` (`strTicketsGrpRefId`)");
        supportDatabase.D("CREATE INDEX IF NOT EXISTS `index_tblTicketSold_strUuidLottery` ON `tblTicketSold` (`strUuidLottery`)");
        // Both composite indexes lead with strUuidLottery. SQLite can therefore also use them for
        // lookups on strUuidLottery alone, as well as for lottery plus formatted number or lottery
        // plus ref id.
        supportDatabase.D("CREATE INDEX IF NOT EXISTS `index_tblTicketSold_strUuidLottery_strFormattedTicketNo` ON `tblTicketSold` (`strUuidLottery`, `strFormattedTicketNo`)");
        supportDatabase.D("CREATE INDEX IF NOT EXISTS `index_tblTicketSold_strUuidLottery_strTicketRefId` ON `tblTicketSold` (`strUuidLottery`, `strTicketRefId`)");
        supportDatabase.D("CREATE TABLE IF NOT EXISTS `tblTicketSoldSum` (`strUuid` TEXT NOT NULL, `strUuidLottery` TEXT NOT NULL, `strUuidTicketConfig` TEXT NOT NULL, `intNbrOfHits` INTEGER NOT NULL, `dtLastUpdateUtc` INTEGER NOT NULL, PRIMARY KEY(`strUuid`), FOREIGN KEY(`strUuidLottery`) REFERENCES `tblLottery`(`strUuid`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`strUuidTicketConfig`) REFERENCES `tblTicketConfig`(`strUuid`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        supportDatabase.D("CREATE INDEX IF NOT EXISTS `index_tblTicketSoldSum_strUuidLottery` ON `tblTicketSoldSum` (`strUuidLottery`)");
        supportDatabase.D("CREATE INDEX IF NOT EXISTS `index_tblTicketSoldSum_strUuidTicketConfig` ON `tblTicketSoldSum` (`strUuidTicketConfig`)");
        supportDatabase.D("CREATE INDEX IF NOT EXISTS `index_tblTicketSoldSum_strUuidLottery_strUuidTicketConfig` ON `tblTicketSoldSum` (`strUuidLottery`, `strUuidTicketConfig`)");
        supportDatabase.D("CREATE TABLE IF NOT EXISTS `tblPrinter` (`strAddress` TEXT NOT NULL, `intManufacturer` INTEGER NOT NULL, `strModelName` TEXT NOT NULL, `intModelIndex` INTEGER NOT NULL, `intPrinterDpi` INTEGER NOT NULL, `fltPrinterWidthMM` REAL NOT NULL, `intPrinterNbrCharPerLine` INTEGER NOT NULL, `strPortSettings` TEXT NOT NULL, `bolSelected` INTEGER NOT NULL, PRIMARY KEY(`strAddress`))");
        supportDatabase.D("CREATE TABLE IF NOT EXISTS `tblParam` (`strUuid` TEXT NOT NULL, `strUsername` TEXT, `strClassName` TEXT, `strSubClassName` TEXT, `strJsonValue` TEXT NOT NULL, PRIMARY KEY(`strUuid`))");
        supportDatabase.D("CREATE TABLE IF NOT EXISTS `tblTransaction` (`strUuid` TEXT NOT NULL, `strLicenseNo` TEXT NOT NULL, `strDeviceId` TEXT NOT NULL, `strUserId` TEXT NOT NULL, `strOperType` TEXT NOT NULL, `strSubOperType` TEXT NOT NULL, `strElementType` TEXT NOT NULL, `intVersion` INTEGER NOT NULL, `strJsonOldValues` TEXT NOT NULL, `strJsonNewValues` TEXT NOT NULL, `dtCreationDateUtc` INTEGER NOT NULL, `strComment` TEXT NOT NULL, PRIMARY KEY(`strUuid`))");
        supportDatabase.D("CREATE INDEX IF NOT EXISTS `index_tblTransaction_dtCreationDateUtc` ON `tblTransaction` (`dtCreationDateUtc`)");
        // room_master_table holds the schema identity string, which is written into it on the next
        // line.
        supportDatabase.D("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites a row with the same id instead of failing, so running
        // createTables again still leaves one row with this hash string.
        supportDatabase.D("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '97560035163ad611dfd17bc8c65695f7')");
    }

    /**
     * Looks up one draw by primary key and maps its columns by hand. It returns null when no row
     * matches, so callers must handle a missing draw. target must be an AppDatabase.
     */
    public TblDraw getDraw(String str) {
        // The DAO's database field is cast back to AppDatabase. The query below runs against the
        // database directly rather than through a DrawDao method.
        AppDatabase appDatabase = (AppDatabase) ((AppDatabase) this.target).drawDao().database;
        // The leading 1 equals the number of ? placeholders in the SQL and the position bound just
        // below.
        n_2 query = n_2.a(1, "SELECT * FROM TblDraw WHERE strUuid = ?");
        // A null uuid goes through g(1) instead of f(1, str); both branches act on position 1
        // before the query runs.
        if (str == null) {
            query.g(1);
        } else {
            query.f(1, str);
        }
        appDatabase.b();
        // The returned Cursor is read inside the try below, so the finally block reaches it on
        // both success and failure.
        Cursor cursor = AppUtils.query(appDatabase, query);
        TblDraw draw;
        try {
            // Column positions are resolved by name once, before any row is read, so the reads
            // below do not depend on the column order that SELECT * produces.
            int indexUuid = BindingAdapters.getColumnIndexOrThrow(cursor, "strUuid");
            int indexUuidLottery = BindingAdapters.getColumnIndexOrThrow(cursor, "strUuidLottery");
            int indexDrawNo = BindingAdapters.getColumnIndexOrThrow(cursor, "intDrawNo");
            int indexParam = BindingAdapters.getColumnIndexOrThrow(cursor, "param");
            int indexName = BindingAdapters.getColumnIndexOrThrow(cursor, "strName");
            int indexDesc = BindingAdapters.getColumnIndexOrThrow(cursor, "strDesc");
            int indexEditableAmountToWin = BindingAdapters.getColumnIndexOrThrow(cursor, "dblEditableAmountToWin");
            int indexWinTicketsGrpRefId = BindingAdapters.getColumnIndexOrThrow(cursor, "strWinTicketsGrpRefId");
            int indexWinnerTicketNo = BindingAdapters.getColumnIndexOrThrow(cursor, "strWinnerTicketNo");
            int indexAmountWon = BindingAdapters.getColumnIndexOrThrow(cursor, "dblAmountWon");
            int indexUnclaimedTicket = BindingAdapters.getColumnIndexOrThrow(cursor, "bolUnclaimedTicket");
            int indexWinnerName = BindingAdapters.getColumnIndexOrThrow(cursor, "strWinnerName");
            int indexWinnerPhone = BindingAdapters.getColumnIndexOrThrow(cursor, "strWinnerPhone");
            int indexWinnerNote = BindingAdapters.getColumnIndexOrThrow(cursor, "strWinnerNote");
            int indexWinnerDateSoldUtc = BindingAdapters.getColumnIndexOrThrow(cursor, "dtWinnerDateSoldUtc");
            int indexCreationDateUtc = BindingAdapters.getColumnIndexOrThrow(cursor, "dtCreationDateUtc");
            // Stays null unless the cursor has a first row. Because strUuid is the primary key, at
            // most one row can match.
            draw = null;
            if (cursor.moveToFirst()) {
                String uuid = cursor.isNull(indexUuid) ? null : cursor.getString(indexUuid);
                String uuidLottery = cursor.isNull(indexUuidLottery) ? null : cursor.getString(indexUuidLottery);
                Integer drawNo = cursor.isNull(indexDrawNo) ? null : Integer.valueOf(cursor.getInt(indexDrawNo));
                DrawParam param = DrawParamConverter.toDrawParam(cursor.isNull(indexParam) ? null : cursor.getString(indexParam));
                String name = cursor.isNull(indexName) ? null : cursor.getString(indexName);
                String desc = cursor.isNull(indexDesc) ? null : cursor.getString(indexDesc);
                // The constructor takes six fields: uuid, lottery uuid, draw number, name,
                // description and the converted param. The remaining ten columns are set one by
                // one afterwards.
                draw = new TblDraw(uuid, uuidLottery, drawNo, name, desc, param);
                // A NULL REAL becomes a null Double rather than 0.0, so an unset amount stays
                // distinguishable from a zero amount.
                draw.setDblEditableAmountToWin(cursor.isNull(indexEditableAmountToWin) ? null : Double.valueOf(cursor.getDouble(indexEditableAmountToWin)));
                draw.setStrWinTicketsGrpRefId(cursor.isNull(indexWinTicketsGrpRefId) ? null : cursor.getString(indexWinTicketsGrpRefId));
                draw.setStrWinnerTicketNo(cursor.isNull(indexWinnerTicketNo) ? null : cursor.getString(indexWinnerTicketNo));
                draw.setDblAmountWon(cursor.isNull(indexAmountWon) ? null : Double.valueOf(cursor.getDouble(indexAmountWon)));
                Integer unclaimedTicket = cursor.isNull(indexUnclaimedTicket) ? null : Integer.valueOf(cursor.getInt(indexUnclaimedTicket));
                // The flag is stored as an INTEGER. 0 maps to false and any other value, for
                // example 1 or 2, maps to true; NULL stays null.
                draw.setBolUnclaimedTicket(unclaimedTicket == null ? null : Boolean.valueOf(unclaimedTicket.intValue() != 0));
                draw.setStrWinnerName(cursor.isNull(indexWinnerName) ? null : cursor.getString(indexWinnerName));
                draw.setStrWinnerPhone(cursor.isNull(indexWinnerPhone) ? null : cursor.getString(indexWinnerPhone));
                draw.setStrWinnerNote(cursor.isNull(indexWinnerNote) ? null : cursor.getString(indexWinnerNote));
                // Date columns are read as Long and handed to DateConverter.toDate; a NULL is
                // passed on as null.
                draw.setDtWinnerDateSoldUtc(DateConverter.toDate(cursor.isNull(indexWinnerDateSoldUtc) ? null : Long.valueOf(cursor.getLong(indexWinnerDateSoldUtc))));
                draw.setDtCreationDateUtc(DateConverter.toDate(cursor.isNull(indexCreationDateUtc) ? null : Long.valueOf(cursor.getLong(indexCreationDateUtc))));
            }
        } finally {
            // Runs whether the mapping succeeded or threw: the cursor is closed first, then C() is
            // called on the query.
            cursor.close();
            query.C();
        }
        return draw;
    }

    /**
     * Binds the lottery uuid but reads no rows itself. It hands the table name and a
     * DrawQueryCallable, wrapping the DAO and the query, to the database's d.a and returns what
     * d.a builds.
     */
    public q_2 observeDrawsByLottery(String str) {
        DrawDao drawDao = ((AppDatabase) this.target).drawDao();
        // The SQL writes TblDraw while createTables uses tblDraw; SQLite matches table names
        // without regard to case, so both refer to the same table. ORDER BY intDrawNo fixes the
        // row order.
        n_2 query = n_2.a(1, "SELECT * FROM TblDraw WHERE strUuidLottery = ? ORDER BY intDrawNo");
        if (str == null) {
            query.g(1);
        } else {
            query.f(1, str);
        }
        return ((AppDatabase) drawDao.database).d.a(new String[] { "TblDraw" }, new DrawQueryCallable(drawDao, query, 0));
    }

    /**
     * executePendingTransactions runs fragment transactions already committed on the activity's
     * support FragmentManager immediately, instead of at the next scheduled pass; target must be a
     * FragmentActivity.
     */
    public void refreshData() {
        ((androidx.fragment.app.FragmentActivity) this.target).getSupportFragmentManager().executePendingTransactions();
    }

    /**
     * Handles one detection result. target is the BarcodeScanFragment, and actionAdapter.target
     * holds a SparseArray of Barcode objects, of which only the entry at index 0 is used.
     */
    public void onBarcodeDetected(ActionAdapter actionAdapter) {
        BarcodeScanFragment barcodeScanFragment = (BarcodeScanFragment) this.target;
        // isActive gates the whole method: while it is false, no value is read and no message is
        // sent.
        if (!barcodeScanFragment.isActive)
            return;
        // An empty array means nothing was recognised, and it is ignored without touching
        // lastBarcode.
        if (((SparseArray) actionAdapter.target).size() != 0) {
            // A barcode whose email field is set contributes its address; any other barcode
            // contributes displayValue. Either value overwrites the fragment's lastBarcode.
            if (((Barcode) ((SparseArray) actionAdapter.target).valueAt(0)).email != null) {
                ((BarcodeScanFragment) this.target).lastBarcode =
                        ((Barcode) ((SparseArray) actionAdapter.target).valueAt(0)).email.address;
            } else {
                ((BarcodeScanFragment) this.target).lastBarcode =
                        ((Barcode) ((SparseArray) actionAdapter.target).valueAt(0)).displayValue;
            }
            // Null or empty text sends no message and leaves isActive unchanged.
            if (((BarcodeScanFragment) this.target).lastBarcode != null &&
                    !((BarcodeScanFragment) this.target).lastBarcode.equals("")) {
                // scanType 1 switches scanning off after the first usable value, so later
                // detections stop at the isActive check. With any other scanType, each later
                // usable detection sends another message.
                if (((BarcodeScanFragment) this.target).scanType.intValue() == 1) {
                    ((BarcodeScanFragment) this.target).isActive = Boolean.valueOf(false);
                }
                // The text travels in Message.obj to the fragment's mainHandler; the other Message
                // fields keep their defaults.
                Message message = new Message();
                message.obj = ((BarcodeScanFragment) this.target).lastBarcode;
                ((BarcodeScanFragment) this.target).mainHandler.sendMessage(message);
            }
        }
    }

    /**
     * Writes one changed TblDraw through the DAO's update adapter and returns the int that its f
     * call reports. target must be an AppDatabase.
     */
    public int updateDraw(TblDraw tblDraw) {
        DrawDao drawDao = ((AppDatabase) this.target).drawDao();
        AppDatabase appDatabase = (AppDatabase) drawDao.database;
        appDatabase.b();
        // b() and c() run before the write. w() is reached only if f returns without throwing,
        // while p() in the finally block runs in both cases, so a failed update still passes
        // through p() before the exception propagates.
        appDatabase.c();
        int updatedRows;
        try {
            updatedRows = ((DeleteOrUpdateAdapter) drawDao.updateAdapter).f(tblDraw);
            appDatabase.w();
        } finally {
            appDatabase.p();
        }
        return updatedRows;
    }

    @Override
    public void onMessage(String str) {
        // type picks the receiver. 1 reports through the holder's LotteryUiHandler, 5 through the
        // list fragment behind a ClickDispatcher, and 11 through TicketViewModel.messages; any
        // other value goes to RegistrationInfoFragment.
        switch (this.type) {
            // Fixed text is prepended to str before showError, so the shown text starts with the
            // name of the call that failed.
            case 1:
                ((LotteryUiHandler) ((CallbackHolder) this.target).primary).showError(
                        "mParamRepository.updateAsync: " + str);
                return;
            // The work is wrapped in a DispatchTask carrying this object, the message, code 18 and
            // false, and passed to runOnUiThread on the fragment's h() result.
            case 5:
                ((LotteryListFragment) ((ClickDispatcher) this.target).target)
                        .h().runOnUiThread(new DispatchTask(this, str, 18, false));
                return;
            // Code 4 wraps the text in a UiEvent that is pushed into the view model's messages
            // holder through i.
            case 11:
                UiEvent uiEvent = new UiEvent(4, str);
                ((TicketViewModel) this.target).messages.i(uiEvent);
                return;
            // The default branch wraps the text in a TaskRunner with code 2 and passes it to
            // runOnUiThread on the registration fragment's h() result.
            default:
                ((RegistrationInfoFragment) this.target).h().runOnUiThread(
                        new TaskRunner(this, 2, str));
                return;
        }
    }

    @Override
    public void b(Uri uri) {
        ContentInfoHelper.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public k0.f_2 build() {
        return new k0.f_2(new MultiCallbackAdapter(((ContentInfo.Builder) this.target).build()));
    }

    @Override
    public void onStart() {
        // Type 2 only publishes a new UiEvent with code 3 on AdapterHolder.events; every other
        // type forwards to TicketSalesDelegate.onStart. onSuccess and onFailure use the same
        // split.
        switch (this.type) {
            case 2:
                ((AdapterHolder) this.target).events.i(new UiEvent(3, ""));
                return;
            default:
                ((TicketSalesDelegate) this.target).onStart();
                return;
        }
    }

    /**
     * Forwards the menu being closed to q on the d0_2 target.
     */
    @Override
    public void onCloseMenu(androidx.appcompat.view.menu.MenuBuilder appMenu, boolean z) {
        ((d0_2) this.target).q(appMenu);
    }

    @Override
    public void onSuccess(UiEvent uiEvent) {
        // Type 2 republishes the incoming event unchanged on AdapterHolder.events; other types
        // hand it to TicketSalesDelegate.onSuccess.
        switch (this.type) {
            case 2:
                ((AdapterHolder) this.target).events.i(uiEvent);
                return;
            default:
                ((TicketSalesDelegate) this.target).onSuccess(uiEvent);
                return;
        }
    }

    @Override
    public void onFailure(UiEvent uiEvent) {
        // Failures follow the same route as successes: AdapterHolder.events for type 2,
        // TicketSalesDelegate.onFailure otherwise.
        switch (this.type) {
            case 2:
                ((AdapterHolder) this.target).events.i(uiEvent);
                return;
            default:
                ((TicketSalesDelegate) this.target).onFailure(uiEvent);
                return;
        }
    }

    /**
     * Calls navigateUp twice on the MainActivity obtained from the fragment's R(), so one
     * completion triggers two navigate-up steps back to back.
     */
    @Override
    public void onDone() {
        ((MainActivity) ((LotteryStatusFragment) this.target).R()).navigateUp();
        ((MainActivity) ((LotteryStatusFragment) this.target).R()).navigateUp();
    }

    @Override
    public void onClientSelected(TblClient tblClient) {
        // Type 5 passes the client on with code 1. The fully qualified app.callbacks.DispatchTask
        // is required because app.task.DispatchTask is imported under the same simple name.
        switch (this.type) {
            case 5:
                AppUtils.processClient(1, tblClient, new app.callbacks.DispatchTask(5, this));
                return;
            // Fills the text returned by n with the used count, then the allowed count, so its two
            // placeholders must take them in that order; a client that used 3 of 10 yields 3 then
            // 10.
            default:
                ((RegistrationInfoFragment) this.target).binding.setDateText(String.format(((RegistrationInfoFragment) this.target).n(2132017500), tblClient.getIntNbrLotteryUsed(), tblClient.getIntNbrLotteryAllowed()));
                return;
        }
    }

    /**
     * Returns false and leaves the view alone for a zero velocity. Otherwise q() first flings with
     * 0, then fling gets the velocity truncated toward zero, so 1500.7f becomes 1500 and -0.9f
     * becomes 0.
     */
    @Override
    public boolean i(float f) {
        if (f == 0.0f)
            return false;
        q();
        ((NestedScrollView) this.target).fling((int) f);
        return true;
    }

    /**
     * Pushes the array as received into AdapterHolder.values through i.
     */
    @Override
    public void onError(String[] values) {
        ((AdapterHolder) this.target).values.i(values);
    }

    @Override
    public boolean onOpenSubMenu(androidx.appcompat.view.menu.MenuBuilder appMenu) {
        // The window callback may be absent, in which case nothing is notified; true is returned
        // either way.
        Window.Callback callback = ((d0_2) this.target).window.getCallback();
        if (callback != null) {
            callback.onMenuOpened(108, appMenu);
        }
        return true;
    }

    /**
     * Forwards both the event and the consumer to TicketSalesDelegate unchanged.
     */
    @Override
    public void onConfirm2(UiEvent uiEvent, Consumer consumer) {
        ((TicketSalesDelegate) this.target).onConfirm2(uiEvent, consumer);
    }

    /**
     * Publishes the event on AdapterHolder.events rather than delegating as onConfirm2 does.
     */
    @Override
    public void onConfirm(UiEvent uiEvent, Consumer consumer) {
        ((AdapterHolder) this.target).events.i(uiEvent);
    }

    @Override
    public void onRetry(UiEvent uiEvent) {
    }

    /**
     * Looks up the scaled vertical scroll factor for the NestedScrollView's context and negates
     * it, so a factor of 64 comes back as -64.
     */
    @Override
    public float o() {
        return -ViewConfigurationCompat.getScaledVerticalScrollFactor(ViewConfiguration.get(((NestedScrollView) this.target).getContext()), ((NestedScrollView) this.target).getContext());
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onTicketSold(TblTicketSold tblTicketSold) {
        // Builds a UiEvent with code 5 around a CallbackDispatcher holding two fixed int values,
        // one format argument and 18. The argument is the first 8 characters of the ticket group
        // ref id, for example 7c1e04ab from 7c1e04ab-55d2-49aa. A ref id shorter than 8 characters
        // makes substring throw StringIndexOutOfBoundsException before anything is published.
        UiEvent uiEvent = new UiEvent(5,
                new CallbackDispatcher(Integer.valueOf(2132017459),
                        Integer.valueOf(2132017258),
                        new Object[] {
                            tblTicketSold.getStrTicketsGrpRefId().substring(0, 8) },
                        18), null);
        ((TicketViewModel) this.target).messages.i(uiEvent);
    }

    /**
     * Zero-velocity fling on the NestedScrollView; i calls this before its own fling.
     */
    @Override
    public void q() {
        ((NestedScrollView) this.target).fling(0);
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void s(int i) {
        // Sets the flags on the held ContentInfo.Builder through ContentInfoHelper; like b and
        // setExtras, it needs the type 9 constructor.
        ContentInfoHelper.setFlags((ContentInfo.Builder) this.target, i);
    }

    @Override
    public void setExtras(Bundle bundle) {
        // Sets the extras Bundle on the same ContentInfo.Builder; build picks it up only if called
        // afterwards.
        ContentInfoHelper.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public void onItemClicked(int i) {
        switch (this.type) {
            // Type 8 asks before acting. The listener set through i is a DialogClickHandler
            // holding the clicked position, code 2 and this object; the one set through h is a
            // DialogButtonListener with code 7.
            case 8:
                b5.c_2 alertDialogBuilder =
                        new b5.c_2(((LotteryEditionDrawFragment) this.target).j());
                alertDialogBuilder.j(2132017348);
                alertDialogBuilder.g(2132017242);
                alertDialogBuilder.i(2132017875,
                        new DialogClickHandler(i, 2, this));
                alertDialogBuilder.h(2132017668, new DialogButtonListener(7));
                // The result of c() is shown at once; the answer arrives later through whichever
                // handler the pressed button carries.
                alertDialogBuilder.c().show();
                return;
            default:
                // Clicks are timed with wall-clock Date values, and the first click is always
                // accepted because lastUpdated starts null. After a click accepted at 10000 ms,
                // one at 10600 is dropped and one at 11000 is accepted. A dropped click does not
                // move lastUpdated, so the window counts from the last accepted click, and each
                // accepted click calls tryPrint with the position and true.
                Date date = new Date();
                // ignore repeated clicks within one second
                if (((LotteryTicketSalesFragment) this.target).lastUpdated == null || date.getTime() >= ((LotteryTicketSalesFragment) this.target).lastUpdated.getTime() + 1000) {
                    ((LotteryTicketSalesFragment) this.target).lastUpdated = date;
                    ((LotteryTicketSalesFragment) this.target).ticketSalesViewModel.tryPrint(i, true);
                }
                return;
        }
    }

    @Override
    public void onResult(int i) {
    }

    /**
     * Deletes by uuid using the DAO's prepared deleteStatement rather than SQL built here. The
     * statement from a() is bound, run with l(), and handed back through d in the finally block
     * after p(), so it is returned on both success and failure.
     */
    public void deleteDrawByUuid(String str) {
        DrawDao drawDao = ((AppDatabase) this.target).drawDao();
        AppDatabase appDatabase = (AppDatabase) drawDao.database;
        appDatabase.b();
        // Declared as o1.t_2 but holds the DAO's DeleteSqlStatement; the calls to a and d go
        // through that declared type.
        o1.t_2 deleteStatement = (DeleteSqlStatement) drawDao.deleteStatement;
        u1.j_2 sqlStatement = deleteStatement.a();
        if (str == null) {
            sqlStatement.g(1);
        } else {
            sqlStatement.f(1, str);
        }
        // c() comes after binding and before execution; w() is reached only if l() does not throw,
        // while p() runs regardless.
        appDatabase.c();
        try {
            sqlStatement.l();
            appDatabase.w();
        } finally {
            appDatabase.p();
            deleteStatement.d(sqlStatement);
        }
    }

    /**
     * Applies the same column mapping as getDraw to every draw of one lottery, in intDrawNo order.
     * When no row matches, it returns an empty list, not null.
     */
    public ArrayList getDrawsByLottery(String str) {
        AppDatabase appDatabase = (AppDatabase) ((AppDatabase) this.target).drawDao().database;
        n_2 query = n_2.a(1, "SELECT * FROM TblDraw WHERE strUuidLottery = ? ORDER BY intDrawNo");
        if (str == null) {
            query.g(1);
        } else {
            query.f(1, str);
        }
        appDatabase.b();
        Cursor cursor = AppUtils.query(appDatabase, query);
        ArrayList<TblDraw> arrayList;
        try {
            int indexUuid = BindingAdapters.getColumnIndexOrThrow(cursor, "strUuid");
            int indexUuidLottery = BindingAdapters.getColumnIndexOrThrow(cursor, "strUuidLottery");
            int indexDrawNo = BindingAdapters.getColumnIndexOrThrow(cursor, "intDrawNo");
            int indexParam = BindingAdapters.getColumnIndexOrThrow(cursor, "param");
            int indexName = BindingAdapters.getColumnIndexOrThrow(cursor, "strName");
            int indexDesc = BindingAdapters.getColumnIndexOrThrow(cursor, "strDesc");
            int indexEditableAmountToWin = BindingAdapters.getColumnIndexOrThrow(cursor, "dblEditableAmountToWin");
            int indexWinTicketsGrpRefId = BindingAdapters.getColumnIndexOrThrow(cursor, "strWinTicketsGrpRefId");
            int indexWinnerTicketNo = BindingAdapters.getColumnIndexOrThrow(cursor, "strWinnerTicketNo");
            int indexAmountWon = BindingAdapters.getColumnIndexOrThrow(cursor, "dblAmountWon");
            int indexUnclaimedTicket = BindingAdapters.getColumnIndexOrThrow(cursor, "bolUnclaimedTicket");
            int indexWinnerName = BindingAdapters.getColumnIndexOrThrow(cursor, "strWinnerName");
            int indexWinnerPhone = BindingAdapters.getColumnIndexOrThrow(cursor, "strWinnerPhone");
            int indexWinnerNote = BindingAdapters.getColumnIndexOrThrow(cursor, "strWinnerNote");
            int indexWinnerDateSoldUtc = BindingAdapters.getColumnIndexOrThrow(cursor, "dtWinnerDateSoldUtc");
            int indexCreationDateUtc = BindingAdapters.getColumnIndexOrThrow(cursor, "dtCreationDateUtc");
            // Sized from getCount so the list does not grow while filling; a count of 0 gives an
            // empty list that is returned as is.
            arrayList = new ArrayList<>(cursor.getCount());
            // Starting before the first row, moveToNext visits each row once, and its first call
            // lands on row 0.
            while (cursor.moveToNext()) {
                String uuid = cursor.isNull(indexUuid) ? null : cursor.getString(indexUuid);
                String uuidLottery = cursor.isNull(indexUuidLottery) ? null : cursor.getString(indexUuidLottery);
                Integer drawNo = cursor.isNull(indexDrawNo) ? null : Integer.valueOf(cursor.getInt(indexDrawNo));
                DrawParam param = DrawParamConverter.toDrawParam(cursor.isNull(indexParam) ? null : cursor.getString(indexParam));
                String name = cursor.isNull(indexName) ? null : cursor.getString(indexName);
                String desc = cursor.isNull(indexDesc) ? null : cursor.getString(indexDesc);
                TblDraw draw = new TblDraw(uuid, uuidLottery, drawNo, name, desc, param);
                draw.setDblEditableAmountToWin(cursor.isNull(indexEditableAmountToWin) ? null : Double.valueOf(cursor.getDouble(indexEditableAmountToWin)));
                draw.setStrWinTicketsGrpRefId(cursor.isNull(indexWinTicketsGrpRefId) ? null : cursor.getString(indexWinTicketsGrpRefId));
                draw.setStrWinnerTicketNo(cursor.isNull(indexWinnerTicketNo) ? null : cursor.getString(indexWinnerTicketNo));
                draw.setDblAmountWon(cursor.isNull(indexAmountWon) ? null : Double.valueOf(cursor.getDouble(indexAmountWon)));
                Integer unclaimedTicket = cursor.isNull(indexUnclaimedTicket) ? null : Integer.valueOf(cursor.getInt(indexUnclaimedTicket));
                draw.setBolUnclaimedTicket(unclaimedTicket == null ? null : Boolean.valueOf(unclaimedTicket.intValue() != 0));
                draw.setStrWinnerName(cursor.isNull(indexWinnerName) ? null : cursor.getString(indexWinnerName));
                draw.setStrWinnerPhone(cursor.isNull(indexWinnerPhone) ? null : cursor.getString(indexWinnerPhone));
                draw.setStrWinnerNote(cursor.isNull(indexWinnerNote) ? null : cursor.getString(indexWinnerNote));
                draw.setDtWinnerDateSoldUtc(DateConverter.toDate(cursor.isNull(indexWinnerDateSoldUtc) ? null : Long.valueOf(cursor.getLong(indexWinnerDateSoldUtc))));
                draw.setDtCreationDateUtc(DateConverter.toDate(cursor.isNull(indexCreationDateUtc) ? null : Long.valueOf(cursor.getLong(indexCreationDateUtc))));
                // Rows are appended in cursor order, which the ORDER BY makes ascending intDrawNo.
                arrayList.add(draw);
            }
        } finally {
            cursor.close();
            query.C();
        }
        return arrayList;
    }

    /**
     * Inserts one draw through the insert adapter's g. c() runs before the insert, w() runs only
     * if g does not throw, and p() runs in the finally block either way.
     */
    public void insertDraw(TblDraw tblDraw) {
        DrawDao drawDao = ((AppDatabase) this.target).drawDao();
        AppDatabase appDatabase = (AppDatabase) drawDao.database;
        appDatabase.b();
        appDatabase.c();
        try {
            ((EntityInsertAdapter) drawDao.insertAdapter).g(tblDraw);
            appDatabase.w();
        } finally {
            appDatabase.p();
        }
    }

    /**
     * The whole list goes to h inside one c(), w(), p() bracket rather than one bracket per draw.
     * If any element makes h throw, w() is skipped for the batch as a whole.
     */
    public void insertDraws(ArrayList list) {
        DrawDao drawDao = ((AppDatabase) this.target).drawDao();
        AppDatabase appDatabase = (AppDatabase) drawDao.database;
        appDatabase.b();
        appDatabase.c();
        try {
            ((EntityInsertAdapter) drawDao.insertAdapter).h(list);
            appDatabase.w();
        } finally {
            appDatabase.p();
        }
    }
}
