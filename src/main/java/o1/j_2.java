/*
 * Extends Room's invalidation tracker so that every LiveData it creates comes back as a
 * LiveTicketData around Room's own tracking LiveData. Both shorter createLiveData forms pass false
 * for inTransaction, so those queries run outside a transaction.
 */
package o1;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import livedata.LiveTicketData;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room's InvalidationTracker; a(tables, callable) is createLiveData.
 */
public class j_2 extends InvalidationTracker {

    public j_2(RoomDatabase database, Map<String, String> shadowTablesMap,
            Map<String, Set<String>> viewTables, String... tableNames) {
        super(database, shadowTablesMap, viewTables, tableNames);
    }

    /**
     * Raw-typed form: the callable's result type goes unchecked, and the call takes the same
     * inTransaction-false path.
     */
    public LiveTicketData a(String[] tableNames, Callable callable) {
        return createLiveData(tableNames, false, callable);
    }

    @Override
    public <T> LiveTicketData<T> createLiveData(String[] tableNames, Callable<T> computeFunction) {
        return createLiveData(tableNames, false, computeFunction);
    }

    @Override
    public <T> LiveTicketData<T> createLiveData(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
        // Room builds the tracking LiveData, and the result is wrapped so callers get a
        // LiveTicketData.
        return new LiveTicketData<>(super.createLiveData(tableNames, inTransaction, computeFunction));
    }
}
