/*
 * Maps an integer statement id to a fixed SQL string for the client, draw, event, lottery,
 * parameter, printer, ticket and transaction tables, and passes the database to the superclass
 * constructor. The id is fixed at construction and c() picks the text with a switch, so one
 * instance always yields the same statement. Several ids produce UPDATE rather than DELETE
 * statements, for example 7, 9, 14 and 20 to 23.
 */
package app.data;

import com.tallenix.app.db.AppDatabase;

public class DeleteSqlStatement extends o1.t_2 {

            public DeleteSqlStatement (AppDatabase db, int id)
            {
                super(db);
                this.id = id;
            }

            /**
             * Set once in the constructor; ids 0 to 27 select a specific statement and every other
             * value, negative or larger, selects the default.
             */
            public final int id;

            @Override
            public String c () {
                switch (id) {
                    // Ids whose text has no WHERE clause clear or update every row of their table.
                    case 0 :
                        return  "DELETE FROM TblClient";

                    case 1 :
                        return  "DELETE FROM TblDraw WHERE strUuid = ?";

                    case 2 :
                        return  "DELETE FROM TblDraw";

                    case 3 :
                        return  "DELETE FROM TblEvent WHERE strUuid = ?";

                    case 4 :
                        return  "DELETE FROM TblEvent";

                    case 5 :
                        return  "DELETE FROM TblEventsPool WHERE strUuid = ?";

                    case 6 :
                        return  "DELETE FROM TblEventsPool";

                    case 7 :
                        return  "UPDATE TblLicenseInfo SET strUsername = ?";

                    case 8 :
                        return  "DELETE FROM TblLicenseInfo";

                    case 9 :
                        return  "UPDATE TblLottery SET intStatus = ?  WHERE strUuid = ?";

                    case 10 :
                        return  "DELETE FROM TblLottery WHERE strUuid = ?";

                    case 11 :
                        return  "DELETE FROM TblLottery";

                    case 12 :
                        return  "DELETE FROM TblParam WHERE strUuid = ?";

                    case 13 :
                        return  "DELETE FROM TblParam";

                    case 14 :
                        return  "UPDATE TblPrinter SET bolSelected = 0 WHERE intManufacturer = ?";

                    case 15 :
                        return  "DELETE FROM TblPrinter WHERE strAddress = ?";

                    case 16 :
                        return  "DELETE FROM TblPrinter";

                    case 17 :
                        return  "DELETE FROM TblTicketConfig WHERE strUuid = ?";

                    case 18 :
                        return  "DELETE FROM TblTicketConfig";

                    case 19 :
                        return  "DELETE FROM TblTicketSold";

                    case 20 :
                        return  "UPDATE TblTicketSold SET bolDeleted = ? WHERE strUuidLottery = ? AND strTicketsGrpRefId = ?";

                    // Ids 21 and 22 add one to a counter for every row of the ticket group each
                    // time they run, e.g. a count of 2 becomes 3.
                    case 21 :
                        return  "UPDATE TblTicketSold SET intPrintedCount = intPrintedCount + 1 WHERE strTicketsGrpRefId = ?";

                    case 22 :
                        return  "UPDATE TblTicketSold SET intMisprintedCount = intMisprintedCount + 1 WHERE strTicketsGrpRefId = ?";

                    case 23 :
                        return  "UPDATE TblTicketSold SET bolDeletedAck = 1 WHERE strUuidLottery = ? AND bolDeleted = 1";

                    case 24 :
                        return  "DELETE FROM TblTicketSold WHERE strUuid = ?";

                    // Only rows whose bolWinningTicket equals 0 are deleted; rows flagged as
                    // winning and rows where the flag is NULL stay.
                    case 25 :
                        return  "DELETE FROM TblTicketSold WHERE strUuidLottery = ? AND bolWinningTicket = 0";

                    case 26 :
                        return  "DELETE FROM TblTicketSoldSum WHERE strUuid = ?";

                    case 27 :
                        return  "DELETE FROM TblTicketSoldSum";

                    // Any id outside 0 to 27, e.g. 28 or -1, deletes one transaction by strUuid.
                    default :
                        return  "DELETE FROM TblTransaction WHERE strUuid = ?";
                }
            }
        }
