/*
 * Turns one prepared query into Java objects in call(), which opens a cursor with z7.l_2.L on the
 * DAO's database, reads the rows it needs and closes the cursor in a finally block. The kind fixed
 * at construction picks one of three branches: a list of TblDraw built from sixteen named columns,
 * a single TblDraw taken from the first row (or null when there is none), or a list of
 * DrawByLotteryAggr read from the first four columns by position. The query object is shared by
 * call() and finalize(); call() only passes it to L, and C is invoked on it from finalize() alone.
 */
package app.data;

import android.database.Cursor;

import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.param.DrawParam;
import com.tallenix.app.model.dao.DrawByLotteryAggr;

import app.converter.DrawParamConverter;
import app.util.CompatUtils;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Runs a prepared query against the database held by the tblDraw DAO (DrawDao) and maps the cursor rows
 * according to kind, so the columns the query selects must match the mapping chosen.
 */
public final class DrawQueryCallable implements Callable {
   // Selects the result mapping: 0 = draw list, 1 = single draw, otherwise aggregates per lottery.
   public final int kind;
   /**
    * Its database field is cast to AppDatabase on every call(), so it must hold an AppDatabase by
    * the time call() runs.
    */
   public final DrawDao dao;
   /**
    * Passed unchanged to L by each branch of call(); nothing in this class rebuilds or rebinds it.
    */
   public final o1.n_2 query;

   /**
    * Stores its arguments as given, with no null or range checks, so a null dao or query only
    * fails once call() or finalize() uses it.
    */
   public DrawQueryCallable(DrawDao dao, o1.n_2 query, int kind) {
      this.kind = kind;
      this.dao = dao;
      this.query = query;
   }

   /**
    * Runs when the garbage collector reclaims this object; each of the three kind branches makes
    * the same call, C on the query, so the effect does not depend on kind.
    */
   @Override
   public final void finalize() {
      int currentKind = this.kind;
      if (currentKind != 0) {
         if (currentKind != 1) {
            this.query.C();
         } else {
            this.query.C();
         }
      } else {
         this.query.C();
      }
   }

   /**
    * The result is untyped, so callers must cast it according to kind; for kind 1 a null return
    * means the query produced no row, not that the read failed.
    */
   @Override
   public final Object call() {
      switch (this.kind) {
      case 0: {
         // The DAO's database is cast to AppDatabase and handed with the query to L, which
         // supplies the cursor this branch reads and then closes.
         Cursor cursor = z7.l_2.L((AppDatabase) this.dao.database, this.query);
         ArrayList list;
         try {
            // Positions are resolved once by column name before any row is read, so the query may
            // select these sixteen columns in any order; every row then reads by the stored index
            // instead of looking names up again.
            int uuidIndex = z7.d_2.M(cursor, "strUuid");
            int lotteryUuidIndex = z7.d_2.M(cursor, "strUuidLottery");
            int drawNoIndex = z7.d_2.M(cursor, "intDrawNo");
            int paramIndex = z7.d_2.M(cursor, "param");
            int nameIndex = z7.d_2.M(cursor, "strName");
            int descIndex = z7.d_2.M(cursor, "strDesc");
            int amountToWinIndex = z7.d_2.M(cursor, "dblEditableAmountToWin");
            int winTicketsGrpRefIdIndex = z7.d_2.M(cursor, "strWinTicketsGrpRefId");
            int winnerTicketNoIndex = z7.d_2.M(cursor, "strWinnerTicketNo");
            int amountWonIndex = z7.d_2.M(cursor, "dblAmountWon");
            int unclaimedTicketIndex = z7.d_2.M(cursor, "bolUnclaimedTicket");
            int winnerNameIndex = z7.d_2.M(cursor, "strWinnerName");
            int winnerPhoneIndex = z7.d_2.M(cursor, "strWinnerPhone");
            int winnerNoteIndex = z7.d_2.M(cursor, "strWinnerNote");
            int winnerDateSoldIndex = z7.d_2.M(cursor, "dtWinnerDateSoldUtc");
            int creationDateIndex = z7.d_2.M(cursor, "dtCreationDateUtc");
            // Presizing to getCount avoids regrowth: a result of 25 rows allocates room for 25 and
            // the loop adds exactly 25 draws, while an empty result returns an empty list rather
            // than null.
            list = new ArrayList(cursor.getCount());

            // Visits the rows in cursor order and stops once moveToNext returns false.
            while (cursor.moveToNext()) {
               String uuid;
               // Each nullable read checks isNull before the typed getter so that a SQL NULL
               // reaches the entity as a Java null instead of a value the getter would produce;
               // every column below follows the same pattern.
               if (cursor.isNull(uuidIndex)) {
                  uuid = null;
               } else {
                  uuid = cursor.getString(uuidIndex);
               }

               String lotteryUuid;
               if (cursor.isNull(lotteryUuidIndex)) {
                  lotteryUuid = null;
               } else {
                  lotteryUuid = cursor.getString(lotteryUuidIndex);
               }

               Integer drawNo;
               if (cursor.isNull(drawNoIndex)) {
                  drawNo = null;
               } else {
                  drawNo = cursor.getInt(drawNoIndex);
               }

               String paramText;
               if (cursor.isNull(paramIndex)) {
                  paramText = null;
               } else {
                  paramText = cursor.getString(paramIndex);
               }

               // The raw text, null included, goes through DrawParamConverter.convert, so the
               // stored format of the param column is decided by that converter, not by this
               // mapper.
               DrawParam param = DrawParamConverter.convert(paramText);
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

               // Six values go through the TblDraw constructor and the remaining ten are applied
               // by setters in the order they are read, so adding a column means both an index
               // lookup above and a setter call here.
               TblDraw draw = new TblDraw(uuid, lotteryUuid, drawNo, name, desc, param);
               Double amountToWin;
               if (cursor.isNull(amountToWinIndex)) {
                  amountToWin = null;
               } else {
                  amountToWin = cursor.getDouble(amountToWinIndex);
               }

               draw.setDblEditableAmountToWin(amountToWin);
               String winTicketsGrpRefId;
               if (cursor.isNull(winTicketsGrpRefIdIndex)) {
                  winTicketsGrpRefId = null;
               } else {
                  winTicketsGrpRefId = cursor.getString(winTicketsGrpRefIdIndex);
               }

               draw.setStrWinTicketsGrpRefId(winTicketsGrpRefId);
               String winnerTicketNo;
               if (cursor.isNull(winnerTicketNoIndex)) {
                  winnerTicketNo = null;
               } else {
                  winnerTicketNo = cursor.getString(winnerTicketNoIndex);
               }

               draw.setStrWinnerTicketNo(winnerTicketNo);
               Double amountWon;
               if (cursor.isNull(amountWonIndex)) {
                  amountWon = null;
               } else {
                  amountWon = cursor.getDouble(amountWonIndex);
               }

               draw.setDblAmountWon(amountWon);
               // The flag is stored as an integer and mapped in two steps: NULL stays null, 0
               // becomes false, and any other value becomes true, so a stored 1 and a stored 2
               // both give true.
               Integer unclaimedValue;
               if (cursor.isNull(unclaimedTicketIndex)) {
                  unclaimedValue = null;
               } else {
                  unclaimedValue = cursor.getInt(unclaimedTicketIndex);
               }

               Boolean unclaimedTicket;
               if (unclaimedValue == null) {
                  unclaimedTicket = null;
               } else {
                  unclaimedTicket = unclaimedValue.intValue() != 0;
               }

               draw.setBolUnclaimedTicket(unclaimedTicket);
               String winnerName;
               if (cursor.isNull(winnerNameIndex)) {
                  winnerName = null;
               } else {
                  winnerName = cursor.getString(winnerNameIndex);
               }

               draw.setStrWinnerName(winnerName);
               String winnerPhone;
               if (cursor.isNull(winnerPhoneIndex)) {
                  winnerPhone = null;
               } else {
                  winnerPhone = cursor.getString(winnerPhoneIndex);
               }

               draw.setStrWinnerPhone(winnerPhone);
               String winnerNote;
               if (cursor.isNull(winnerNoteIndex)) {
                  winnerNote = null;
               } else {
                  winnerNote = cursor.getString(winnerNoteIndex);
               }

               draw.setStrWinnerNote(winnerNote);
               Long winnerDateSold;
               if (cursor.isNull(winnerDateSoldIndex)) {
                  winnerDateSold = null;
               } else {
                  winnerDateSold = cursor.getLong(winnerDateSoldIndex);
               }

               // The sold date is read as a long and passed to CompatUtils.toDate, which receives
               // null when the column is NULL; the creation date below is handled the same way.
               draw.setDtWinnerDateSoldUtc(CompatUtils.toDate(winnerDateSold));
               Long creationDate;
               if (cursor.isNull(creationDateIndex)) {
                  creationDate = null;
               } else {
                  creationDate = cursor.getLong(creationDateIndex);
               }

               draw.setDtCreationDateUtc(CompatUtils.toDate(creationDate));
               list.add(draw);
            }
         } finally {
            // Closing in finally releases the cursor whether the loop completes or a read throws,
            // and the list is returned only after the cursor is closed.
            cursor.close();
         }

         return list;
      }
      // Uses the same sixteen named columns and the same per-field conversions as kind 0, but
      // builds at most one TblDraw.
      case 1: {
         Cursor cursor = z7.l_2.L((AppDatabase) this.dao.database, this.query);
         Object result;
         try {
            int uuidIndex = z7.d_2.M(cursor, "strUuid");
            int lotteryUuidIndex = z7.d_2.M(cursor, "strUuidLottery");
            int drawNoIndex = z7.d_2.M(cursor, "intDrawNo");
            int paramIndex = z7.d_2.M(cursor, "param");
            int nameIndex = z7.d_2.M(cursor, "strName");
            int descIndex = z7.d_2.M(cursor, "strDesc");
            int amountToWinIndex = z7.d_2.M(cursor, "dblEditableAmountToWin");
            int winTicketsGrpRefIdIndex = z7.d_2.M(cursor, "strWinTicketsGrpRefId");
            int winnerTicketNoIndex = z7.d_2.M(cursor, "strWinnerTicketNo");
            int amountWonIndex = z7.d_2.M(cursor, "dblAmountWon");
            int unclaimedTicketIndex = z7.d_2.M(cursor, "bolUnclaimedTicket");
            int winnerNameIndex = z7.d_2.M(cursor, "strWinnerName");
            int winnerPhoneIndex = z7.d_2.M(cursor, "strWinnerPhone");
            int winnerNoteIndex = z7.d_2.M(cursor, "strWinnerNote");
            int winnerDateSoldIndex = z7.d_2.M(cursor, "dtWinnerDateSoldUtc");
            int creationDateIndex = z7.d_2.M(cursor, "dtCreationDateUtc");
            // moveToFirst reports whether any row exists; on an empty result it returns false and
            // result stays null, and any rows after the first are never read.
            boolean hasRow = cursor.moveToFirst();
            result = null;
            if (hasRow) {
               String uuid;
               if (cursor.isNull(uuidIndex)) {
                  uuid = null;
               } else {
                  uuid = cursor.getString(uuidIndex);
               }

               String lotteryUuid;
               if (cursor.isNull(lotteryUuidIndex)) {
                  lotteryUuid = null;
               } else {
                  lotteryUuid = cursor.getString(lotteryUuidIndex);
               }

               Integer drawNo;
               if (cursor.isNull(drawNoIndex)) {
                  drawNo = null;
               } else {
                  drawNo = cursor.getInt(drawNoIndex);
               }

               String paramText;
               if (cursor.isNull(paramIndex)) {
                  paramText = null;
               } else {
                  paramText = cursor.getString(paramIndex);
               }

               DrawParam param = DrawParamConverter.convert(paramText);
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

               TblDraw draw = new TblDraw(uuid, lotteryUuid, drawNo, name, desc, param);
               Double amountToWin;
               if (cursor.isNull(amountToWinIndex)) {
                  amountToWin = null;
               } else {
                  amountToWin = cursor.getDouble(amountToWinIndex);
               }

               draw.setDblEditableAmountToWin(amountToWin);
               String winTicketsGrpRefId;
               if (cursor.isNull(winTicketsGrpRefIdIndex)) {
                  winTicketsGrpRefId = null;
               } else {
                  winTicketsGrpRefId = cursor.getString(winTicketsGrpRefIdIndex);
               }

               draw.setStrWinTicketsGrpRefId(winTicketsGrpRefId);
               String winnerTicketNo;
               if (cursor.isNull(winnerTicketNoIndex)) {
                  winnerTicketNo = null;
               } else {
                  winnerTicketNo = cursor.getString(winnerTicketNoIndex);
               }

               draw.setStrWinnerTicketNo(winnerTicketNo);
               Double amountWon;
               if (cursor.isNull(amountWonIndex)) {
                  amountWon = null;
               } else {
                  amountWon = cursor.getDouble(amountWonIndex);
               }

               draw.setDblAmountWon(amountWon);
               Integer unclaimedValue;
               if (cursor.isNull(unclaimedTicketIndex)) {
                  unclaimedValue = null;
               } else {
                  unclaimedValue = cursor.getInt(unclaimedTicketIndex);
               }

               Boolean unclaimedTicket;
               if (unclaimedValue == null) {
                  unclaimedTicket = null;
               } else {
                  unclaimedTicket = unclaimedValue.intValue() != 0;
               }

               draw.setBolUnclaimedTicket(unclaimedTicket);
               String winnerName;
               if (cursor.isNull(winnerNameIndex)) {
                  winnerName = null;
               } else {
                  winnerName = cursor.getString(winnerNameIndex);
               }

               draw.setStrWinnerName(winnerName);
               String winnerPhone;
               if (cursor.isNull(winnerPhoneIndex)) {
                  winnerPhone = null;
               } else {
                  winnerPhone = cursor.getString(winnerPhoneIndex);
               }

               draw.setStrWinnerPhone(winnerPhone);
               String winnerNote;
               if (cursor.isNull(winnerNoteIndex)) {
                  winnerNote = null;
               } else {
                  winnerNote = cursor.getString(winnerNoteIndex);
               }

               draw.setStrWinnerNote(winnerNote);
               Long winnerDateSold;
               if (cursor.isNull(winnerDateSoldIndex)) {
                  winnerDateSold = null;
               } else {
                  winnerDateSold = cursor.getLong(winnerDateSoldIndex);
               }

               draw.setDtWinnerDateSoldUtc(CompatUtils.toDate(winnerDateSold));
               Long creationDate;
               if (cursor.isNull(creationDateIndex)) {
                  creationDate = null;
               } else {
                  creationDate = cursor.getLong(creationDateIndex);
               }

               draw.setDtCreationDateUtc(CompatUtils.toDate(creationDate));
               // result is assigned only after every setter has run, so if a read throws partway
               // the exception propagates after the cursor closes and no half-filled draw is
               // returned.
               result = draw;
            }
         } finally {
            cursor.close();
         }

         return result;
      }
      // Unlike the other branches, columns are read by position, so the query must select three
      // text columns at positions 0, 1 and 2 and a numeric one at 3; any columns after position 3
      // are ignored.
      default: {
         Cursor cursor = z7.l_2.L((AppDatabase) this.dao.database, this.query);
         ArrayList list;
         try {
            list = new ArrayList(cursor.getCount());

            while (cursor.moveToNext()) {
               String first;
               if (cursor.isNull(0)) {
                  first = null;
               } else {
                  first = cursor.getString(0);
               }

               String second;
               if (cursor.isNull(1)) {
                  second = null;
               } else {
                  second = cursor.getString(1);
               }

               String third;
               if (cursor.isNull(2)) {
                  third = null;
               } else {
                  third = cursor.getString(2);
               }

               // Column 3 is read with getDouble, so an integer value such as 150 arrives as
               // 150.0, while a NULL in that column stays null.
               Double amount;
               if (cursor.isNull(3)) {
                  amount = null;
               } else {
                  amount = cursor.getDouble(3);
               }

               // Each row yields one DrawByLotteryAggr built from the four values in column order,
               // with no further conversion.
               list.add(new DrawByLotteryAggr(first, second, third, amount));
            }
         } finally {
            cursor.close();
         }

         return list;
      }
      }
   }
}
