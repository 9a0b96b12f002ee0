/*
 * Routes many unrelated callback interfaces through one class, where the int `kind` picks the
 * behaviour and `target` holds the object each behaviour acts on. Methods cast `target` to the
 * type their kind expects, so a kind paired with the wrong target fails with a ClassCastException
 * at call time. The behaviours include retry and cancel handling on the lottery sales and draw
 * screens, menu and panel closing, permission-result dispatch to fragments, and wrapping of a
 * ContentInfo. Event table access runs through the database's event DAO, using shared statements
 * and transactions for writes and invalidation-tracked LiveData for observers.
 */
package app.callbacks;

import android.content.ClipData;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import android.view.ContentInfo;
import android.view.Window;

import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.event.EventTabsFragment;
import com.tallenix.app.ui.event.action.ZenroTraListFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment;
import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesFragment;
import com.tallenix.app.ui.misc.RegistrationInfoFragment;

import app.actions.SalesAction;
import alert.AlertParams;
import appcompat.PanelHost;
import appcompat.PanelState;
import dialog.AlertDialogBuilder;
import app.ui.callback.EventCallback;
import util.JsonMapper;
import common.ConnectionStatus;
import converter.DateConverter;
import app.data.EntityInsertAdapter;
import app.data.EventRepository;
import app.data.EventQueryCallable;
import storage.CursorHelper;
import storage.QueryHelper;
import app.license.CallbackRunner;
import app.license.StatusListener;
import app.lottery.ui.DrawListAdapter;
import app.lottery.ui.DrawResultFragment;
import app.lottery.ui.DrawViewModel;
import app.events.UiEvent;
import fragments.BaseFragment;
import fragment.FragmentHostManager;
import fragment.PendingRequest;
import gmsapi.ConnectionFailedListener;
import gmsclient.ConnectionFailedForwarder;
import gmsclient.ConnectionManager;
import gmsclient.ConnectionReportCallback;
import handler.ActionListener;
import app.task2.StatusLine;
import app.task2.CallbackHolder;
import callback.ConfirmListener;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import androidx.appcompat.view.menu.SubMenuBuilder;
import app.handlers.IntCallback;
import lottery.ConfirmClickListener;
import app.listener.CancelListener;
import app.listener.TransferListener;
import app.licensing.RegistrationClickListener;
import app.licensing.RegistrationDialogClickListener;
import event.ClickHandler;
import androidx.activity.result.ActivityResultCallback;
import query.RoomQuery;
import app.data.SharedStatement;
import persistence.TrackingLiveData;
import app.task.DispatchTask;
import app.lottery.sales.TicketViewModel;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.ui.lotterystatus.LotteryStatusDialogListener;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import app.async.UiTask;
import view.ContentInfoSource;
import widget.MenuPresenterImpl;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;

public final class MultiCallbackAdapter implements EventCallback, TabLayoutMediator.TabConfigurationStrategy, IntCallback, MenuPresenter.Callback,
        ActionListener, CancelListener, ContentInfoSource, ConfirmListener, StatusListener, TransferListener,
        ConnectionReportCallback, ActivityResultCallback {
  /**
   * Shared single instance, for uses where no target state is needed.
   */
  public static MultiCallbackAdapter INSTANCE;
  // Selects which of the combined callback behaviours this instance performs.
  public final int kind;
  /**
   * Object the selected behaviour acts on; its runtime type must match what `kind` expects in each
   * method that is called.
   */
  public final Object target;

  public MultiCallbackAdapter(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Kind 16 starts with an empty insertion-ordered set as its target.
   */
  public MultiCallbackAdapter() {
    kind = 16;
    target = new LinkedHashSet<>();
  }

  /**
   * Kind 9 wraps a ContentInfo, so getClip, getFlags, getSource, getWrapped and toString can
   * delegate to it; a null argument throws here, not on a later call.
   */
  public MultiCallbackAdapter(ContentInfo contentInfo) {
    kind = 9;
    Objects.requireNonNull(contentInfo);
    target = contentInfo;
  }

  private void noOp() {}

  @Override
  public void onMessage(String message) {
    // Kind 1 forwards to the callback nested in the holder's status line, kind 5 posts a
    // DispatchTask (variant 19) to the confirming fragment's UI thread, and any other kind posts a
    // CallbackRunner (variant 23) from the lottery status dialog's activity.
    switch (kind) {
      case 1:
        ((EventCallback) ((StatusLine) ((CallbackHolder) target).secondary).callback).onMessage(message);
        return;
      case 5:
        ((ConfirmClickListener) ((UiTask) target).payload).fragment.getActivity()
            .runOnUiThread(new DispatchTask(this, message, 19, false));
        return;
      default:
        ((LotteryStatusDialogListener) target).fragment.getActivity().runOnUiThread(new CallbackRunner(this, 23, message));
        return;
    }
  }

  @Override
  public void onReady() {
    // Being ready is handled the same way as a retry request.
    onRetry();
  }

  // Kind 12 (closing a lottery from the status dialog) needs nothing on completion: the status
  // screen observes the lottery itself.
  @Override
  public void onDone() {
  }

  @Override
  public void onStart() {
    ((TransferListener) target).onStart();
  }

  @Override
  public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    // Kind 4 closes the matching panel of a PanelHost; every other kind treats target as a
    // MenuPresenterImpl.
    switch (kind) {
      case 4: {
        PanelHost host = (PanelHost) target;
        MenuBuilder rootMenu = menu.getRootMenu();
        int i = 0;
        // When a submenu closes, its root menu is the one to look up, because panels hold root
        // menus.
        boolean isSubMenu = rootMenu != menu;
        if (isSubMenu) {
          menu = rootMenu;
        }
        PanelState[] panels = host.panels;
        // A null panel array gives a count of zero, so the search finds nothing and no panel is
        // closed.
        int count = panels != null ? panels.length : 0;
        PanelState panel;
        // Linear search for the first panel whose menu is this exact menu instance; if none
        // matches, panel ends up null.
        while (true) {
          if (i >= count) {
            panel = null;
            break;
          }
          panel = panels[i];
          if (panel != null && panel.menu == menu) {
            break;
          }
          i++;
        }
        if (panel != null) {
          // A closing submenu first reports the root menu as closed for the panel's feature and
          // then closes the panel fully, whatever allMenusAreClosing says; a root menu closes only
          // as far as that flag asks.
          if (isSubMenu) {
            host.callOnPanelClosed(panel.featureId, panel, rootMenu);
            host.closePanel(panel, true);
          } else {
            host.closePanel(panel, allMenusAreClosing);
          }
        }
        return;
      }
      default: {
        // Closing a submenu also closes its whole root menu, passing false, before the presenter's
        // own callback hears about it.
        if (menu instanceof SubMenuBuilder) {
          ((MenuBuilder) ((SubMenuBuilder) menu).getParentMenu()).getRootMenu().close(false);
        }
        MenuPresenter.Callback callback = ((MenuPresenterImpl) target).callback;
        if (callback != null) {
          callback.onCloseMenu(menu, allMenusAreClosing);
        }
        return;
      }
    }
  }

  @Override
  public void onSuccess(UiEvent uiEvent) {
    ((TransferListener) target).onSuccess(uiEvent);
  }

  @Override
  public void onFailure(UiEvent uiEvent) {
    ((TransferListener) target).onFailure(uiEvent);
  }

  @Override
  public ClipData getClip() {
    return ((ContentInfo) target).getClip();
  }

  @Override
  public void onClientSelected(TblClient tblClient) {
    ((EventCallback) ((StatusLine) ((CallbackHolder) target).secondary).callback).onClientSelected(tblClient);
  }

  @Override
  public void onActivityResult(Object obj) {
    Map map = (Map) obj;
    FragmentHostManager fragmentManager = (FragmentHostManager) target;
    // Keys and values come from the same map, so index i of the permissions array lines up with
    // index i of the grant results as the map iterates.
    String[] permissions = (String[]) map.keySet().toArray(new String[0]);
    ArrayList grants = new ArrayList<>(map.values());
    int[] grantResults = new int[grants.size()];
    for (int i = 0; i < grants.size(); i++) {
      // True becomes 0 (PackageManager.PERMISSION_GRANTED) and false becomes -1
      // (PERMISSION_DENIED); for example, a map {CAMERA=true, LOCATION=false} yields [0, -1].
      grantResults[i] = ((Boolean) grants.get(i)).booleanValue() ? 0 : -1;
    }
    PendingRequest request = (PendingRequest) fragmentManager.launchedFragments.pollFirst();
    // An empty queue means no request is pending, so the result is logged and dropped.
    if (request == null) {
      Log.w("FragmentManager", "No permissions were requested for " + this);
      return;
    }
    String who = request.who;
    int requestCode = request.requestCode;
    BaseFragment fragment = fragmentManager.fragmentStore.findFragmentByWho(who);
    // The fragment is found again by its `who` key, since the instance that asked may have been
    // recreated; if it no longer exists, the result is dropped.
    if (fragment == null) {
      Log.w("FragmentManager", "Permission request result delivered for unknown Fragment " + who);
      return;
    }
    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  public void onRetry() {
    // Kind 7 acts on the draw result screen and every other kind on the ticket sales screen; both
    // follow the same steps.
    switch (kind) {
      case 7: {
        DrawViewModel viewModel = ((DrawResultFragment) target).viewModel;
        // Posting UiEvent(1, "") replaces the dialog-driving event before the waiting action runs.
        UiEvent uiEvent = new UiEvent(1, "");
        viewModel.uiEvents.setValue(uiEvent);
        Consumer pendingAction = viewModel.pendingAction;
        if (pendingAction != null) {
          // The pending action gets RETRY once and is then cleared, so a second call does nothing
          // beyond resetting the event.
          pendingAction.accept(SalesAction.RETRY);
          viewModel.pendingAction = null;
        }
        return;
      }
      default: {
        TicketViewModel viewModel = ((LotteryTicketSalesFragment) target).ticketSalesViewModel;
        UiEvent uiEvent = new UiEvent(1, "");
        viewModel.messages.setValue(uiEvent);
        Consumer pendingAction = viewModel.onResult;
        if (pendingAction != null) {
          pendingAction.accept(SalesAction.RETRY);
          viewModel.onResult = null;
        }
        return;
      }
    }
  }

  @Override
  public boolean onOpenSubMenu(MenuBuilder subMenu) {
    // Kind 4 notifies the window callback only when the root menu opens on a host with an action
    // bar that is not destroyed, and always reports the open as handled.
    switch (kind) {
      case 4: {
        PanelHost host = (PanelHost) target;
        if (subMenu == subMenu.getRootMenu() && host.hasActionBar) {
          Window.Callback callback = host.window.getCallback();
          if (callback != null && !host.destroyed) {
            callback.onMenuOpened(108, subMenu);
          }
        }
        return true;
      }
      default: {
        MenuPresenterImpl presenter = (MenuPresenterImpl) target;
        MenuBuilder ownMenu = presenter.menu;
        boolean handled = false;
        // Opening the presenter's own menu is not a submenu, so false is returned; otherwise the
        // submenu's item id is remembered and the outer callback decides the result, which is
        // false when there is none.
        if (subMenu != ownMenu) {
          presenter.openSubMenuId = ((SubMenuBuilder) subMenu).getItem().getItemId();
          MenuPresenter.Callback callback = presenter.callback;
          if (callback != null) {
            handled = callback.onOpenSubMenu(subMenu);
          }
        }
        return handled;
      }
    }
  }

  @Override
  public void onConfirm(UiEvent uiEvent, Consumer consumer) {
    ((TransferListener) target).onConfirm(uiEvent, consumer);
  }

  @Override
  public int getFlags() {
    return ((ContentInfo) target).getFlags();
  }

  @Override
  public ContentInfo getWrapped() {
    return (ContentInfo) target;
  }

  @Override
  public int getSource() {
    return ((ContentInfo) target).getSource();
  }

  @Override
  public void onCancel() {
    // Mirrors onRetry for kinds 7 and 10 but sends CANCEL_PRINT; every other kind ignores the
    // cancel.
    switch (kind) {
      case 7: {
        DrawViewModel viewModel = ((DrawResultFragment) target).viewModel;
        UiEvent uiEvent = new UiEvent(1, "");
        viewModel.uiEvents.setValue(uiEvent);
        Consumer pendingAction = viewModel.pendingAction;
        if (pendingAction != null) {
          pendingAction.accept(SalesAction.CANCEL_PRINT);
          viewModel.pendingAction = null;
        }
        return;
      }
      case 10: {
        TicketViewModel viewModel = ((LotteryTicketSalesFragment) target).ticketSalesViewModel;
        UiEvent uiEvent = new UiEvent(1, "");
        viewModel.messages.setValue(uiEvent);
        Consumer pendingAction = viewModel.onResult;
        if (pendingAction != null) {
          pendingAction.accept(SalesAction.CANCEL_PRINT);
          viewModel.onResult = null;
        }
        return;
      }
      default:
        return;
    }
  }

  @Override
  public void onConnectionResult(ConnectionStatus connectionStatus) {
    ConnectionManager manager = (ConnectionManager) target;
    // Status code 0 goes on to request the remote service with the manager's scopes; any other
    // code goes to the failure listener, and if no forwarder is set, the failure is dropped.
    if (connectionStatus.statusCode == 0) {
      manager.getRemoteService(null, manager.scopes);
      return;
    }
    ConnectionFailedForwarder forwarder = manager.connectionFailedListener;
    if (forwarder != null) {
      ((ConnectionFailedListener) forwarder.listener).onConnectionFailed(connectionStatus);
    }
  }

  @Override
  public void onStatus(int status) {
    RegistrationInfoFragment fragment = ((RegistrationClickListener) target).fragment;
    // The loading indicator is cleared for every status; only a positive status goes on to release
    // the keyboard and the activity lock and show the dialog.
    fragment.binding.setLoading(false);
    if (status > 0) {
      JsonMapper.hideKeyboard(fragment.getContext(), fragment.L);
      JsonMapper.unlockActivity(fragment.getActivity());
      AlertDialogBuilder builder = new AlertDialogBuilder(fragment.getContext());
      builder.setTitle(2132017751);
      builder.setMessage(2132017263);
      ((AlertParams) builder.params).cancelable = false;
      builder.setPositiveButton(2132017875, new RegistrationDialogClickListener(fragment, 0));
      builder.setNegativeButton(2132017668, new RegistrationDialogClickListener(fragment, 1));
      builder.create().show();
    }
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void onConfigureTab(TabLayout.Tab tab, int position) {
    // The title starts from the default string and is replaced only for positions 0 and 1, so a
    // tab at position 2 or later keeps the default.
    BaseFragment fragment = (EventTabsFragment) target;
    String title = fragment.getString(2132017845);
    if (position != 0) {
      if (position == 1) {
        title = fragment.getString(2132017800);
      }
    } else {
      title = fragment.getString(2132017507);
    }
    // The content description is set to the title only when the title is non-empty.
    if (TextUtils.isEmpty(null) && !TextUtils.isEmpty(title)) {
      tab.view.setContentDescription(title);
    }
    tab.setText(title);
    TabLayout.TabView tabView = tab.view;
    if (tabView != null) {
      tabView.invalidate();
    }
  }

  @Override
  public void onResult(int position) {
    // Kind 3 leaves the action list screen for home, and every other kind reorders the draw list
    // of the lottery edition screen.
    switch (kind) {
      case 3: {
        ClickHandler handler = (ClickHandler) ((CallbackHolder) target).secondary;
        // The orientation held during the restore is released before navigating home, and
        // navigation needs the owner to still be attached.
        JsonMapper.unlockOrientation(((ZenroTraListFragment) handler.context).getActivity());
        ((MainActivity) ((ZenroTraListFragment) handler.context).requireActivity()).navigateToHome();
        return;
      }
      default: {
        DrawListAdapter adapter = ((LotteryEditionDrawFragment) target).drawAdapter;
        // Moves the draw one place down in the list.
        if (position >= 0) {
          // Example: with 5 draws, position 2 moves to index 3; position 4 gives next = 5, which
          // is not below the size, so the last draw stays put, and a negative position is ignored.
          int next = position + 1;
          if (next < adapter.items.size()) {
            TblDraw tblDraw = (TblDraw) adapter.items.remove(position);
            adapter.items.add(next, tblDraw);
            // The adapter is marked edited before the redraw, so the new order counts as an
            // unsaved change.
            adapter.markEdited();
            adapter.notifyDataSetChanged();
          }
        }
        return;
      }
    }
  }

  @Override
  public String toString() {
    // Only kind 9 prints the wrapped ContentInfo; other kinds use Object's default text.
    switch (kind) {
      case 9:
        return "ContentInfoCompat{" + (ContentInfo) target + "}";
      default:
        return super.toString();
    }
  }

  @Override
  public void notifyUi(int n) {
    ((ConfirmClickListener) ((UiTask) target).payload).fragment.getActivity()
        .runOnUiThread(new UiTask(8, this));
  }

  public void deleteEventByUuid(String eventUuid) {
    EventRepository eventDao = ((AppDatabase) target).eventDao();
    AppDatabase database = (AppDatabase) eventDao.database;
    // Fails fast if called from inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    SharedStatement deleteStatement = (SharedStatement) eventDao.drawDao;
    // The statement is shared, so it is acquired here and released in the finally block, even when
    // the delete throws.
    SupportSQLiteStatement acquire = deleteStatement.acquire();
    // A null uuid binds SQL NULL, and an equality comparison with NULL matches no rows.
    if (eventUuid == null) {
      acquire.bindNull(1);
    } else {
      acquire.bindString(1, eventUuid);
    }
    database.beginTransaction();
    try {
      acquire.executeUpdateDelete();
      // If executeUpdateDelete throws, the transaction ends without being marked successful, so it
      // rolls back.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteStatement.release(acquire);
    }
  }

  /**
   * Inserts the event in its own transaction; whether an existing row is replaced depends on the
   * insert adapter's conflict strategy.
   */
  public void saveEvent(TblEvent event) {
    EventRepository eventDao = ((AppDatabase) target).eventDao();
    AppDatabase database = (AppDatabase) eventDao.database;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      ((EntityInsertAdapter) eventDao.eventDao).insert(event);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs a blocking single-row lookup on the calling thread and returns null when no row matches,
   * including a null uuid, since strUuid = NULL is never true.
   */
  public TblEvent findEventByUuid(String eventUuid) {
    AppDatabase database = (AppDatabase) ((AppDatabase) target).eventDao().database;
    RoomQuery query = RoomQuery.acquire(1, "SELECT * FROM TblEvent WHERE strUuid = ?");
    if (eventUuid == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, eventUuid);
    }
    database.assertNotSuspendingTransaction();
    Cursor cursor = QueryHelper.query(database, query);
    TblEvent event;
    try {
      // Looking up column positions by name throws if a column is missing, instead of reading the
      // wrong field.
      int uuidIndex = CursorHelper.getColumnIndexOrThrow(cursor, "strUuid");
      int poolUuidIndex = CursorHelper.getColumnIndexOrThrow(cursor, "strUuidEventsPool");
      int nameIndex = CursorHelper.getColumnIndexOrThrow(cursor, "strName");
      int descIndex = CursorHelper.getColumnIndexOrThrow(cursor, "strDesc");
      int locationIndex = CursorHelper.getColumnIndexOrThrow(cursor, "strLocation");
      int eventDateIndex = CursorHelper.getColumnIndexOrThrow(cursor, "dtEventDateUtc");
      int creationDateIndex = CursorHelper.getColumnIndexOrThrow(cursor, "dtCreationDateUtc");
      event = null;
      if (cursor.moveToFirst()) {
        String uuid = cursor.isNull(uuidIndex) ? null : cursor.getString(uuidIndex);
        String poolUuid = cursor.isNull(poolUuidIndex) ? null : cursor.getString(poolUuidIndex);
        String name = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
        String desc = cursor.isNull(descIndex) ? null : cursor.getString(descIndex);
        String location = cursor.isNull(locationIndex) ? null : cursor.getString(locationIndex);
        Date eventDate = DateConverter.fromTimestamp(
            cursor.isNull(eventDateIndex) ? null : Long.valueOf(cursor.getLong(eventDateIndex)));
        event = new TblEvent(uuid, poolUuid, name, desc, location, eventDate);
        // The creation date is not a constructor argument, so it is set after the object is built.
        event.setDtCreationDateUtc(DateConverter.fromTimestamp(
            cursor.isNull(creationDateIndex) ? null : Long.valueOf(cursor.getLong(creationDateIndex))));
      }
    } finally {
      // The cursor is closed and the query released even when reading a row throws.
      cursor.close();
      query.release();
    }
    return event;
  }

  /**
   * Unlike findEventByUuid, nothing runs here; the returned LiveData runs the query (variant 0)
   * when it becomes active and again whenever TblEvent changes.
   */
  public TrackingLiveData observeEvent(String eventUuid) {
    EventRepository eventDao = ((AppDatabase) target).eventDao();
    RoomQuery query = RoomQuery.acquire(1, "SELECT * FROM TblEvent WHERE strUuid = ?");
    if (eventUuid == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, eventUuid);
    }
    return ((AppDatabase) eventDao.database).invalidationTracker.createLiveData(new String[]{"TblEvent"},
        new EventQueryCallable(eventDao, query, 0));
  }

  public TrackingLiveData observeEventsWithStats(String eventsPoolUuid) {
    EventRepository eventDao = ((AppDatabase) target).eventDao();
    // Builds one row per event in the pool, newest event date first: MAX() picks each event's own
    // values within the group, the LEFT JOIN gives 0 lotteries for events without any, and the
    // subquery counts lotteries with status 1 or 2, yielding NULL instead of 0 when there are
    // none.
    RoomQuery query = RoomQuery.acquire(1,
        "SELECT    ev.strUuid,   MAX(ev.strUuidEventsPool) as strUuidEventsPool,   MAX(ev.strName) AS strName,   MAX(ev.strDesc) AS strDesc,  MAX(ev.strLocation) AS strLocation,  MAX(ev.dtEventDateUtc) AS dtEventDateUtc,  MAX(ev.dtCreationDateUtc) AS dtCreationDateUtc,  COUNT(lot.strUuid) AS intLotteryCount,     (SELECT        COUNT(startLot.strUuid)      FROM tblLottery startLot      WHERE startLot.strUuidEvent = ev.strUuid AND startLot.intStatus IN (1,2)     GROUP BY startLot.strUuidEvent      ) AS intStartedLotteryCount FROM TblEvent ev INNER JOIN tblEventsPool evp ON ev.strUuidEventsPool = evp.strUuid LEFT JOIN tblLottery lot ON ev.strUuid = lot.strUuidEvent WHERE evp.strUuid = ? GROUP BY ev.strUuid ORDER BY ev.dtEventDateUtc DESC ");
    if (eventsPoolUuid == null) {
      query.bindNull(1);
    } else {
      query.bindString(1, eventsPoolUuid);
    }
    // The LiveData is invalidated by changes to any of the three tables the query reads, and its
    // result is mapped by the callable's variant 1.
    return ((AppDatabase) eventDao.database).invalidationTracker.createLiveData(
        new String[]{"tblLottery", "TblEvent", "tblEventsPool"}, new EventQueryCallable(eventDao, query, 1));
  }
}
