/*
 * Reads events from the database and hands transaction records to a DeviceScanner for later
 * processing. The AppDatabase constructor keeps the database and builds the helper objects stored
 * in the fields, and getInstance hands out one static instance. getEventsByPool runs its query
 * synchronously on the calling thread and maps TblEvent rows by column name. Transaction posting
 * is gated on the license held by LicenseManager.instance, and the PostedRunnable is queued on the
 * Handler kept in the scanner, so it runs later on that handler's thread; submitAsync instead runs
 * a DbTask on a fresh single-thread executor.
 */
package app.data;

import android.database.Cursor;
import android.os.Handler;

import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblTransaction;

import callback.ProgressListener;
import app.click.PostedRunnable;
import app.license.LicenseManager;
import app.sync.DbTask;
import app.sync.DeviceScanner;
import app.task.DispatchTask;
import app.util.CompatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventRepository {
   /**
    * Filled by getInstance on its first call, using the no-argument constructor.
    */
   public static EventRepository instance;
   public Object database;
   public Object eventDao;
   public Object transactionDao;
   public Object drawDao;
   public Object transactionSink;

   /**
    * Keeps the AppDatabase for direct queries and passes it to each helper built here.
    */
   public EventRepository(AppDatabase database) {
      this.database = database;
      this.eventDao = new EntityInsertAdapter(database, 2);
      new EntityUpdateAdapter(database, 3);
      this.transactionDao = new EntityUpdateAdapter(database, 4);
      this.drawDao = new SharedStatement(database, 3);
      this.transactionSink = new SharedStatement(database, 4);
   }

   /**
    * Returns the cached instance, creating it on the first call.
    */
   public static EventRepository getInstance() {
      if (instance == null) {
         instance = new EventRepository();
      }

      return instance;
   }

   /**
    * Posts only when a pending license exists and is neither a trial nor a basic edition; with no
    * license or a trial one the call returns without posting and without reporting it.
    */
   public void postTransaction(TblTransaction transaction) {
      TblLicenseInfo licenseInfo = LicenseManager.instance.pendingLicenseInfo;
      if (licenseInfo != null && !licenseInfo.isTrialEdition() && !LicenseManager.instance.pendingLicenseInfo.isBasicEdition()) {
         DeviceScanner scanner = (DeviceScanner) this.transactionSink;
         ((Handler) scanner.address).post(new PostedRunnable(scanner, transaction, 16, false));
      }
   }

   /**
    * Under the same license check as postTransaction, builds a TblTransaction from the license
    * number and device id of the pending license plus the caller's reference and data fields, with
    * transaction type 1 and an empty third argument, and queues it the same way.
    */
   public void postNewTransaction(String refUuid, String refTable, String action, String oldData, String newData, String note) {
      TblLicenseInfo licenseInfo = LicenseManager.instance.pendingLicenseInfo;
      if (licenseInfo != null && !licenseInfo.isTrialEdition() && !LicenseManager.instance.pendingLicenseInfo.isBasicEdition()) {
         TblLicenseInfo current = LicenseManager.instance.pendingLicenseInfo;
         String licenseNo;
         if (current == null) {
            licenseNo = "";
         } else {
            licenseNo = current.getStrLicenseNo();
         }

         current = LicenseManager.instance.pendingLicenseInfo;
         String deviceId;
         if (current != null) {
            deviceId = current.getStrDeviceId();
         } else {
            deviceId = "";
         }

         Integer transactionType = 1;
         TblTransaction transaction = new TblTransaction(licenseNo, deviceId, "", refUuid, refTable, action, transactionType, oldData, newData, note);
         DeviceScanner scanner = (DeviceScanner) this.transactionSink;
         ((Handler) scanner.address).post(new PostedRunnable(scanner, transaction, 16, false));
      }
   }

   /**
    * Creates a new single-thread executor per call; shutdown right after submit lets the DbTask
    * run to completion while refusing further tasks, so the worker thread ends after the task, and
    * the method returns without waiting for it.
    */
   public void submitAsync(String id, ProgressListener listener) {
      DeviceScanner scanner = (DeviceScanner) this.transactionSink;
      ExecutorService executor = Executors.newSingleThreadExecutor();
      executor.submit(new DbTask(scanner, id, listener, 0));
      executor.shutdown();
   }

   /**
    * Runs on the calling thread and returns events newest dtEventDateUtc first, as the ORDER BY
    * states; no match gives an empty list.
    */
   public ArrayList getEventsByPool(String poolUuid) {
      AppDatabase db = (AppDatabase) this.database;
      o1.n_2 query = o1.n_2.a(1, "SELECT * FROM TblEvent ev WHERE ev.strUuidEventsPool = ? ORDER BY ev.dtEventDateUtc DESC ");
      // A null pool id goes to g and a non-null one to f, each with parameter index 1.
      if (poolUuid == null) {
         query.g(1);
      } else {
         query.f(1, poolUuid);
      }

      db.b();
      Cursor cursor = z7.l_2.L(db, query);

      ArrayList list;
      try {
         int uuidIndex = z7.d_2.M(cursor, "strUuid");
         int eventsPoolUuidIndex = z7.d_2.M(cursor, "strUuidEventsPool");
         int nameIndex = z7.d_2.M(cursor, "strName");
         int descIndex = z7.d_2.M(cursor, "strDesc");
         int locationIndex = z7.d_2.M(cursor, "strLocation");
         int eventDateIndex = z7.d_2.M(cursor, "dtEventDateUtc");
         int creationDateIndex = z7.d_2.M(cursor, "dtCreationDateUtc");
         list = new ArrayList(cursor.getCount());

         while (cursor.moveToNext()) {
            String uuid;
            if (cursor.isNull(uuidIndex)) {
               uuid = null;
            } else {
               uuid = cursor.getString(uuidIndex);
            }

            String eventsPoolUuid;
            if (cursor.isNull(eventsPoolUuidIndex)) {
               eventsPoolUuid = null;
            } else {
               eventsPoolUuid = cursor.getString(eventsPoolUuidIndex);
            }

            String name;
            if (cursor.isNull(nameIndex)) {
               name = null;
            } else {
               name = cursor.getString(nameIndex);
            }

            String desc;
            if (cursor.isNull(descIndex)) {
               desc = null;
            } else {
               desc = cursor.getString(descIndex);
            }

            String location;
            if (cursor.isNull(locationIndex)) {
               location = null;
            } else {
               location = cursor.getString(locationIndex);
            }

            Long timestamp;
            if (cursor.isNull(eventDateIndex)) {
               timestamp = null;
            } else {
               timestamp = cursor.getLong(eventDateIndex);
            }

            Date eventDate = CompatUtils.toDate(timestamp);
            TblEvent event = new TblEvent(uuid, eventsPoolUuid, name, desc, location, eventDate);
            if (cursor.isNull(creationDateIndex)) {
               timestamp = null;
            } else {
               timestamp = cursor.getLong(creationDateIndex);
            }

            event.setDtCreationDateUtc(CompatUtils.toDate(timestamp));
            list.add(event);
         }
      } finally {
         // Both the cursor close and the C call on the query sit in finally, so they run even when
         // mapping a row throws; unlike the callables, this method builds its own query per call
         // and disposes of it here.
         cursor.close();
         query.C();
      }

      return list;
   }

   /**
    * Queues a PostedRunnable built with 1 and 3 on the scanner's handler, so the work runs later
    * on that handler's thread, not during this call.
    */
   public void refresh() {
      DeviceScanner scanner = (DeviceScanner) this.transactionSink;
      ((Handler) scanner.address).post(new PostedRunnable(1, 3, scanner));
   }

   public EventRepository() {
   }
}
