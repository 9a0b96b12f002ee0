/*
 * Supplies the app's database with twelve data-access helpers, each created on first request and
 * then reused, and describes the database to its base class: the twelve table names, the open
 * helper built from a config, and empty migration and converter settings. Every accessor uses the
 * same double-checked pattern on a volatile field, locking on this instance so two threads cannot
 * create two helpers of one type. All accessors share that one monitor, so creating any helper
 * briefly holds up the creation of the others.
 */
package com.tallenix.app.db;

import android.content.Context;

import app.task2.d_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import o1.b_2;
import o1.j_2;

import t1.a_2;

import u1.h_2;

import app.data.ObjectHolder;
import app.data.StateHolder;
import app.data.EventRepository;
import app.data.CallbackDispatcher;
import app.data.ClientDao;
import app.data.TintManager;
import app.data.BackgroundTask;
import app.data.TicketTaskHub;
import app.data.ConfigDao;
import app.data.LicenseSyncHelper;
import app.data.TicketSoldSumDao;
import app.data.ReceiptPrinter;

import app.callbacks.DrawSupport;

/**
 * Implementation of AppDatabase; each DAO is created lazily on first access.
 */
public final class AppDatabase_Impl extends AppDatabase {

    /**
     * Each cached helper is volatile so that a thread reading it outside the lock sees either null
     * or a fully built object; without volatile the unlocked fast path could return a partly
     * constructed helper. Each field is set by its accessor below only while it is still null.
     */
    public volatile ObjectHolder _objectHolder_Dao;
    public volatile ClientDao _clientDao;
    public volatile CallbackDispatcher _callbackDispatcher_Dao;
    public volatile EventRepository _eventPool_Dao;
    public volatile TintManager _tintManager_Dao;
    public volatile StateHolder _stateHolder_Dao;
    public volatile ConfigDao _configDao;
    public volatile LicenseSyncHelper _licenseSyncHelper_Dao;
    public volatile TicketSoldSumDao _ticketSoldSll_Dao;
    public volatile TicketTaskHub _ticketTasks;
    public volatile BackgroundTask _backgroundTask;
    public volatile ReceiptPrinter _receiptPrinter;

    /**
     * The fast path returns the cached helper without locking, and only callers that find null
     * enter the synchronized block, where the check is repeated because another thread may have
     * built the helper while this one waited. Example: two threads both see null, one enters and
     * builds the ReceiptPrinter, the other then finds it set and returns that same instance.
     */
    @Override
    public final ReceiptPrinter receiptPrinter() {
        if (_receiptPrinter != null) {
            return _receiptPrinter;
        }
        synchronized (this) {
            if (_receiptPrinter == null) {
                _receiptPrinter = new ReceiptPrinter(this);
            }
            return _receiptPrinter;
        }
    }


    /**
     * Same double-checked creation as receiptPrinter; the new ObjectHolder receives this database
     * instance.
     */
    @Override
    public final ObjectHolder objectHolder() {
        if (_objectHolder_Dao != null) {
            return _objectHolder_Dao;
        }
        synchronized (this) {
            if (_objectHolder_Dao == null) {
                _objectHolder_Dao = new ObjectHolder(this);
            }
            return _objectHolder_Dao;
        }
    }

    /**
     * Builds a new j_2 on each call from this instance, two maps created with capacity zero that
     * stay empty, and the twelve table names in a fixed order.
     */
    @Override
    public final j_2 f() {
        final Map<String, String> shadowTablesMap = new HashMap<>(0);
        final Map<String, Set<String>> viewTables = new HashMap<>(0);
        return new j_2(this, shadowTablesMap, viewTables, "tblClient","tblLicenseInfo","tblEventsPool"
                ,"tblEvent","tblLottery","tblDraw","tblTicketConfig","tblTicketSold","tblTicketSoldSum"
                ,"tblPrinter","tblParam","tblTransaction");
    }

    /**
     * Creates everything afresh on each call; the open callback combines the passed config with a
     * new DrawSupport bound to this instance.
     */
    @Override
    public final a_2 g(b_2 config) {
        final d_2 _openCallback = new d_2(config, new DrawSupport(16, this));
        final Context context = config.a;
        // Uses the context taken from config and the fixed name TalleNixDB. Changing the name
        // changes the name handed on with the context.
        return new h_2(context, "TalleNixDB", _openCallback);
    }


    @Override
    public final StateHolder stateHolder(){
        if (_stateHolder_Dao != null) {
            return _stateHolder_Dao;
        }
        synchronized (this) {
            if (_stateHolder_Dao == null) {
                _stateHolder_Dao = new StateHolder(this);
            }
            return _stateHolder_Dao;
        }
    }

    /**
     * The cache field is named _eventPool_Dao but holds the EventRepository.
     */
    @Override
    public final EventRepository eventRepository() {
        if (_eventPool_Dao != null) {
            return _eventPool_Dao;
        }
        synchronized (this) {
            if (_eventPool_Dao == null) {
                _eventPool_Dao = new EventRepository(this);
            }
            return _eventPool_Dao;
        }
    }

    @Override
    public final CallbackDispatcher callbackDispatcher() {
        if (_callbackDispatcher_Dao != null) {
            return _callbackDispatcher_Dao;
        }
        synchronized (this) {
            if (_callbackDispatcher_Dao == null) {
                _callbackDispatcher_Dao = new CallbackDispatcher(this);
            }
            return _callbackDispatcher_Dao;
        }
    }

    /**
     * Returns a fixed-size empty list built from a zero-length array, so adding to it throws
     * UnsupportedOperationException; no automatic migrations are declared.
     */
    @Override
    public final List k(Map autoMigrationSpecs) {
        final List<v5.b_2> _autoMigrations = Arrays.asList(new v5.b_2[0]);
        return _autoMigrations;
    }

    /**
     * Returns a new, empty and modifiable set on each call, so a caller that adds to it does not
     * affect later calls.
     */
    @Override
    public final Set n() {
        final Set _autoMigrationSpecsSet = new HashSet<>();
        return _autoMigrationSpecsSet;

    }

    /**
     * Maps each of the twelve helper classes to one shared list from Collections.emptyList, which
     * is immutable, so adding a converter to any entry throws UnsupportedOperationException; the
     * outer map itself is new on each call.
     */
    @Override
    public final Map o() {
        final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // none of the DAOs needs a type converter
        final List<Class<?>> _noConverters = Collections.emptyList();
        _typeConvertersMap.put(ObjectHolder.class, _noConverters);
        _typeConvertersMap.put(ClientDao.class, _noConverters);
        _typeConvertersMap.put(CallbackDispatcher.class, _noConverters);
        _typeConvertersMap.put(EventRepository.class, _noConverters);
        _typeConvertersMap.put(TintManager.class, _noConverters);
        _typeConvertersMap.put(StateHolder.class, _noConverters);
        _typeConvertersMap.put(ConfigDao.class, _noConverters);
        _typeConvertersMap.put(LicenseSyncHelper.class, _noConverters);
        _typeConvertersMap.put(TicketSoldSumDao.class, _noConverters);
        _typeConvertersMap.put(TicketTaskHub.class, _noConverters);
        _typeConvertersMap.put(BackgroundTask.class, _noConverters);
        _typeConvertersMap.put(ReceiptPrinter.class, _noConverters);
        return _typeConvertersMap;
    }

    @Override
    public final ClientDao clientDao() {
        if (_clientDao != null) {
            return _clientDao;
        }
        synchronized (this) {
            if (_clientDao == null) {
                _clientDao = new ClientDao(this);
            }
            return _clientDao;
        }
    }

    @Override
    public final TintManager tintManager() {
        if (_tintManager_Dao != null) {
            return _tintManager_Dao;
        }
        synchronized (this) {
            if (_tintManager_Dao == null) {
                _tintManager_Dao = new TintManager(this);
            }
            return _tintManager_Dao;
        }
    }

    @Override
    public final BackgroundTask backgroundTask() {
        if (_backgroundTask != null) {
            return _backgroundTask;
        }
        synchronized (this) {
            if (_backgroundTask == null) {
                _backgroundTask = new BackgroundTask(this);
            }
            return _backgroundTask;
        }
    }

    /**
     * The cache field for TicketTaskHub is named _ticketTasks.
     */
    @Override
    public final TicketTaskHub ticketTaskHub() {
        if (_ticketTasks != null) {
            return _ticketTasks;
        }
        synchronized (this) {
            if (_ticketTasks == null) {
                _ticketTasks = new TicketTaskHub(this);
            }
            return _ticketTasks;
        }
    }

    @Override
    public final ConfigDao configDao() {
        if (_configDao != null) {
            return _configDao;
        }
        synchronized (this) {
            if (_configDao == null) {
                _configDao = new ConfigDao(this);
            }
            return _configDao;
        }
    }

    @Override
    public final LicenseSyncHelper licenseSyncHelper(){
        if (_licenseSyncHelper_Dao != null) {
            return _licenseSyncHelper_Dao;
        }
        synchronized (this) {
            if (_licenseSyncHelper_Dao == null) {
                _licenseSyncHelper_Dao = new LicenseSyncHelper(this);
            }
            return _licenseSyncHelper_Dao;
        }
    }

    /**
     * The cache field is named _ticketSoldSll_Dao and holds the TicketSoldSumDao.
     */
    @Override
    public final TicketSoldSumDao ticketSoldSumDao() {
        if (_ticketSoldSll_Dao != null) {
            return _ticketSoldSll_Dao;
        }
        synchronized (this) {
            if (_ticketSoldSll_Dao == null) {
                _ticketSoldSll_Dao = new TicketSoldSumDao(this);
            }
            return _ticketSoldSll_Dao;
        }
    }


}
