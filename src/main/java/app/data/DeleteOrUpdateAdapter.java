/*
 * Builds and fills the SQL for a Room adapter that, depending on an integer kind fixed at
 * construction, either deletes one row by its key or rewrites every column of one row in one of
 * eleven tables. Room's base adapter asks createQuery for the statement text when it prepares the
 * statement. It then calls bind with the entity to fill the placeholders, runs the statement and
 * returns the number of rows changed, which f passes back unchanged. The only shared state is the
 * final kind field, which both switches read. For each kind, the indexes bound in bind must line
 * up one for one with the question marks in createQuery's text. Kinds 0 through 20 each select a
 * fixed statement, and every other int value falls to the tblTransaction update in both methods.
 */
package app.data;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.util.CompatUtils;
import util.JsonMapper;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblEventsPool;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblParam;
import com.tallenix.app.db.entity.TblPrinter;
import com.tallenix.app.db.entity.TblTicketConfig;
import com.tallenix.app.db.entity.TblTicketSold;
import com.tallenix.app.db.entity.TblTicketSoldSum;
import com.tallenix.app.db.entity.TblTransaction;
import com.tallenix.app.db.entity.param.DrawParam;
import com.tallenix.app.db.entity.param.LotteryParam;

/**
 * Kinds map as follows: 0 is the client update, and 1 and 2 are the draw delete and update. 3 and
 * 4 cover events, 5 and 6 events pools, and 7 the license info update. 8 and 9 cover lotteries, 10
 * and 11 params, and 12 and 13 printers. 14 and 15 cover ticket configs, 16 and 17 sold tickets,
 * and 18 and 19 sold-ticket sums. 20 is the transaction delete, and anything else is the
 * transaction update. Every delete binds only the key, and every update binds all columns and then
 * the key again.
 */
public class DeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter {
  /**
   * The database goes to Room's base adapter, which uses it to compile and run the statement.
   * Because kind is final, one instance always issues the same statement. Any int is accepted,
   * including negatives and values above 20, and those select the transaction update.
   */
  public DeleteOrUpdateAdapter(AppDatabase database, int kind) {
    super(database);
    this.kind = kind;
  }

  // Selects the table and whether this adapter deletes or updates a row.
  public final int kind;

  /**
   * Room calls this when it builds the statement that bind later fills, so the text must not
   * depend on anything but kind. For example, kind 13 lists nine SET columns plus the WHERE key,
   * giving ten placeholders, and bind's case 13 fills indexes 1 through 10.
   */
  @Override
  public final String createQuery() {
    // No branch throws or returns null. Kinds 0 to 20 each return their own text, and every other
    // value reaches default.
    switch (this.kind) {
      // tblClient has only this update kind here; no kind deletes from it.
      case 0:
        // UPDATE OR ABORT is SQLite's conflict clause. If the new values break a constraint, the
        // statement stops, its changes are undone, and an error comes back instead of a row count.
        // The key appears in SET as well as WHERE, and bind fills both from the same getter, so
        // the key itself is rewritten with its own value.
        return "UPDATE OR ABORT `tblClient` SET `strUuid` = ?,`strName` = ?,`strEmail` = ?,`strApiKey` = ?,`intSymbolNo` = ?,`intNbrLotteryAllowed` = ?,`intNbrLotteryUsed` = ?,`dtCreationDateUtc` = ? WHERE `strUuid` = ?";
      case 1:
        // Each DELETE has exactly one placeholder, the row's key, so the matching case in bind
        // fills index 1 and nothing else.
        return "DELETE FROM `tblDraw` WHERE `strUuid` = ?";
      case 2:
        // There are seventeen placeholders: sixteen SET columns, then the WHERE key. The param
        // column receives the JSON text that bind makes from the entity's DrawParam object.
        return "UPDATE OR ABORT `tblDraw` SET `strUuid` = ?,`strUuidLottery` = ?,`intDrawNo` = ?,`param` = ?,`strName` = ?,`strDesc` = ?,`dblEditableAmountToWin` = ?,`strWinTicketsGrpRefId` = ?,`strWinnerTicketNo` = ?,`dblAmountWon` = ?,`bolUnclaimedTicket` = ?,`strWinnerName` = ?,`strWinnerPhone` = ?,`strWinnerNote` = ?,`dtWinnerDateSoldUtc` = ?,`dtCreationDateUtc` = ? WHERE `strUuid` = ?";
      case 3:
        return "DELETE FROM `tblEvent` WHERE `strUuid` = ?";
      case 4:
        return "UPDATE OR ABORT `tblEvent` SET `strUuid` = ?,`strUuidEventsPool` = ?,`strName` = ?,`strDesc` = ?,`strLocation` = ?,`dtEventDateUtc` = ?,`dtCreationDateUtc` = ? WHERE `strUuid` = ?";
      case 5:
        return "DELETE FROM `tblEventsPool` WHERE `strUuid` = ?";
      case 6:
        return "UPDATE OR ABORT `tblEventsPool` SET `strUuid` = ?,`strUuidClient` = ?,`strName` = ?,`strDesc` = ?,`strLocation` = ?,`strLicenseNo` = ?,`bolDefault` = ?,`dtEventsPoolDateUtc` = ?,`dtCreationDateUtc` = ? WHERE `strUuid` = ?";
      case 7:
        // The license row is matched by strLicenseNo, not by intIdSeq. intIdSeq is written like
        // any other column, and the statement has eighteen placeholders in all.
        return "UPDATE OR ABORT `tblLicenseInfo` SET `intIdSeq` = ?,`strLicenseNo` = ?,`strUuidClient` = ?,`strUsername` = ?,`bolVoided` = ?,`strProductType` = ?,`strPlatform` = ?,`strOptions` = ?,`dtExpirationUtc` = ?,`strDeviceId` = ?,`strAccessKey` = ?,`intTransferCount` = ?,`intMaxTransfer` = ?,`dtCreationDateUtc` = ?,`dtLastValidationUtc` = ?,`intLicenseStatus` = ?,`dtLastExpirationWarningUtc` = ? WHERE `strLicenseNo` = ?";
      case 8:
        return "DELETE FROM `tblLottery` WHERE `strUuid` = ?";
      case 9:
        return "UPDATE OR ABORT `tblLottery` SET `strUuid` = ?,`strUuidEvent` = ?,`strName` = ?,`strDesc` = ?,`strLocation` = ?,`strComment` = ?,`dtLotteryDateUtc` = ?,`param` = ?,`intStatus` = ?,`bolHasBeenAutoClosed` = ?,`intConsumedTimeMs` = ?,`dtLastStart` = ?,`bolPublished` = ?,`intSymbolNo` = ?,`strUsernameOwner` = ?,`intDaysLastSalesPurge` = ?,`dtCreationDateUtc` = ? WHERE `strUuid` = ?";
      case 10:
        return "DELETE FROM `tblParam` WHERE `strUuid` = ?";
      case 11:
        return "UPDATE OR ABORT `tblParam` SET `strUuid` = ?,`strUsername` = ?,`strClassName` = ?,`strSubClassName` = ?,`strJsonValue` = ? WHERE `strUuid` = ?";
      case 12:
        // Printers are keyed by strAddress rather than a UUID, both in this delete and in the kind
        // 13 update.
        return "DELETE FROM `tblPrinter` WHERE `strAddress` = ?";
      case 13:
        return "UPDATE OR ABORT `tblPrinter` SET `strAddress` = ?,`intManufacturer` = ?,`strModelName` = ?,`intModelIndex` = ?,`intPrinterDpi` = ?,`fltPrinterWidthMM` = ?,`intPrinterNbrCharPerLine` = ?,`strPortSettings` = ?,`bolSelected` = ? WHERE `strAddress` = ?";
      case 14:
        return "DELETE FROM `tblTicketConfig` WHERE `strUuid` = ?";
      case 15:
        return "UPDATE OR ABORT `tblTicketConfig` SET `strUuid` = ?,`strUuidLottery` = ?,`intButtonNo` = ?,`strDesc` = ?,`intNumberTickets` = ?,`dblPrice` = ? WHERE `strUuid` = ?";
      case 16:
        return "DELETE FROM `tblTicketSold` WHERE `strUuid` = ?";
      case 17:
        return "UPDATE OR ABORT `tblTicketSold` SET `strUuid` = ?,`strUuidLottery` = ?,`strUuidTicketConfig` = ?,`strTicketsGrpRefId` = ?,`strTicketRefId` = ?,`intTicketNo` = ?,`strFormattedTicketNo` = ?,`strDeviceId` = ?,`intPrintedCount` = ?,`intMisprintedCount` = ?,`intPrintedCountBarrel` = ?,`intMisprintedCountBarrel` = ?,`strWinnerName` = ?,`strWinnerPhone` = ?,`strWinnerNote` = ?,`dtDateSoldUtc` = ?,`bolWinningTicket` = ?,`bolDeleted` = ?,`bolDeletedAck` = ? WHERE `strUuid` = ?";
      case 18:
        return "DELETE FROM `tblTicketSoldSum` WHERE `strUuid` = ?";
      case 19:
        return "UPDATE OR ABORT `tblTicketSoldSum` SET `strUuid` = ?,`strUuidLottery` = ?,`strUuidTicketConfig` = ?,`intNbrOfHits` = ?,`dtLastUpdateUtc` = ? WHERE `strUuid` = ?";
      case 20:
        return "DELETE FROM `tblTransaction` WHERE `strUuid` = ?";
      // Reached by 21 and by every kind outside 0 to 20. bind's default branch covers exactly the
      // same set of values, so the text and the bindings stay paired. This statement has thirteen
      // placeholders.
      default:
        return "UPDATE OR ABORT `tblTransaction` SET `strUuid` = ?,`strLicenseNo` = ?,`strDeviceId` = ?,`strUserId` = ?,`strOperType` = ?,`strSubOperType` = ?,`strElementType` = ?,`intVersion` = ?,`strJsonOldValues` = ?,`strJsonNewValues` = ?,`dtCreationDateUtc` = ?,`strComment` = ? WHERE `strUuid` = ?";
    }
  }

  /**
   * Fills the placeholders with the case that matches createQuery; indexes start at 1, as SQLite
   * requires. A nullable field binds NULL when absent. Strings bind as text and whole numbers
   * widen to long. Decimals bind as double, and booleans become 1 or 0. Dates go through
   * CompatUtils.toTimestamp and bind as long, and param objects are written as JSON text. The cast
   * at the top of each case throws ClassCastException if the entity does not belong to the kind's
   * table.
   */
  @Override
  public final void bind(SupportSQLiteStatement statement, Object value) {
    // Every case ends in break, so exactly one branch binds for a given kind.
    switch (this.kind) {
      case 0: {
        TblClient entity = (TblClient) value;
        // This first strUuid fills the SET column. The same value is bound again at index 9 for
        // the WHERE clause.
        if (entity.getStrUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStrUuid());
        }
        if (entity.getStrName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStrName());
        }
        if (entity.getStrEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStrEmail());
        }
        if (entity.getStrApiKey() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStrApiKey());
        }
        // The null test comes before the unboxing into bindLong. Without it, an unset Integer
        // would throw NullPointerException instead of storing NULL.
        if (entity.getIntSymbolNo() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getIntSymbolNo());
        }
        if (entity.getIntNbrLotteryAllowed() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getIntNbrLotteryAllowed());
        }
        if (entity.getIntNbrLotteryUsed() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getIntNbrLotteryUsed());
        }
        // The converted value, not the raw field, is what gets tested. Whatever toTimestamp
        // returns for this field therefore decides between NULL and a long.
        Long creationDate;
        creationDate = CompatUtils.toTimestamp(entity.getDtCreationDateUtc());
        if (creationDate == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, creationDate);
        }
        // Binding the key from the same getter as index 1 makes the WHERE clause match the row
        // whose key the entity already holds. With a null key the clause reads strUuid = NULL,
        // which is never true in SQL, so no row changes and the count is 0.
        if (entity.getStrUuid() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStrUuid());
        }
        break;
      }
      // Only the draw's strUuid is read here and every other field is ignored. A null key binds
      // NULL and deletes nothing.
      case 1: {
        TblDraw entity = (TblDraw) value;
        if (entity.getStrUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStrUuid());
        }
        break;
      }
      // This draw update fills indexes 1 to 17 in the order of the SET list. Indexes, not column
      // names, decide where each value lands, so the order here must follow the SQL exactly.
      case 2: {
        TblDraw entity = (TblDraw) value;
        if (entity.getStrUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStrUuid());
        }
        if (entity.getStrUuidLottery() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStrUuidLottery());
        }
        if (entity.getIntDrawNo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getIntDrawNo());
        }
        // The mapper runs only when a param object is present. A null param skips serialization
        // and leads straight to the NULL branch below.
        DrawParam param = entity.getParam();
        String paramJson;
        if (param == null) {
          paramJson = null;
        } else {
          paramJson = JsonMapper.getInstance().toJson(param);
        }
        // The JSON string is tested again, so a null result from the mapper also binds NULL
        // instead of reaching bindString.
        if (paramJson == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, paramJson);
        }
        if (entity.getStrName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStrName());
        }
        if (entity.getStrDesc() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStrDesc());
        }
        if (entity.getDblEditableAmountToWin() == null) {
          statement.bindNull(7);
        } else {
          statement.bindDouble(7, entity.getDblEditableAmountToWin());
        }
        if (entity.getStrWinTicketsGrpRefId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStrWinTicketsGrpRefId());
        }
        if (entity.getStrWinnerTicketNo() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStrWinnerTicketNo());
        }
        if (entity.getDblAmountWon() == null) {
          statement.bindNull(10);
        } else {
          statement.bindDouble(10, entity.getDblAmountWon());
        }
        // Boolean fields are three-state: true binds 1, false binds 0 and null binds NULL, which
        // keeps an unset flag distinct from false in the column.
        Integer unclaimedTicket;
        if (entity.getBolUnclaimedTicket() == null) {
          unclaimedTicket = null;
        } else {
          unclaimedTicket = entity.getBolUnclaimedTicket() ? 1 : 0;
        }
        if (unclaimedTicket == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, unclaimedTicket);
        }
        if (entity.getStrWinnerName() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStrWinnerName());
        }
        if (entity.getStrWinnerPhone() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getStrWinnerPhone());
        }
        if (entity.getStrWinnerNote() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getStrWinnerNote());
        }
        // This row carries two dates, each converted and null-checked on its own: the winner sale
        // date at 15 and the creation date at 16.
        Long winnerDateSold;
        winnerDateSold = CompatUtils.toTimestamp(entity.getDtWinnerDateSoldUtc());
        if (winnerDateSold == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, winnerDateSold);
        }
        Long creationDate;
        creationDate = CompatUtils.toTimestamp(entity.getDtCreationDateUtc());
        if (creationDate == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, creationDate);
        }
        // Index 17 is the WHERE key, the last of the seventeen placeholders in the kind 2 text.
        if (entity.getStrUuid() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getStrUuid());
        }
        break;
      }
      // The event delete reads only strUuid.
      case 3: {
        TblEvent entity = (TblEvent) value;
        if (entity.getStrUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStrUuid());
        }
        break;
      }
      // The event update binds seven SET values and then the key at index 8, matching the eight
      // placeholders of kind 4.
      case 4: {
        TblEvent entity = (TblEvent) value;
        if (entity.getStrUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStrUuid());
        }
        if (entity.getStrUuidEventsPool() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStrUuidEventsPool());
        }
        if (entity.getStrName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStrName());
        }
        if (entity.getStrDesc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStrDesc());
        }
        if (entity.getStrLocation() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStrLocation());
        }
        // The event date and the creation date fill 6 and 7 through the same converter.
        Long eventDate;
        eventDate = CompatUtils.toTimestamp(entity.getDtEventDateUtc());
        if (eventDate == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, eventDate);
        }
        Long creationDate;
        creationDate = CompatUtils.toTimestamp(entity.getDtCreationDateUtc());
        if (creationDate == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, creationDate);
        }
        if (entity.getStrUuid() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStrUuid());
        }
        break;
      }
      // The events-pool delete binds only strUuid.
      case 5: {
        TblEventsPool entity = (TblEventsPool) value;
        if (entity.getStrUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStrUuid());
        }
        break;
      }
      // The events-pool update stores bolDefault at index 7 as 1, 0 or NULL. The pool date and
      // creation date follow at 8 and 9, and the key closes the statement at 10.
      case 6: {
        TblEventsPool entity = (TblEventsPool) value;
        if (entity.getStrUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStrUuid());
        }
        if (entity.getStrUuidClient() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStrUuidClient());
        }
        if (entity.getStrName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStrName());
        }
        if (entity.getStrDesc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStrDesc());
        }
        if (entity.getStrLocation() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStrLocation());
        }
        if (entity.getStrLicenseNo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStrLicenseNo());
        }
        Integer isDefault;
        if (entity.getBolDefault() == null) {
          isDefault = null;
        } else {
          isDefault = entity.getBolDefault() ? 1 : 0;
        }
        if (isDefault == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, isDefault);
        }
        Long poolDate;
        poolDate = CompatUtils.toTimestamp(entity.getDtEventsPoolDateUtc());
        if (poolDate == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, poolDate);
        }
        Long creationDate;
        creationDate = CompatUtils.toTimestamp(entity.getDtCreationDateUtc());
        if (creationDate == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, creationDate);
        }
        if (entity.getStrUuid() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getStrUuid());
        }
        break;
      }
      // In this license update the first placeholder is the numeric intIdSeq. The closing WHERE
      // value at 18 is strLicenseNo, read from the same getter used at index 2.
      case 7: {
        TblLicenseInfo entity = (TblLicenseInfo) value;
        if (entity.getIntIdSeq() == null) {
          statement.bindNull(1);
        } else {
          statement.bindLong(1, entity.getIntIdSeq());
        }
        if (entity.getStrLicenseNo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStrLicenseNo());
        }
        if (entity.getStrUuidClient() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStrUuidClient());
        }
        if (entity.getStrUsername() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStrUsername());
        }
        // bolVoided at index 5 follows the same 1, 0 or NULL mapping as the other flags.
        Integer voided;
        if (entity.getBolVoided() == null) {
          voided = null;
        } else {
          voided = entity.getBolVoided() ? 1 : 0;
        }
        if (voided == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, voided);
        }
        if (entity.getStrProductType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStrProductType());
        }
        if (entity.getStrPlatform() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStrPlatform());
        }
        if (entity.getStrOptions() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStrOptions());
        }
        // Four dates in this row pass through the same converter: expiration, creation, last
        // validation and last expiration warning. They bind at 9, 14, 15 and 17, with the integer
        // license status between them at 16.
        Long expiration;
        expiration = CompatUtils.toTimestamp(entity.getDtExpirationUtc());
        if (expiration == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, expiration);
        }
        if (entity.getStrDeviceId() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getStrDeviceId());
        }
        if (entity.getStrAccessKey() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getStrAccessKey());
        }
        // The transfer count and its maximum bind at 12 and 13 as separate values; nothing here
        // compares them.
        if (entity.getIntTransferCount() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getIntTransferCount());
        }
        if (entity.getIntMaxTransfer() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getIntMaxTransfer());
        }
        Long creationDate;
        creationDate = CompatUtils.toTimestamp(entity.getDtCreationDateUtc());
        if (creationDate == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, creationDate);
        }
        Long lastValidation;
        lastValidation = CompatUtils.toTimestamp(entity.getDtLastValidationUtc());
        if (lastValidation == null) {
          statement.bindNull(15);
        } else {
          statement.bindLong(15, lastValidation);
        }
        if (entity.getIntLicenseStatus() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getIntLicenseStatus());
        }
        Long lastExpirationWarning;
        lastExpirationWarning = CompatUtils.toTimestamp(entity.getDtLastExpirationWarningUtc());
        if (lastExpirationWarning == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, lastExpirationWarning);
        }
        // A license with a null strLicenseNo matches no row, because comparing with NULL is never
        // true.
        if (entity.getStrLicenseNo() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getStrLicenseNo());
        }
        break;
      }
      // The lottery delete binds only strUuid.
      case 8: {
        TblLottery entity = (TblLottery) value;
        if (entity.getStrUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStrUuid());
        }
        break;
      }
      // The lottery update has eighteen placeholders. Most of them are plain columns, with the
      // param JSON at 8 and flags at 10 and 13.
      case 9: {
        TblLottery entity = (TblLottery) value;
        if (entity.getStrUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStrUuid());
        }
        if (entity.getStrUuidEvent() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStrUuidEvent());
        }
        if (entity.getStrName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStrName());
        }
        if (entity.getStrDesc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStrDesc());
        }
        if (entity.getStrLocation() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStrLocation());
        }
        if (entity.getStrComment() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStrComment());
        }
        Long lotteryDate;
        lotteryDate = CompatUtils.toTimestamp(entity.getDtLotteryDateUtc());
        if (lotteryDate == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, lotteryDate);
        }
        // LotteryParam goes through the same shared mapper as DrawParam and lands at index 8. A
        // null param or a null JSON result binds NULL.
        LotteryParam param = entity.getParam();
        String paramJson;
        if (param == null) {
          paramJson = null;
        } else {
          paramJson = JsonMapper.getInstance().toJson(param);
        }
        if (paramJson == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, paramJson);
        }
        if (entity.getIntStatus() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getIntStatus());
        }
        // The auto-closed flag here and the published flag at 13 are each mapped to 1, 0 or NULL.
        Integer autoClosed;
        if (entity.getBolHasBeenAutoClosed() == null) {
          autoClosed = null;
        } else {
          autoClosed = entity.getBolHasBeenAutoClosed() ? 1 : 0;
        }
        if (autoClosed == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, autoClosed);
        }
        // intConsumedTimeMs is stored as a plain long count at 11; no unit conversion happens
        // here.
        if (entity.getIntConsumedTimeMs() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getIntConsumedTimeMs());
        }
        // dtLastStart fills index 12 and is converted in the same way as the date fields ending in
        // Utc.
        Long lastStart;
        lastStart = CompatUtils.toTimestamp(entity.getDtLastStart());
        if (lastStart == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, lastStart);
        }
        Integer published;
        if (entity.getBolPublished() == null) {
          published = null;
        } else {
          published = entity.getBolPublished() ? 1 : 0;
        }
        if (published == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, published);
        }
        if (entity.getIntSymbolNo() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getIntSymbolNo());
        }
        if (entity.getStrUsernameOwner() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getStrUsernameOwner());
        }
        if (entity.getIntDaysLastSalesPurge() == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, entity.getIntDaysLastSalesPurge());
        }
        Long creationDate;
        creationDate = CompatUtils.toTimestamp(entity.getDtCreationDateUtc());
        if (creationDate == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, creationDate);
        }
        // The key is bound again at 18 for the WHERE clause.
        if (entity.getStrUuid() == null) {
          statement.bindNull(18);
        } else {
          statement.bindString(18, entity.getStrUuid());
        }
        break;
      }
      // The param delete binds only strUuid.
      case 10: {
        TblParam entity = (TblParam) value;
        if (entity.getStrUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStrUuid());
        }
        break;
      }
      // The param update binds five text columns without any conversion, then the key at 6.
      // strJsonValue is already a string and is bound as it is, unlike the param objects in the
      // draw and lottery cases.
      case 11: {
        TblParam entity = (TblParam) value;
        if (entity.getStrUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStrUuid());
        }
        if (entity.getStrUsername() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStrUsername());
        }
        if (entity.getStrClassName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStrClassName());
        }
        if (entity.getStrSubClassName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStrSubClassName());
        }
        if (entity.getStrJsonValue() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStrJsonValue());
        }
        if (entity.getStrUuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStrUuid());
        }
        break;
      }
      // The printer delete binds strAddress, the printer key.
      case 12: {
        TblPrinter entity = (TblPrinter) value;
        if (entity.getStrAddress() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStrAddress());
        }
        break;
      }
      // The printer update has ten placeholders, with strAddress first in SET and again at 10 in
      // WHERE.
      case 13: {
        TblPrinter entity = (TblPrinter) value;
        if (entity.getStrAddress() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStrAddress());
        }
        if (entity.getIntManufacturer() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getIntManufacturer());
        }
        if (entity.getStrModelName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStrModelName());
        }
        if (entity.getIntModelIndex() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getIntModelIndex());
        }
        if (entity.getIntPrinterDpi() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getIntPrinterDpi());
        }
        // The float width widens to double for bindDouble. Widening a float to a double keeps its
        // exact value, so no precision is lost here.
        if (entity.getFltPrinterWidthMM() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getFltPrinterWidthMM());
        }
        if (entity.getIntPrinterNbrCharPerLine() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getIntPrinterNbrCharPerLine());
        }
        if (entity.getStrPortSettings() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStrPortSettings());
        }
        // bolSelected maps to 1, 0 or NULL at index 9.
        Integer selected;
        if (entity.getBolSelected() == null) {
          selected = null;
        } else {
          selected = entity.getBolSelected() ? 1 : 0;
        }
        if (selected == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, selected);
        }
        if (entity.getStrAddress() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getStrAddress());
        }
        break;
      }
      // The ticket-config delete binds only strUuid.
      case 14: {
        TblTicketConfig entity = (TblTicketConfig) value;
        if (entity.getStrUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStrUuid());
        }
        break;
      }
      // The ticket-config update has seven placeholders. The ticket count binds as a long at 5,
      // the price as a double at 6, and the key at 7.
      case 15: {
        TblTicketConfig entity = (TblTicketConfig) value;
        if (entity.getStrUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStrUuid());
        }
        if (entity.getStrUuidLottery() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStrUuidLottery());
        }
        if (entity.getIntButtonNo() == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, entity.getIntButtonNo());
        }
        if (entity.getStrDesc() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStrDesc());
        }
        if (entity.getIntNumberTickets() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getIntNumberTickets());
        }
        if (entity.getDblPrice() == null) {
          statement.bindNull(6);
        } else {
          statement.bindDouble(6, entity.getDblPrice());
        }
        if (entity.getStrUuid() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStrUuid());
        }
        break;
      }
      // This case removes the whole row by strUuid, regardless of the bolDeleted and bolDeletedAck
      // columns that kind 17 writes.
      case 16: {
        TblTicketSold entity = (TblTicketSold) value;
        if (entity.getStrUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStrUuid());
        }
        break;
      }
      // The sold-ticket update is the longest statement, with nineteen SET values and then the
      // key, twenty placeholders in all.
      case 17: {
        TblTicketSold entity = (TblTicketSold) value;
        if (entity.getStrUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStrUuid());
        }
        if (entity.getStrUuidLottery() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStrUuidLottery());
        }
        if (entity.getStrUuidTicketConfig() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStrUuidTicketConfig());
        }
        if (entity.getStrTicketsGrpRefId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStrTicketsGrpRefId());
        }
        if (entity.getStrTicketRefId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStrTicketRefId());
        }
        if (entity.getIntTicketNo() == null) {
          statement.bindNull(6);
        } else {
          statement.bindLong(6, entity.getIntTicketNo());
        }
        if (entity.getStrFormattedTicketNo() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStrFormattedTicketNo());
        }
        if (entity.getStrDeviceId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStrDeviceId());
        }
        // Four counters bind at 9 to 12 as longs: printed, misprinted, and their barrel
        // counterparts. Each is NULL when unset.
        if (entity.getIntPrintedCount() == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, entity.getIntPrintedCount());
        }
        if (entity.getIntMisprintedCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getIntMisprintedCount());
        }
        if (entity.getIntPrintedCountBarrel() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getIntPrintedCountBarrel());
        }
        if (entity.getIntMisprintedCountBarrel() == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, entity.getIntMisprintedCountBarrel());
        }
        if (entity.getStrWinnerName() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getStrWinnerName());
        }
        if (entity.getStrWinnerPhone() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getStrWinnerPhone());
        }
        if (entity.getStrWinnerNote() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getStrWinnerNote());
        }
        // The sale date fills 16. It is the only date in this row.
        Long dateSold;
        dateSold = CompatUtils.toTimestamp(entity.getDtDateSoldUtc());
        if (dateSold == null) {
          statement.bindNull(16);
        } else {
          statement.bindLong(16, dateSold);
        }
        // Three flags follow the sale date: winning at 17, deleted at 18 and deleted
        // acknowledgement at 19. Each binds 1, 0 or NULL.
        Integer winningTicket;
        if (entity.getBolWinningTicket() == null) {
          winningTicket = null;
        } else {
          winningTicket = entity.getBolWinningTicket() ? 1 : 0;
        }
        if (winningTicket == null) {
          statement.bindNull(17);
        } else {
          statement.bindLong(17, winningTicket);
        }
        Integer deleted;
        if (entity.getBolDeleted() == null) {
          deleted = null;
        } else {
          deleted = entity.getBolDeleted() ? 1 : 0;
        }
        if (deleted == null) {
          statement.bindNull(18);
        } else {
          statement.bindLong(18, deleted);
        }
        Integer deletedAck;
        if (entity.getBolDeletedAck() == null) {
          deletedAck = null;
        } else {
          deletedAck = entity.getBolDeletedAck() ? 1 : 0;
        }
        if (deletedAck == null) {
          statement.bindNull(19);
        } else {
          statement.bindLong(19, deletedAck);
        }
        // The key is bound at 20, closing the WHERE clause.
        if (entity.getStrUuid() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getStrUuid());
        }
        break;
      }
      // The sold-ticket-sum delete binds only strUuid.
      case 18: {
        TblTicketSoldSum entity = (TblTicketSoldSum) value;
        if (entity.getStrUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStrUuid());
        }
        break;
      }
      // The sold-ticket-sum update writes intNbrOfHits at 4 exactly as the entity holds it. The
      // value replaces the stored count rather than being added to it.
      case 19: {
        TblTicketSoldSum entity = (TblTicketSoldSum) value;
        if (entity.getStrUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStrUuid());
        }
        if (entity.getStrUuidLottery() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStrUuidLottery());
        }
        if (entity.getStrUuidTicketConfig() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStrUuidTicketConfig());
        }
        if (entity.getIntNbrOfHits() == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, entity.getIntNbrOfHits());
        }
        // dtLastUpdateUtc at 5 comes from the entity and is not set here, so whatever time the
        // entity carries is what gets stored.
        Long lastUpdate;
        lastUpdate = CompatUtils.toTimestamp(entity.getDtLastUpdateUtc());
        if (lastUpdate == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, lastUpdate);
        }
        if (entity.getStrUuid() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStrUuid());
        }
        break;
      }
      // Kind 20 is the only kind that deletes from tblTransaction. The update for that table has
      // no case number of its own and lives in default.
      case 20: {
        TblTransaction entity = (TblTransaction) value;
        if (entity.getStrUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStrUuid());
        }
        break;
      }
      // Reached for 21 and for every kind outside 0 to 20, matching createQuery's default. Any
      // entity other than a TblTransaction throws ClassCastException at this cast.
      default: {
        TblTransaction entity = (TblTransaction) value;
        if (entity.getStrUuid() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getStrUuid());
        }
        if (entity.getStrLicenseNo() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStrLicenseNo());
        }
        if (entity.getStrDeviceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStrDeviceId());
        }
        if (entity.getStrUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getStrUserId());
        }
        if (entity.getStrOperType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getStrOperType());
        }
        if (entity.getStrSubOperType() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStrSubOperType());
        }
        if (entity.getStrElementType() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getStrElementType());
        }
        // intVersion binds as a long at 8. The old and new JSON strings at 9 and 10 are bound as
        // text and are not parsed here.
        if (entity.getIntVersion() == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, entity.getIntVersion());
        }
        if (entity.getStrJsonOldValues() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getStrJsonOldValues());
        }
        if (entity.getStrJsonNewValues() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getStrJsonNewValues());
        }
        // The creation date fills 11, and strComment follows at 12.
        Long creationDate;
        creationDate = CompatUtils.toTimestamp(entity.getDtCreationDateUtc());
        if (creationDate == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, creationDate);
        }
        if (entity.getStrComment() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getStrComment());
        }
        // The WHERE key at 13 completes the thirteen placeholders of the default text.
        if (entity.getStrUuid() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getStrUuid());
        }
        break;
      }
    }
  }

  /** Deletes or updates one entity (Room's handle) and returns the number of rows changed. */
  public final int f(Object entity) {
    // Room's handle acquires the shared statement, calls bind with this entity, runs
    // executeUpdateDelete and releases the statement. The result is therefore 0 when the key
    // matched no row.
    return handle(entity);
  }
}
