/*
 * Builds and fills SQL inserts for twelve record types, and each instance is tied to one table by
 * tableIndex. The constructor hands the database to the superclass. c returns the insert text for
 * the chosen table, and e writes an entity's fields into the numbered placeholders of the
 * statement passed in, in the column order that text lists. Both methods switch on the same index:
 * values 0 through 10 pick a specific table, and every other value, negative ones included, falls
 * to the transaction table. Booleans are written as 1 or 0, dates go through
 * CompatUtils.toTimestamp, and parameter objects are written as JSON text.
 */
package app.data;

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
import util.JsonMapper;
import o1.d_2;
import u1.j_2;
import app.util.CompatUtils;

// Insert adapter shared by all entity tables; tableIndex selects the table's query and bindings.
public class EntityInsertAdapter extends d_2 {
    /**
     * Chosen once in the constructor and final after that, so one instance serves a single table
     * for its whole life. Both c and e read it, and they must stay in step: index 3, for example,
     * makes c return the tblEventsPool insert and makes e cast the entity to TblEventsPool. Any
     * index outside 0 to 10 reaches the default branch in both methods, so 11, 42 or -1 all mean
     * tblTransaction.
     */
    public final int tableIndex;

    /**
     * The database argument goes straight to the superclass. tableIndex is only stored here and is
     * not range checked, so an out-of-range value does not fail at this point; it silently selects
     * the transaction table.
     */
    public EntityInsertAdapter(AppDatabase database, int tableIndex) {
        super(database);
        this.tableIndex = tableIndex;
    }

    /**
     * Returns a fixed SQL string and builds nothing at run time, so the same instance always gives
     * the same text. Each string lists its columns explicitly, and the count of question marks
     * equals the count of columns. e depends on that order: position n in e is the n-th column
     * named here, so reordering, adding or removing a column in one of these strings needs the
     * same change to the matching case in e.
     */
    @Override
    public final String c() {
        switch (tableIndex) {
            // Eight columns and eight placeholders; e's case 0 fills positions 1 through 8, ending
            // with the creation date at position 8. OR ABORT is SQLite's conflict clause that
            // stops this statement with an error when a constraint such as a unique key is broken.
            case 0: return "INSERT OR ABORT INTO `tblClient` (`strUuid`,`strName`,`strEmail`,`strApiKey`,`intSymbolNo`,`intNbrLotteryAllowed`,`intNbrLotteryUsed`,`dtCreationDateUtc`) VALUES (?,?,?,?,?,?,?,?)";
            // Sixteen placeholders. The param column receives JSON text built from a DrawParam
            // object, not a plain column value, so whatever later reads this column sees a JSON
            // string.
            case 1: return "INSERT OR ABORT INTO `tblDraw` (`strUuid`,`strUuidLottery`,`intDrawNo`,`param`,`strName`,`strDesc`,`dblEditableAmountToWin`,`strWinTicketsGrpRefId`,`strWinnerTicketNo`,`dblAmountWon`,`bolUnclaimedTicket`,`strWinnerName`,`strWinnerPhone`,`strWinnerNote`,`dtWinnerDateSoldUtc`,`dtCreationDateUtc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 2: return "INSERT OR ABORT INTO `tblEvent` (`strUuid`,`strUuidEventsPool`,`strName`,`strDesc`,`strLocation`,`dtEventDateUtc`,`dtCreationDateUtc`) VALUES (?,?,?,?,?,?,?)";
            case 3: return "INSERT OR ABORT INTO `tblEventsPool` (`strUuid`,`strUuidClient`,`strName`,`strDesc`,`strLocation`,`strLicenseNo`,`bolDefault`,`dtEventsPoolDateUtc`,`dtCreationDateUtc`) VALUES (?,?,?,?,?,?,?,?,?)";
            // Seventeen columns, and this is the only table whose first column is an integer
            // (intIdSeq) instead of a string uuid. e binds that integer at position 1 when it is
            // non-null.
            case 4: return "INSERT OR ABORT INTO `tblLicenseInfo` (`intIdSeq`,`strLicenseNo`,`strUuidClient`,`strUsername`,`bolVoided`,`strProductType`,`strPlatform`,`strOptions`,`dtExpirationUtc`,`strDeviceId`,`strAccessKey`,`intTransferCount`,`intMaxTransfer`,`dtCreationDateUtc`,`dtLastValidationUtc`,`intLicenseStatus`,`dtLastExpirationWarningUtc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            // Seventeen placeholders. The param column at position 8 holds LotteryParam serialized
            // to JSON, in the same way as the draw table's param column.
            case 5: return "INSERT OR ABORT INTO `tblLottery` (`strUuid`,`strUuidEvent`,`strName`,`strDesc`,`strLocation`,`strComment`,`dtLotteryDateUtc`,`param`,`intStatus`,`bolHasBeenAutoClosed`,`intConsumedTimeMs`,`dtLastStart`,`bolPublished`,`intSymbolNo`,`strUsernameOwner`,`intDaysLastSalesPurge`,`dtCreationDateUtc`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 6: return "INSERT OR ABORT INTO `tblParam` (`strUuid`,`strUsername`,`strClassName`,`strSubClassName`,`strJsonValue`) VALUES (?,?,?,?,?)";
            // Only this query uses OR REPLACE; every other case uses OR ABORT. Under SQLite's
            // rule, a row that conflicts with an existing one on a unique or primary key takes the
            // old row's place instead of making the insert fail. Saving the same printer again
            // therefore overwrites it rather than raising an error.
            case 7: return "INSERT OR REPLACE INTO `tblPrinter` (`strAddress`,`intManufacturer`,`strModelName`,`intModelIndex`,`intPrinterDpi`,`fltPrinterWidthMM`,`intPrinterNbrCharPerLine`,`strPortSettings`,`bolSelected`) VALUES (?,?,?,?,?,?,?,?,?)";
            case 8: return "INSERT OR ABORT INTO `tblTicketConfig` (`strUuid`,`strUuidLottery`,`intButtonNo`,`strDesc`,`intNumberTickets`,`dblPrice`) VALUES (?,?,?,?,?,?)";
            case 9: return "INSERT OR ABORT INTO `tblTicketSold` (`strUuid`,`strUuidLottery`,`strUuidTicketConfig`,`strTicketsGrpRefId`,`strTicketRefId`,`intTicketNo`,`strFormattedTicketNo`,`strDeviceId`,`intPrintedCount`,`intMisprintedCount`,`intPrintedCountBarrel`,`intMisprintedCountBarrel`,`strWinnerName`,`strWinnerPhone`,`strWinnerNote`,`dtDateSoldUtc`,`bolWinningTicket`,`bolDeleted`,`bolDeletedAck`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            case 10: return "INSERT OR ABORT INTO `tblTicketSoldSum` (`strUuid`,`strUuidLottery`,`strUuidTicketConfig`,`intNbrOfHits`,`dtLastUpdateUtc`) VALUES (?,?,?,?,?)";
            // Default branch for any index other than 0 to 10. The column order puts
            // dtCreationDateUtc at position 11 and strComment last at 12, and e's default case
            // follows that order.
            default: return "INSERT OR ABORT INTO `tblTransaction` (`strUuid`,`strLicenseNo`,`strDeviceId`,`strUserId`,`strOperType`,`strSubOperType`,`strElementType`,`intVersion`,`strJsonOldValues`,`strJsonNewValues`,`dtCreationDateUtc`,`strComment`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
        }
    }

    /**
     * Writes every column of one entity into the statement, using the same tableIndex that chose
     * c's query. The entity is cast to the class for this table, so passing a different class, say
     * a TblLottery to an instance with index 0, throws ClassCastException before any field is
     * written. Each field takes one of two paths: a null value sends only its position to g, and a
     * non-null value is sent with its position to f for text, o for integers, longs and booleans
     * as 0 or 1, or i for doubles and the printer's float. Positions start at 1 and follow c's
     * column list.
     */
    @Override
    public final void e(j_2 statement, Object entity) {
        switch (tableIndex) {
            // Eight fields for tblClient. The three counters are Integer objects, so each one is
            // checked for null before intValue is called.
            case 0: {
                TblClient client = (TblClient) entity;
                        // Every field in this method follows this null test and then one call.
                        // Checking before the call keeps a null string away from f, and for boxed
                        // numbers it prevents the NullPointerException that intValue or longValue
                        // would throw on null.
                        if (client.getStrUuid() == null) {
                            statement.g(1);
                        } else {
                            statement.f(1, client.getStrUuid());
                        }
                        if (client.getStrName() == null) {
                            statement.g(2);
                        } else {
                            statement.f(2, client.getStrName());
                        }
                        if (client.getStrEmail() == null) {
                            statement.g(3);
                        } else {
                            statement.f(3, client.getStrEmail());
                        }
                        if (client.getStrApiKey() == null) {
                            statement.g(4);
                        } else {
                            statement.f(4, client.getStrApiKey());
                        }
                        // The symbol number and both lottery counters are unboxed with intValue
                        // only after the null check, so a null count reaches g with its position
                        // and never turns into 0.
                        if (client.getIntSymbolNo() == null) {
                            statement.g(5);
                        } else {
                            statement.o(5, client.getIntSymbolNo().intValue());
                        }
                        if (client.getIntNbrLotteryAllowed() == null) {
                            statement.g(6);
                        } else {
                            statement.o(6, client.getIntNbrLotteryAllowed().intValue());
                        }
                        if (client.getIntNbrLotteryUsed() == null) {
                            statement.g(7);
                        } else {
                            statement.o(7, client.getIntNbrLotteryUsed().intValue());
                        }
                        // The creation date is turned into a Long timestamp first, and that Long
                        // is what gets checked. A null result sends position 8 to g; otherwise
                        // longValue is passed to o, the same call used for ints.
                        Long creationDate = CompatUtils.toTimestamp(client.getDtCreationDateUtc());
                        if (creationDate == null) {
                            statement.g(8);
                        } else {
                            statement.o(8, creationDate.longValue());
                        }
                break;
            }
            // Sixteen fields. Beyond plain strings and numbers this case has three kinds of
            // conversion: the param object becomes JSON, the unclaimed flag becomes 0 or 1, and
            // two dates become timestamps.
            case 1: {
                TblDraw draw = (TblDraw) entity;
                        if (draw.getStrUuid() == null) {
                            statement.g(1);
                        } else {
                            statement.f(1, draw.getStrUuid());
                        }
                        if (draw.getStrUuidLottery() == null) {
                            statement.g(2);
                        } else {
                            statement.f(2, draw.getStrUuidLottery());
                        }
                        if (draw.getIntDrawNo() == null) {
                            statement.g(3);
                        } else {
                            statement.o(3, draw.getIntDrawNo().intValue());
                        }
                        // The DrawParam is read once into a local variable. It is handed to the
                        // shared JsonMapper instance only when it is non-null, so toJson is never
                        // called with null here, and a missing parameter leaves paramJson null.
                        DrawParam param = draw.getParam();
                        String paramJson = null;
                        if (param == null) {
                            paramJson = null;
                        } else {
                            paramJson = JsonMapper.getInstance().toJson(param);
                        }
                        // paramJson is checked separately from param, so position 4 is also sent
                        // to g if toJson itself returns null for a non-null object. Otherwise the
                        // JSON text goes to f like any other string column.
                        if (paramJson == null) {
                            statement.g(4);
                        } else {
                            statement.f(4, paramJson);
                        }
                        if (draw.getStrName() == null) {
                            statement.g(5);
                        } else {
                            statement.f(5, draw.getStrName());
                        }
                        if (draw.getStrDesc() == null) {
                            statement.g(6);
                        } else {
                            statement.f(6, draw.getStrDesc());
                        }
                        // The editable amount and, at position 10, the amount won are boxed
                        // doubles. They are unboxed with doubleValue after the null test and
                        // passed to i.
                        if (draw.getDblEditableAmountToWin() == null) {
                            statement.g(7);
                        } else {
                            statement.i(7, draw.getDblEditableAmountToWin().doubleValue());
                        }
                        if (draw.getStrWinTicketsGrpRefId() == null) {
                            statement.g(8);
                        } else {
                            statement.f(8, draw.getStrWinTicketsGrpRefId());
                        }
                        if (draw.getStrWinnerTicketNo() == null) {
                            statement.g(9);
                        } else {
                            statement.f(9, draw.getStrWinnerTicketNo());
                        }
                        if (draw.getDblAmountWon() == null) {
                            statement.g(10);
                        } else {
                            statement.i(10, draw.getDblAmountWon().doubleValue());
                        }
                        // A boxed Boolean becomes a boxed Integer in two steps so that three
                        // states survive: TRUE gives 1, FALSE gives 0, and null stays null and
                        // later sends position 11 to g. Writing booleanValue directly would throw
                        // on null. The same pattern is used for every bol field below.
                        Integer unclaimedTicket = null;
                        if (draw.getBolUnclaimedTicket() == null) {
                            unclaimedTicket = null;
                        } else {
                            unclaimedTicket = draw.getBolUnclaimedTicket().booleanValue() ? 1 : 0;
                        }
                        if (unclaimedTicket == null) {
                            statement.g(11);
                        } else {
                            statement.o(11, unclaimedTicket.intValue());
                        }
                        if (draw.getStrWinnerName() == null) {
                            statement.g(12);
                        } else {
                            statement.f(12, draw.getStrWinnerName());
                        }
                        if (draw.getStrWinnerPhone() == null) {
                            statement.g(13);
                        } else {
                            statement.f(13, draw.getStrWinnerPhone());
                        }
                        if (draw.getStrWinnerNote() == null) {
                            statement.g(14);
                        } else {
                            statement.f(14, draw.getStrWinnerNote());
                        }
                        // Two dates fill the last positions: the winner's sale time at 15 and the
                        // creation time at 16. Each passes through toTimestamp, and a null result
                        // leads to g for its position.
                        Long winnerDateSold = CompatUtils.toTimestamp(draw.getDtWinnerDateSoldUtc());
                        if (winnerDateSold == null) {
                            statement.g(15);
                        } else {
                            statement.o(15, winnerDateSold.longValue());
                        }
                        Long creationDate = CompatUtils.toTimestamp(draw.getDtCreationDateUtc());
                        if (creationDate == null) {
                            statement.g(16);
                        } else {
                            statement.o(16, creationDate.longValue());
                        }
                break;
            }
            // Seven fields for tblEvent: five strings followed by two dates, which matches c's
            // order of event date at 6 and creation date at 7.
            case 2: {
                TblEvent event = (TblEvent) entity;
                        if (event.getStrUuid() == null) {
                            statement.g(1);
                        } else {
                            statement.f(1, event.getStrUuid());
                        }
                        if (event.getStrUuidEventsPool() == null) {
                            statement.g(2);
                        } else {
                            statement.f(2, event.getStrUuidEventsPool());
                        }
                        if (event.getStrName() == null) {
                            statement.g(3);
                        } else {
                            statement.f(3, event.getStrName());
                        }
                        if (event.getStrDesc() == null) {
                            statement.g(4);
                        } else {
                            statement.f(4, event.getStrDesc());
                        }
                        if (event.getStrLocation() == null) {
                            statement.g(5);
                        } else {
                            statement.f(5, event.getStrLocation());
                        }
                        // The event date is converted first and the creation date second. Their
                        // positions 6 and 7 must match c's order, because both values are longs
                        // and swapping them would still run but would store each date in the
                        // other's column.
                        Long eventDate = CompatUtils.toTimestamp(event.getDtEventDateUtc());
                        if (eventDate == null) {
                            statement.g(6);
                        } else {
                            statement.o(6, eventDate.longValue());
                        }
                        Long creationDate = CompatUtils.toTimestamp(event.getDtCreationDateUtc());
                        if (creationDate == null) {
                            statement.g(7);
                        } else {
                            statement.o(7, creationDate.longValue());
                        }
                break;
            }
            // Nine fields for tblEventsPool. The only non-text values are the default flag at
            // position 7 and two dates at positions 8 and 9.
            case 3: {
                TblEventsPool pool = (TblEventsPool) entity;
                        if (pool.getStrUuid() == null) {
                            statement.g(1);
                        } else {
                            statement.f(1, pool.getStrUuid());
                        }
                        if (pool.getStrUuidClient() == null) {
                            statement.g(2);
                        } else {
                            statement.f(2, pool.getStrUuidClient());
                        }
                        if (pool.getStrName() == null) {
                            statement.g(3);
                        } else {
                            statement.f(3, pool.getStrName());
                        }
                        if (pool.getStrDesc() == null) {
                            statement.g(4);
                        } else {
                            statement.f(4, pool.getStrDesc());
                        }
                        if (pool.getStrLocation() == null) {
                            statement.g(5);
                        } else {
                            statement.f(5, pool.getStrLocation());
                        }
                        if (pool.getStrLicenseNo() == null) {
                            statement.g(6);
                        } else {
                            statement.f(6, pool.getStrLicenseNo());
                        }
                        // bolDefault is written as 1 for TRUE, 0 for FALSE, or sent to g when
                        // null. So a pool with no default flag set is written through g and not
                        // stored as 0.
                        Integer isDefault = null;
                        if (pool.getBolDefault() == null) {
                            isDefault = null;
                        } else {
                            isDefault = pool.getBolDefault().booleanValue() ? 1 : 0;
                        }
                        if (isDefault == null) {
                            statement.g(7);
                        } else {
                            statement.o(7, isDefault.intValue());
                        }
                        Long eventsPoolDate = CompatUtils.toTimestamp(pool.getDtEventsPoolDateUtc());
                        if (eventsPoolDate == null) {
                            statement.g(8);
                        } else {
                            statement.o(8, eventsPoolDate.longValue());
                        }
                        Long creationDate = CompatUtils.toTimestamp(pool.getDtCreationDateUtc());
                        if (creationDate == null) {
                            statement.g(9);
                        } else {
                            statement.o(9, creationDate.longValue());
                        }
                break;
            }
            // Seventeen fields for tblLicenseInfo. Integers, strings, a boolean and four separate
            // dates are mixed, so each position number here must be checked against c's column
            // list one by one.
            case 4: {
                TblLicenseInfo info = (TblLicenseInfo) entity;
                        // intIdSeq is the only leading integer key among all the tables, and it is
                        // unboxed only when non-null. A null id sends position 1 to g.
                        if (info.getIntIdSeq() == null) {
                            statement.g(1);
                        } else {
                            statement.o(1, info.getIntIdSeq().intValue());
                        }
                        if (info.getStrLicenseNo() == null) {
                            statement.g(2);
                        } else {
                            statement.f(2, info.getStrLicenseNo());
                        }
                        if (info.getStrUuidClient() == null) {
                            statement.g(3);
                        } else {
                            statement.f(3, info.getStrUuidClient());
                        }
                        if (info.getStrUsername() == null) {
                            statement.g(4);
                        } else {
                            statement.f(4, info.getStrUsername());
                        }
                        // The voided flag becomes 1 or 0 at position 5, or goes to g when null,
                        // using the same three-state conversion as the other boolean fields.
                        Integer voided = null;
                        if (info.getBolVoided() == null) {
                            voided = null;
                        } else {
                            voided = info.getBolVoided().booleanValue() ? 1 : 0;
                        }
                        if (voided == null) {
                            statement.g(5);
                        } else {
                            statement.o(5, voided.intValue());
                        }
                        if (info.getStrProductType() == null) {
                            statement.g(6);
                        } else {
                            statement.f(6, info.getStrProductType());
                        }
                        if (info.getStrPlatform() == null) {
                            statement.g(7);
                        } else {
                            statement.f(7, info.getStrPlatform());
                        }
                        if (info.getStrOptions() == null) {
                            statement.g(8);
                        } else {
                            statement.f(8, info.getStrOptions());
                        }
                        // The expiration date at position 9 comes before the device id and access
                        // key. The other three dates sit at positions 14, 15 and 17, with the
                        // integer license status between them at 16.
                        Long expiration = CompatUtils.toTimestamp(info.getDtExpirationUtc());
                        if (expiration == null) {
                            statement.g(9);
                        } else {
                            statement.o(9, expiration.longValue());
                        }
                        if (info.getStrDeviceId() == null) {
                            statement.g(10);
                        } else {
                            statement.f(10, info.getStrDeviceId());
                        }
                        if (info.getStrAccessKey() == null) {
                            statement.g(11);
                        } else {
                            statement.f(11, info.getStrAccessKey());
                        }
                        if (info.getIntTransferCount() == null) {
                            statement.g(12);
                        } else {
                            statement.o(12, info.getIntTransferCount().intValue());
                        }
                        if (info.getIntMaxTransfer() == null) {
                            statement.g(13);
                        } else {
                            statement.o(13, info.getIntMaxTransfer().intValue());
                        }
                        Long creationDate = CompatUtils.toTimestamp(info.getDtCreationDateUtc());
                        if (creationDate == null) {
                            statement.g(14);
                        } else {
                            statement.o(14, creationDate.longValue());
                        }
                        // The last validation time at 15 and the last expiration warning at 17 are
                        // converted independently, so either one can be null and go to g while the
                        // other holds a timestamp.
                        Long lastValidation = CompatUtils.toTimestamp(info.getDtLastValidationUtc());
                        if (lastValidation == null) {
                            statement.g(15);
                        } else {
                            statement.o(15, lastValidation.longValue());
                        }
                        if (info.getIntLicenseStatus() == null) {
                            statement.g(16);
                        } else {
                            statement.o(16, info.getIntLicenseStatus().intValue());
                        }
                        Long lastExpirationWarning = CompatUtils.toTimestamp(info.getDtLastExpirationWarningUtc());
                        if (lastExpirationWarning == null) {
                            statement.g(17);
                        } else {
                            statement.o(17, lastExpirationWarning.longValue());
                        }
                break;
            }
            // Seventeen fields for tblLottery. The lottery date at position 7 comes before the
            // JSON param at position 8, which is the reverse of the draw table, where param sits
            // after the draw number.
            case 5: {
                TblLottery lottery = (TblLottery) entity;
                        if (lottery.getStrUuid() == null) {
                            statement.g(1);
                        } else {
                            statement.f(1, lottery.getStrUuid());
                        }
                        if (lottery.getStrUuidEvent() == null) {
                            statement.g(2);
                        } else {
                            statement.f(2, lottery.getStrUuidEvent());
                        }
                        if (lottery.getStrName() == null) {
                            statement.g(3);
                        } else {
                            statement.f(3, lottery.getStrName());
                        }
                        if (lottery.getStrDesc() == null) {
                            statement.g(4);
                        } else {
                            statement.f(4, lottery.getStrDesc());
                        }
                        if (lottery.getStrLocation() == null) {
                            statement.g(5);
                        } else {
                            statement.f(5, lottery.getStrLocation());
                        }
                        if (lottery.getStrComment() == null) {
                            statement.g(6);
                        } else {
                            statement.f(6, lottery.getStrComment());
                        }
                        Long lotteryDate = CompatUtils.toTimestamp(lottery.getDtLotteryDateUtc());
                        if (lotteryDate == null) {
                            statement.g(7);
                        } else {
                            statement.o(7, lotteryDate.longValue());
                        }
                        // The LotteryParam is serialized with the same shared JsonMapper instance
                        // and the same two null checks as DrawParam: a null object is never
                        // serialized, and a null result sends position 8 to g.
                        LotteryParam param = lottery.getParam();
                        String paramJson = null;
                        if (param == null) {
                            paramJson = null;
                        } else {
                            paramJson = JsonMapper.getInstance().toJson(param);
                        }
                        if (paramJson == null) {
                            statement.g(8);
                        } else {
                            statement.f(8, paramJson);
                        }
                        if (lottery.getIntStatus() == null) {
                            statement.g(9);
                        } else {
                            statement.o(9, lottery.getIntStatus().intValue());
                        }
                        Integer autoClosed = null;
                        if (lottery.getBolHasBeenAutoClosed() == null) {
                            autoClosed = null;
                        } else {
                            autoClosed = lottery.getBolHasBeenAutoClosed().booleanValue() ? 1 : 0;
                        }
                        if (autoClosed == null) {
                            statement.g(10);
                        } else {
                            statement.o(10, autoClosed.intValue());
                        }
                        // The consumed time in milliseconds is an Integer and is sent with
                        // intValue to o. Its value reaches o as an int, so it is limited to the
                        // int range, about 24.8 days of milliseconds.
                        if (lottery.getIntConsumedTimeMs() == null) {
                            statement.g(11);
                        } else {
                            statement.o(11, lottery.getIntConsumedTimeMs().intValue());
                        }
                        Long lastStart = CompatUtils.toTimestamp(lottery.getDtLastStart());
                        if (lastStart == null) {
                            statement.g(12);
                        } else {
                            statement.o(12, lastStart.longValue());
                        }
                        // Both lottery flags, auto-closed at position 10 and published at position
                        // 13, use the three-state conversion, so TRUE, FALSE and null become 1, 0
                        // and g.
                        Integer published = null;
                        if (lottery.getBolPublished() == null) {
                            published = null;
                        } else {
                            published = lottery.getBolPublished().booleanValue() ? 1 : 0;
                        }
                        if (published == null) {
                            statement.g(13);
                        } else {
                            statement.o(13, published.intValue());
                        }
                        if (lottery.getIntSymbolNo() == null) {
                            statement.g(14);
                        } else {
                            statement.o(14, lottery.getIntSymbolNo().intValue());
                        }
                        if (lottery.getStrUsernameOwner() == null) {
                            statement.g(15);
                        } else {
                            statement.f(15, lottery.getStrUsernameOwner());
                        }
                        if (lottery.getIntDaysLastSalesPurge() == null) {
                            statement.g(16);
                        } else {
                            statement.o(16, lottery.getIntDaysLastSalesPurge().intValue());
                        }
                        Long creationDate = CompatUtils.toTimestamp(lottery.getDtCreationDateUtc());
                        if (creationDate == null) {
                            statement.g(17);
                        } else {
                            statement.o(17, creationDate.longValue());
                        }
                break;
            }
            // Five string fields for tblParam with no conversions. The JSON value is already text
            // on the entity and is written as it stands.
            case 6: {
                TblParam param = (TblParam) entity;
                        if (param.getStrUuid() == null) {
                            statement.g(1);
                        } else {
                            statement.f(1, param.getStrUuid());
                        }
                        if (param.getStrUsername() == null) {
                            statement.g(2);
                        } else {
                            statement.f(2, param.getStrUsername());
                        }
                        if (param.getStrClassName() == null) {
                            statement.g(3);
                        } else {
                            statement.f(3, param.getStrClassName());
                        }
                        if (param.getStrSubClassName() == null) {
                            statement.g(4);
                        } else {
                            statement.f(4, param.getStrSubClassName());
                        }
                        // strJsonValue is sent to f unchanged and is not passed through
                        // JsonMapper, unlike the param columns of draws and lotteries.
                        if (param.getStrJsonValue() == null) {
                            statement.g(5);
                        } else {
                            statement.f(5, param.getStrJsonValue());
                        }
                break;
            }
            // Nine fields for tblPrinter, the table whose query uses OR REPLACE. Its address
            // string is the first column and its selected flag is the last.
            case 7: {
                TblPrinter printer = (TblPrinter) entity;
                        if (printer.getStrAddress() == null) {
                            statement.g(1);
                        } else {
                            statement.f(1, printer.getStrAddress());
                        }
                        if (printer.getIntManufacturer() == null) {
                            statement.g(2);
                        } else {
                            statement.o(2, printer.getIntManufacturer().intValue());
                        }
                        if (printer.getStrModelName() == null) {
                            statement.g(3);
                        } else {
                            statement.f(3, printer.getStrModelName());
                        }
                        if (printer.getIntModelIndex() == null) {
                            statement.g(4);
                        } else {
                            statement.o(4, printer.getIntModelIndex().intValue());
                        }
                        if (printer.getIntPrinterDpi() == null) {
                            statement.g(5);
                        } else {
                            statement.o(5, printer.getIntPrinterDpi().intValue());
                        }
                        // The width is a boxed Float, unboxed with floatValue and passed to i, the
                        // same call that receives doubles for prices and amounts in the other
                        // tables.
                        if (printer.getFltPrinterWidthMM() == null) {
                            statement.g(6);
                        } else {
                            statement.i(6, printer.getFltPrinterWidthMM().floatValue());
                        }
                        if (printer.getIntPrinterNbrCharPerLine() == null) {
                            statement.g(7);
                        } else {
                            statement.o(7, printer.getIntPrinterNbrCharPerLine().intValue());
                        }
                        if (printer.getStrPortSettings() == null) {
                            statement.g(8);
                        } else {
                            statement.f(8, printer.getStrPortSettings());
                        }
                        // bolSelected is written as 1 or 0 at position 9, or sent to g when it is
                        // null.
                        Integer selected = null;
                        if (printer.getBolSelected() == null) {
                            selected = null;
                        } else {
                            selected = printer.getBolSelected().booleanValue() ? 1 : 0;
                        }
                        if (selected == null) {
                            statement.g(9);
                        } else {
                            statement.o(9, selected.intValue());
                        }
                break;
            }
            // Six fields for tblTicketConfig: two strings, the button number, a description, a
            // ticket count and a price.
            case 8: {
                TblTicketConfig config = (TblTicketConfig) entity;
                        if (config.getStrUuid() == null) {
                            statement.g(1);
                        } else {
                            statement.f(1, config.getStrUuid());
                        }
                        if (config.getStrUuidLottery() == null) {
                            statement.g(2);
                        } else {
                            statement.f(2, config.getStrUuidLottery());
                        }
                        if (config.getIntButtonNo() == null) {
                            statement.g(3);
                        } else {
                            statement.o(3, config.getIntButtonNo().intValue());
                        }
                        if (config.getStrDesc() == null) {
                            statement.g(4);
                        } else {
                            statement.f(4, config.getStrDesc());
                        }
                        if (config.getIntNumberTickets() == null) {
                            statement.g(5);
                        } else {
                            statement.o(5, config.getIntNumberTickets().intValue());
                        }
                        // The price is a boxed Double. It goes to i after the null check, so a
                        // missing price is sent to g at position 6 and is not stored as 0.0.
                        if (config.getDblPrice() == null) {
                            statement.g(6);
                        } else {
                            statement.i(6, config.getDblPrice().doubleValue());
                        }
                break;
            }
            // Nineteen fields for tblTicketSold, the longest list here. It has four print
            // counters, three winner text fields, a sale date and three boolean flags at the end.
            case 9: {
                TblTicketSold sold = (TblTicketSold) entity;
                        if (sold.getStrUuid() == null) {
                            statement.g(1);
                        } else {
                            statement.f(1, sold.getStrUuid());
                        }
                        if (sold.getStrUuidLottery() == null) {
                            statement.g(2);
                        } else {
                            statement.f(2, sold.getStrUuidLottery());
                        }
                        if (sold.getStrUuidTicketConfig() == null) {
                            statement.g(3);
                        } else {
                            statement.f(3, sold.getStrUuidTicketConfig());
                        }
                        if (sold.getStrTicketsGrpRefId() == null) {
                            statement.g(4);
                        } else {
                            statement.f(4, sold.getStrTicketsGrpRefId());
                        }
                        if (sold.getStrTicketRefId() == null) {
                            statement.g(5);
                        } else {
                            statement.f(5, sold.getStrTicketRefId());
                        }
                        // The ticket number is written as an integer at position 6, and the
                        // formatted ticket number is written separately as text at position 7, so
                        // each is stored in its own column.
                        if (sold.getIntTicketNo() == null) {
                            statement.g(6);
                        } else {
                            statement.o(6, sold.getIntTicketNo().intValue());
                        }
                        if (sold.getStrFormattedTicketNo() == null) {
                            statement.g(7);
                        } else {
                            statement.f(7, sold.getStrFormattedTicketNo());
                        }
                        if (sold.getStrDeviceId() == null) {
                            statement.g(8);
                        } else {
                            statement.f(8, sold.getStrDeviceId());
                        }
                        if (sold.getIntPrintedCount() == null) {
                            statement.g(9);
                        } else {
                            statement.o(9, sold.getIntPrintedCount().intValue());
                        }
                        if (sold.getIntMisprintedCount() == null) {
                            statement.g(10);
                        } else {
                            statement.o(10, sold.getIntMisprintedCount().intValue());
                        }
                        if (sold.getIntPrintedCountBarrel() == null) {
                            statement.g(11);
                        } else {
                            statement.o(11, sold.getIntPrintedCountBarrel().intValue());
                        }
                        if (sold.getIntMisprintedCountBarrel() == null) {
                            statement.g(12);
                        } else {
                            statement.o(12, sold.getIntMisprintedCountBarrel().intValue());
                        }
                        if (sold.getStrWinnerName() == null) {
                            statement.g(13);
                        } else {
                            statement.f(13, sold.getStrWinnerName());
                        }
                        if (sold.getStrWinnerPhone() == null) {
                            statement.g(14);
                        } else {
                            statement.f(14, sold.getStrWinnerPhone());
                        }
                        if (sold.getStrWinnerNote() == null) {
                            statement.g(15);
                        } else {
                            statement.f(15, sold.getStrWinnerNote());
                        }
                        // The sale date is the only date in this table and sits at position 16,
                        // just before the three flags.
                        Long dateSold = CompatUtils.toTimestamp(sold.getDtDateSoldUtc());
                        if (dateSold == null) {
                            statement.g(16);
                        } else {
                            statement.o(16, dateSold.longValue());
                        }
                        // The winning, deleted and deleted-ack flags take positions 17, 18 and 19
                        // in that order. Each is converted on its own, so, for example, deleted
                        // TRUE with a null ack gives 1 at position 18 and g at position 19.
                        Integer winningTicket = null;
                        if (sold.getBolWinningTicket() == null) {
                            winningTicket = null;
                        } else {
                            winningTicket = sold.getBolWinningTicket().booleanValue() ? 1 : 0;
                        }
                        if (winningTicket == null) {
                            statement.g(17);
                        } else {
                            statement.o(17, winningTicket.intValue());
                        }
                        Integer deleted = null;
                        if (sold.getBolDeleted() == null) {
                            deleted = null;
                        } else {
                            deleted = sold.getBolDeleted().booleanValue() ? 1 : 0;
                        }
                        if (deleted == null) {
                            statement.g(18);
                        } else {
                            statement.o(18, deleted.intValue());
                        }
                        Integer deletedAck = null;
                        if (sold.getBolDeletedAck() == null) {
                            deletedAck = null;
                        } else {
                            deletedAck = sold.getBolDeletedAck().booleanValue() ? 1 : 0;
                        }
                        if (deletedAck == null) {
                            statement.g(19);
                        } else {
                            statement.o(19, deletedAck.intValue());
                        }
                break;
            }
            // Five fields for tblTicketSoldSum: three identifying strings, a hit count and the
            // time of the last update.
            case 10: {
                TblTicketSoldSum sum = (TblTicketSoldSum) entity;
                        if (sum.getStrUuid() == null) {
                            statement.g(1);
                        } else {
                            statement.f(1, sum.getStrUuid());
                        }
                        if (sum.getStrUuidLottery() == null) {
                            statement.g(2);
                        } else {
                            statement.f(2, sum.getStrUuidLottery());
                        }
                        if (sum.getStrUuidTicketConfig() == null) {
                            statement.g(3);
                        } else {
                            statement.f(3, sum.getStrUuidTicketConfig());
                        }
                        if (sum.getIntNbrOfHits() == null) {
                            statement.g(4);
                        } else {
                            statement.o(4, sum.getIntNbrOfHits().intValue());
                        }
                        // The last update time is the only date in this table. Its converted value
                        // goes to o at position 5, or position 5 goes to g when the conversion
                        // gives null.
                        Long lastUpdate = CompatUtils.toTimestamp(sum.getDtLastUpdateUtc());
                        if (lastUpdate == null) {
                            statement.g(5);
                        } else {
                            statement.o(5, lastUpdate.longValue());
                        }
                break;
            }
            // Reached for every index except 0 to 10, matching c's default query. A mismatched
            // index therefore shows up as a failed cast or a wrong table only here.
            default: {
                // Twelve fields for tblTransaction. Eleven are text and one is an integer version;
                // the old and new JSON values are already strings and are passed to f unchanged.
                TblTransaction transaction = (TblTransaction) entity;
                        if (transaction.getStrUuid() == null) {
                            statement.g(1);
                        } else {
                            statement.f(1, transaction.getStrUuid());
                        }
                        if (transaction.getStrLicenseNo() == null) {
                            statement.g(2);
                        } else {
                            statement.f(2, transaction.getStrLicenseNo());
                        }
                        if (transaction.getStrDeviceId() == null) {
                            statement.g(3);
                        } else {
                            statement.f(3, transaction.getStrDeviceId());
                        }
                        if (transaction.getStrUserId() == null) {
                            statement.g(4);
                        } else {
                            statement.f(4, transaction.getStrUserId());
                        }
                        if (transaction.getStrOperType() == null) {
                            statement.g(5);
                        } else {
                            statement.f(5, transaction.getStrOperType());
                        }
                        if (transaction.getStrSubOperType() == null) {
                            statement.g(6);
                        } else {
                            statement.f(6, transaction.getStrSubOperType());
                        }
                        if (transaction.getStrElementType() == null) {
                            statement.g(7);
                        } else {
                            statement.f(7, transaction.getStrElementType());
                        }
                        // intVersion is the only numeric field in this case, unboxed with intValue
                        // after the null check and written at position 8.
                        if (transaction.getIntVersion() == null) {
                            statement.g(8);
                        } else {
                            statement.o(8, transaction.getIntVersion().intValue());
                        }
                        if (transaction.getStrJsonOldValues() == null) {
                            statement.g(9);
                        } else {
                            statement.f(9, transaction.getStrJsonOldValues());
                        }
                        if (transaction.getStrJsonNewValues() == null) {
                            statement.g(10);
                        } else {
                            statement.f(10, transaction.getStrJsonNewValues());
                        }
                        // The creation date sits at position 11, before the comment at 12. This
                        // follows c's column order and not the order of fields on the entity, so
                        // the two positions must not be swapped.
                        Long creationDate = CompatUtils.toTimestamp(transaction.getDtCreationDateUtc());
                        if (creationDate == null) {
                            statement.g(11);
                        } else {
                            statement.o(11, creationDate.longValue());
                        }
                        // The comment is the last placeholder. After it the switch ends, so every
                        // one of the twelve positions has had exactly one call to g, f or o.
                        if (transaction.getStrComment() == null) {
                            statement.g(12);
                        } else {
                            statement.f(12, transaction.getStrComment());
                        }
                break;
            }
        }
    }
}
