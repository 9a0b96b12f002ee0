package androidx.room;

import android.database.Cursor;

import androidx.arch.core.internal.SafeIterableMap;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.locks.Lock;

/**
 * Reaches the package-private parts of InvalidationTracker (and its database) that the app's
 * merged copy of the tracker's refresh runnable uses.
 */
public final class InvalidationTrackerAccess {
    private InvalidationTrackerAccess() {
    }

    /** The database's close lock (read side). */
    public static Lock closeLock(InvalidationTracker tracker) {
        return tracker.mDatabase.getCloseLock();
    }

    public static boolean ensureInitialization(InvalidationTracker tracker) {
        return tracker.ensureInitialization();
    }

    public static AtomicBoolean pendingRefresh(InvalidationTracker tracker) {
        return tracker.mPendingRefresh;
    }

    public static SupportSQLiteDatabase writableDatabase(InvalidationTracker tracker) {
        return tracker.mDatabase.getOpenHelper().getWritableDatabase();
    }

    public static Cursor query(InvalidationTracker tracker, SupportSQLiteQuery query) {
        return tracker.mDatabase.query(query);
    }

    /** The statement that resets the invalidated flags; null until the tracker is initialised. */
    public static SupportSQLiteStatement cleanupStatement(InvalidationTracker tracker) {
        return tracker.mCleanupStatement;
    }

    public static SafeIterableMap observers(InvalidationTracker tracker) {
        return tracker.mObserverMap;
    }

    /** Hands the invalidated table ids to one observer wrapper of observers(tracker). */
    public static void notifyObserver(Object wrapper, Set<Integer> tableIds) {
        ((InvalidationTracker.ObserverWrapper) wrapper).notifyByTableInvalidStatus(tableIds);
    }
}
