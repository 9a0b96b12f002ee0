/*
 * Holds a callback whose behavior is chosen by the integer kind, with two untyped slots, primary
 * and secondary, whose types depend on the constructor and kind. Each interface method casts the
 * slots to what that kind expects and then does one of three things: forwards a result, forwards
 * an error prefixed with the failing API call's name, or starts the next step of a chain. Chains
 * are built by nesting holders, as in onClientLoaded and onEleCountLoaded, so an error or result
 * passes outward through several holders. Database writes are submitted to a new single-thread
 * executor that is shut down straight after submission. Other constructors use the slots for a
 * loader store (kind 18), gradient colors and positions (kind 0), or executors (kind 9).
 */
package app.task2;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.Menu;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.b0_2;

import app.appcompat.FadeListener;
import app.async.ExceptionFormatter;
import app.async.UiTask;
import app.util.BindingAdapters;
import app.callbacks.DispatchTask;
import app.callbacks.DrawSupport;
import app.callbacks.FragmentTaskHandler;
import app.callbacks.LotteryUiHandler;
import app.callbacks.MultiCallbackAdapter;
import app.callbacks.TicketActionHandler;
import app.callbacks.TicketPresenter;
import app.callbacks.TicketSoldRepository;
import app.callbacks.ToolbarActionAdapter;
import app.chain.ChainBuilder;
import app.chain.ChainElement;
import app.chain.ChainEntry;
import app.chain.ChainState;
import app.click.PostedRunnable;
import app.codec.JsonCodec;
import app.collection.IntMap;
import app.data.CallbackDispatcher;
import app.data.EventRepository;
import app.data.ObjectHolder;
import app.data.ReceiptPrinter;
import app.data.TicketTaskHub;
import app.extras.EmptyExtras;
import app.font.TypefaceResult;
import fragments.BaseFragment;
import app.handlers.ClientViewModel;
import app.handlers.MainViewModel;
import util.JsonMapper;
import app.listeners.ErrorListener;
import app.sales.SalesListener;
import app.loader.LoaderStore;
import app.lottery.ui.DrawResultCallback;
import ticket.DrawTicketViewModel;
import app.lottery.ui.DrawTicketClickListener;
import app.receipt.ReceiptHelper;
import kotlinsupport.KClass;
import runtime.KotlinCheck;
import kotlinsupport.Reflection;
import pager.RefreshableFragment;
import app.license.CallbackRunner;
import app.license.LicenseManager;
import app.store.EntryStore;
import app.sync.DbTask;
import app.sync.SyncManager;
import app.ui.callback.CompletionCallback;
import app.ui.callback.EventCallback;
import app.util.LotteryUtils;
import androidx.core.view.ViewPropertyAnimatorCompat;
import app.view.ViewSupport;

import callbacks.ResultCallback;
import event.EventQueryState;

import com.tallenix.app.business.communication.models.EleCountByLicenseNoApiModel;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblParam;
import com.tallenix.app.db.entity.TblTicketSold;
import com.tallenix.app.db.entity.param.ParamGlobal;

import retrofit2.Response;

import java.io.PrintWriter;
import java.lang.ref.ReferenceQueue;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Implements many callback interfaces so one instance can be passed to any of those slots; which
 * methods work depends on kind and on what the slots hold.
 */
public final class CallbackHolder implements EventCallback, ResultCallback, ErrorListener,
        com.google.android.gms.internal.clearcut.f_2, CompletionCallback, SalesListener,
        app.listeners.ResultListener, app.ui.callback.LoginCallback {
    /**
     * Selects the branch in the switch-based methods onError, onResult, onTicketSold, onDone,
     * onClientLoaded and toString; unmatched kinds fall to each switch's default.
     */
    public final int kind;
    /**
     * Cast by each method to the type its kind expects; a wrong type fails with ClassCastException
     * at the cast.
     */
    public Object primary;
    /**
     * Not final: append replaces it with a larger array.
     */
    public Object secondary;

    /**
     * Loader-manager form: kind 18, with primary holding the owner and secondary holding the
     * LoaderStore obtained from the store under the ViewModel default-key prefix plus the class's
     * qualified name.
     */
    public CallbackHolder(LifecycleOwner owner, ViewModelStore store) {
        this.kind = 18;
        this.primary = owner;
        // Fails immediately on a null store instead of later inside ObjectHolder.
        KotlinCheck.checkNotNull(store, "store");
        EmptyExtras extras = EmptyExtras.INSTANCE;
        KotlinCheck.checkNotNull(extras, "defaultCreationExtras");
        ObjectHolder objectHolder = new ObjectHolder(store, LoaderStore.FACTORY, extras);
        KClass kClass = Reflection.classOf(LoaderStore.class);
        String name = JsonMapper.qualifiedName(kClass);
        // Without a qualified name no key can be built, so construction stops with
        // IllegalArgumentException.
        if (name == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        this.secondary = (LoaderStore) objectHolder.getViewModel(kClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(name));
    }

    /**
     * Argument order puts secondary first and primary last; for example new
     * CallbackHolder(manager, 12, repository) stores manager in secondary and repository in
     * primary, which is the layout onDone case 12 casts to.
     */
    public CallbackHolder(Object secondary, int kind, Object primary) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Same fields as the three-argument form, but in primary, secondary, kind order; the boolean
     * does not affect any field.
     */
    public CallbackHolder(Object primary, Object secondary, int kind, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    /**
     * The owner must also implement ViewModelStoreOwner, or the cast throws ClassCastException.
     */
    public static CallbackHolder forOwner(LifecycleOwner owner) {
        ViewModelStore store = ((ViewModelStoreOwner) owner).getViewModelStore();
        return new CallbackHolder(owner, store);
    }

    private final void discardTicket(TblTicketSold ticket) {
    }

    /**
     * Picks a map, either from cache.a() when debug caching is disabled or from cache.e otherwise,
     * fills cache.e lazily if it is still null, then returns the entry for flag.b_3 cast to
     * String.
     */
    @Override
    public Object d() {
        com.google.android.gms.internal.clearcut.c_2 flag = (com.google.android.gms.internal.clearcut.c_2) this.primary;
        com.google.android.gms.internal.clearcut.a_2 cache = (com.google.android.gms.internal.clearcut.a_2) this.secondary;
        Map map;
        // With the debug flag set the map is reloaded instead of taken from the cache
        if (com.google.android.gms.internal.clearcut.c_2.d()
                ? ((Boolean) com.google.android.gms.internal.clearcut.c_2.b(new ToolbarActionAdapter(2,
                "gms:phenotype:phenotype_flag:debug_disable_caching"))).booleanValue() : false) {
            map = cache.a();
        } else {
            map = cache.e;
        }
        // Double-checked fill: cache.e is read again inside the lock on cache.d, so threads that
        // race here fill it once and reuse the first result.
        if (map == null) {
            Object lock = cache.d;
            synchronized (lock) {
                map = cache.e;
                if (map == null) {
                    HashMap value = cache.a();
                    map = value;
                    cache.e = value;
                }
            }
        }
        // If no map was obtained, the empty map turns the lookup into a null result instead of a
        // NullPointerException.
        return (String) (map == null ? Collections.EMPTY_MAP : map).get(flag.b_3);
    }

    /**
     * Builds a ChainEntry from the last block of each of the six block arrays in the builder's
     * state; every array must be non-empty or indexing length minus one throws
     * ArrayIndexOutOfBoundsException.
     */
    public void addEntry(String entryName) {
        ChainState state = (ChainState) ((ChainBuilder) this.primary).state;
        byte[][] firstBlocks = state.firstBlocks;
        byte[] lastFirst = firstBlocks[firstBlocks.length - 1];
        byte[][] secondBlocks = state.secondBlocks;
        byte[] lastSecond = secondBlocks[secondBlocks.length - 1];
        byte[][] thirdBlocks = state.thirdBlocks;
        byte[] lastThird = thirdBlocks[thirdBlocks.length - 1];
        byte[][] fourthBlocks = state.fourthBlocks;
        byte[] lastFourth = fourthBlocks[fourthBlocks.length - 1];
        byte[][] fifthBlocks = state.fifthBlocks;
        byte[] lastFifth = fifthBlocks[fifthBlocks.length - 1];
        byte[][] sixthBlocks = state.sixthBlocks;
        byte[] lastSixth = sixthBlocks[sixthBlocks.length - 1];
        this.append(new ChainEntry(this, entryName, lastFirst, lastSecond, lastThird, lastFourth, lastFifth, lastSixth));
    }

    /**
     * Grows the array by one on every call, for example length 3 becomes 4 with the element at
     * index 3, so n appends cost O(n squared) copying in total; secondary must already be a
     * non-null ChainElement array.
     */
    public void append(ChainElement element) {
        ChainElement[] current = (ChainElement[]) this.secondary;
        ChainElement[] grown = new ChainElement[current.length + 1];
        System.arraycopy(current, 0, grown, 0, current.length);
        // secondary still refers to the old array here, so its length is the index of the new last
        // slot.
        grown[((ChainElement[]) this.secondary).length] = element;
        this.secondary = grown;
    }

    /**
     * Forwards the end of the mode to the wrapped platform callback first, then undoes the mode's
     * UI on the delegate: it drops the pending popup show, fades delegate.A out, clears actionMode
     * and refreshes insets and the status guard.
     */
    public void onDestroyActionMode(androidx.appcompat.view.ActionMode mode) {
        TicketTaskHub wrapper = (TicketTaskHub) this.primary;
        ((ActionMode.Callback) wrapper.delegate).onDestroyActionMode(wrapper.getActionModeWrapper(mode));
        f.d0_2 delegate = (f.d0_2) this.secondary;
        // Removes the queued showActionModePopup runnable so the popup cannot appear after the
        // mode has ended.
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
        }
        if (delegate.A != null) {
            // A running fade is cancelled before the new one starts so two animations do not
            // compete; the new one is kept in fadeAnimator so a later call can cancel it.
            ViewPropertyAnimatorCompat running = delegate.fadeAnimator;
            if (running != null) {
                running.cancel();
            }
            ViewPropertyAnimatorCompat fade = ViewSupport.animate(delegate.A);
            fade.alpha(0.0F);
            delegate.fadeAnimator = fade;
            fade.setListener(new FadeListener(2, this));
        }
        delegate.actionMode = null;
        ViewGroup viewGroup = delegate.F;
        WeakHashMap weakHashMap = ViewSupport.animatorMap;
        ViewSupport.requestApplyInsets(viewGroup);
        delegate.updateStatusGuard();
    }

    /**
     * Routes an error by kind, mostly by adding the name of the failed API call and passing the
     * message to whoever started that call; the default and kinds 13 and 14 hand the message to
     * the holder in primary, which routes it again by its own kind.
     */
    @Override
    public void onError(String message) {
        switch (this.kind) {
            case 1:
                ((LotteryUiHandler) this.primary).onError("ApiService.getInstance().getParamGlobal(): " + message);
                ((MainViewModel) this.secondary).needsLicenseLoad = false;
                return;
            case 2:
                ((ErrorListener) ((ClientViewModel) this.secondary).listener).onError(message);
                return;
            case 3:
                ((EventCallback) ((StatusLine) this.secondary).callback).onMessage(message);
                return;
            // Kind 4 is the holder created in onClientLoaded, where secondary is the outer holder;
            // the message goes to that holder's primary.
            case 4:
                ((EventCallback) ((CallbackHolder) this.secondary).primary).onMessage("mClientRepository.updateAsync(): " + message);
                return;
            case 5:
                ((EventCallback) this.primary).onMessage("ApiService.getInstance().getClient(): " + message);
                return;
            // The message goes two levels out: from the repository's target holder to the
            // TicketActionHandler in its primary.
            case 12: {
                TicketSoldRepository repository = (TicketSoldRepository) this.primary;
                String text = "mEventApi.GetEventsPools: ".concat(message);
                ((TicketActionHandler) ((CallbackHolder) repository.target).primary).onMessage(text);
                return;
            }
            case 13:
                ((CallbackHolder) this.primary).onError("mParamApi.getParamGlobalValue(): ".concat(message));
                return;
            case 14:
                ((CallbackHolder) this.primary).onError("mClientApi.getFirstClient(): ".concat(message));
                return;
            // Nothing is forwarded here; the text is stored in the EventQueryState and
            // status.i(null) is called, the same handling as the exception path of onDone's
            // default branch.
            case 15: {
                ToolbarActionAdapter adapter = (ToolbarActionAdapter) this.primary;
                String text = "mEventApi.getEventsByLicenseNo: ".concat(message);
                EventQueryState state = (EventQueryState) adapter.target;
                state.errorMessage = text;
                state.status.i(null);
                return;
            }
            case 16:
                ((FragmentTaskHandler) this.secondary).onMessage(message);
                return;
            // The message is inserted into a format string taken from the application's resources.
            case 25: {
                LicenseManager setup = (LicenseManager) this.secondary;
                setup.showMessage(String.format(setup.app.getString(2132017422), message));
                return;
            }
            // Moves the report onto the UI thread of fragment.h() through a CallbackRunner instead
            // of calling a listener directly.
            case 27:
                ((DrawTicketClickListener) this.secondary).fragment.h().runOnUiThread(new CallbackRunner(this, 7, message));
                return;
            case 28:
                ((TicketPresenter) this.primary).onMessage(message);
                return;
            default:
                ((CallbackHolder) this.primary).onError(message);
                return;
        }
    }

    /** EventCallback's message is this holder's error path. */
    @Override
    public void onMessage(String message) {
        onError(message);
    }

    /** EventCallback's client selection is this holder's client-loaded path. */
    @Override
    public void onClientSelected(TblClient client) {
        onClientLoaded(client);
    }

    /** ResultCallback's done is this holder's success path. */
    @Override
    public void onDone2() {
        onDone();
    }

    /**
     * Ignores kind: secondary must be a StatusLine, and the message reaches its callback without a
     * prefix.
     */
    @Override
    public void onFailure(String message) {
        ((EventCallback) ((StatusLine) this.secondary).callback).onMessage(message);
    }

    /**
     * count is not used. For kind 4, built in onClientLoaded with the client in primary and the
     * outer holder in secondary, the saved client is passed to the outer holder's primary; other
     * kinds post a UiTask to the main looper.
     */
    @Override
    public void onResult(int count) {
        switch (this.kind) {
            case 4:
                ((EventCallback) ((CallbackHolder) this.secondary).primary).onClientSelected((TblClient) this.primary);
                return;
            default:
                new Handler(Looper.getMainLooper()).post(new UiTask(15, this));
                return;
        }
    }

    /**
     * Kind 27 does nothing. Other kinds check the chosen ticket, then record it as the draw's
     * winner and write the draw through the repository on a background thread.
     */
    @Override
    public void onTicketSold(TblTicketSold ticket) {
        switch (this.kind) {
            case 27:
                break;
            default: {
                TicketPresenter presenter = (TicketPresenter) this.primary;
                DrawTicketViewModel viewModel = (DrawTicketViewModel) this.secondary;
                // A null ticket is reported with a resource string and nothing is written.
                if (ticket == null) {
                    presenter.onMessage(viewModel.c().getResources().getString(2132017816));
                    break;
                }
                // Refuses a winning ticket when the draw's parameters forbid drawing one.
                if (((TblDraw) viewModel.drawLive.d()).getParam().getBolNeverDrawWinTicket() && ticket.getBolWinningTicket()) {
                    presenter.onMessage(viewModel.c().getResources().getString(2132017811));
                    break;
                }
                TblDraw tblDraw = new TblDraw((TblDraw) viewModel.drawLive.d());
                // Serialized before the winner fields are set, so retString holds the draw as it
                // was before this pick.
                String retString = "[" + JsonMapper.getCodec().toJson(tblDraw) + "]";
                tblDraw.setStrWinnerTicketNo(ticket.getStrFormattedTicketNo());
                // The group reference id must have at least 8 characters, or substring throws
                // StringIndexOutOfBoundsException.
                tblDraw.setStrWinTicketsGrpRefId(ticket.getStrTicketsGrpRefId().substring(0, 8));
                tblDraw.setDtWinnerDateSoldUtc(ticket.getDtDateSoldUtc());
                tblDraw.setStrWinnerName(ticket.getStrWinnerName());
                tblDraw.setStrWinnerPhone(ticket.getStrWinnerPhone());
                tblDraw.setStrWinnerNote(ticket.getStrWinnerNote());
                tblDraw.setBolUnclaimedTicket(Boolean.TRUE);
                viewModel.selectedTicket = ticket;
                ReceiptPrinter printer = new ReceiptPrinter(this, tblDraw, retString, 8);
                DrawSupport repository = viewModel.drawRepository;
                DrawResultCallback callback = new DrawResultCallback(printer, tblDraw, 0);
                // shutdown lets the one submitted task finish and then ends the thread; the
                // executor takes no further tasks.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.submit(new DbTask(repository, tblDraw, callback, 6));
                executor.shutdown();
                break;
            }
        }
    }

    /**
     * Draws a winner at random from the sold tickets and writes it to the draw like onTicketSold,
     * but replies through a CallbackDispatcher and reports failures to the holder in primary.
     */
    public void pickRandomWinner(ArrayList tickets) {
        CallbackHolder holder = (CallbackHolder) this.primary;
        DrawTicketViewModel viewModel = (DrawTicketViewModel) this.secondary;
        // An empty list is reported before nextInt(0) is reached, since nextInt throws for a zero
        // bound.
        if (tickets.size() == 0) {
            holder.onError(viewModel.c().getResources().getString(2132017842));
            return;
        }
        ReceiptHelper randomSource = ReceiptHelper.secondInstance;
        b0_2 drawLive = viewModel.drawLive;
        int attempts = 0;
        TblTicketSold tblTicketSold;
        // Picks a random ticket, retrying while the draw excludes winning tickets; gives up at 100 tries
        while (true) {
            attempts++;
            try {
                // The index comes from the SecureRandom kept in
                // ReceiptHelper.secondInstance.primary.
                tblTicketSold = (TblTicketSold) tickets.get(((SecureRandom) randomSource.primary).nextInt(tickets.size()));
                double count = attempts;
                // A ticket is kept only on attempts 1 to 99. For example, if every ticket is
                // excluded, attempts 1 to 100 continue and attempt 101 ends with null, and an
                // allowed ticket first found on attempt 100 also ends with null.
                if (count <= 100.0 && ((TblDraw) drawLive.d()).getParam().getBolNeverDrawWinTicket() && tblTicketSold.getBolWinningTicket()) {
                    continue;
                }
                if (!(count >= 100.0)) {
                    break;
                }
            } catch (Exception ignored) {
            }
            tblTicketSold = null;
            break;
        }
        // Set even when the pick failed, so a failed pick clears any earlier selection.
        viewModel.selectedTicket = tblTicketSold;
        if (tblTicketSold == null) {
            holder.onError(viewModel.c().getResources().getString(2132017842));
            return;
        }
        TblDraw tblDraw = new TblDraw((TblDraw) viewModel.drawLive.d());
        String retString = "[" + JsonMapper.getCodec().toJson(tblDraw) + "]";
        tblDraw.setStrWinnerTicketNo(viewModel.selectedTicket.getStrFormattedTicketNo());
        tblDraw.setStrWinTicketsGrpRefId(viewModel.selectedTicket.getStrTicketsGrpRefId().substring(0, 8));
        tblDraw.setDtWinnerDateSoldUtc(viewModel.selectedTicket.getDtDateSoldUtc());
        tblDraw.setStrWinnerName(viewModel.selectedTicket.getStrWinnerName());
        tblDraw.setStrWinnerPhone(viewModel.selectedTicket.getStrWinnerPhone());
        tblDraw.setStrWinnerNote(viewModel.selectedTicket.getStrWinnerNote());
        tblDraw.setBolUnclaimedTicket(Boolean.TRUE);
        CallbackDispatcher callbackDispatcher = new CallbackDispatcher(this, tblDraw, retString, 9, false);
        DrawSupport repository = viewModel.drawRepository;
        DrawResultCallback callback = new DrawResultCallback(callbackDispatcher, tblDraw, 0);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new DbTask(repository, tblDraw, callback, 6));
        executor.shutdown();
    }

    /**
     * Restores data for the client in primary, using its UUID and the username of the license held
     * by the StatusLine's MainViewModel; licenseLive must have a value or getStrUsername throws
     * NullPointerException.
     */
    @Override
    public void onComplete() {
        SyncManager manager = SyncManager.instance;
        String strUuid = ((TblClient) this.primary).getStrUuid();
        StatusLine status = (StatusLine) this.secondary;
        manager.restoreAsync(strUuid, ((TblLicenseInfo) ((MainViewModel) status.viewModel).licenseLive.getValue()).getStrUsername(), status.argument, new MultiCallbackAdapter(1, this));
    }

    /**
     * Refreshes insets on delegate.F, then passes prepare to the wrapped platform callback with
     * wrapped mode and menu objects.
     */
    public boolean onPrepareActionMode(androidx.appcompat.view.ActionMode mode, Menu menu) {
        ViewGroup viewGroup = ((f.d0_2) this.secondary).F;
        WeakHashMap weakHashMap = ViewSupport.animatorMap;
        ViewSupport.requestApplyInsets(viewGroup);
        TicketTaskHub wrapper = (TicketTaskHub) this.primary;
        ActionMode.Callback callback = (ActionMode.Callback) wrapper.delegate;
        j.e_2 wrappedMode = wrapper.getActionModeWrapper(mode);
        p.i_2 menus = (p.i_2) wrapper.target;
        // Menu wrappers are cached per menu in wrapper.target, so repeated prepares of the same
        // menu reuse one wrapper; menu must be a SupportMenu for the cast.
        Menu wrappedMenu = (Menu) menus.get(menu);
        if (wrappedMenu == null) {
            wrappedMenu = new androidx.appcompat.view.menu.MenuWrapperICS((Context) wrapper.source, (androidx.core.internal.view.SupportMenu) menu);
            menus.put(menu, wrappedMenu);
        }
        return callback.onPrepareActionMode(wrappedMode, wrappedMenu);
    }

    /**
     * Stores the count in setup.retryCount. A count of 0 starts the session and reports done to
     * primary; any other count, for example 3, starts restoring the event pools.
     */
    public void onEleCountLoaded(EleCountByLicenseNoApiModel countResult) {
        LicenseManager setup = (LicenseManager) this.secondary;
        if ((setup.retryCount = countResult.intCount) == 0) {
            LotteryUtils.initSession(
                    setup.database, setup.app,
                    setup.client.getStrUuid(),
                    setup.licenseInfo.getStrLicenseNo(),
                    setup.licenseInfo.getStrDeviceId(),
                    setup.offlineMode
            );
            ((TicketActionHandler) this.primary).onDone();
            return;
        }
        SyncManager manager = SyncManager.instance;
        TicketSoldRepository repository = new TicketSoldRepository(6, this);
        try {
            // An expired token means logging in first; the kind-12 holder's onDone then resumes
            // with restoreEventsPools on the same repository.
            if (ReceiptHelper.thirdInstance.isTokenExpired()) {
                manager.login(new CallbackHolder(manager, 12, repository));
                return;
            }
            manager.restoreEventsPools(repository);
            return;
        } catch (Exception e) {
            String text = String.format(manager.app.getString(2132017846), "mEventApi.GetEventsPools",
                    ExceptionFormatter.appendMessage(e, new StringBuilder(), "\n"));
            ((TicketActionHandler) ((CallbackHolder) repository.target).primary).onMessage(text);
            return;
        }
    }

    /**
     * Continues a chain once a login or earlier step completes: kind 12 restores event pools, 13
     * loads ParamGlobal, 14 loads the first client, and other kinds restore events; failures are
     * formatted with the API name and exception text.
     */
    @Override
    public void onDone() {
        switch (this.kind) {
            case 12: {
                TicketSoldRepository repository = (TicketSoldRepository) this.primary;
                SyncManager manager = (SyncManager) this.secondary;
                try {
                    manager.restoreEventsPools(repository);
                } catch (Exception e) {
                    Object[] args = new Object[2];
                    args[0] = "mEventApi.GetEventsPools";
                    String format = manager.app.getString(2132017846);
                    args[1] = ExceptionFormatter.appendMessage(e, new StringBuilder(), "\n");
                    String text = String.format(format, args);
                    ((TicketActionHandler) ((CallbackHolder) repository.target).primary).onMessage(text);
                }
                return;
            }
            case 13: {
                SyncManager manager = (SyncManager) this.secondary;
                CallbackHolder holder = (CallbackHolder) this.primary;
                try {
                    // execute() is a blocking Retrofit call, so this branch has to run off the
                    // main thread; HTTP errors go to the else branch and thrown exceptions go to
                    // the catch.
                    Response response = manager.unusedApi.getParam("ParamGlobal", manager.licenseNo, manager.token).execute();
                    if (response.isSuccessful()) {
                        TblParam param = (TblParam) response.body();
                        // The stored JSON string is parsed into ParamGlobal and saved by the outer
                        // holder; a null body or bad JSON throws and is reported through the
                        // catch.
                        holder.saveParamGlobal((ParamGlobal) JsonMapper.getCodec().fromJson(ParamGlobal.class, param.getStrJsonValue()));
                    } else {
                        holder.onError("mParamApi.getParamGlobalValue(): " + BindingAdapters.errorMessage(response));
                    }
                } catch (Exception e) {
                    Object[] args = new Object[2];
                    args[0] = "mParamApi.getParamGlobalValue()";
                    String format = manager.app.getString(2132017846);
                    args[1] = ExceptionFormatter.appendMessage(e, new StringBuilder(), "\n");
                    holder.onError(String.format(format, args));
                }
                return;
            }
            case 14: {
                SyncManager manager = (SyncManager) this.secondary;
                CallbackHolder holder = (CallbackHolder) this.primary;
                try {
                    Response response = manager.eventsApi.getFirstClient(manager.token).execute();
                    if (response.isSuccessful()) {
                        // The outer holder's onClientLoaded continues by saving the client
                        // locally.
                        holder.onClientLoaded((TblClient) response.body());
                    } else {
                        holder.onError("mClientApi.getFirstClient(): " + BindingAdapters.errorMessage(response));
                    }
                } catch (Exception e) {
                    Object[] args = new Object[2];
                    args[0] = "mClientApi.getFirstClient()";
                    String format = manager.app.getString(2132017846);
                    args[1] = ExceptionFormatter.appendMessage(e, new StringBuilder(), "\n");
                    holder.onError(String.format(format, args));
                }
                return;
            }
            default: {
                ToolbarActionAdapter adapter = (ToolbarActionAdapter) this.primary;
                SyncManager manager = (SyncManager) this.secondary;
                try {
                    manager.restoreEvents(adapter);
                } catch (Exception e) {
                    Object[] args = new Object[2];
                    args[0] = "mEventApi.getEventsByLicenseNo";
                    String format = manager.app.getString(2132017846);
                    args[1] = ExceptionFormatter.appendMessage(e, new StringBuilder(), "\n");
                    String text = String.format(format, args);
                    EventQueryState state = (EventQueryState) adapter.target;
                    state.errorMessage = text;
                    state.status.i(null);
                }
                return;
            }
        }
    }

    /**
     * Kind 2 holds an exception in primary and reports only its message, so client is not used.
     * Other kinds save client on a background thread and report the outcome through a nested
     * kind-4 holder.
     */
    public void onClientLoaded(TblClient client) {
        switch (this.kind) {
            case 2:
                ((ErrorListener) ((ClientViewModel) this.secondary).listener).onError(((Exception) this.primary).getMessage());
                return;
            default:
                try {
                    DispatchTask clientRepository = ((MainViewModel) this.secondary).clientRepository;
                    // The nested holder keeps this holder in secondary and the client in primary,
                    // which is the layout onResult and onError case 4 read.
                    CallbackHolder callback = new CallbackHolder(this, 4, client);
                    ExecutorService executor = Executors.newSingleThreadExecutor();
                    executor.submit(new DbTask(clientRepository, client, callback, 4));
                    executor.shutdown();
                } catch (Exception e) {
                    ((EventCallback) this.primary).onMessage("mClientRepository.updateAsync(): " + e.getMessage());
                }
                return;
        }
    }

    /**
     * Result code 0 posts the typeface as a success; any other code is posted with the code. Both
     * go through the Handler in secondary, so the callback runs on that handler's thread.
     */
    public void onFontResult(TypefaceResult result) {
        Handler handler = (Handler) this.secondary;
        androidx.core.provider.FontsContractCompat.FontRequestCallback presenter = (androidx.core.provider.FontsContractCompat.FontRequestCallback) this.primary;
        int resultCode = result.resultCode;
        if (resultCode == 0) {
            Typeface typeface = result.typeface;
            handler.post(new app.task.DispatchTask(presenter, 21, typeface));
            return;
        }
        handler.post(new PostedRunnable(resultCode, 4, presenter));
    }

    /**
     * Prints nothing when there are no loaders; otherwise prints a header and one line per entry,
     * for example prefix plus two spaces, then "#0: " and the loader.
     */
    public void dump(String prefix, PrintWriter writer) {
        IntMap loaders = ((LoaderStore) this.secondary).loaders;
        if (loaders.size() > 0) {
            writer.print(prefix);
            writer.println("Loaders:");
            for (int i = 0; i < loaders.size(); i++) {
                writer.print(prefix);
                writer.print("  #");
                writer.print(loaders.keyAt(i));
                writer.print(": ");
                writer.println(loaders.valueAt(i));
            }
        }
    }

    /**
     * Only kind 18 builds a custom string, such as LoaderManager{hash in Owner{hash}}; other kinds
     * use Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 18: {
                StringBuilder v2 = new StringBuilder(128);
                v2.append("LoaderManager{");
                v2.append(Integer.toHexString(System.identityHashCode(this)));
                v2.append(" in ");
                LifecycleOwner v0 = (LifecycleOwner) primary;
                if (v0 == null) {
                    v2.append("null");
                } else {
                    String sn = v0.getClass().getSimpleName();
                    // Anonymous classes have an empty simple name, so the text after the last dot
                    // of the full name is used, for example app.ui.Home$1 becomes Home$1.
                    if (sn.length() <= 0) {
                        sn = v0.getClass().getName();
                        int v = sn.lastIndexOf('.');
                        if (v > 0) {
                            sn = sn.substring(v + 1);
                        }
                    }
                    v2.append(sn);
                    v2.append('{');
                    v2.append(Integer.toHexString(System.identityHashCode(v0)));
                }
                return v2.append("}}").toString();
            }
            default:
                return super.toString();
        }
    }

    /**
     * Sets only the kind; both slots stay null.
     */
    public CallbackHolder(int flag, boolean won) {
        kind = flag;
    }

    /**
     * Two-stop gradient: colors in primary, positions 0 and 1 in secondary.
     */
    public CallbackHolder(int startColor, int endColor) {
        kind = 0;
        primary = new int[] {startColor, endColor};
        secondary = new float[] {0.0f, 1.0f};
    }

    /**
     * Three stops, with the center color at position 0.5.
     */
    public CallbackHolder(int startColor, int centerColor, int endColor) {
        kind = 0;
        primary = new int[] {startColor, centerColor, endColor};
        secondary = new float[] {0.0f, 0.5f, 1.0f};
    }

    /**
     * Pairs colors and positions by index; positions must be at least as long as colors, and a
     * null element fails when it is unboxed.
     */
    public CallbackHolder(ArrayList colors, ArrayList positions) {
        kind = 0;
        int size = colors.size();
        primary = new int[size];
        secondary = new float[size];

        for (int i = 0; i < size; i++) {
            ((int[]) primary)[i] = (Integer) colors.get(i);
            ((float[]) secondary)[i] = (Float) positions.get(i);
        }
    }

    /**
     * Kind 9 holds a single-thread executor and a three-thread pool; kind 19 holds an EntryStore;
     * any other kind holds a concurrent map with capacity 16, load factor 0.75 and concurrency
     * level 10, plus a reference queue.
     */
    public CallbackHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 9: {
                ExecutorService single = Executors.newSingleThreadExecutor();
                ExecutorService pool = Executors.newFixedThreadPool(3);
                new Handler(Looper.getMainLooper());
                primary = single;
                secondary = pool;
                return;
            }
            case 19:
                primary = new EntryStore();
                secondary = null;
                return;
            default:
                primary = new ConcurrentHashMap<>(16, 0.75F, 10);
                secondary = new ReferenceQueue<>();
                return;
        }
    }

    /**
     * Kind 6, with the fragment in primary and the container in secondary; the listener is not
     * stored.
     */
    public CallbackHolder(RefreshableFragment listener, BaseFragment ui, FrameLayout container) {
        kind = 6;
        primary = ui;
        secondary = container;
    }

    /**
     * Writes the global parameters as JSON: it inserts a new record with a random UUID when the
     * view model has none, or updates the existing record's JSON and saves it; failures go to the
     * LotteryUiHandler in primary.
     */
    public void saveParamGlobal(ParamGlobal param) {
        MainViewModel vm = (MainViewModel) secondary;
        try {
            TblParam record = vm.paramRecord;
            LotteryUiHandler repository = vm.prefsRepository;
            if (record == null) {
                TblParam newRecord = new TblParam(
                        UUID.randomUUID().toString(),
                        "", "ParamGlobal", "",
                        JsonMapper.getCodec().toJson(param)
                );
                DispatchTask callback = new DispatchTask(this, param);
                ExecutorService insertExecutor = Executors.newSingleThreadExecutor();
                insertExecutor.submit(new DbTask(repository, newRecord, callback, 19));
                insertExecutor.shutdown();
                return;
            }
            // Sets the JSON on the record the view model already holds, so that record changes
            // before the write finishes.
            record.setStrJsonValue(JsonMapper.getCodec().toJson(param));
            TblParam current = vm.paramRecord;
            DrawSupport callback = new DrawSupport(this, param);
            ExecutorService updateExecutor = Executors.newSingleThreadExecutor();
            updateExecutor.submit(new DbTask(repository, current, callback, 18));
            updateExecutor.shutdown();
        } catch (Exception error) {
            String message = "mParamRepository.InsertAsync() or mParamRepository.updateAsync(): " + error.getMessage();
            ((LotteryUiHandler) primary).onError(message);
        }
    }

    /**
     * Posts an INSERT transaction with the JSON of the event in primary, labeled with the event's
     * name, and signals done to the handler in secondary once that call returns.
     */
    public void insertEventLog(String message) {
        EventRepository eventRepository = EventRepository.getInstance();
        JsonCodec codec = JsonMapper.getCodec();
        TblEvent event = (TblEvent) this.primary;
        eventRepository.postNewTransaction("INSERT", "", "EVENT", "", codec.toJson(event), event.getStrName());
        FragmentTaskHandler fragment = (FragmentTaskHandler) this.secondary;
        fragment.onDone();
    }
}
