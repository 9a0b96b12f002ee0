/*
 * Dispatches a second set of callback interfaces through one class, using `kind` to select the
 * behaviour and casting `target` to what that behaviour needs. It relays toolbar menu events to an
 * ActionMenuView's own listeners, answers yes, no and reorder actions on the lottery screens, and
 * delivers activity results to the fragment that started them. It also reads a boolean flag
 * through a cached content-resolver lookup, loads emoji metadata on a short-lived background
 * thread, and saves an events pool inside a transaction. Progress, license and confirmation kinds
 * pass messages and completion to their targets, posting to the UI thread where a fragment is
 * involved.
 */
package app.callbacks;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.MenuItem;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.internal.clearcut.e2_2;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblEventsPool;
import com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment;
import com.tallenix.app.ui.lottery.sales.LotteryTicketSalesFragment;

import app.actions.SalesAction;
import app.data.EntityInsertAdapter;
import app.data.CallbackDispatcher;
import app.license.CallbackRunner;
import app.license.LicenseManager;
import app.license.StatusListener;
import app.lottery.ui.DrawListAdapter;
import app.lottery.ui.DrawResultFragment;
import androidx.emoji2.text.EmojiCompat;
import app.events.UiEvent;
import fragments.BaseFragment;
import fragment.FragmentHostManager;
import fragment.PendingRequest;
import handler.ActionListener;
import callback.ConfirmListener;
import callback.ProgressListener;
import listener.YesNoListener;
import app.listener.TransferListener;
import loader.NamedThreadFactory;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.widget.ActionMenuViewAccess;
import app.handlers.IntCallback;
import lottery.ConfirmClickListener;
import app.licensing.RegistrationClickListener;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import app.task.DispatchTask;
import app.ui.lotterystatus.LotteryStatusDialogListener;
import app.async.UiTask;
import app.zenrotra.PrintTask;

import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

public final class ToolbarActionAdapter implements ActionListener, com.google.android.gms.internal.clearcut.f_2,
        IntCallback, YesNoListener, MenuBuilder.Callback, StatusListener, TransferListener, EmojiCompat.MetadataRepoLoader,
        ActivityResultCallback, callback.ConfirmListener, app.listeners.ResultListener {
  public static ToolbarActionAdapter INSTANCE;
  // Selects which of the combined callback behaviours this instance performs.
  public final int kind;
  public final Object target;

  public ToolbarActionAdapter(int kind, Object target) {
    this.kind = kind;
    this.target = target;
  }

  /**
   * Kind 16 keeps the application context, not the context passed in.
   */
  public ToolbarActionAdapter(Context context) {
    kind = 16;
    target = context.getApplicationContext();
  }

  @Override
  public void onMessage(String message) {
    // Kind 1 passes the message to an optional progress listener, kind 5 posts a DispatchTask
    // (variant 20) on the UI thread, kind 6 shows the message inside a formatted string resource,
    // and other kinds post a CallbackRunner (variant 24).
    switch (kind) {
      case 1: {
        ProgressListener listener = (ProgressListener) target;
        if (listener != null) {
          listener.onMessage(message);
        }
        return;
      }
      case 5:
        ((ConfirmClickListener) target).fragment.getActivity().runOnUiThread(new DispatchTask(this, message, 20, false));
        return;
      case 6: {
        LicenseManager helper = (LicenseManager) target;
        helper.showMessage(String.format(helper.app.getString(2132017429), message));
        return;
      }
      default:
        ((LotteryStatusDialogListener) target).fragment.getActivity().runOnUiThread(new CallbackRunner(this, 24, message));
        return;
    }
  }

  @Override
  public void onReady() {
  }

  /** Kind 12: the reopened lottery was stored; the status screen follows it through its LiveData. */
  @Override
  public void onDone() {
  }

  @Override
  public void onStart() {
    ((TransferListener) target).onStart();
  }

  // Reads the Gservices boolean flag whose key is held in target.
  @Override
  public Object d() {
    // The key to read is the target itself, so this kind needs a String target.
    String key = (String) target;
    ContentResolver contentResolver = com.google.android.gms.internal.clearcut.c_2.g.getContentResolver();
    Uri uri = e2_2.a;
    Object version;
    synchronized (e2_2.class) {
      e2_2.c(contentResolver);
      version = e2_2.k;
    }
    HashMap cache = e2_2.g;
    Boolean value = Boolean.FALSE;
    // A cached entry answers at once; only on a miss is the raw value read and then stored under
    // the version taken in the synchronized block.
    Boolean cached = (Boolean) e2_2.a(cache, key, value);
    boolean result;
    if (cached != null) {
      result = cached;
    } else {
      String raw = e2_2.b(contentResolver, key);
      result = false;
      // A missing or empty raw value counts as false; a value matching the first pattern gives
      // true, one matching the second gives false, and any other value is logged and also read as
      // false.
      if (raw != null && !raw.equals("")) {
        if (e2_2.c.matcher(raw).matches()) {
          value = Boolean.TRUE;
          result = true;
        } else if (!e2_2.d.matcher(raw).matches()) {
          Log.w("Gservices", "attempt to read gservices key " + key + " (value \"" + raw + "\") as boolean");
          value = cached;
        }
      } else {
        value = cached;
      }
      e2_2.d(version, cache, key, value);
    }
    return result;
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
  public void onNo() {
    ((LotteryTicketSalesFragment) target).ticketSalesViewModel.handleAction(SalesAction.NO);
  }

  @Override
  public void onYes() {
    ((LotteryTicketSalesFragment) target).ticketSalesViewModel.handleAction(SalesAction.YES);
  }

  @Override
  public void onActivityResult(Object object) {
    ActivityResult activityResult = (ActivityResult) object;
    FragmentHostManager fragmentManager = (FragmentHostManager) target;
    // Activity results go to the most recently launched request, taken from the back of the queue,
    // while permission results in MultiCallbackAdapter take the oldest from the front.
    PendingRequest pendingRequest = (PendingRequest) fragmentManager.launchedFragments.pollLast();
    if (pendingRequest == null) {
      Log.w("FragmentManager", "No Activities were started for result for " + this);
      return;
    }
    String who = pendingRequest.who;
    int requestCode = pendingRequest.requestCode;
    // The fragment is found again by its `who` key; if it is gone, the result is logged and
    // dropped.
    BaseFragment fragment = fragmentManager.fragmentStore.findFragmentByWho(who);
    if (fragment == null) {
      Log.w("FragmentManager", "Activity result delivered for unknown Fragment " + who);
      return;
    }
    fragment.onActivityResult(requestCode, activityResult.getResultCode(), activityResult.getData());
  }

  @Override
  public void load(EmojiCompat.MetadataRepoLoaderCallback loaderCallback) {
    // The pool has no core threads, at most one worker, and a 15-second keep-alive, so the single
    // loader thread ends once idle and holds no resources after loading.
    NamedThreadFactory threadFactory = new NamedThreadFactory("EmojiCompatInitializer");
    ThreadPoolExecutor executor = new ThreadPoolExecutor(0, 1, 15L, TimeUnit.SECONDS, new LinkedBlockingDeque<>(),
        threadFactory);
    executor.allowCoreThreadTimeOut(true);
    // The load itself runs in PrintTask variant 4, which gets the executor along with the
    // callback.
    executor.execute(new PrintTask(this, loaderCallback, executor, 4));
  }

  @Override
  public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
    // Without a listener on the ActionMenuView, the item counts as not handled.
    ActionMenuView.OnMenuItemClickListener listener = ActionMenuViewAccess.itemClickListener((ActionMenuView) target);
    if (listener != null) {
      // The listener (the toolbar's) says whether it handled the item.
      return listener.onMenuItemClick(menuItem);
    }
    return false;
  }

  @Override
  public void onConfirm(UiEvent uiEvent, Consumer consumer) {
    ((TransferListener) target).onConfirm(uiEvent, consumer);
  }

  /**
   * Inserts the pool in its own transaction; if the insert throws, the transaction ends unmarked
   * and rolls back.
   */
  public void saveEventsPool(TblEventsPool eventsPool) {
    CallbackDispatcher eventsPoolDao = ((AppDatabase) target).callbackDispatcher();
    AppDatabase database = (AppDatabase) eventsPoolDao.payload;
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      ((EntityInsertAdapter) eventsPoolDao.owner).insert(eventsPool);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void onCancel() {
  }

  @Override
  public void onMenuModeChange(MenuBuilder menuBuilder) {
    // Mode changes reach the ActionMenuView's own menu callback only when one is set.
    MenuBuilder.Callback handler = ActionMenuViewAccess.menuCallback((ActionMenuView) target);
    if (handler != null) {
      handler.onMenuModeChange(menuBuilder);
    }
  }

  @Override
  public void onStatus(int status) {
    ((RegistrationClickListener) target).fragment.binding.setLoading(false);
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void onResult(int position) {
    switch (kind) {
      case 1:
        // The client's counters were stored (DbTask kind 4).
        notifyUi(position);
        return;
      // Kind 7 only resets the draw screen's UI event; unlike MultiCallbackAdapter.onRetry, no
      // pending action runs.
      case 7:
        ((DrawResultFragment) target).viewModel.uiEvents.setValue(new UiEvent(1, ""));
        return;
      default: {
        DrawListAdapter adapter = ((LotteryEditionDrawFragment) target).drawAdapter;
        // Moves the draw one place up in the list.
        if (position > 0) {
          if (position < adapter.items.size()) {
            TblDraw tblDraw = (TblDraw) adapter.items.remove(position);
            adapter.items.add(position - 1, tblDraw);
            // The adapter is marked edited before the redraw, so the moved draw counts as an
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
  public void notifyUi(int n) {
    // The int argument is not used: kind 1 signals completion to an optional progress listener,
    // kind 5 posts a UiTask (variant 10) on the UI thread, and other kinds submit a license task
    // for the LicenseManager target.
    switch (kind) {
      case 1: {
        ProgressListener listener = (ProgressListener) target;
        if (listener != null) {
          listener.onDone();
        }
        return;
      }
      case 5:
        ((ConfirmClickListener) target).fragment.getActivity().runOnUiThread(new UiTask(10, this));
        return;
      default:
        LicenseManager.submitLicenseTask((LicenseManager) target);
        return;
    }
  }
}
