/*
 * Bundles many unrelated callbacks and helpers in one class, with the int kind fixed at
 * construction choosing which behaviour an instance performs. The three Object slots delegate,
 * payload and owner hold different types for each kind and are cast back at each use, so calling a
 * method on an instance of the wrong kind makes those casts throw. Sync kinds run API or restore
 * calls in onDone and report failures through onMessage with the API name as a prefix. Other kinds
 * post UPDATE or INSERT transactions through EventRepository, query TblEventsPool rows from Room,
 * step through regex matches, match emoji sequences against a trie, deliver barcode detections, or
 * measure and lay out constraint widgets.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.location.LocationManager;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.Editable;
import android.text.Selection;
import android.text.TextPaint;
import android.util.Log;
import android.util.SparseArray;
import android.view.KeyEvent;

import com.google.android.gms.internal.vision.b3_2;
import com.google.android.gms.internal.vision.r2_2;
import com.tallenix.app.BasicApp;
import com.tallenix.app.business.communication.models.EleCountByLicenseNoApiModel;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblEventsPool;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblTicketSold;
import com.tallenix.app.model.CompleteLottery;
import com.tallenix.app.ui.lottery.draw.LotteryDrawTicketFragment;

import analytics.AnalyticsHolder;
import app.async.ExceptionFormatter;
import app.async.UiTask;
import app.util.AppUtils;
import app.util.BindingAdapters;
import app.callbacks.ActionAdapter;
import app.callbacks.DrawSupport;
import app.callbacks.LotteryRepository;
import app.callbacks.LotteryUiHandler;
import app.callbacks.TicketActionHandler;
import app.callbacks.TicketPresenter;
import app.callbacks.TicketSalesDelegate;
import query.RoomQuery;
import app.zenrotra.ZenroTraTask;
import util.JsonMapper;
import app.license.CallbackRunner;
import app.lottery.ui.DrawResultFragment;
import app.listener.StatusListener;
import app.receipt.DrawViewModel;
import app.receipt.LotteryViewModel;
import app.receipt.ReceiptHelper;
import app.sales.LotteryCallback;
import app.sales.PrintListener;
import app.sync.DbTask;
import app.sync.SyncManager;
import app.task2.CallbackHolder;
import w0.n_2;
import w0.u_2;
import app.text.emoji.EmojiNode;
import app.text.emoji.EmojiPaintHolder;
import app.text.emoji.EmojiProcessor;
import app.text.emoji.EmojiSource;
import androidx.emoji2.text.EmojiSpan;
import app.text.emoji.util.EmojiConfig;
import androidx.core.graphics.PaintCompat;
import app.ui.callback.MessageCallback;
import app.ui.layout.WidgetContainer;
import app.ui.layout.WidgetNode;
import app.ui.layout.measure.LayoutMeasure;
import app.ui.layout.measurer.MeasurerCallback;
import app.util.LotteryUtils;
import app.util.CompatUtils;
import app.util.buffer.ByteReader;
import com.google.android.gms.common.internal.Preconditions;
import app.util.io.LocationCache;
import app.util.range.IntRange;
import app.util.regex.MatchCallback;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.vision.barcode.Barcode;
import app.vision.frame.BarcodeFrameInfo;
import callback.ConfirmListener;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;

import retrofit2.Response;

/**
 * Multi-purpose callback; {@code kind} selects which behaviour an instance performs.
 */
public final class CallbackDispatcher implements MessageCallback, ConfirmListener, LotteryCallback, app.sales.LotterySelectionCallback, app.status.UpdateListener {
   public static CallbackDispatcher sharedInstance;
   /**
    * Fixed at construction; every switch and every kind-specific method relies on it to decide how
    * delegate, payload and owner are cast.
    */
   public final int kind;
   /**
    * The meaning of the three Object slots depends on kind: for kind 2, delegate is a SyncManager,
    * owner a TicketPresenter and payload the event string. Each use casts them back, so they must
    * hold the types that kind expects.
    */
   public Object delegate;
   public Object payload;
   public Object owner;

   public CallbackDispatcher(int kind) {
      this.kind = kind;
   }

   /**
    * Argument order here is payload, owner, delegate. The overload below takes delegate first, so
    * choosing the other constructor silently swaps the slots.
    */
   public CallbackDispatcher(Object payload, Object owner, Object delegate, int kind) {
      super();
      this.kind = kind;
      this.payload = payload;
      this.owner = owner;
      this.delegate = delegate;
   }

   /**
    * The boolean only selects this overload over the one above; its value is not stored.
    */
   public CallbackDispatcher(Object delegate, Object payload, Object owner, int kind, boolean flag) {
      super();
      this.kind = kind;
      this.delegate = delegate;
      this.payload = payload;
      this.owner = owner;
   }

   /**
    * Kind 13 wraps one regex result: payload is the Matcher positioned on a match and owner is the
    * searched text. nextMatch and toMatchResult read both.
    */
   public CallbackDispatcher(Matcher matcher, CharSequence input) {
      this.kind = 13;
      this.payload = matcher;
      this.owner = input;
      this.delegate = new MatchCallback(this);
   }

   @Override
   public void onMessage(String details) {
      // Routes a failure text to the listener for this kind. Kinds 2 to 4 prefix the API call name
      // so the source stays visible, e.g. kind 3 with "timeout" yields
      // "mTicketSoldApi.getTicketSoldsByEvent: timeout".
      switch (this.kind) {
         case 2: {
            TicketPresenter presenter = (TicketPresenter) this.owner;
            String message = "mDrawApi.getDrawsByEvent: ".concat(details);
            ((ZenroTraTask) ((CallbackHolder) presenter.host).secondary).status = message;
            return;
         }
         case 3:
            ((LotteryUiHandler) this.owner).onMessage("mTicketSoldApi.getTicketSoldsByEvent: ".concat(details));
            return;
         case 4: {
            CallbackHolder holder = (CallbackHolder) this.owner;
            String message = "mEventsPoolApi.getCountByLicenseNo: ".concat(details);
            ((TicketActionHandler) holder.primary).onMessage(message);
            return;
         }
         // Kinds 7 and 8 hand the text to runOnUiThread so it is handled on the main thread. The
         // CallbackRunner mode (2 or 6) selects what is done with it there.
         case 7:
            ((DrawResultFragment) ((LotteryRepository) this.delegate).target).getHostActivity().runOnUiThread(new CallbackRunner(this, 2, details));
            return;
         case 8:
            ((LotteryDrawTicketFragment) this.delegate).getHostActivity().runOnUiThread(new CallbackRunner(this, 6, details));
            return;
         case 9:
            ((CallbackHolder) ((CallbackHolder) this.delegate).primary).onMessage(details);
            return;
         case 10:
            ((TicketActionHandler) this.owner).onMessage(details);
            return;
         case 11:
            ((ReceiptHelper) this.owner).onMessage(details);
            return;
         case 12:
            ((LotteryUiHandler) this.owner).onMessage(details);
            return;
         // Kind 14 drops the message.
         case 14:
            break;
         case 15:
            ((StatusListener) this.delegate).onMessage(details);
            break;
         // Every kind not listed above forwards to a TicketActionHandler held in delegate.
         default:
            ((TicketActionHandler) this.delegate).onMessage(details);
            return;
      }
   }

   @Override
   public void onDone() {
      // Performs the work for each kind and reports through the same listeners that onMessage uses
      // for that kind.
      switch (this.kind) {
         case 2: {
            TicketPresenter presenter = (TicketPresenter) this.owner;
            SyncManager syncManager = (SyncManager) this.delegate;

            // Restore failures are caught, not propagated. The message is built from a string
            // resource format with two slots: the API name, and the exception text joined by
            // newlines.
            try {
               syncManager.restoreDraws((String) this.payload, presenter);
            } catch (Exception e) {
               Object[] args = new Object[2];
               args[0] = "mDrawApi.getDrawsByEvent";
               String format = syncManager.app.getString(2132017846);
               args[1] = ExceptionFormatter.format(e, new StringBuilder(), "\n");
               String message = String.format(format, args);
               ((ZenroTraTask) ((CallbackHolder) presenter.host).secondary).status = message;
            }
            return;
         }
         case 3: {
            LotteryUiHandler handler = (LotteryUiHandler) this.owner;
            SyncManager syncManager = (SyncManager) this.delegate;

            try {
               syncManager.restoreTicketSolds((String) this.payload, handler);
            } catch (Exception e) {
               Object[] args = new Object[2];
               args[0] = "mTicketSoldApi.getTicketSoldsByEvent";
               String format = syncManager.app.getString(2132017846);
               args[1] = ExceptionFormatter.format(e, new StringBuilder(), "\n");
               handler.onMessage(String.format(format, args));
            }
            return;
         }
         case 4: {
            SyncManager syncManager = (SyncManager) this.delegate;
            CallbackHolder holder = (CallbackHolder) this.owner;
            TicketActionHandler handler = (TicketActionHandler) holder.primary;

            try {
               // Call.execute runs the request synchronously, so this blocks the calling thread
               // until the server answers or the call throws.
               Response response = syncManager.eventsPoolApi.countEventsPools((String) this.payload, syncManager.token).execute();
               // A non-2xx reply is not an exception: formatError turns it into a prefixed message
               // for the handler. A success passes the parsed count model to the holder.
               if (response.isSuccessful()) {
                  holder.onEleCountLoaded((EleCountByLicenseNoApiModel) response.body());
               } else {
                  handler.onMessage("mEventsPoolApi.getCountByLicenseNo: " + BindingAdapters.formatError(response));
               }
            } catch (Exception e) {
               handler.onMessage(String.format(syncManager.app.getString(2132017846), "mEventsPoolApi.getCountByLicenseNo",
                       ExceptionFormatter.format(e, new StringBuilder(), "\n")));
            }
            return;
         }
         case 7: {
            // Kind 7 records the amount-to-win change as an UPDATE on DRAWS, keyed by the uuid in
            // payload and tagged with the fragment's lottery name. It then refreshes the fragment
            // on the UI thread.
            EventRepository logger = EventRepository.getInstance();
            String uuid = (String) this.payload;
            String value = (String) this.owner;
            DrawResultFragment fragment = (DrawResultFragment) ((LotteryRepository) this.delegate).target;
            logger.postNewTransaction("UPDATE", "AMOUNT_TO_WIN", "DRAWS", uuid, value, fragment.lottery.getStrName());
            fragment.getHostActivity().runOnUiThread(new UiTask(20, this));
            return;
         }
         case 8: {
            TblDraw draw = (TblDraw) this.payload;
            String json = JsonMapper.getMapper().toJson(draw);
            // The single draw is wrapped as a one-element JSON array, e.g. {"a":1} becomes
            // [{"a":1}], the same shape the default branch posts.
            json = "[" + json + "]";
            EventRepository.getInstance().postNewTransaction("UPDATE", "CLAIM_INFO", "DRAWS", (String) this.owner, json, "");
            ((LotteryDrawTicketFragment) this.delegate).getHostActivity().runOnUiThread(new UiTask(23, this));
            return;
         }
         // The default kind posts the draw as DRAW_TICKET. It then marks the view model's selected
         // ticket as the winner, passing a TicketSalesDelegate built on this instance to receive
         // the outcome.
         default: {
            String str = "[" + JsonMapper.getMapper().toJson((TblDraw) this.payload) + "]";
            EventRepository.getInstance().postNewTransaction("UPDATE", "DRAW_TICKET", "DRAWS", (String) this.owner, str, "");
            ticket.DrawTicketViewModel dialogHost = (ticket.DrawTicketViewModel) ((CallbackHolder) this.delegate).secondary;
            dialogHost.setWinningTicket(dialogHost.selectedTicket, new TicketSalesDelegate(7, this));
            return;
         }
      }
   }

   private final void ignore(String message) {
   }

   @Override
   public void setLottery(TblLottery lottery) {
      // setLottery and saveLottery share one path.
      saveLottery(lottery);
   }

   @Override
   public void saveLottery(TblLottery lottery) {
      // The repository comes from the ReceiptPrinter delegate, and payload holds the stored
      // lottery. The incoming lottery travels inside the ReceiptHelper, which DbTask mode 16
      // reports to.
      LotteryRepository repository = (LotteryRepository) ((ReceiptPrinter) this.delegate).secondary;
      TblLottery storedLottery = (TblLottery) this.payload;
      ReceiptHelper helper = new ReceiptHelper(this, 9, lottery);
      // A fresh single-thread executor is created per call. Calling shutdown right after submit
      // lets the queued task finish and then ends the thread; the method returns before the
      // database work completes.
      ExecutorService executor = Executors.newSingleThreadExecutor();
      executor.submit(new DbTask(repository, storedLottery, helper, 16));
      executor.shutdown();
   }

   public IntRange toMatchResult() {
      // Valid only while payload is a Matcher with a current match. The matcher's start and end
      // offsets, end exclusive, are passed on to rangeOf.
      Matcher matcher = (Matcher) this.payload;
      return JsonMapper.rangeOf(matcher.start(), matcher.end());
   }

   /**
    * Decides whether the paint already draws the characters from start to end as one glyph. The
    * answer is cached in the low two bits of info.c so later calls skip the paint check: 1 means
    * no glyph, 2 means glyph, 0 means not yet checked.
    */
   public boolean isEmojiPresent(CharSequence sequence, int start, int end, u_2 info) {
      if ((info.c & 3) == 0) {
         EmojiSource source = (EmojiSource) this.delegate;
         ByteReader metadata = info.getMetadata();
         int offset = metadata.fieldOffset(8);
         if (offset != 0) {
            ((ByteBuffer) metadata.buffer).getShort(offset + metadata.position);
         }
         EmojiPaintHolder paintHolder = (EmojiPaintHolder) source;
         ThreadLocal builderCache = EmojiPaintHolder.builderCache;
         // The StringBuilder is cached per thread and cleared on each use, so concurrent callers
         // never share a buffer.
         if (builderCache.get() == null) {
            builderCache.set(new StringBuilder());
         }
         StringBuilder builder = (StringBuilder) builderCache.get();
         builder.setLength(0);

         // Copies the range char by char. start is a parameter copy, so the caller's offsets are
         // untouched.
         for (; start < end; start++) {
            builder.append(sequence.charAt(start));
         }

         TextPaint textPaint = paintHolder.textPaint;
         String text = builder.toString();
         int apiLevel = EmojiConfig.apiLevel;
         boolean hasGlyph = PaintCompat.hasGlyph(textPaint, text);
         // Bit value 4 is preserved while bits 0 and 1 are replaced: c=4 with a glyph becomes 6,
         // and 6 & 3 == 2 makes the method return true.
         int keptFlags = info.c & 4;
         info.c = hasGlyph ? keptFlags | 2 : keptFlags | 1;
      }

      return (info.c & 3) == 2;
   }

   public CallbackDispatcher nextMatch() {
      // Builds a fresh matcher on the same pattern and text rather than advancing the old one, so
      // this instance stays a fixed snapshot of its own match.
      CharSequence input = (CharSequence) this.owner;
      Matcher matcher = (Matcher) this.payload;
      // An empty match must advance by one to avoid matching the same position again.
      int nextStart = matcher.end() + (matcher.end() == matcher.start() ? 1 : 0);
      // An empty match at 4 in a 4-char text gives nextStart 5, which exceeds the length, so null
      // is returned.
      if (nextStart <= input.length()) {
         Matcher nextMatcher = matcher.pattern().matcher(input);
         if (!nextMatcher.find(nextStart)) {
            return null;
         }
         return new CallbackDispatcher(nextMatcher, input);
      }
      return null;
   }

   /**
    * Builds a complete lottery from the payload lottery, with default draws and ticket configs
    * derived through LotteryUtils. It posts the result as one INSERT transaction on
    * COMPLETE_LOTTERY, then signals the ReceiptHelper in owner.
    */
   public void saveCompleteLottery(String event) {
      ArrayList lotteries = new ArrayList<>();
      TblLottery lottery = (TblLottery) this.payload;
      lotteries.add(lottery);
      // LotteryUtils reads this static app field, so it must be set before the two create calls
      // below.
      LotteryUtils.app = (BasicApp) ((LotteryViewModel) this.delegate).requireApp().getApplicationContext();
      ArrayList draws = LotteryUtils.createDefaultDraws(lotteries);
      ArrayList ticketConfigs = LotteryUtils.createTicketConfigs(lotteries);
      CompleteLottery completeLottery = new CompleteLottery(lottery, ticketConfigs, draws);
      String json = JsonMapper.getMapper().toJson(completeLottery);
      String strName = lottery.getStrName();
      EventRepository.getInstance().postNewTransaction("INSERT", "", "COMPLETE_LOTTERY", "", json, strName);
      ReceiptHelper helper = (ReceiptHelper) this.owner;
      lottery.getStrUuid();
      helper.onDone();
   }

   public ArrayList getEventsPoolsByClientUuid(String clientUuid) {
      AppDatabase db = (AppDatabase) this.payload;
      // Returns newest pools first. The pooled query is released in finally together with the
      // cursor.
      RoomQuery query = RoomQuery.acquire(1, "SELECT * FROM TblEventsPool WHERE  strUuidClient = ? ORDER BY dtEventsPoolDateUtc DESC");
      // A null uuid binds SQL NULL. In SQL, strUuidClient = NULL is never true, so the result is
      // then an empty list.
      if (clientUuid == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, clientUuid);
      }

      // Room's guard that this blocking query is not run inside a suspending transaction.
      db.assertNotSuspendingTransaction();
      Cursor cursor = AppUtils.queryCursor(db, query);

      ArrayList arrayList;
      try {
         // Column indexes are resolved once by name before iterating, not per row.
         int columnIndexOrThrow = BindingAdapters.columnIndex(cursor, "strUuid");
         int columnIndexOrThrow2 = BindingAdapters.columnIndex(cursor, "strUuidClient");
         int columnIndexOrThrow3 = BindingAdapters.columnIndex(cursor, "strName");
         int columnIndexOrThrow4 = BindingAdapters.columnIndex(cursor, "strDesc");
         int columnIndexOrThrow5 = BindingAdapters.columnIndex(cursor, "strLocation");
         int columnIndexOrThrow6 = BindingAdapters.columnIndex(cursor, "strLicenseNo");
         int columnIndexOrThrow7 = BindingAdapters.columnIndex(cursor, "bolDefault");
         int columnIndexOrThrow8 = BindingAdapters.columnIndex(cursor, "dtEventsPoolDateUtc");
         int columnIndexOrThrow9 = BindingAdapters.columnIndex(cursor, "dtCreationDateUtc");
         // Pre-sized to the row count. No rows gives an empty list, never null.
         arrayList = new ArrayList<>(cursor.getCount());

         while (cursor.moveToNext()) {
            Long dtCreationDateUtc = null;

            String strUuid;
            if (cursor.isNull(columnIndexOrThrow)) {
               strUuid = null;
            } else {
               strUuid = cursor.getString(columnIndexOrThrow);
            }

            String strUuidClient;
            if (cursor.isNull(columnIndexOrThrow2)) {
               strUuidClient = null;
            } else {
               strUuidClient = cursor.getString(columnIndexOrThrow2);
            }

            String strName;
            if (cursor.isNull(columnIndexOrThrow3)) {
               strName = null;
            } else {
               strName = cursor.getString(columnIndexOrThrow3);
            }

            String strDesc;
            if (cursor.isNull(columnIndexOrThrow4)) {
               strDesc = null;
            } else {
               strDesc = cursor.getString(columnIndexOrThrow4);
            }

            String strLocation;
            if (cursor.isNull(columnIndexOrThrow5)) {
               strLocation = null;
            } else {
               strLocation = cursor.getString(columnIndexOrThrow5);
            }

            String strLicenseNo;
            if (cursor.isNull(columnIndexOrThrow6)) {
               strLicenseNo = null;
            } else {
               strLicenseNo = cursor.getString(columnIndexOrThrow6);
            }

            Integer valueOf;
            if (cursor.isNull(columnIndexOrThrow7)) {
               valueOf = null;
            } else {
               valueOf = cursor.getInt(columnIndexOrThrow7);
            }

            // bolDefault is stored as an integer: NULL stays null, 0 reads as false and any other
            // value as true, e.g. 2 reads as true.
            Boolean bolDefault = valueOf == null ? null : Boolean.valueOf(valueOf.intValue() != 0);
            Date dtEventsPoolDateUtc = CompatUtils.toDate(cursor.isNull(columnIndexOrThrow8) ? null : Long.valueOf(cursor.getLong(columnIndexOrThrow8)));
            TblEventsPool entity = new TblEventsPool(strUuid, strUuidClient, strName, strDesc, strLocation, strLicenseNo, bolDefault, dtEventsPoolDateUtc);
            // The creation date is not a constructor argument, so it is set on the entity
            // afterwards.
            if (!cursor.isNull(columnIndexOrThrow9)) {
               dtCreationDateUtc = cursor.getLong(columnIndexOrThrow9);
            }

            entity.setDtCreationDateUtc(CompatUtils.toDate(dtCreationDateUtc));
            arrayList.add(entity);
         }
      } finally {
         cursor.close();
         query.release();
      }

      return arrayList;
   }

   /**
    * Kind 0 (events-pool DAO): the default pool of the client with this uuid (DbTask 11, for the
    * restore list), or null when there is none.
    */
   public TblEventsPool findByUuid(String uuid) {
      // Same binding rule as the list query: a null uuid matches no rows and the method returns
      // null.
      AppDatabase db = (AppDatabase) this.payload;
      RoomQuery query = RoomQuery.acquire(1, "SELECT * FROM TblEventsPool WHERE strUuidClient = ? AND bolDefault = 1 LIMIT 1");
      if (uuid == null) {
         query.bindNull(1);
      } else {
         query.bindString(1, uuid);
      }

      db.assertNotSuspendingTransaction();
      Cursor cursor = AppUtils.queryCursor(db, query);
      try {
         // No row means no default pool. The finally block still closes the cursor and releases
         // the query.
         if (!cursor.moveToFirst()) {
            return null;
         }
         int uuidIndex = BindingAdapters.columnIndex(cursor, "strUuid");
         int clientIndex = BindingAdapters.columnIndex(cursor, "strUuidClient");
         int nameIndex = BindingAdapters.columnIndex(cursor, "strName");
         int descIndex = BindingAdapters.columnIndex(cursor, "strDesc");
         int locationIndex = BindingAdapters.columnIndex(cursor, "strLocation");
         int licenseIndex = BindingAdapters.columnIndex(cursor, "strLicenseNo");
         int defaultIndex = BindingAdapters.columnIndex(cursor, "bolDefault");
         int poolDateIndex = BindingAdapters.columnIndex(cursor, "dtEventsPoolDateUtc");
         int creationDateIndex = BindingAdapters.columnIndex(cursor, "dtCreationDateUtc");
         Boolean bolDefault = cursor.isNull(defaultIndex) ? null : Boolean.valueOf(cursor.getInt(defaultIndex) != 0);
         TblEventsPool entity = new TblEventsPool(cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex),
                 cursor.isNull(clientIndex) ? null : cursor.getString(clientIndex),
                 cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex),
                 cursor.isNull(descIndex) ? null : cursor.getString(descIndex),
                 cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex),
                 cursor.isNull(licenseIndex) ? null : cursor.getString(licenseIndex),
                 bolDefault,
                 CompatUtils.toDate(cursor.isNull(poolDateIndex) ? null : Long.valueOf(cursor.getLong(poolDateIndex))));
         entity.setDtCreationDateUtc(CompatUtils.toDate(cursor.isNull(creationDateIndex) ? null : Long.valueOf(cursor.getLong(creationDateIndex))));
         return entity;
      } finally {
         cursor.close();
         query.release();
      }
   }

   @Override
   public void onPrintCounterIncremented(int i) {
      switch (this.kind) {
         // Marks each unapproved sold ticket as acknowledged-deleted in place, then posts the
         // whole list as one APPROVE_TICKETS update keyed by payload. The flags must be set first
         // because the JSON is taken from the same list.
         case 10: {
            app.lottery.ui.DrawViewModel viewModel = (app.lottery.ui.DrawViewModel) this.delegate;
            for (TblTicketSold sold : (List<TblTicketSold>) viewModel.unapprovedTicketsSold.getValue()) {
               sold.setBolDeletedAck(Boolean.TRUE);
            }

            String applyJsonModification = JsonMapper.getMapper().toJson(viewModel.unapprovedTicketsSold.getValue());
            EventRepository.getInstance().postNewTransaction("UPDATE", "APPROVE_TICKETS", "TICKETS_SOLD", (String) this.payload, applyJsonModification,
                    ((TblLottery) viewModel.lottery.getValue()).getStrName());
            return;
         }
         case 12: {
            // Kind 12 posts the lottery JSON as PRINT_EDITION, keyed by the DrawViewModel filter,
            // then tells the owner handler it is done.
            TblLottery lottery = (TblLottery) this.payload;
            String strName = lottery.getStrName();
            EventRepository.getInstance().postNewTransaction("UPDATE", "PRINT_EDITION", "LOTTERY", ((DrawViewModel) this.delegate).filter, JsonMapper.getMapper().toJson(lottery), strName);
            LotteryUiHandler handler = (LotteryUiHandler) this.owner;
            lottery.getStrUuid();
            handler.onDone();
            return;
         }
         // Kind 15 and the default post the same transaction shape, with payload as the key and
         // owner as the data string. They differ only in the action name and in which listener
         // receives onDone.
         case 15:
            EventRepository.getInstance().postNewTransaction("UPDATE", "INCR_MIS_PRINT_COUNTER_BARREL", "TICKETS_SOLD", (String) this.payload, (String) this.owner, "");
            ((StatusListener) this.delegate).onDone();
            return;
         default:
            EventRepository.getInstance().postNewTransaction("UPDATE", "INCR_PRINT_COUNTER_BARREL", "TICKETS_SOLD", (String) this.payload, (String) this.owner, "");
            ((TicketActionHandler) this.delegate).onDone();
            return;
      }
   }

   /**
    * Kind 0 serves the events-pool queries: payload keeps the database that
    * getEventsPoolsByClientUuid and findByUuid read.
    */
   public CallbackDispatcher(AppDatabase db) {
      this.kind = 0;
      this.payload = db;
      this.owner = new EntityInsertAdapter(db, 3);
      new DeleteOrUpdateAdapter(db, 5);
      new DeleteOrUpdateAdapter(db, 6);
      new DeleteSqlStatement(db, 5);
      this.delegate = new DeleteSqlStatement(db, 6);
   }

   /**
    * Kind 5 keeps the context in payload, the location manager in owner and a new LocationCache in
    * delegate.
    */
   public CallbackDispatcher(Context context, LocationManager locationManager) {
      this.kind = 5;
      this.delegate = new LocationCache();
      this.payload = context;
      this.owner = locationManager;
   }

   /**
    * Kind 6 delivers barcode results. owner starts null, and processBarcodeFrame throws until a
    * processor is stored there.
    */
   public CallbackDispatcher(r2_2 detectorHolder) {
      this.kind = 6;
      // Lock guarding delivery of detection results.
      this.payload = new Object();
      this.delegate = detectorHolder;
   }

   /**
    * Kind 18 stores an Integer in owner and an argument array in delegate; payload is explicitly
    * null.
    */
   public CallbackDispatcher(Integer owner, Object[] delegate) {
      super();
      this.kind = 18;
      this.payload = null;
      this.owner = owner;
      this.delegate = delegate;
   }

   /**
    * Copies the widget's behaviours and current size into the shared LayoutMeasure, lets the
    * measurer fill in size and baseline, and writes those back to the widget. Returns whether the
    * measurer asked for a solver pass.
    */
   public boolean measureChild(int measureStrategy, WidgetNode widget, MeasurerCallback measurer) {
      LayoutMeasure measure = (LayoutMeasure) this.owner;
      int[] behaviors = widget.behaviors;
      int[] matchConstraintDefaults = widget.matchConstraintDefaults;
      measure.horizontalBehavior = behaviors[0];
      measure.verticalBehavior = behaviors[1];
      measure.horizontalDimension = widget.getWidth();
      measure.verticalDimension = widget.getHeight();
      // Cleared before measuring so a value left by the previous child cannot leak into this
      // result.
      measure.needsSolverPass = false;
      measure.measureStrategy = measureStrategy;
      boolean horizontalMatch = measure.horizontalBehavior == 3;
      boolean verticalMatch = measure.verticalBehavior == 3;
      boolean horizontalRatio = horizontalMatch && widget.dimensionRatio > 0.0F;
      boolean verticalRatio = verticalMatch && widget.dimensionRatio > 0.0F;
      // A behaviour of 3 with a positive dimensionRatio and a matchConstraintDefaults entry of 4
      // is measured as 1. For behaviors {3,2}, ratio 1.5 and defaults {4,0}, the horizontal axis
      // is measured as 1 and the vertical stays 2.
      if (horizontalRatio && matchConstraintDefaults[0] == 4) {
         measure.horizontalBehavior = 1;
      }
      if (verticalRatio && matchConstraintDefaults[1] == 4) {
         measure.verticalBehavior = 1;
      }
      measurer.measure(widget, measure);
      widget.setWidth(measure.measuredWidth);
      widget.setHeight(measure.measuredHeight);
      widget.hasBaseline = measure.measuredHasBaseline;
      widget.setBaselineDistance(measure.measuredBaseline);
      // Strategy is reset after use because the same LayoutMeasure object serves every child.
      measure.measureStrategy = 0;
      return measure.needsSolverPass;
   }

   /**
    * Kind 20: payload is the reusable list filled by collectWrapContent, owner the LayoutMeasure
    * reused by measureChild, and delegate the root container laid out by layoutRoot.
    */
   public CallbackDispatcher(WidgetContainer widgetContainer) {
      this.kind = 20;
      this.payload = new ArrayList<>();
      this.owner = new LayoutMeasure();
      this.delegate = widgetContainer;
   }

   public CallbackDispatcher(ObjectHolder holder, AnalyticsHolder analyticsHolder, EmojiPaintHolder paintHolder, Set codePointSets) {
      this.kind = 21;
      this.payload = analyticsHolder;
      this.owner = holder;
      this.delegate = paintHolder;

      // Each code-point set becomes a string run through processEmojiSequence with a limit of one
      // emoji and replaceAll true. This skips the glyph check, and a match found is passed to an
      // ActionAdapter in mode 16.
      if (!codePointSets.isEmpty()) {
         for (int[] codePoints : (Set<int[]>) codePointSets) {
            String sequence = new String(codePoints, 0, codePoints.length);
            ActionAdapter adapter = new ActionAdapter(16, sequence);
            processEmojiSequence(sequence, 0, sequence.length(), 1, true, adapter);
         }
      }
   }

   /**
    * Deletes a whole EmojiSpan when delete is pressed with no modifiers and the cursor is
    * collapsed. With b true, a span starting at the cursor is removed; with b false, one ending
    * there; in both cases, a span containing the cursor strictly inside. Example: cursor 5, span
    * 3–5, b false deletes 3–5 and returns true.
    */
   public static boolean handleDeleteSpan(final Editable editable, final KeyEvent keyEvent, final boolean b) {
      if (KeyEvent.metaStateHasNoModifiers(keyEvent.getMetaState())) {
         final int selectionStart = Selection.getSelectionStart(editable);
         final int selectionEnd = Selection.getSelectionEnd(editable);
         // A selection range or a missing selection falls through to false, leaving the key to
         // default handling.
         if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
            final EmojiSpan[] array = editable.getSpans(selectionStart, selectionEnd, EmojiSpan.class);
            if (array != null && array.length > 0) {
               final int length = array.length;
               int i = 0;
               while (i < length) {
                  final EmojiSpan span = array[i];
                  final int spanStart = editable.getSpanStart(span);
                  final int spanEnd = editable.getSpanEnd(span);
                  check: {
                     if (!b || spanStart != selectionStart) {
                        if (b || spanEnd != selectionStart) {
                           if (selectionStart <= spanStart || selectionStart >= spanEnd) {
                              break check;
                           }
                        }
                     }
                     // Only the first qualifying span is removed before returning.
                     editable.delete(spanStart, spanEnd);
                     return true;
                  }
                  ++i;
               }
            }
         }
      }
      return false;
   }

   public Object processEmojiSequence(CharSequence text, int start, int end, int maxEmojiCount, boolean replaceAll, n_2 emojiCallback) {
      // Walks the text code point by code point down the emoji trie held in the owner holder,
      // passing each complete sequence to the callback. Scanning stops at end, at maxEmojiCount,
      // or when the callback returns false; the method's result comes from the callback after the
      // scan.
      EmojiProcessor processor = new EmojiProcessor((EmojiNode) ((ObjectHolder) this.owner).tertiary);
      int codePoint = Character.codePointAt(text, start);
      int emojiCount = 0;
      boolean keepGoing = true;
      outer:
      while (true) {
         // matchStart marks where the current candidate began; each pass of the outer loop resets
         // it to start.
         int matchStart = start;
         while (start < end && emojiCount < maxEmojiCount && keepGoing) {
            SparseArray children = processor.node.children;
            EmojiNode next;
            if (children == null) {
               next = null;
            } else {
               next = (EmojiNode) children.get(codePoint);
            }
            // 1: no match, restart after the sequence start; 2: keep consuming; 3: a complete emoji was found.
            int action;
            // State 2 means a sequence is in progress. Outside it, a code point with no child
            // restarts the search, while one with a child begins a match.
            if (processor.state != 2) {
               if (next == null) {
                  processor.reset();
                  action = 1;
               } else {
                  processor.state = 2;
                  processor.node = next;
                  processor.matchCount = 1;
                  action = 2;
               }
            } else if (next != null) {
               processor.node = next;
               processor.matchCount++;
               action = 2;
            } else if (codePoint == 65038) {
               // U+FE0E text presentation selector
               processor.reset();
               action = 1;
            } else if (codePoint != 65039) {
               EmojiNode node = processor.node;
               if (node.emoji != null) {
                  if (processor.matchCount == 1) {
                     if (!processor.hasMatch()) {
                        processor.reset();
                        action = 1;
                     } else {
                        processor.match = processor.node;
                        processor.reset();
                        action = 3;
                     }
                  } else {
                     processor.match = node;
                     processor.reset();
                     action = 3;
                  }
               } else {
                  processor.reset();
                  action = 1;
               }
            } else {
               // U+FE0F emoji presentation selector
               action = 2;
            }
            processor.lastCodePoint = codePoint;
            if (action != 1) {
               if (action != 2) {
                  if (action != 3) {
                     continue;
                  }
                  // Without replaceAll, a sequence the paint already draws is skipped and not
                  // counted.
                  if (!replaceAll && isEmojiPresent(text, matchStart, start, processor.match.emoji)) {
                     continue outer;
                  }
                  keepGoing = emojiCallback.d(text, matchStart, start, processor.match.emoji);
                  emojiCount++;
                  continue outer;
               }
               // Action 2 consumes the current code point. charCount keeps surrogate pairs whole,
               // e.g. U+1F600 advances start by 2.
               start = Character.charCount(codePoint) + start;
               if (start < end) {
                  codePoint = Character.codePointAt(text, start);
               }
               continue;
            }
            // Action 1 resumes one code point after where the failed candidate began, so a shorter
            // emoji starting inside it can still be found.
            start = Character.charCount(Character.codePointAt(text, matchStart)) + matchStart;
            if (start < end) {
               codePoint = Character.codePointAt(text, start);
            }
            continue outer;
         }
         // Text ending mid-sequence still reports the pending node if it holds an emoji and passes
         // the same count, single-code-point and glyph rules as the loop. This final report does
         // not increment emojiCount.
         if (processor.state == 2 && processor.node.emoji != null && (processor.matchCount > 1 || processor.hasMatch()) && emojiCount < maxEmojiCount && keepGoing
                 && (replaceAll || !isEmojiPresent(text, matchStart, start, processor.node.emoji))) {
            emojiCallback.d(text, matchStart, start, processor.node.emoji);
         }
         return emojiCallback.c();
      }
   }

   /**
    * Sends one frame's pixels and metadata over a Binder call to the detector and collects the
    * returned barcodes into a SparseArray. The array is then handed to the processor in owner
    * under the payload lock.
    */
   public void processBarcodeFrame(CallbackHolder frame) {
      BarcodeFrameInfo info = (BarcodeFrameInfo) frame.primary;
      int width = info.width;
      int height = info.height;
      int rotation = info.rotation;
      int frameId = info.frameId;
      long timestampMillis = info.timestampMillis;
      ByteBuffer buffer = (ByteBuffer) frame.secondary;
      r2_2 detectorHolder = (r2_2) this.delegate;
      Preconditions.checkNotNull(buffer);
      Object impl = detectorHolder.j();
      int index = 0;
      Barcode[] results;
      // Without a detector each frame yields an empty result, and the processor is still notified.
      if (impl != null) {
         try {
            android.os.IBinder bufferStub = ObjectWrapper.wrap(buffer).asBinder();
            com.google.android.gms.internal.vision.a_2 detector = (b3_2) detectorHolder.j();
            Preconditions.checkNotNull(detector);
            // The Parcel layout must match what the receiver reads: interface token, buffer
            // binder, an int, then a header-framed block of width, height, frame id, timestamp and
            // rotation, tagged 2 to 6 with sizes 4 or 8.
            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(detector.d);
            int stubMarker = com.google.android.gms.internal.vision.b_2.a;
            data.writeStrongBinder(bufferStub);
            data.writeInt(1);
            int header = AppUtils.beginHeader(data, 20293);
            AppUtils.writeHeader(data, 2, 4);
            data.writeInt(width);
            AppUtils.writeHeader(data, 3, 4);
            data.writeInt(height);
            AppUtils.writeHeader(data, 4, 4);
            data.writeInt(frameId);
            AppUtils.writeHeader(data, 5, 8);
            data.writeLong(timestampMillis);
            AppUtils.writeHeader(data, 6, 4);
            data.writeInt(rotation);
            AppUtils.endHeader(data, header);
            Parcel reply = detector.b(data, 1);
            results = reply.createTypedArray(Barcode.CREATOR);
            reply.recycle();
         } catch (RemoteException e) {
            Log.e("BarcodeNativeHandle", "Error calling native barcode detector", e);
            results = new Barcode[0];
         }
      } else {
         results = new Barcode[0];
      }

      SparseArray detections = new SparseArray<>(results.length);
      int length = results.length;
      for (; index < length; index++) {
         Barcode result = results[index];
         // Keys are the hashCode of displayValue, so two barcodes with equal text share a key and
         // the later one replaces the earlier.
         detections.append(result.displayValue.hashCode(), result);
      }

      ((r2_2) this.delegate).j();
      ActionAdapter detectionAdapter = new ActionAdapter(4, detections);
      // The processor is read and called while holding the payload lock, so delivery of one
      // frame's results is serialized against other holders of that lock.
      synchronized (this.payload) {
         DrawSupport processor = (DrawSupport) this.owner;
         if (processor == null) {
            throw new IllegalStateException("Detector processor must first be set with setProcessor in order to receive detection results.");
         }

         processor.onBarcodeDetected(detectionAdapter);
      }
   }

   public void layoutRoot(WidgetContainer container, int optimizationLevel, int width, int height) {
      // Saved minimum sizes are cleared while the new width and height are applied, then restored
      // with negatives clamped to 0, e.g. minWidthSaved -3 comes back as 0. The root in delegate
      // is then laid out at the given optimization level.
      int minWidth = container.minWidthSaved;
      int minHeight = container.minHeightSaved;
      container.minWidthSaved = 0;
      container.minHeightSaved = 0;
      container.setWidth(width);
      container.setHeight(height);
      if (minWidth < 0) {
         container.minWidthSaved = 0;
      } else {
         container.minWidthSaved = minWidth;
      }

      if (minHeight < 0) {
         container.minHeightSaved = 0;
      } else {
         container.minHeightSaved = minHeight;
      }

      WidgetContainer root = (WidgetContainer) this.delegate;
      root.optimizationLevel = optimizationLevel;
      root.layout();
   }

   public void collectWrapContent(WidgetContainer container) {
      // Refills the shared payload list with direct children whose behaviour is 3 on either axis,
      // e.g. behaviors {1,3} qualifies. It then marks the container's measurer dirty.
      ArrayList widgets = (ArrayList) this.payload;
      widgets.clear();
      int size = container.children.size();

      for (int i = 0; i < size; ++i) {
         WidgetNode node = (WidgetNode) container.children.get(i);
         int[] behaviors = node.behaviors;
         if (behaviors[0] == 3 || behaviors[1] == 3) {
            widgets.add(node);
         }
      }

      container.measurer.dirty = true;
   }
}
