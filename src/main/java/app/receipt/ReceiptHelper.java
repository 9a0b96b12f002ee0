/*
 * Builds printable ticket and report text, reads and writes login and printer preferences, and
 * relays background results to view models and screens. The integer kind chooses what the two
 * untyped slots, primary and secondary, hold, and each method casts them without checks, so a
 * helper only works for the methods that match its constructor. Other methods keep a saved-state
 * registry, a map of per-view-holder records, an int position array with shifting entries, and
 * maps of pending API results. The report builders return lines tagged [L], [C] or [R] with font,
 * image and barcode markup, and draw separators with repeatChar, which reads the print document in
 * secondary. The listener callbacks switch on kind or cast secondary to post UiEvents, run work on
 * the UI thread, or start single-thread executors.
 */
package app.receipt;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.cardview.widget.CardViewPadding;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.tallenix.app.db.AppDatabase_Impl;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblTicketConfig;
import com.tallenix.app.db.entity.TblTicketSold;
import com.tallenix.app.model.dao.DrawByLotteryAggr;
import com.tallenix.app.model.dao.TicketSoldByLotteryAggr;
import com.tallenix.app.model.dao.TicketSoldEditionAggr;
import com.tallenix.app.model.dao.TicketSoldSumAggr;
import com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Consumer;

import app.async.UiTask;
import app.document.PrintDocument;
import app.callbacks.DispatchTask;
import app.callbacks.LotteryRepository;
import app.data.CallbackDispatcher;
import app.data.EventRepository;
import app.data.ObjectHolder;
import app.data.ReceiptPrinter;
import app.events.UiEvent;
import app.task2.StatusLine;
import app.license.CallbackRunner;
import app.listener.ExtendedTransferListener;
import app.listener.StatusListener;
import app.listener.TransferListener;
import app.lottery.sales.TicketSalesViewModel;
import app.lottery.sales.TicketViewModel;
import app.printing.PrinterManager;
import app.status.UpdateListener;
import app.sync.SyncManager;
import app.task.SubmitTask;
import app.util.Utils;
import callback.ConfirmListener;
import callback.ProgressListener;
import callbacks.ResultCallback;

import n1.h1_2;
import n1.n1_2;
import n1.p1;
import n1.q1_2;
import n1.r1_2;

public final class ReceiptHelper
		implements ResultCallback, ConfirmListener, ExtendedTransferListener, ProgressListener, UpdateListener, StatusListener
{
	public static ReceiptHelper firstInstance;
	public static ReceiptHelper secondInstance;
	public static ReceiptHelper thirdInstance;
	/**
	 * Chosen at construction and never changed. Some constructors switch on it to fill the slots,
	 * and onMessage, onDone and toString switch on it to pick a branch.
	 */
	public final int kind;
	/**
	 * What this holds depends on the constructor and kind: a Context, SharedPreferences, a
	 * registry, an int array, a map, a list or an event. Each method casts it to the one type it
	 * expects.
	 */
	public Object primary;
	public Object secondary;

	/**
	 * Only secondary is set; primary stays null until a method assigns it.
	 */
	public ReceiptHelper(int kind, Object value) { this.kind = kind; this.secondary = value; }

	/**
	 * The flag is ignored, so both slots start as null.
	 */
	public ReceiptHelper(int kind, boolean typeSafe) { this.kind = kind; }

	/**
	 * The arguments are stored crosswise: the first goes to secondary and the third to primary.
	 * onDone relies on this when it builds a kind 4 helper with itself as secondary and the ticket
	 * config as primary.
	 */
	public ReceiptHelper(Object value, int kind, Object second) { this.kind = kind; this.secondary = value; this.primary = second; }

    /**
     * The boolean is ignored; primary and secondary are stored in parameter order.
     */
    public ReceiptHelper(Object primary, Object secondary, int kind, boolean typeSafe) {
		this.kind = kind; this.primary = primary; this.secondary = secondary;
	}

	/**
	 * Fills both slots with fresh containers chosen by kind, so later methods can cast them
	 * without null checks.
	 */
	public ReceiptHelper(int kind)
	{
		this.kind = kind;
		switch (kind)
		{
			// clearEntries empties only the primary array of this pair.
			case 11:
				this.primary = new SparseIntArray();
				this.secondary = new SparseIntArray();
				return;
			// consumeCallback, putCallback, clearPendingFlag and removeCallback use the map in
			// primary, and removeCallback also scans the cache in secondary.
			case 14:
				this.primary = new p.i_2(0);
				this.secondary = new p.g();
				return;
			// The shared GoogleApiAvailability instance is kept in secondary next to an empty
			// array in primary.
			case 22:
			{
				com.google.android.gms.common.GoogleApiAvailability sharedInstance = com.google.android.gms.common.GoogleApiAvailability.getInstance();
				this.primary = new SparseIntArray();
				this.secondary = sharedInstance;
				return;
			}
			// cancelAll reads these maps. Because the keys are weak, an entry drops out once
			// nothing else refers to its pending result or task source, and each map is
			// synchronized so cancelAll can copy it under its own lock.
			default:
				this.primary = Collections.synchronizedMap(new WeakHashMap<>());
				this.secondary = Collections.synchronizedMap(new WeakHashMap<>());
				return;
		}
	}

	/**
	 * The helper becomes kind 7, holding the builder in primary and a fixed API name in secondary.
	 * The client key argument is not stored.
	 */
	public ReceiptHelper(com.google.android.gms.common.api.Api.AbstractClientBuilder logger, com.google.android.gms.common.api.Api.ClientKey clientLib) { kind = 7; this.secondary = "ClearcutLogger.API"; this.primary = logger; }

	/**
	 * addParam appends "name=value" strings to the list in primary, and toString for kind 21
	 * prints them after the simple class name of owner.
	 */
	public ReceiptHelper(Object owner)
	{
		this.kind = 21;
		this.secondary = owner;
		this.primary = new ArrayList<>();
	}

	/**
	 * Kind 25 also wraps the same registry in a nested kind 24 helper in secondary. Every other
	 * kind stores only the registry.
	 */
	public ReceiptHelper(s1.a_2 savedStateRegistry, int kind)
	{
		this.kind = kind;
		switch (kind)
		{
			case 25:
				this.primary = savedStateRegistry;
				this.secondary = new ReceiptHelper(savedStateRegistry, 24);
				return;
			default:
				this.primary = savedStateRegistry;
				return;
		}
	}

	/**
	 * The set compares its members by reference, so two equal but distinct objects are both kept.
	 */
	public ReceiptHelper(AppDatabase_Impl db)
	{
		this.kind = 19; this.primary = db;
		Set set = Collections.newSetFromMap(new IdentityHashMap<>());
		this.secondary = set;
	}

    /**
     * isViewOnScreen and findFocusableView overwrite every field of this p1 object before each
     * check, so the starting value of a matters only until the first call.
     */
    public ReceiptHelper(q1_2 callback)
	{
		this.kind = 13;
		this.primary = callback;
		p1 bf = new p1();
		bf.a = 0;
		secondary = bf;
	}

	// counts the rows needed to lay out the given number of items, pageSize per row
	public static int countPages(int length, int pageSize)
	{
		// A trailing partial row counts as a row: with pageSize 2, five items give 3.
		int currentPageSize = 0;
		// Empty input, or a length of zero or less, gives 0 because the loop never runs.
		int pageCount = 0;
		for (int i = 0; i < length; i++)
		{
			currentPageSize++;
			// With a positive pageSize the counter resets on equality and never goes past it, so
			// the branch below runs only when pageSize is below 1.
			if (currentPageSize == pageSize)
			{
				pageCount++;
				currentPageSize = 0;
			}
			else if (currentPageSize > pageSize)
			{
				pageCount++;
				currentPageSize = 1;
			}
		}
		// Closes a trailing partial row. With pageSize 4 and 6 items there is one full row plus
		// this one, so the result is 2.
		if (currentPageSize > 0) { pageCount++; }
		return pageCount;
	}

	public Boolean isPrinterType1()
	{
		SharedPreferences sharedPref = (SharedPreferences)this.secondary;
		// A missing key parses the default "0". Null preferences give 0 directly, so the result is
		// false. A stored value that is not a number makes parseInt throw NumberFormatException.
		int printerDeviceId = sharedPref == null ? 0 :
				Integer.parseInt(sharedPref.getString("printer_device", 0 + ""));
		return (printerDeviceId == 1);
	}

	public boolean isViewOnScreen(View child)
	{
        p1 bf = (p1)this.secondary;
        q1_2 cb = (q1_2)this.primary;
        int rvStart = cb.n();
        int rvEnd = cb.f();
        int childStart = cb.g(child);
        int childEnd = cb.o(child);
        // The four bounds must be written before bf.a() runs, because that call reads them
        // together with the flag set next. The same object is reused by findFocusableView, so the
        // two methods must not run at the same time on one helper.
        bf.b = rvStart;
        bf.c = rvEnd;
        bf.d = childStart;
        bf.e = childEnd;
        // child fully inside the parent bounds
        bf.a = 24579;
        return bf.a();
	}

	public Boolean isTokenExpired()
	{
		SharedPreferences sharedPref = (SharedPreferences)this.primary;
		if (sharedPref == null)
		{
			return true;
		}
		// saveToken writes this value, and an empty or absent value counts as expired.
		String tokenDate = sharedPref.getString("token_date", "");
		if (!tokenDate.equals(""))
		{
			try
			{
				// This pattern must stay identical to the one saveToken uses, or every stored date
				// fails to parse and the token always reads as expired.
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date date = formatter.parse(tokenDate);
				// Elapsed time since the token was saved. A token saved 3 hours ago gives
				// 10800000, below the limit, so the result is false. A date in the future gives a
				// negative value and also counts as fresh.
				long milliseconds = new Date().getTime() - date.getTime();
				// 5 h 45 min
				if (milliseconds < 20700000L)
				{
					return false;
				}
				else
				{
					return true;
				}
			}
			catch(Exception ex)
			{
				// A parse failure is treated as an expired token, so the caller will ask for a new
				// one.
				return true;
			}
		}
		else
		{
			return true;
		}
	}

	public void insertItems(int position, int count)
	{
		// primary holds an int array indexed by position, where -1 marks an empty slot. secondary
		// optionally holds a list of n1_2 entries whose f field is a position in that array.
		int[] arr = (int[])this.primary;

		// A null array or a start past the end leaves both the array and the entry list unchanged.
		if (arr == null || position >= arr.length)
		{
			return;
		}
		ensureCapacity(position + count);
		// Read primary again, because ensureCapacity may have swapped in a larger array.
		arr = (int[])this.primary;
		// Shifts the tail right by count inside the same array, and values pushed past the end are
		// dropped. With length 11, position 2 and count 3, the 6 values at 2..7 move to 5..10.
		System.arraycopy(arr, position, arr, position + count, arr.length - position - count);
		// The opened gap is marked empty with -1.
		Arrays.fill((int[])this.primary, position, position + count, -1);
		if (this.secondary != null)
		{
			// Entries at or after the insert point move along with the array. For example, f=2
			// becomes 5 when inserting 3 at position 2.
			for (int i = ((ArrayList)this.secondary).size() - 1; i >= 0; i--)
			{
				n1_2 item = (n1_2)((ArrayList)this.secondary).get(i);
				if (item.f >= position) { item.f += count; }
			}
		}
	}

	public void removeItems(int position, int itemCount)
	{
		int[] arr = (int[])this.primary;

		if (arr == null || position >= arr.length)
		{
			return;
		}
		// This grows the array if position + itemCount reaches past its end, so the copy below has
		// a valid source range.
		ensureCapacity(position + itemCount);
		arr = (int[])this.primary;
		// Shifts the tail left over the removed range. With position 4 and itemCount 2, index 6
		// moves to 4 and so on.
		System.arraycopy(arr, position + itemCount, arr, position, arr.length - position - itemCount);
		arr = (int[])this.primary;
		// The slots freed at the end become -1, so the array keeps its length.
		Arrays.fill(arr, arr.length - itemCount, arr.length, -1);
		if (this.secondary != null)
		{
			// The loop runs backwards so that removing index i does not skip the next entry.
			// Entries inside the removed range are dropped, and later ones move back. With
			// position 4 and itemCount 2, f=4 and f=5 are removed and f=7 becomes 5.
			for (int i = ((ArrayList)this.secondary).size() - 1; i >= 0; i--)
			{
				n1_2 item = (n1_2)((ArrayList)this.secondary).get(i);
				if (item.f >= position)
				{
					if (item.f < position + itemCount)
					{
						((ArrayList)this.secondary).remove(i);
					}
					else
					{
						item.f -= itemCount;
					}
				}
			}
		}
	}

	/**
	 * secondary is another helper whose primary is the DispatchTask. Codes 3 (the pack would pass
	 * the closure limit) and 1 (the lottery is closed) post an error event, 0 and 2 continue on a
	 * background executor, and any other code is ignored.
	 */
	public void handleResultCode(Integer resultCode)
	{
        // The DispatchTask is read before the switch, so a wrongly shaped secondary fails here
        // even for codes that are ignored.
        DispatchTask dispatcherTask = (DispatchTask) ((ReceiptHelper) secondary).primary;
        UiEvent event;
		// Switching on the Integer unboxes it, so a null code throws NullPointerException.
		switch (resultCode)
		{
			case 3:
                // Both error codes post the same kind of event with the same first resource and
                // differ only in the second resource id.
                event = new UiEvent(4,
                        new CallbackDispatcher(2132017394,
                                2132017170, new Object[0], 18), null);
                ((TicketViewModel)dispatcherTask.target).messages.i(event);
                break;
			case 1:
                event = new UiEvent(4,
                        new CallbackDispatcher(2132017394,
                                2132017162, new Object[0], 18), null);
                ((TicketViewModel)dispatcherTask.target).messages.i(event);
                break;
			case 0:
            case 2:
                // Each call creates its own single-thread executor. Calling shutdown right after
                // submit still lets the queued runner finish, and the thread ends afterwards.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.submit(new CallbackRunner(this, 20, resultCode));
                executor.shutdown();
                break;
		}
	}

	/**
	 * Calls a() on the registry. restoreState makes the same call itself when the registry's e
	 * flag is still false.
	 */
	public void attachRegistry()
	{
		((s1.a_2)this.primary).a();
	}

	public void restoreState(Bundle savedState)
	{
		s1.a_2 savedStateRegistry = (s1.a_2)this.primary;
		androidx.savedstate.SavedStateRegistryOwner owner = savedStateRegistry.a;
		// The registry's a() step runs first if it has not run yet, so a restore may happen
		// without an earlier attachRegistry call.
		if (!savedStateRegistry.e)
		{
			savedStateRegistry.a();
		}
		// Restoring is allowed only while the owner's lifecycle is below STARTED. Any later state
		// throws.
		if (owner.getLifecycle().getCurrentState().compareTo(androidx.lifecycle.o_2.STARTED) >= 0)
		{
			throw new IllegalStateException(("performRestore cannot be called when owner is " + owner.getLifecycle().getCurrentState()).toString());
		}
		// Only one restore is allowed per registry, and g records that it happened.
		if (savedStateRegistry.g)
		{
			throw new IllegalStateException("SavedStateRegistry was already restored.");
		}
		Bundle restoredState = null;
		// Only the nested bundle stored under the registry key is taken. A null savedState, or one
		// without that key, leaves the restored state null.
		if (savedState != null && savedState.containsKey("androidx.lifecycle.BundlableSavedStateRegistry.key"))
		{
			restoredState = savedState.getBundle("androidx.lifecycle.BundlableSavedStateRegistry.key");
			if (restoredState == null)
			{
				// The key is present but holds no bundle, and this path always ends in an
				// exception.
				z7.l_2.E("androidx.lifecycle.BundlableSavedStateRegistry.key");
				throw null;
			}
		}
		// The restored bundle is set before the flag g. consumeRestoredState refuses to run until
		// g is true.
		savedStateRegistry.f = restoredState;
		savedStateRegistry.g = true;
	}

	public void saveState(Bundle outBundle2)
	{
		s1.a_2 savedStateRegistry = (s1.a_2)this.primary;
		// Starts from a new empty bundle, so outBundle2 is touched only through the single nested
		// entry written at the end.
		Bundle outBundle = android.support.v4.media.session.a_2.p(Arrays.copyOf(new android.util.Pair[0], 0));
		Bundle restoredState = savedStateRegistry.f;
		// Entries restored earlier but not yet taken by consumeRestoredState are carried over into
		// the new save.
		if (restoredState != null)
		{
			outBundle.putAll(restoredState);
		}
		// Locks the same object that registerProvider and getSavedStateHandlesProvider lock, so
		// the provider map cannot change while it is read here.
		synchronized (savedStateRegistry.c)
		{
			for (Map.Entry entry : (Set<Map.Entry>) savedStateRegistry.d.entrySet())
			{
				String key = (String) entry.getKey();
				r1.c_2 provider = (r1.c_2) entry.getValue();
				// Each provider's a() result is written under its registration key, after the
				// carried-over entries.
				k2.j_2.P(outBundle, key, provider.a());
			}
		}
		// When there is nothing to save, no key is added to outBundle2.
		if (!outBundle.isEmpty())
		{
			k2.j_2.P(outBundle2, "androidx.lifecycle.BundlableSavedStateRegistry.key", outBundle);
		}
	}

	public b5.b_2 consumeCallback(h1_2 viewHolder, int propertyId)
	{
        p.i_2 mDataMap = (p.i_2) this.primary;
		// A negative index means no record exists for this view holder, and the method returns
		// null.
		int index = mDataMap.d(viewHolder);
		if (index >= 0)
		{
			r1_2 info = (r1_2) mDataMap.i(index);
			// The record must have the requested bit set. It is cleared before the flag is
			// checked, so a mixed or unknown propertyId still loses its bits before the exception
			// below.
			if (info != null && (info.a & propertyId) != 0)
			{
				info.a &= ~propertyId;
				b5.b_2 result;
				if (propertyId == 4)
				{
					result = info.b;
				}
				else if (propertyId == 8)
				{
					result = info.c;
				}
				else
				{
					throw new IllegalArgumentException("Must provide flag PRE or POST");
				}
				// neither pre nor post info left: recycle the record
				if ((info.a & 0xc) == 0)
				{
					mDataMap.g(index);
					info.a = 0;
					info.b = null;
					info.c = null;
					r1_2.d.c(info);
				}
				return result;
			}
		}
		// Also reached when the record exists but its bit for propertyId is already clear.
		return null;
	}

	public void registerProvider(String key, r1.c_2 provider)
	{
		s1.a_2 savedStateRegistry = (s1.a_2)this.primary;
		synchronized (savedStateRegistry.c)
		{
			// Keys are unique, and registering the same key twice throws instead of replacing the
			// provider.
			if (savedStateRegistry.d.containsKey(key))
			{
				throw new IllegalArgumentException("SavedStateProvider with the given key is already registered");
			}
			savedStateRegistry.d.put(key, provider);
		}
	}

	public void clearPendingFlag(h1_2 viewHolder)
	{
		r1_2 record = (r1_2) ((p.i_2) this.primary).get(viewHolder);
		// An unknown view holder is ignored. Otherwise only bit 1 is cleared and bits 4 and 8 are
		// left as they are.
		if (record == null) { return; }
		record.a &= ~1;
	}

	public void removeCallback(h1_2 viewHolder) {
        p.g mHiddenViewCache = (p.g)this.secondary;
        // Scans the cache from the end and compares by reference. The first match found is marked
        // with the shared p.h_2.a value in place instead of shifting the array, and f is set to
        // true. Only that one slot changes because of the break.
        for (int i = mHiddenViewCache.g() - 1; i >= 0; i--)
        {
            if (viewHolder == mHiddenViewCache.h(i))
            {
                Object[] values = mHiddenViewCache.h;
                Object cachedView = values[i];
                if (cachedView != p.h_2.a)
                {
                    values[i] = p.h_2.a;
                    mHiddenViewCache.f = true;
                }
                break;
            }
        }
        // The record is also taken out of the main map, and its fields are cleared before it goes
        // back to the pool, so a later r1_2.a() call starts from a blank record.
        r1_2 record = (r1_2)((p.i_2)this.primary).remove(viewHolder);
        if (record != null)
        {
            record.a = 0;
            record.b = null;
            record.c = null;
            r1_2.d.c(record);
        }
	}

	public void checkRecreatable()
	{
		// The registry's h flag must be true, otherwise this call throws.
		if (!((s1.a_2)this.primary).h)
		{
			throw new IllegalStateException("Can not perform this action after onSaveInstanceState");
		}
		f.i_2 savedStateHelper = (f.i_2)this.secondary;
		// The f.i_2 helper is created once and reused, bound to this helper.
		this.secondary = savedStateHelper != null ? savedStateHelper : new f.i_2(this);
		try
		{
			// A reflection check: if androidx.lifecycle.k_2 has no no-argument constructor, this
			// throws IllegalArgumentException with the cause attached.
			androidx.lifecycle.k_2.class.getDeclaredConstructor();
		}
		catch (NoSuchMethodException e)
		{
			throw new IllegalArgumentException(("Class " + androidx.lifecycle.k_2.class.getSimpleName() + " must have default constructor in order to be automatically recreated"), e);
		}
		f.i_2 savedStateHelper2 = (f.i_2) this.secondary;
		if (savedStateHelper2 != null)
		{
			String className = androidx.lifecycle.k_2.class.getName();
			((LinkedHashSet) savedStateHelper2.b).add(className);
		}
	}

	public String buildSalesReport(List<TicketSoldSumAggr> ticketSoldSumAggr, TicketSoldSumAggr ticketSoldTotalAggr,
								   TblEvent tblEvent, TblLottery tblLottery, int pages)
	{
		// primary must be a Context for the resource strings, and secondary must be the print
		// document that repeatChar reads.
		Context context = (Context) this.primary;
		StringBuilder sb = new StringBuilder();

		// Any null input gives a single blank left-aligned line instead of a partial report.
		if (ticketSoldSumAggr == null || ticketSoldTotalAggr == null || tblEvent == null || tblLottery == null)
		{
			return "[L]\n";
		}

		sb.append("[C]<u><font size='tall'>").append(tblEvent.getStrName()).append("</font></u>\n");
		sb.append("[L]\n");
		sb.append("[C]<u><font size='medium'>").append(tblLottery.getStrName()).append("</font></u>\n");
		sb.append("[L]\n");
		sb.append("[C]").append(context.getString(2132017764)).append("\n");
		sb.append("[L]").append("\n");
		// The three column headings share one printed line, left, centred and right.
		sb.append("[L]    <u>").append(context.getString(2132017664)).append("</u>");
		sb.append("[C]<u>").append(context.getString(2132017824)).append("</u>");
		sb.append("[R]<u>").append(context.getString(2132017760)).append("</u>");
		for (TicketSoldSumAggr ticketSoldSumAggr1 : ticketSoldSumAggr)
		{
			sb.append("\n");
			// Exactly one ticket chooses the singular format string; any other count uses the
			// plural one. Both receive the count and the formatted price.
			if (ticketSoldSumAggr1.getIntNumberTickets() == 1)
			{
				sb.append("[L]").append(String.format(context.getString(2132017873),
						ticketSoldSumAggr1.getIntNumberTickets(),
						Utils.formatAmount(ticketSoldSumAggr1.getDblPrice()))).append(":\n");
			}
			else
			{
				sb.append("[L]").append(String.format(context.getString(2132017874),
						ticketSoldSumAggr1.getIntNumberTickets(),
						Utils.formatAmount(ticketSoldSumAggr1.getDblPrice()))).append(":\n");
			}
			sb.append("[L]     ").append(ticketSoldSumAggr1.getIntNbrOfHits().toString());
			sb.append("[C]").append(ticketSoldSumAggr1.getIntTicketsSold().toString());
			sb.append("[R]").append(Utils.formatAmount(ticketSoldSumAggr1.getDblSales()));
		}
		// The separator is as wide as the print document's characters per line.
		sb.append("\n").append("[C]").append(repeatChar('-')).append("\n");
		sb.append("[L]").append(context.getString(2132017833));
		sb.append("[C]").append(ticketSoldTotalAggr.getIntTicketsSold().toString());
		sb.append("[R]").append(Utils.formatAmount(ticketSoldTotalAggr.getDblSales())).append("\n");
		sb.append("[C]").append(repeatChar('-')).append("\n");
		// The pages argument is printed through a resource format string.
		sb.append("[L]").append(String.format(context.getString(2132017679),
				pages)).append("\n");
		sb.append("[C]").append(repeatChar('-')).append("\n");
		// The report carries the time it was built, not a time stored in the data.
		sb.append("[C]").append(Utils.formatDateTime(new Date(System.currentTimeMillis()))).append("\n");
		sb.append("[C]\n");

		return sb.toString();
	}

	public void saveToken(String token)
	{
		SharedPreferences sharedPref = (SharedPreferences)this.primary;
		// With null preferences nothing is written, and the token keeps its old value.
		if (sharedPref != null)
		{
			SharedPreferences.Editor editor = sharedPref.edit();
			editor.putString("token", token);
			// commit writes synchronously, so a following isTokenExpired call already sees the new
			// values.
			editor.commit();
			if (sharedPref != null)
			{
				editor = sharedPref.edit();
				SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				Date date = new Date();
				// The date is saved in the format isTokenExpired parses, so the token counts as
				// fresh for the next 5 h 45 min.
				editor.putString("token_date", formatter.format(date));
				editor.commit();
			}
		}
	}

	/**
	 * The requested padding is stored as the shadow bounds, and the card's content padding is
	 * added before applying: left 4 with a content padding left of 8 gives 12.
	 */
	public void setCardPadding(int left, int top, int right, int bottom)
	{
        CardView cardView = (CardView)this.secondary;
        // The shadow bounds keep the padding exactly as passed in, without the content padding
        // added.
        CardViewPadding.shadowBounds(cardView).set(left, top, right, bottom);
        Rect contentPadding = CardViewPadding.contentPadding(cardView);

        int newPaddingLeft = left + contentPadding.left;
        int newPaddingTop = top + contentPadding.top;
        int newPaddingRight = right + contentPadding.right;
        int newPaddingBottom = bottom + contentPadding.bottom;

        CardViewPadding.setViewPadding(cardView, newPaddingLeft, newPaddingTop, newPaddingRight, newPaddingBottom);
	}

	public void cancelAll(boolean isApiException, Status status)
	{
		HashMap hashMap1;
        // Each map is copied under its own lock, so the loops below work on snapshots and do not
        // hold either lock while failing callbacks.
        synchronized ((Map) this.primary) { hashMap1 = new HashMap<>((Map) this.primary); }
		HashMap hashMap2;
        synchronized ((Map) this.secondary) { hashMap2 = new HashMap<>((Map) this.secondary); }
		for (Map.Entry entry : (Set<Map.Entry>) hashMap1.entrySet())
		{
			// With isApiException true, every entry is failed. Otherwise only entries stored with
			// TRUE are failed. A null value unboxes to a NullPointerException when the flag is
			// false.
			if (isApiException || (Boolean) entry.getValue())
			{
				((BasePendingResult) entry.getKey()).forceFailureUnlessReady(status);
			}
		}
		for (Map.Entry entry2 : (Set<Map.Entry>) hashMap2.entrySet())
		{
			if (isApiException || (Boolean) entry2.getValue())
			{
				((TaskCompletionSource) entry2.getKey()).trySetException(new ApiException(status));
			}
		}
	}

	@Override
	public void onMessage(String message)
	{
		UiEvent event;
        // kind selects the route. 0 and 1 go to a LotteryEditionGenFragment on its UI thread, 5
        // posts a fixed event, 9 forwards to a listener, and 15 and the default append the text to
        // the event in primary.
        switch (kind)
        {
            case 0:
                LotteryEditionGenFragment fragment = ((LotteryEditionGenFragment) ((ObjectHolder) secondary).primary);
                fragment.h().runOnUiThread(new CallbackRunner(secondary, 11, message));
                break;
            case 1:
                LotteryEditionGenFragment fragment1 = (LotteryEditionGenFragment) this.secondary;
                fragment1.h().runOnUiThread(new CallbackRunner(this, 14, message));
                // For a new lottery, the message also starts an async restore with the id in
                // primary and the username from the licence live data. This helper is wrapped as
                // the LotteryRepository callback.
                if (fragment1.lotteryViewModel.getIsNew())
                {
                    SyncManager syncManager = SyncManager.instance;
                    String lotteryId = (String) primary;

                    String strUsername = ((TblLicenseInfo) fragment1.licenseViewModel.licenseLive.d()).getStrUsername();
                    syncManager.restoreAsync(lotteryId, strUsername, -1, new LotteryRepository(8, this));
                }
                break;
            case 5:
                event = new UiEvent(4,
                    new CallbackDispatcher(2132017394,
                        2132017152, new Object[0], 18), null);
                ((TicketViewModel) secondary).messages.i(event);
                break;
            case 15:
                UiEvent event1 = (UiEvent) primary;
                // Messages build up in the event with a space between them. A null message
                // followed by "A" then "B" ends as "A B", and each call also passes the event on.
                if (event1.message != null) { event1.message += (" " + message); }
                else { event1.message = message; }
                ((ExtendedTransferListener) ((ReceiptPrinter) this.secondary).primary).onSuccess(event1);
                break;
            case 9:
                // A null owner makes the message vanish without error.
                ConfirmListener callback1 = (ConfirmListener) ((CallbackDispatcher) secondary).owner;
                if (callback1 != null) { callback1.onMessage(message); }
                break;
            default:
                UiEvent event2 = (UiEvent) primary;
                if (event2.message != null) { event2.message += (" " + message); }
                else { event2.message = message; }
                ((TransferListener) ((ObjectHolder) secondary).primary).onSuccess(event2);
        }
	}

    @Override
	public void onDone()
	{
		switch (kind)
		{
			// Kind 15 forwards the event unchanged, including any text added by onMessage.
			case 15: ((ExtendedTransferListener) ((ReceiptPrinter) this.secondary).primary).onSuccess((UiEvent) primary); break;
            case 1:
                LotteryEditionGenFragment fragment = (LotteryEditionGenFragment) this.secondary;
                // Only a new lottery adjusts the client counters, by 1. A failure is reported on
                // the UI thread, and the UiTask below is still posted.
                if (fragment.lotteryViewModel.getIsNew())
                {
                    try
                    {
                        fragment.licenseViewModel.adjustClientCounters((TblClient) fragment.licenseViewModel.clientSource.d(), 1);
                    }
                    catch (Exception e)
                    {
                        fragment.h().runOnUiThread(new CallbackRunner(this, 13, e));
                    }
                }
                fragment.h().runOnUiThread(new UiTask(27, this));
                break;
            case 5:
                TicketViewModel ticketSalesViewModel = (TicketViewModel)this.secondary;
                // The config is taken at pendingCount from the live list. An index outside the
                // list throws before any submit happens.
                TblTicketConfig tblTicketConfig = (TblTicketConfig) ((List) ticketSalesViewModel.ticketConfigs.d()).get(ticketSalesViewModel.pendingCount);
                ReceiptPrinter instance1 = ReceiptPrinter.instance;
                String lotteryUuid = ticketSalesViewModel.lotteryUuid;
                // The three-argument constructor stores crosswise, so the new helper has this in
                // secondary and the config in primary.
                ReceiptHelper helper = new ReceiptHelper(this, 4, tblTicketConfig);
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.submit(new SubmitTask(instance1, lotteryUuid, tblTicketConfig, helper, 2));
                executor.shutdown();
                break;
            default:
                ObjectHolder objectHolder = (ObjectHolder)this.secondary;
                TransferListener listener = (TransferListener)objectHolder.primary;
                listener.onSuccess((UiEvent) primary);
		}
	}

    @Override
    public void onStart()
    {
        // The event takes the ticket list in primary. It is posted before the printed count is
        // copied back.
        UiEvent event = new UiEvent(3, "");
        event.tickets = (ArrayList) primary;
        StatusLine objHolder = (StatusLine)this.secondary;
        TicketSalesViewModel viewModel = (TicketSalesViewModel) objHolder.viewModel;
        viewModel.messages.i(event);
        // The aggregate at the index stored in the StatusLine takes the printed count of the first
        // ticket. An empty list throws at get(0) after the event has already been posted.
        TicketSoldEditionAggr editionAggr = (TicketSoldEditionAggr) ((List) viewModel.ticketSales.d()).get(objHolder.index);
        editionAggr.setIntPrintedCount(((TblTicketSold)event.tickets.get(0)).getIntPrintedCount());
    }

	public void addParam(Object value, String domainName)
	{
		ArrayList entries = (ArrayList) this.primary;
		// A null value is written as the text "null". The capacity equals the exact length of
		// "name=value".
		String valueString = String.valueOf(value);
		int capacity = domainName.length() + 1 + valueString.length();
		entries.add(new StringBuilder(capacity).append(domainName).append("=").append(valueString).toString());
	}

	@Override
	public void onSuccess(UiEvent event)
	{
		((TicketSalesViewModel)((StatusLine)this.secondary).viewModel).messages.i(event);
	}

	@Override
	public void onFailure(UiEvent event)
	{
        ((TicketSalesViewModel)((StatusLine)this.secondary).viewModel).messages.i(event);
	}

	public void putCallback(h1_2 viewHolder, b5.b_2 postLayoutInfo)
	{
        p.i_2 mDataMap = (p.i_2) this.primary;
		// A record is fetched or taken from the pool, so it is created only once per view holder.
		r1_2 info = (r1_2) mDataMap.get(viewHolder);
		if (info == null)
		{
			info = r1_2.a();
			mDataMap.put(viewHolder, info);
		}
		info.c = postLayoutInfo;
		// Bit 8 marks the post-layout info as present, and consumeCallback with 8 reads it back
		// and clears it.
		info.a |= 8;
	}

	public String buildBarrelTicket(TblTicketSold ticketSold,
									TblEvent tblEvent,
									TblLottery tblLottery,
									TblLicenseInfo tblLicenseInfo,
									Double actualWidth)
	{
        // primary must be a Context and secondary the print document. Null ticket, event or
        // lottery gives a blank line.
        Context context = (Context) this.primary;
		StringBuilder printString = new StringBuilder();
		if (ticketSold == null || tblEvent == null || tblLottery == null) { return "[L]\n"; }

		// add symbol
		if (tblLottery.getParam().getPrint().getBolPrintSymbol())
		{
			// The lottery's symbol is drawn into a bitmap and embedded as hex text, which needs
			// the document from PrinterManager.
			Bitmap symbolBitmap = Utils.drawableToBitmap(androidx.core.content.ContextCompat.getDrawable(context, Utils.getSymbolDrawableId(tblLottery.getIntSymbolNo(), 0)));
			printString.append("[R]<img>" + Utils.bitmapToHexadecimalString(PrinterManager.instance.getDocument(), symbolBitmap) + "</img>\n");
		}
		printString.append("[C]<u><font size='medium'>").append(tblEvent.getStrName()).append("</font></u>\n");
		printString.append("[C]<u><font size='medium'>").append(tblLottery.getStrName()).append("</font></u>\n");
		printString.append("[L]\n");
		printString.append("[C]<b><font size='big'>").append(ticketSold.getStrFormattedTicketNo()).append("</font></b>\n");
		// Marks a reprint with the next copy number: a ticket printed once before shows #2.
		if (ticketSold.getIntPrintedCountBarrel() >= 1)
		{
			printString.append("[C]***** ").append(context.getString(2132017705))
					.append(" #").append(ticketSold.getIntPrintedCountBarrel() + 1).append(" *****");
		}
		if (!tblLottery.getParam().getPrint().getStrBarrelTicketInfo().trim().equals(""))
		{
			printString.append("\n");
			printString.append("[L]").append(tblLottery.getParam().getPrint().getStrBarrelTicketInfo()).append("\n");
		}
		if (tblLottery.getParam().getPrint().getBolAddClientNameBarrelTicket())
		{
			printString.append("\n");
			// A blank name (after trimming) prints a rule and a label for writing the name by
			// hand. Otherwise the stored name is printed.
			if (ticketSold.getStrWinnerName().trim().isEmpty())
			{
				printString.append("[L]").append(repeatChar('_')).append("\n");
				printString.append("[L]<font size='medium'>")
						.append(context.getString(2132017436)).append("</font>\n");
			}
			else
			{
				printString.append("[L]").append(ticketSold.getStrWinnerName()).append("\n");
			}
		}
		if (tblLottery.getParam().getPrint().getBolAddClientPhoneBarrelTicket())
		{
			printString.append("\n");
			if (ticketSold.getStrWinnerPhone().trim().isEmpty())
			{
				printString.append("[L]").append(repeatChar('_')).append("\n");
				printString.append("[L]<font size='medium'>")
						.append(context.getString(2132017697)).append("</font>\n");
			}
			else
			{
				printString.append("[L]").append(ticketSold.getStrWinnerPhone()).append("\n");
			}
		}
		printString.append("\n");
		// The barcode holds the first 8 characters of the ticket reference. A shorter reference
		// makes substring throw.
		printString.append("[C]<barcode type='128' height='10'>")
				.append(ticketSold.getStrTicketRefId().substring(0, 8)).append("</barcode>\n");
		printString.append("[C]").append(Utils.formatDateTime(ticketSold.getDtDateSoldUtc())).append("\n");
		printString.append("[C]").append(context.getString(2132017498))
				.append(tblLottery.getStrUuid().substring(0, 8));
		printString.append(", ").append(context.getString(2132017153))
				.append(tblLicenseInfo.getStrDeviceId()).append("\n");
		// actualWidth is printed through formatAmount like a money value.
		printString.append("[C]").append(Utils.formatAmount(actualWidth)).append("\n");
		printString.append("[C]receipts.example\n");
		// The ticket ends with a rule of '=' and no newline.
		printString.append("[C]").append(repeatChar('=')).append("");

		return printString.toString();
	}

    @Override
	public void onError(String message)
	{
		((LotteryEditionGenFragment)((ObjectHolder)secondary).primary).h().runOnUiThread(new CallbackRunner(secondary, 11, message));
	}

	@Override
	public void onError(String[] arr)
	{
		((TicketSalesViewModel)((StatusLine)this.secondary).viewModel).statusEvents.i(arr);
	}

    @Override
	public void onDone2()
	{
		((LotteryEditionGenFragment)((ObjectHolder)secondary).primary).h().runOnUiThread(new UiTask(26, this));
	}

	public void reset()
	{
		int[] arr = (int[])this.primary;
		if (arr != null)
		{
			// The array keeps its length with every slot set to empty. Dropping secondary makes
			// insertItems and removeItems skip entry adjustment until a new list is set.
			Arrays.fill(arr, -1);
		}
		this.secondary = null;
	}

	@Override
	public void onConfirm2(UiEvent event, Consumer callback)
	{
		TicketSalesViewModel viewModel = (TicketSalesViewModel)((StatusLine)this.secondary).viewModel;
		// The callback is stored on the view model before the event is posted, so it is in place
		// when the event is handled.
		viewModel.completionCallback = callback;
		viewModel.messages.i(event);
	}

	@Override
	public void onRetry(UiEvent event)
	{
		((TicketSalesViewModel)((StatusLine)this.secondary).viewModel).messages.i(event);
	}

	public String buildClientTicket(ArrayList ticketsSold,
									TblEvent tblEvent,
									TblLottery tblLottery,
									TblLicenseInfo tblLicenseInfo,
									TblClient tblClient,
									Double amount)
	{
		Context context = (Context) this.primary;
		StringBuilder printString = new StringBuilder();
		// An empty list, or a null event or lottery, gives a blank line. tblClient and
		// tblLicenseInfo are read later without checks.
		if (ticketsSold.size() == 0 || tblEvent == null || tblLottery == null) { return "[L]\n"; }

		// add symbol
		if (tblLottery.getParam().getPrint().getBolPrintSymbol())
		{
			Bitmap symbolBitmap = Utils.drawableToBitmap(androidx.core.content.ContextCompat.getDrawable(context, Utils.getSymbolDrawableId(tblLottery.getIntSymbolNo(), 0)));
			printString.append("[R]<img>" + Utils.bitmapToHexadecimalString(PrinterManager.instance.getDocument(), symbolBitmap) + "</img>\n");
		}
		else
		{
			// Without a symbol, a blank line keeps the top margin.
			printString.append("[L]\n");
		}
		printString.append("[C]<u><font size='medium'>").append(tblClient.getStrName()).append("</font></u>\n");
		printString.append("[L]\n");
		printString.append("[C]<u><font size='medium'>").append(tblEvent.getStrName()).append("</font></u>\n");
		printString.append("[C]<u><font size='medium'>").append(tblLottery.getStrName()).append("</font></u>\n");
		printString.append("[L]\n");
		printString.append("[C]").append(repeatChar('-')).append("\n");
		if (!tblLottery.getParam().getPrint().getStrClientTicketHeader().trim().equals(""))
		{
			printString.append("[L]").append(tblLottery.getParam().getPrint().getStrClientTicketHeader()).append("\n");
			printString.append("[L]\n");
		}
		// ticket numbers, a configured count per row
		int ticketsInRow = 0;
		// A newline is added after each full row. With 3 per row and 7 tickets, rows break after
		// the 3rd and 6th, leaving ticketsInRow at 1. A configured count of 0 never matches, so
		// all numbers share one line.
		for (Object item : ticketsSold)
		{
			TblTicketSold ticketSold = (TblTicketSold) item;
			ticketsInRow++;
			printString.append("[C]<font size='wide'>").append(ticketSold.getStrFormattedTicketNo()).append("</font>");
			if (ticketsInRow == tblLottery.getParam().getPrint().getIntNbrByRowClientTicket())
			{
				printString.append("\n");
				ticketsInRow = 0;
			}
		}
		TblTicketSold firstTicket = (TblTicketSold) ticketsSold.get(0);
		// Reprint status comes from the first ticket only. In that case the newline below also
		// closes any open row. Otherwise a newline is added only if the last row was left partly
		// filled.
		if (firstTicket.getIntPrintedCount() >= 1)
		{
			printString.append("\n");
			printString.append("[C]").append(repeatChar('-')).append("\n");
			printString.append("[C]***** ").append(context.getString(2132017705))
					.append(" #").append(firstTicket.getIntPrintedCount() + 1).append(" *****\n");
		}
		else if (ticketsInRow > 0)
		{
			printString.append("\n");
		}
		printString.append("[C]").append(repeatChar('-')).append("\n");
		if (!tblLottery.getParam().getPrint().getStrClientTicketInfo().trim().equals(""))
		{
			printString.append("[L]").append(tblLottery.getParam().getPrint().getStrClientTicketInfo()).append("\n");
			printString.append("[L]\n");
		}
		if (ticketsSold.size() > 0)
		{
			// Winner name and phone are taken from the first ticket. A blank spacer line follows
			// when either one is present.
			if (!firstTicket.getStrWinnerName().trim().isEmpty())
			{
				printString.append("[L]").append(firstTicket.getStrWinnerName()).append("\n");
			}
			if (!firstTicket.getStrWinnerPhone().trim().isEmpty())
			{
				printString.append("[L]").append(firstTicket.getStrWinnerPhone()).append("\n");
			}
			if (!firstTicket.getStrWinnerName().trim().isEmpty()
					|| !firstTicket.getStrWinnerPhone().trim().isEmpty())
			{
				printString.append("[L]\n");
			}
		}
		if (!tblLottery.getParam().getPrint().getStrClientTicketFooter().trim().equals(""))
		{
			printString.append("[L]").append(tblLottery.getParam().getPrint().getStrClientTicketFooter()).append("\n");
			printString.append("[L]\n");
		}
		// The barcode holds the first 8 characters of the group reference, so every ticket in the
		// sale shares it.
		printString.append("[C]<barcode type='128' height='10'>")
				.append(firstTicket.getStrTicketsGrpRefId().substring(0, 8)).append("</barcode>\n");
		printString.append("[C]").append(Utils.formatDateTime(firstTicket.getDtDateSoldUtc())).append("\n");
		printString.append("[C]").append(context.getString(2132017498))
				.append(tblLottery.getStrUuid().substring(0, 8));
		printString.append(", ").append(context.getString(2132017153))
				.append(tblLicenseInfo.getStrDeviceId()).append("\n");
		printString.append("[C]").append(Utils.formatAmount(amount)).append("\n");
		printString.append("[C]receipts.example\n[L]\n");

		return printString.toString();
	}

    @Override
	public void onCancel()
	{
	}

	public Bundle consumeRestoredState(String forKey)
	{
		s1.a_2 savedStateRegistry = (s1.a_2)this.primary;
		// consumeRestoredState works only after restoreState has set g, otherwise it throws.
		if (!savedStateRegistry.g)
		{
			throw new IllegalStateException("You can \'consumeRestoredStateForKey\' only after the corresponding component has moved to the \'CREATED\' state");
		}
		Bundle restoredState = savedStateRegistry.f;
		// No restored state, or a key that is absent, gives null.
		if (restoredState == null) { return null; }
		Bundle result;
		if (restoredState.containsKey(forKey))
		{
			result = restoredState.getBundle(forKey);
			if (result == null)
			{
				z7.l_2.E(forKey);
				throw null;
			}
		}
		else
		{
			result = null;
		}

		// The key is removed even when it was absent. Once the last key is taken, f becomes null
		// and saveState stops carrying restored data, so a second call for the same key returns
		// null.
		restoredState.remove(forKey);
		if (restoredState.isEmpty())
		{
			savedStateRegistry.f = null;
		}

		return result;
	}

	public String buildWinnersReport(Double localDblIncome,
									 Double localDblLotteryFees,
									 Double localDblNetIncome,
									 List<TblDraw> tblDrawsList,
									 TblEvent tblEvent,
									 TblLottery tblLottery)
	{
		Context context = (Context) this.primary;
		StringBuilder hdrString = new StringBuilder();
		StringBuilder headerString = new StringBuilder();
		// Null draws, event or lottery give a blank line. An empty draw list still prints the
		// summary header.
		if (tblDrawsList == null || tblEvent == null || tblLottery == null) { return "[L]\n"; }

		hdrString.append("[C]<u><font size='medium'>").append(tblEvent.getStrName()).append("</font></u>\n");
		hdrString.append("[C]<u><font size='medium'>").append(tblLottery.getStrName()).append("</font></u>\n");
		hdrString.append("[L]").append("\n");
		hdrString.append("[C]").append(context.getString(2132017371)).append("\n");
		hdrString.append("[L]").append("\n");
		hdrString.append("[L]").append(context.getString(2132017216));
		hdrString.append("[R]").append(Utils.formatAmount(localDblIncome)).append("\n");
		hdrString.append("[L]").append(context.getString(2132017451));
		// Fees are negated so they print as a deduction from income.
		hdrString.append("[R]").append(Utils.formatAmount(-localDblLotteryFees)).append("\n");
		hdrString.append("[L]").append(context.getString(2132017212));
		hdrString.append("[R]").append(Utils.formatAmount(localDblNetIncome)).append("\n");
		hdrString.append("[C]").append(repeatChar('-')).append("\n");
		// add draws
		int drawSeq = 1;
		Double dblAmountWon = 0.0D;
		for (TblDraw tblDraw : tblDrawsList)
		{
			hdrString.append("[L]").append("#").append(drawSeq++).append(": <u>").append(tblDraw.getStrName()).append("</u>\n");
			// The formula text is cleared for each draw, so a drawn or edited draw prints only its
			// amount.
			headerString.setLength(0);
			if (tblDraw.getStrWinnerTicketNo().trim().isEmpty()) // not yet drawn
			{
				// An edited amount replaces the computed one and gets no formula text.
				if (tblDraw.getDblEditableAmountToWin() == null) // no edited amount: compute it
				{
					dblAmountWon = 0.0D;
					// The starting amount is added first when it is not zero. For a start of 100,
					// type 0 at 50% and net income 800, the result is 100 + 400 = 500.
					if (tblDraw.getParam().getDblStartingAmount() != 0.0D)
					{
						dblAmountWon = tblDraw.getParam().getDblStartingAmount();
						headerString.append(Utils.formatAmount(tblDraw.getParam().getDblStartingAmount())).append(" + ");
					}
					// Type 1 adds a fixed amount, and type 0 adds a percentage of net income. Any
					// other type leaves only the starting amount.
					switch (tblDraw.getParam().getIntAmountToWinType())
					{
						case 1:
							dblAmountWon += tblDraw.getParam().getDblAmountToWin();
							headerString.append(Utils.formatAmount(tblDraw.getParam().getDblAmountToWin())).append(":");
							break;
						case 0:
							dblAmountWon += localDblNetIncome * tblDraw.getParam().getDblAmountToWin() / 100.0D;
							headerString.append("(").append(tblDraw.getParam().getDblAmountToWin().toString())
									.append("% ").append(context.getString(2132017683)).append(" ")
									.append(Utils.formatAmount(localDblNetIncome)).append("):");
							break;
					}
				}
				else
				{
					dblAmountWon = tblDraw.getDblEditableAmountToWin();
				}
				// Type 2 rounds down, 1 to nearest with halves up, 3 up, and any other type leaves
				// the value as is. For 412.5 this gives 412, 413 and 413. Drawn draws are never
				// rounded.
				switch (tblLottery.getParam().getFees().getIntAmountToWinRoundedType())
				{
					case 2:
						dblAmountWon = Math.floor(dblAmountWon);
						break;
					case 1:
						dblAmountWon = (double) Math.round(dblAmountWon);
						break;
					case 3:
						dblAmountWon = Math.ceil(dblAmountWon);
						break;
				}
			}
			else // already drawn
			{
				// A drawn draw prints its stored amount won, not a recomputed one.
				dblAmountWon = tblDraw.getDblAmountWon();
			}

			if (headerString.length() > 0)
			{
				hdrString.append("[L]").append(headerString.toString()).append(" ").append(Utils.formatAmount(dblAmountWon)).append("\n");
			}
			else
			{
				hdrString.append("[L]").append(Utils.formatAmount(dblAmountWon)).append("\n");
			}
			// The winner block is printed only for a non-empty ticket number, with the unclaimed
			// or claimed line chosen by the flag and the optional name, phone and note after it.
			if (!TextUtils.isEmpty(tblDraw.getStrWinnerTicketNo())) // there is a winner
			{
				hdrString.append("[L]").append(context.getString(2132017872))
						.append(" <u>").append(tblDraw.getStrWinnerTicketNo()).append("</u>\n");
				if (tblDraw.getBolUnclaimedTicket())
				{
					hdrString.append("[L]").append(context.getString(2132017844)).append("\n");
				}
				else
				{
					hdrString.append("[L]").append(context.getString(2132017299)).append("\n");
				}
				if (!TextUtils.isEmpty(tblDraw.getStrWinnerName()))
				{
					hdrString.append("[L]").append(context.getString(2132017871)).append(" ").append(tblDraw.getStrWinnerName()).append("\n");
				}
				if (!TextUtils.isEmpty(tblDraw.getStrWinnerPhone()))
				{
					hdrString.append("[L]").append(context.getString(2132017695)).append(" ").append(tblDraw.getStrWinnerPhone()).append("\n");
				}
				if (!TextUtils.isEmpty(tblDraw.getStrWinnerNote()))
				{
					hdrString.append("[L]").append(context.getString(2132017676)).append(" ").append(tblDraw.getStrWinnerNote()).append("\n");
				}
			}
			hdrString.append("[C]").append(repeatChar('-')).append("\n");
		}
		// The report carries the time it was built.
		hdrString.append("[C]").append(Utils.formatDateTime(new Date(System.currentTimeMillis()))).append("\n");
		hdrString.append("[C]").append("\n");

		return hdrString.toString();
	}

	public void ensureCapacity(int i)
	{
		int[] iArr = (int[])this.primary;
		if (iArr == null)
		{
            // A first call creates at least 11 slots. For example, i=3 gives max(3,10)+1 = 11, all
            // set to -1.
            primary = new int[Math.max(i, 10) + 1];
            Arrays.fill((int[])this.primary, -1);
		}
		else if (i >= iArr.length)
		{
			int length = iArr.length;
			// The length doubles until it passes i. Starting from 11 with i=30, it goes 22 and
			// then 44.
			while (length <= i) { length *= 2; }
			this.primary = new int[length];
			System.arraycopy(iArr, 0, (int[])this.primary, 0, iArr.length);
			// Only the new tail is filled with -1, and old values keep their positions.
			Arrays.fill((int[])this.primary, iArr.length, ((int[])this.primary).length, -1);
		}
	}

	public String buildDailySummary(TblEvent tblEvent,
									List<TicketSoldByLotteryAggr> ticketSoldByLotteryAggr,
									List<DrawByLotteryAggr> drawByLotteryAggr,
									Double dblTotalSales,
									Double dblTotalCalculatedFees,
									Double dblTotalWonAmount,
									Double dblBalance,
									Double dblPercentageNet,
									Double dblTotalSalesMinuse,
									Double dblPercentageNetMinuse)
	{
	    // primary must be a Context and secondary the print document. A null event or either list
	    // gives a blank line.
	    Context context = (Context) primary;
		StringBuilder printString = new StringBuilder();
		if (tblEvent == null || ticketSoldByLotteryAggr == null || drawByLotteryAggr == null) { return "[L]\n"; }

		printString.append("[C]<u><font size='medium'>").append(tblEvent.getStrName()).append("</font></u>\n");
		printString.append("[L]").append("\n");
		printString.append("[C]<u><font size='medium'>")
				.append(context.getString(2132017796)).append("</font></u>\n");
		printString.append("[L]").append("\n");
		printString.append("[L]").append(context.getString(2132017820).toUpperCase());
		printString.append("[L]").append("\n");
		for (TicketSoldByLotteryAggr ticketSoldByLotteryAggr1 : ticketSoldByLotteryAggr)
		{
			printString.append("[L]").append(ticketSoldByLotteryAggr1.getStrNameLottery());
			// Names longer than 23 characters get a line break between the name and its amount.
			// The same rule repeats in all three sections.
			if (ticketSoldByLotteryAggr1.getStrNameLottery().length() > 23)
			{
				printString.append("[L]\n");
			}
			printString.append("[R]").append(Utils.formatAmount(ticketSoldByLotteryAggr1.getDblSales())).append("\n");
		}
		printString.append("[C]").append(repeatChar('-')).append("\n");
		printString.append("[L]<b>").append(context.getString(2132017835)).append("</b>");
		printString.append("[R]<b>").append(Utils.formatAmount(dblTotalSales)).append("</b>\n");
		printString.append("[L]").append("\n");
		printString.append("[L]").append(context.getString(2132017370).toUpperCase());
		printString.append("[L]").append("\n");
		// The amounts-won section lists each lottery from the draw totals, then the total won.
		for (DrawByLotteryAggr drawByLotteryAggr1 : drawByLotteryAggr)
		{
			printString.append("[L]").append(drawByLotteryAggr1.getStrNameLottery());
			if (drawByLotteryAggr1.getStrNameLottery().length() > 23)
			{
				printString.append("[L]\n");
			}
			printString.append("[R]").append(Utils.formatAmount(drawByLotteryAggr1.getDblAmountWon())).append("\n");
		}
		printString.append("[C]").append(repeatChar('-')).append("\n");
		printString.append("[L]<b>").append(context.getString(2132017834)).append("</b>");
		printString.append("[R]<b>").append(Utils.formatAmount(dblTotalWonAmount)).append("</b>\n");
		printString.append("[C]").append(repeatChar('-')).append("\n");
		printString.append("[L]").append(context.getString(2132017439).toUpperCase());
		printString.append("[R]").append(Utils.formatAmount(dblBalance)).append("\n");
		// Both percentage lines use the same label resource, one after the balance and one after
		// the fee-reduced total.
		printString.append("[L]<b>").append(context.getString(2132017694)).append("</b>");
		printString.append("[R]<b>").append(Utils.formatPercent(dblPercentageNet)).append("</b>\n");
		printString.append("[C]").append(repeatChar('-')).append("\n");
		printString.append("[L]").append("\n");
		printString.append("[L]").append(context.getString(2132017761).toUpperCase());
		printString.append("[L]").append("\n");
		// The fees section goes through the sales list again, this time printing each lottery's
		// calculated fees.
		for (TicketSoldByLotteryAggr ticketSoldByLotteryAggr1 : ticketSoldByLotteryAggr)
		{
			printString.append("[L]").append(ticketSoldByLotteryAggr1.getStrNameLottery());
			if (ticketSoldByLotteryAggr1.getStrNameLottery().length() > 23)
			{
				printString.append("[L]\n");
			}
			printString.append("[R]").append(Utils.formatAmount(ticketSoldByLotteryAggr1.getCalculatedFees())).append("\n");
		}
		printString.append("[C]").append(repeatChar('-')).append("\n");
		printString.append("[L]<b>").append(context.getString(2132017836)).append("</b>");
		printString.append("[R]<b>").append(Utils.formatAmount(dblTotalCalculatedFees)).append("</b>\n");
		printString.append("[C]").append(repeatChar('-')).append("\n");
		printString.append("[L]").append(context.getString(2132017667).toUpperCase());
		printString.append("[R]").append(Utils.formatAmount(dblTotalSalesMinuse)).append("\n");
		printString.append("[L]<b>").append(context.getString(2132017694)).append("</b>");
		printString.append("[R]<b>").append(Utils.formatPercent(dblPercentageNetMinuse)).append("</b>\n");
		printString.append("[C]").append("\n");
		printString.append("[C]").append(Utils.formatDateTime(new Date(System.currentTimeMillis()))).append("\n");
		printString.append("[C]").append("\n");

		return printString.toString();
	}

	public View findFocusableView(int verticalStart, int verticalEnd, int horizontalStart, int horizontalEnd)
	{
        p1 bf = (p1) this.secondary;
        q1_2 cb = (q1_2) this.primary;
        int rvStart = cb.n();
        int rvEnd = cb.f();
		// i runs from verticalStart toward verticalEnd, which is not included, going down when
		// verticalEnd is smaller. Equal values check nothing and return null.
		int step = verticalEnd > verticalStart ? 1 : -1;
		View first = null;
		for (int i = verticalStart; i != verticalEnd; i += step)
		{
			View child = cb.m(i);
			int childStart = cb.g(child);
			int childEnd = cb.o(child);
            bf.b = rvStart;
            bf.c = rvEnd;
            bf.d = childStart;
            bf.e = childEnd;
			// A match on the horizontalStart flags returns at once. A flag of 0 skips that check.
			if (horizontalStart != 0)
			{
			    bf.a = horizontalStart;
                if (bf.a()) { return child; }
			}
			if (horizontalEnd != 0)
			{
			    bf.a = horizontalEnd;
                // A match on the horizontalEnd flags is only kept, and a later match replaces it.
                // The last one found is returned if no horizontalStart match appears.
                if (bf.a()) { first = child; }
			}
		}
		return first;
	}

	@Override
	public String toString()
	{
		switch (this.kind)
		{
			// Kind 21 prints the owner's simple class name and the addParam entries, for example
			// "Owner{a=1, b=2}".
			case 21:
                StringBuilder builder = new StringBuilder(100);
                builder.append(secondary.getClass().getSimpleName());
                builder.append('{');
                ArrayList mEntryNames = (ArrayList) primary;
                final int size = mEntryNames.size();
                for (int i = 0; i < size; ++i)
                {
                    builder.append((String) mEntryNames.get(i));
                    if (i < size - 1) { builder.append(", "); }
                }
                return builder.append('}').toString();
			case 2: return "Bounds{lower=" + (androidx.core.graphics.Insets) this.primary + " upper=" + (androidx.core.graphics.Insets)this.secondary + "}";
			case 26:
				// Kind 26 lists the nine values of m and then the object itself. A null primary
				// gives "[ ] null".
				String matrix = "[ ";
				if ((s.f_2)primary != null)
				{
					for (int i = 0; i < 9; i++)
					{
						matrix += (((s.f_2)primary).m[i] + " ");
					}
				}
				matrix += "] ";

				return matrix + (s.f_2) primary;
            default:
                return super.toString();
        }
	}

	@Override
	public void onPrintCounterIncremented(int printCounter)
	{
		// The lottery in primary and the one in the dispatcher payload are serialized by the same
		// mapper, and both strings are logged as the before and after of one UPDATE.
		String tblRecordJson = k2.j_2.B().e((TblLottery) primary);
		p4.n_2 mapper = k2.j_2.B();
		CallbackDispatcher tmpState = (CallbackDispatcher) secondary;
		TblLottery tblLottery = (TblLottery) tmpState.payload;
		String mutatedTblRecordJson = mapper.e(tblLottery);
		// The lottery name, not its uuid, is sent as the record id.
		String recordId = tblLottery.getStrName();
		EventRepository.getInstance().postNewTransaction("UPDATE",
				"LOTTERY_STATUS", "LOTTERY", tblRecordJson, mutatedTblRecordJson, recordId);
		ConfirmListener owner = (ConfirmListener) tmpState.owner;
		tblLottery.getStrUuid();
		// The owner is notified only after the transaction has been posted.
		owner.onDone();
	}

	/**
	 * The length equals the characters per line of the print document in secondary; zero gives an empty string.
	 */
	public String repeatChar(Character charToRepeat)
	{
	    PrintDocument printerSize = (PrintDocument) this.secondary;
		StringBuilder sb = new StringBuilder();
		for (int i = 0; i < printerSize.charsPerLine; i++) { sb.append(charToRepeat); }
		return sb.toString();
	}

	public r1.c_2 getSavedStateHandlesProvider()
	{
		s1.a_2 savedStateRegistry = (s1.a_2)this.primary;
		synchronized (savedStateRegistry.c)
		{
			for (Map.Entry entry : (Set<Map.Entry>) savedStateRegistry.d.entrySet())
			{
				String key = (String)entry.getKey();
				r1.c_2 provider = (r1.c_2)entry.getValue();
				// Returns the first provider whose key matches the fixed key, checked while
				// holding the registry lock. null means none is registered.
				if (d7.e_2.a(key, "androidx.lifecycle.internal.SavedStateHandlesProvider"))
				{
					return provider;
				}
			}
			return null;
		}
	}

	public void clearEntries()
	{
		((SparseIntArray)this.primary).clear();
	}

	public Boolean isPrinterType0()
	{
		SharedPreferences sharedPref = (SharedPreferences)this.secondary;
		// A missing key or null preferences both give 0, so this returns true by default, while
		// isPrinterType1 returns false in the same cases.
		int printerDeviceId = sharedPref == null ? 0 :
				Integer.parseInt(sharedPref.getString("printer_device", 0 + ""));
		return (printerDeviceId == 0);
	}
}
