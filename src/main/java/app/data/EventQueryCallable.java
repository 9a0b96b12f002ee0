/*
 * Maps the result of a prepared event query in call(): kind 0 reads named columns of the first row
 * into one TblEvent, returning null when there is no row, and every other kind reads nine columns
 * by position from each row into a list of TblEventEx. Both branches get their cursor from
 * z7.l_2.L on the repository's database and close it in finally. The query is shared with
 * finalize(), which calls C on it when the object is collected.
 */
package app.data;

import android.database.Cursor;

import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.model.dao.TblEventEx;

import app.util.CompatUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.Callable;

public final class EventQueryCallable implements Callable {
   // Selects the result mapping: 0 = single event, otherwise events with lottery counts.
   public final int kind;
   /**
    * Its database field is cast to AppDatabase in call(), so it must hold one by then.
    */
   public final EventRepository repository;
   public final o1.n_2 query;

   public EventQueryCallable(EventRepository repository, o1.n_2 query, int kind) {
      this.kind = kind;
      this.repository = repository;
      this.query = query;
   }

   /**
    * Both kind branches call C on the query, so collection has the same effect whatever the kind.
    */
   @Override
   public final void finalize() {
      int currentKind = this.kind;
      if (currentKind != 0) {
         this.query.C();
      } else {
         this.query.C();
      }
   }

   @Override
   public final Object call() {
      switch (this.kind) {
      case 0: {
         Cursor cursor = z7.l_2.L((AppDatabase) this.repository.database, this.query);
         Object result;
         try {
            // Lookups by name let the single-event query select these seven columns in any order.
            int uuidIndex = z7.d_2.M(cursor, "strUuid");
            int eventsPoolUuidIndex = z7.d_2.M(cursor, "strUuidEventsPool");
            int nameIndex = z7.d_2.M(cursor, "strName");
            int descIndex = z7.d_2.M(cursor, "strDesc");
            int locationIndex = z7.d_2.M(cursor, "strLocation");
            int eventDateIndex = z7.d_2.M(cursor, "dtEventDateUtc");
            int creationDateIndex = z7.d_2.M(cursor, "dtCreationDateUtc");
            // Only the first row is mapped; an empty result leaves result null.
            boolean hasRow = cursor.moveToFirst();
            result = null;
            if (hasRow) {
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

               // timestamp is reused for both date columns, so the event date must be converted
               // before the creation date read below overwrites it.
               Long timestamp;
               if (cursor.isNull(eventDateIndex)) {
                  timestamp = null;
               } else {
                  timestamp = cursor.getLong(eventDateIndex);
               }

               Date eventDate = CompatUtils.toDate(timestamp);
               // Five text values and the event date go through the TblEvent constructor; the
               // creation date is applied afterwards by setter.
               TblEvent event = new TblEvent(uuid, eventsPoolUuid, name, desc, location, eventDate);
               if (cursor.isNull(creationDateIndex)) {
                  timestamp = null;
               } else {
                  timestamp = cursor.getLong(creationDateIndex);
               }

               event.setDtCreationDateUtc(CompatUtils.toDate(timestamp));
               result = event;
            }
         } finally {
            cursor.close();
         }

         return result;
      }
      // Columns are read by position here, so the query must select them in the order of the
      // setters below, positions 0 to 6, followed by two integer counts at 7 and 8.
      default: {
         Cursor cursor = z7.l_2.L((AppDatabase) this.repository.database, this.query);
         ArrayList list;
         try {
            // Presized to the row count; an empty result returns an empty list, never null.
            list = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
               TblEventEx event = new TblEventEx();
               String uuid;
               if (cursor.isNull(0)) {
                  uuid = null;
               } else {
                  uuid = cursor.getString(0);
               }

               event.setStrUuid(uuid);
               // text is reused for columns 1 to 4, each value reaching its setter before the next
               // read replaces it.
               String text;
               if (cursor.isNull(1)) {
                  text = null;
               } else {
                  text = cursor.getString(1);
               }

               event.setStrUuidEventsPool(text);
               if (cursor.isNull(2)) {
                  text = null;
               } else {
                  text = cursor.getString(2);
               }

               event.setStrName(text);
               if (cursor.isNull(3)) {
                  text = null;
               } else {
                  text = cursor.getString(3);
               }

               event.setStrDesc(text);
               if (cursor.isNull(4)) {
                  text = null;
               } else {
                  text = cursor.getString(4);
               }

               event.setStrLocation(text);
               Long timestamp;
               if (cursor.isNull(5)) {
                  timestamp = null;
               } else {
                  timestamp = cursor.getLong(5);
               }

               event.setDtEventDateUtc(CompatUtils.toDate(timestamp));
               if (cursor.isNull(6)) {
                  timestamp = null;
               } else {
                  timestamp = cursor.getLong(6);
               }

               event.setDtCreationDateUtc(CompatUtils.toDate(timestamp));
               // The two counts are written straight into public fields rather than through
               // setters, and a NULL count stays null instead of becoming 0.
               if (cursor.isNull(7)) {
                  event.intLotteryCount = null;
               } else {
                  event.intLotteryCount = cursor.getInt(7);
               }

               if (cursor.isNull(8)) {
                  event.intStartedLotteryCount = null;
               } else {
                  event.intStartedLotteryCount = cursor.getInt(8);
               }

               list.add(event);
            }
         } finally {
            cursor.close();
         }

         return list;
      }
      }
   }
}
