/*
 * Turns the rows of a prepared query into entity objects or a single number, choosing both the
 * mapping and the class that holds the database from the type code given at construction. call()
 * opens a cursor from that database and the query, finds each needed column by name, and reads
 * every value behind an explicit NULL check so that absent values stay null instead of becoming 0
 * or empty. The cursor is closed through try-with-resources before any value is returned. The type
 * code must match the source's class, because each case casts source to a different type.
 */
package app.data;

import android.database.Cursor;

import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblEventsPool;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblParam;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import app.util.CompatUtils;
import o1.n_2;
import z7.d_2;
import z7.l_2;

/**
 * Implements the raw Callable, so call() returns Object and the caller casts it by type code: 0
 * gives a TblClient or null, 1 a List of TblEventsPool, 2 a TblLicenseInfo or null, 3 a TblParam
 * or null, and any other code an Integer or null.
 */
public final class QueryResultCallable implements Callable {

        /**
         * Cast in call() to ClientDao, CallbackDispatcher, LicenseInfoDao, ParamDao or
         * TransactionDao according to iType; a source of any other class makes that cast throw
         * ClassCastException.
         */
        public final Object source;
        /**
         * Passed along with the database each time call() opens a cursor, and C() is invoked on it
         * in finalize.
         */
        public final n_2 query;
        /**
         * Read only in call(); because it is final, one instance always runs the same mapping.
         */
        public final int iType;

        /**
         * Stores the three values without checking them, so a source that does not match the type
         * code only fails when call() runs.
         */
        public QueryResultCallable (Object source, n_2 query, int type)
        {
            this.source = source;
            this.query = query;
            this.iType = type;
        }

        /**
         * Runs when the garbage collector finalizes this object, not when call() finishes, so C()
         * reaches the query at an unpredictable time after its last use, or not at all if
         * finalization never happens.
         */
        @Override
        public final void finalize () {
            query.C();
        }

        /**
         * Each case returns from inside its own try block, so no case falls through to another,
         * and every cursor is closed before the value leaves the method, including when a read
         * throws.
         */
        @Override
        public final Object call () {
            // source is the DAO that owns the database; iType selects the query mapping
            switch (iType) {
                // Single-client mapping: reads at most the first row and returns null when the
                // query yields none.
                case 0 : {
                    // The source's database field is cast to AppDatabase before the cursor is
                    // opened with the query.
                    try (Cursor c = l_2.L((AppDatabase) ((ClientDao) source).database, query)) {
                        // Column positions are looked up by name once, before any row is read, and
                        // each result is then used as the index for isNull and the getters.
                        final int colInfoUuid = d_2.M(c, "strUuid");
                        final int colInfoName = d_2.M(c, "strName");
                        final int colInfoEmail = d_2.M(c, "strEmail");
                        final int colInfoApiKey = d_2.M(c, "strApiKey");
                        final int colInfoSymbolNo = d_2.M(c, "intSymbolNo");
                        final int colInfoNbrLotteryAllowed = d_2.M(c, "intNbrLotteryAllowed");
                        final int colInfoNbrLotteryUsed = d_2.M(c, "intNbrLotteryUsed");
                        final int colInfoCreationDateUtc = d_2.M(c, "dtCreationDateUtc");
                        // Stays null unless moveToFirst succeeds, so an empty cursor returns null
                        // rather than an empty TblClient.
                        TblClient result = null;

                        // Only the first row is mapped, and any further rows are ignored.
                        if (c.moveToFirst())
                        {
                            final String strInfoUuid;

                            // Checking isNull before getString keeps a NULL column as a Java null,
                            // and the same pattern repeats for every column below.
                            if (c.isNull(colInfoUuid)) {
                                strInfoUuid = null;
                            }
                            else {
                                strInfoUuid = c.getString(colInfoUuid);
                            }

                            final String strInfoName;

                            if (c.isNull(colInfoName)) {
                                strInfoName = null;
                            }
                            else {
                                strInfoName = c.getString(colInfoName);
                            }

                            final String strInfoEmail;

                            if (c.isNull(colInfoEmail)) {
                                strInfoEmail = null;
                            }
                            else {
                                strInfoEmail = c.getString(colInfoEmail);
                            }

                            final String strInfoApiKey;

                            if (c.isNull(colInfoApiKey)) {
                                strInfoApiKey = null;
                            }
                            else {
                                strInfoApiKey = c.getString(colInfoApiKey);
                            }

                            // Integer columns are read into a boxed Integer so that a NULL column
                            // stays distinct from a stored 0.
                            final Integer dInfoSymbolNo;

                            if (c.isNull(colInfoSymbolNo)) {
                                dInfoSymbolNo = null;
                            }
                            else {
                                dInfoSymbolNo = c.getInt(colInfoSymbolNo);
                            }

                            final Integer dInfoNbrLotteryAllowed;

                            if (c.isNull(colInfoNbrLotteryAllowed)) {
                                dInfoNbrLotteryAllowed = null;
                            }
                            else {
                                dInfoNbrLotteryAllowed = c.getInt(colInfoNbrLotteryAllowed);
                            }

                            final Integer dInfoNbrLotteryUsed;

                            if (c.isNull(colInfoNbrLotteryUsed)) {
                                dInfoNbrLotteryUsed = null;
                            }
                            else {
                                dInfoNbrLotteryUsed = c.getInt(colInfoNbrLotteryUsed);
                            }

                            // The constructor takes seven values; the creation date is not among
                            // them and is set on the built object just after.
                            result = new TblClient(strInfoUuid, strInfoName, strInfoEmail, strInfoApiKey, dInfoSymbolNo, dInfoNbrLotteryAllowed, dInfoNbrLotteryUsed);

                            // The creation date is stored as a number and read as a nullable Long,
                            // then passed to CompatUtils.toDate to produce the Date the setter
                            // takes.
                            final Long dInfoCreationDateUtcLong;

                            if (c.isNull(colInfoCreationDateUtc)) {
                                dInfoCreationDateUtcLong = null;
                            }
                            else {
                                dInfoCreationDateUtcLong = c.getLong(colInfoCreationDateUtc);
                            }

                            // Reached only inside the moveToFirst branch, on the result just
                            // built, so it never runs for an empty cursor.
                            result.setDtCreationDateUtc(CompatUtils.toDate(dInfoCreationDateUtcLong));

                        }

                        return result;
                    }
                }

                // Event-pool list mapping: every row becomes one TblEventsPool, in cursor order.
                case 1 : {
                    // Unlike the other cases, the database comes from the payload field of a
                    // CallbackDispatcher.
                    try (Cursor c = l_2.L((AppDatabase) ((CallbackDispatcher) source).payload, query)) {
                        final int colUuid = d_2.M(c, "strUuid");
                        final int colUuidClient = d_2.M(c, "strUuidClient");
                        final int colName = d_2.M(c, "strName");
                        final int colDesc = d_2.M(c, "strDesc");
                        final int colLocation = d_2.M(c, "strLocation");
                        final int colLicenseNo = d_2.M(c, "strLicenseNo");
                        final int colDefault = d_2.M(c, "bolDefault");
                        final int colEventsPoolDateUtc = d_2.M(c, "dtEventsPoolDateUtc");
                        final int colCreationDateUtc = d_2.M(c, "dtCreationDateUtc");
                        // The row count only sets the list's initial capacity; an empty cursor
                        // yields an empty list, never null, e.g. 0 rows gives a list of size 0.
                        final List<TblEventsPool> result = new ArrayList<>(c.getCount());

                        // A freshly opened cursor sits before the first row, so moveToNext visits
                        // each row once and stops after the last.
                        while (c.moveToNext()) {
                            final String strUuid;

                            if (c.isNull(colUuid)) {
                                strUuid = null;
                            }
                            else {
                                strUuid = c.getString(colUuid);
                            }

                            final String strUuidClient;

                            if (c.isNull(colUuidClient)) {
                                strUuidClient = null;
                            }
                            else {
                                strUuidClient = c.getString(colUuidClient);
                            }

                            final String strName;

                            if (c.isNull(colName)) {
                                strName = null;
                            }
                            else {
                                strName = c.getString(colName);
                            }

                            final String strDesc;

                            if (c.isNull(colDesc)) {
                                strDesc = null;
                            }
                            else {
                                strDesc = c.getString(colDesc);
                            }

                            final String strLocation;

                            if (c.isNull(colLocation)) {
                                strLocation = null;
                            }
                            else {
                                strLocation = c.getString(colLocation);
                            }

                            final String strLicenseNo;

                            if (c.isNull(colLicenseNo)) {
                                strLicenseNo = null;
                            }
                            else {
                                strLicenseNo = c.getString(colLicenseNo);
                            }

                            // bolDefault is stored as an integer and mapped in two steps: first to
                            // a nullable Integer, then to a Boolean.
                            final Boolean bolDefault;
                            final Integer dDefaultInt;

                            if (c.isNull(colDefault)) {
                                dDefaultInt = null;
                            }
                            else {
                                dDefaultInt = c.getInt(colDefault);
                            }

                            // NULL stays null, 0 becomes false and any other value becomes true,
                            // e.g. 1 and 2 both give true.
                            if (dDefaultInt == null) {
                                bolDefault = null;
                            }
                            else {
                                bolDefault = dDefaultInt != 0;
                            }

                            final Date dtEventsPoolDateUtc;
                            final Long dEventsPoolDateUtcLong;

                            if (c.isNull(colEventsPoolDateUtc)) {
                                dEventsPoolDateUtcLong = null;
                            }
                            else {
                                dEventsPoolDateUtcLong = c.getLong(colEventsPoolDateUtc);
                            }

                            // The events-pool date is converted before construction because the
                            // constructor takes it, while the creation date below goes through a
                            // setter.
                            dtEventsPoolDateUtc = CompatUtils.toDate(dEventsPoolDateUtcLong);
                            final TblEventsPool item = new TblEventsPool(strUuid, strUuidClient, strName, strDesc, strLocation, strLicenseNo, bolDefault, dtEventsPoolDateUtc);
                            final Date dtCreationDateUtc;
                            final Long dCreationDateUtcLong;

                            if (c.isNull(colCreationDateUtc)) {
                                dCreationDateUtcLong = null;
                            }
                            else {
                                dCreationDateUtcLong = c.getLong(colCreationDateUtc);
                            }

                            dtCreationDateUtc = CompatUtils.toDate(dCreationDateUtcLong);
                            // Set through a setter because the TblEventsPool constructor has no
                            // creation-date argument.
                            item.setDtCreationDateUtc(dtCreationDateUtc);
                            // The item is added only after its creation date is set, so every list
                            // entry is fully filled.
                            result.add(item);
                        }

                        return result;
                    }
                }

                // Single-parameter mapping, with the same first-row-or-null rule as the client
                // case, five text columns and no dates.
                case 3 : {
                    try (Cursor c = l_2.L((AppDatabase) ((data.ParamDao) source).database, query)) {
                        final int colUuid = d_2.M(c, "strUuid");
                        final int colUsername = d_2.M(c, "strUsername");
                        final int colClassName = d_2.M(c, "strClassName");
                        final int colSubClassName = d_2.M(c, "strSubClassName");
                        final int colJsonValue = d_2.M(c, "strJsonValue");
                        TblParam result = null;

                        if (c.moveToFirst()) {
                            final String strUuid;

                            if (c.isNull(colUuid)) {
                                strUuid = null;
                            }
                            else {
                                strUuid = c.getString(colUuid);
                            }

                            final String strUsername;

                            if (c.isNull(colUsername)) {
                                strUsername = null;
                            }
                            else {
                                strUsername = c.getString(colUsername);
                            }

                            final String strClassName;

                            if (c.isNull(colClassName)) {
                                strClassName = null;
                            }
                            else {
                                strClassName = c.getString(colClassName);
                            }

                            final String strSubClassName;

                            if (c.isNull(colSubClassName)) {
                                strSubClassName = null;
                            }
                            else {
                                strSubClassName = c.getString(colSubClassName);
                            }

                            final String strJsonValue;

                            if (c.isNull(colJsonValue)) {
                                strJsonValue = null;
                            }
                            else {
                                strJsonValue = c.getString(colJsonValue);
                            }

                            // All five values go straight into the constructor, and no setter
                            // follows.
                            result = new TblParam(strUuid, strUsername, strClassName, strSubClassName, strJsonValue);
                        }

                        return result;
                    }
                }

                // Scalar mapping for every type code other than 0 to 3, e.g. 4 or -1. It sits
                // before case 2 in the text, but switch dispatch is by value, so its position
                // changes nothing.
                default : {
                    try (Cursor c = l_2.L((AppDatabase) ((data.TransactionDao) source).database, query)) {
                        final Integer result;

                        // Reads column 0 by position rather than by name, so the query's first
                        // selected column is the value returned. Short-circuit evaluation means
                        // isNull is only checked after moveToFirst succeeds.
                        if (c.moveToFirst() && !c.isNull(0)) {
                            // Read with getInt as a 32-bit int, e.g. a stored 7 comes back as
                            // Integer 7.
                            result = c.getInt(0);
                        }
                        else {
                            // An empty cursor and a NULL first value both give null, so the result
                            // alone cannot tell them apart.
                            result = null;
                        }

                        return result;
                    }
                }

                // License mapping: first row only, and null when there are no rows. Unlike the
                // client case, the entity is built with a no-argument constructor and filled
                // through setters.
                case 2 : {
                    try (Cursor c = l_2.L((AppDatabase) ((data.LicenseInfoDao) source).database, query)) {
                        // Seventeen columns are resolved by name before the first row is read.
                        final int colIntIdSeq = d_2.M(c, "intIdSeq");
                        final int colStrLicenseNo = d_2.M(c, "strLicenseNo");
                        final int colStrUuidClient = d_2.M(c, "strUuidClient");
                        final int colStrUsername = d_2.M(c, "strUsername");
                        final int colBolVoided = d_2.M(c, "bolVoided");
                        final int colStrProductType = d_2.M(c, "strProductType");
                        final int colStrPlatform = d_2.M(c, "strPlatform");
                        final int colStrOptions = d_2.M(c, "strOptions");
                        final int colDtExpirationUtc = d_2.M(c, "dtExpirationUtc");
                        final int colStrDeviceId = d_2.M(c, "strDeviceId");
                        final int colStrAccessKey = d_2.M(c, "strAccessKey");
                        final int colIntTransferCount = d_2.M(c, "intTransferCount");
                        final int colIntMaxTransfer = d_2.M(c, "intMaxTransfer");
                        final int colDtCreationDateUtc = d_2.M(c, "dtCreationDateUtc");
                        final int colDtLastValidationUtc = d_2.M(c, "dtLastValidationUtc");
                        final int colIntLicenseStatus = d_2.M(c, "intLicenseStatus");
                        final int colDtLastExpirationWarningUtc = d_2.M(c, "dtLastExpirationWarningUtc");
                        TblLicenseInfo result = null;

                        if (c.moveToFirst()) {
                            final Integer intIdSeq;

                            if (c.isNull(colIntIdSeq)) {
                                intIdSeq = null;
                            }
                            else {
                                intIdSeq = c.getInt(colIntIdSeq);
                            }

                            final String strLicenseNo;

                            if (c.isNull(colStrLicenseNo)) {
                                strLicenseNo = null;
                            }
                            else {
                                strLicenseNo = c.getString(colStrLicenseNo);
                            }

                            final String strUuidClient;

                            if (c.isNull(colStrUuidClient)) {
                                strUuidClient = null;
                            }
                            else {
                                strUuidClient = c.getString(colStrUuidClient);
                            }

                            final String strUsername;

                            if (c.isNull(colStrUsername)) {
                                strUsername = null;
                            }
                            else {
                                strUsername = c.getString(colStrUsername);
                            }

                            // bolVoided follows the same two-step rule as bolDefault: NULL gives
                            // null, 0 gives false and anything else gives true.
                            final Boolean bolVoided;
                            final Integer dVoidedInt;

                            if (c.isNull(colBolVoided)) {
                                dVoidedInt = null;
                            }
                            else {
                                dVoidedInt = c.getInt(colBolVoided);
                            }

                            if (dVoidedInt == null) {
                                bolVoided = null;
                            }
                            else {
                                bolVoided = dVoidedInt != 0;
                            }

                            final String strProductType;

                            if (c.isNull(colStrProductType)) {
                                strProductType = null;
                            }
                            else {
                                strProductType = c.getString(colStrProductType);
                            }

                            final String strPlatform;

                            if (c.isNull(colStrPlatform)) {
                                strPlatform = null;
                            }
                            else {
                                strPlatform = c.getString(colStrPlatform);
                            }

                            final String strOptions;

                            if (c.isNull(colStrOptions)) {
                                strOptions = null;
                            }
                            else {
                                strOptions = c.getString(colStrOptions);
                            }

                            // Each of the four date columns is read as a nullable Long and passed
                            // through CompatUtils.toDate before it reaches its setter.
                            final Date dtExpirationUtc;
                            final Long dExpirationUtcLong;

                            if (c.isNull(colDtExpirationUtc)) {
                                dExpirationUtcLong = null;
                            }
                            else {
                                dExpirationUtcLong = c.getLong(colDtExpirationUtc);
                            }

                            dtExpirationUtc = CompatUtils.toDate(dExpirationUtcLong);
                            final String strDeviceId;

                            if (c.isNull(colStrDeviceId)) {
                                strDeviceId = null;
                            }
                            else {
                                strDeviceId = c.getString(colStrDeviceId);
                            }

                            final String strAccessKey;

                            if (c.isNull(colStrAccessKey)) {
                                strAccessKey = null;
                            }
                            else {
                                strAccessKey = c.getString(colStrAccessKey);
                            }

                            // Both transfer values stay boxed Integers, e.g. a NULL max transfer
                            // gives null rather than 0.
                            final Integer intTransferCount;

                            if (c.isNull(colIntTransferCount)) {
                                intTransferCount = null;
                            }
                            else {
                                intTransferCount = c.getInt(colIntTransferCount);
                            }

                            final Integer intMaxTransfer;

                            if (c.isNull(colIntMaxTransfer)) {
                                intMaxTransfer = null;
                            }
                            else {
                                intMaxTransfer = c.getInt(colIntMaxTransfer);
                            }

                            // The thirteen values read so far are set first, and the remaining
                            // four are read and set one at a time afterwards. If any read throws,
                            // the exception leaves the method and result is never returned.
                            result = new TblLicenseInfo();
                            result.setIntIdSeq(intIdSeq);
                            result.setStrLicenseNo(strLicenseNo);
                            result.setStrUuidClient(strUuidClient);
                            result.setStrUsername(strUsername);
                            result.setBolVoided(bolVoided);
                            result.setStrProductType(strProductType);
                            result.setStrPlatform(strPlatform);
                            result.setStrOptions(strOptions);
                            result.setDtExpirationUtc(dtExpirationUtc);
                            result.setStrDeviceId(strDeviceId);
                            result.setStrAccessKey(strAccessKey);
                            result.setIntTransferCount(intTransferCount);
                            result.setIntMaxTransfer(intMaxTransfer);
                            // The creation, last-validation and last-expiration-warning dates take
                            // the same Long-to-Date path as the expiration date, and each is set
                            // right after it is read.
                            final Date dtCreationDateUtc;
                            final Long dCreationDateUtcLong;

                            if (c.isNull(colDtCreationDateUtc)) {
                                dCreationDateUtcLong = null;
                            }
                            else {
                                dCreationDateUtcLong = c.getLong(colDtCreationDateUtc);
                            }

                            dtCreationDateUtc = CompatUtils.toDate(dCreationDateUtcLong);
                            result.setDtCreationDateUtc(dtCreationDateUtc);
                            final Date dtLastValidationUtc;
                            final Long dLastValidationUtcLong;

                            if (c.isNull(colDtLastValidationUtc)) {
                                dLastValidationUtcLong = null;
                            }
                            else {
                                dLastValidationUtcLong = c.getLong(colDtLastValidationUtc);
                            }

                            dtLastValidationUtc = CompatUtils.toDate(dLastValidationUtcLong);
                            result.setDtLastValidationUtc(dtLastValidationUtc);
                            // The license status is passed on as a raw Integer, with no Boolean
                            // conversion.
                            final Integer dLicenseStatusInt;

                            if (c.isNull(colIntLicenseStatus)) {
                                dLicenseStatusInt = null;
                            }
                            else {
                                dLicenseStatusInt = c.getInt(colIntLicenseStatus);
                            }

                            result.setIntLicenseStatus(dLicenseStatusInt);
                            final Date dtLastExpirationWarningUtc;
                            final Long dLastExpirationWarningUtcLong;

                            if (c.isNull(colDtLastExpirationWarningUtc)) {
                                dLastExpirationWarningUtcLong = null;
                            }
                            else {
                                dLastExpirationWarningUtcLong = c.getLong(colDtLastExpirationWarningUtc);
                            }

                            dtLastExpirationWarningUtc = CompatUtils.toDate(dLastExpirationWarningUtcLong);
                            result.setDtLastExpirationWarningUtc(dtLastExpirationWarningUtc);
                        }

                        // Null when the query returned no rows.
                        return result;
                    }
                }
            }
        }
    }
