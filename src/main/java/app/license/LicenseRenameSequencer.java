package app.license;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.tallenix.app.BasicApp;
import com.tallenix.app.R;
import com.tallenix.app.business.communication.models.LicenseInfoApiModel;
import com.tallenix.app.business.communication.models.LoginRequestApiModel;
import com.tallenix.app.business.communication.models.PartialLicenseInfoApiModel;
import com.tallenix.app.business.communication.models.TokenApiModel;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.model.dao.LotteryDuplicateInfo;
import com.tallenix.app.model.dao.TblEventEx;

import api.AuthApi;
import api.LicenseApi;
import app.async.ExceptionFormatter;
import app.callbacks.DispatchTask;
import app.callbacks.LotteryRepository;
import app.callbacks.MultiCallbackAdapter;
import app.data.EventRepository;
import app.duplicate.DuplicateCheckRunnable;
import app.handlers.MessageDispatchHandler;
import app.receipt.BackgroundTask;
import app.receipt.ReceiptHelper;
import holder.ConfirmInfo;
import holder.ValueHolder;
import util.JsonMapper;
import app.task2.CallbackHolder;
import query.RoomQuery;
import app.util.AppUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sequences backend work for a one-off license username rename:
 *
 * <ol>
 *     <li>{@code START} - local setup.</li>
 *     <li>{@code LLM_LOGIN} - refresh the master bearer token.</li>
 *     <li>{@code GET_LICENSE_INFO} - fetch the current {@link LicenseInfoApiModel}
 *         for the license being renamed.</li>
 *     <li>{@code DO_RENAME_LICENSE_USER} - copy the fetched info over the local
 *         row, swap the username, and send the rename back.</li>
 * </ol>
 *
 * Use {@link #postStep(DispatchTask)} to queue the next step on the current looper.
 * Progress is published as messages to the handler: {@code 1} carries a
 * {@link ConfirmInfo} on failure, {@code 2} carries a {@link ValueHolder} with the
 * final {@link SequencerState}.
 * <p/>
 * Created with a {@link Context} and a {@link CallbackHolder}, the same class
 * instead copies events and lotteries to duplicate a lottery.
 */
public final class LicenseRenameSequencer {
	/** The application context, or the worker executor when duplicating. */
	public final Object contextOrExecutor;
	/** The handler that receives progress messages. */
	public final Handler handler;
	/**
	 * Steps run only while this is true, and finish clears it. Any step still queued after the
	 * sequence ends does nothing.
	 */
	public boolean running;
	/** Current step in the state machine. This is the index of the next step to do. */
	public int step;
	/** The sequencer state, or the listener when duplicating. */
	public final Object stateOrListener;
	/** The new username, or the event repository when duplicating. */
	public final Object newUsernameOrEvents;
	/** The UUID used to look up the license, or the lottery repository when duplicating. */
	public final Object domainUuidOrLotteries;
	/** The API for obtaining auth tokens. */
	public final Object authApi;
	/** The API for retrieving license information. */
	public final Object licenseApi;

	/**
	 * Rename mode. The state starts with an empty TblLicenseInfo so that failure paths can record
	 * a status before any license has been fetched.
	 */
	public LicenseRenameSequencer(String domainUuid, String username, Application context, MessageDispatchHandler owner) {
		this.domainUuidOrLotteries = domainUuid;
		this.newUsernameOrEvents = username;
		this.contextOrExecutor = context;
		this.handler = owner;
		BasicApp app = (BasicApp) context;
		this.authApi = app.masterAuthApi;
		this.licenseApi = app.licenseApi;
		SequencerState state = new SequencerState();
		state.licenseInfo = new TblLicenseInfo();
		this.stateOrListener = state;
	}

	/**
	 * Duplicate mode. The single-thread executor runs duplications one at a time in submission
	 * order. Callbacks go to the main looper.
	 */
	public LicenseRenameSequencer(Context context, CallbackHolder listener) {
		this.contextOrExecutor = Executors.newSingleThreadExecutor();
		this.handler = new Handler(Looper.getMainLooper());
		this.running = false;
		this.step = 0;
		Context applicationContext = context.getApplicationContext();
		this.stateOrListener = listener;
		BasicApp app = (BasicApp) applicationContext;
		this.newUsernameOrEvents = app.getEventRepository();
		this.domainUuidOrLotteries = app.getLotteryRepository();
		// In this mode the two fields hold the ticket-config and draw repositories that the copy
		// steps read and write (BackgroundTask kind 3).
		this.authApi = app.ticketPresenter();
		this.licenseApi = app.drawSupport();
	}

	/**
	 * Logs the step about to be processed.
	 *
	 * @param strStep the name of the step.
	 * @param sequencerStepStatus the status handed to the step, may be {@code null}.
	 */
	public static void logStep(String strStep, DispatchTask sequencerStepStatus) {
		Log.d("RENAME_LIC_SEQ", "strStep=" + strStep);
		if (sequencerStepStatus == null) {
			Log.d("RENAME_LIC_SEQ", "sequencerStepStatus is null");
			return;
		}
		Log.d("RENAME_LIC_SEQ", "sequencerStepStatus: SUCCESS (0).");
	}

	/**
	 * Computes the dates on which a lottery recurs, from its start date until its end date
	 * or until a number of occurrences. Pattern 2 is daily (every X days or every weekday),
	 * pattern 3 is weekly on the selected weekdays, every X weeks.
	 *
	 * @param info the recurrence settings.
	 *
	 * @return the recurrence dates.
	 */
	public static ArrayList<Date> getRecurrenceDates(LotteryDuplicateInfo info) {
		// The end is moved one day forward so the end date itself is included. For a daily pattern
		// every 1 day from a Monday to a Wednesday, this yields Monday, Tuesday and Wednesday.
		Calendar current = Calendar.getInstance();
		current.setTime(info.getDtStartDate());
		Calendar end = Calendar.getInstance();
		end.setTime(info.getDtEndDate());
		end.add(Calendar.DATE, 1);
		int startDayOfWeek = current.get(Calendar.DAY_OF_WEEK);
		ArrayList<Date> dates = new ArrayList<>();
		int occurrences = 0;
		// Range end 1 stops at the end date and range end 2 stops after a count of kept dates. Any
		// other value returns an empty list.
		while (info.getIntRangeRecurEnd() == 1 && current.before(end)
				|| info.getIntRangeRecurEnd() == 2 && occurrences < info.getIntEndAfterXOccur()) {
			// The counter only grows for dates that stay in the list, so an end-after-N range
			// counts kept dates, not days visited.
			int nextOccurrences = occurrences + 1;
			dates.add(current.getTime());
			int recurrencePattern = info.getIntRecurrencePattern();
			if (recurrencePattern != 2) {
				if (recurrencePattern == 3) {
					// Keep the date only if its weekday is selected.
					switch (current.get(Calendar.DAY_OF_WEEK)) {
						case Calendar.SUNDAY:
							if (!info.isBolSunday()) {
								dates.remove(dates.size() - 1);
								break;
							}
							occurrences = nextOccurrences;
							break;
						case Calendar.MONDAY:
							if (!info.isBolMonday()) {
								dates.remove(dates.size() - 1);
								break;
							}
							occurrences = nextOccurrences;
							break;
						case Calendar.TUESDAY:
							if (!info.isBolTuesday()) {
								dates.remove(dates.size() - 1);
								break;
							}
							occurrences = nextOccurrences;
							break;
						case Calendar.WEDNESDAY:
							if (!info.isBolWednesday()) {
								dates.remove(dates.size() - 1);
								break;
							}
							occurrences = nextOccurrences;
							break;
						case Calendar.THURSDAY:
							if (!info.isBolThursday()) {
								dates.remove(dates.size() - 1);
								break;
							}
							occurrences = nextOccurrences;
							break;
						case Calendar.FRIDAY:
							if (!info.isBolFriday()) {
								dates.remove(dates.size() - 1);
								break;
							}
							occurrences = nextOccurrences;
							break;
						case Calendar.SATURDAY:
							if (!info.isBolSaturday()) {
								dates.remove(dates.size() - 1);
								break;
							}
							occurrences = nextOccurrences;
							break;
						default:
							occurrences = nextOccurrences;
							break;
					}
					// Move on to the next selected weekday, or back to the start weekday.
					boolean selectedDayFound = false;
					int dayOfWeek;
					// Inside this switch, continue jumps to the loop condition. The search
					// therefore stops at the first selected weekday or on returning to the start
					// weekday, even if no weekday is selected.
					do {
						current.add(Calendar.DATE, 1);
						dayOfWeek = current.get(Calendar.DAY_OF_WEEK);
						switch (dayOfWeek) {
							case Calendar.SUNDAY:
								if (info.isBolSunday()) {
									break;
								}
								continue;
							case Calendar.MONDAY:
								if (info.isBolMonday()) {
									break;
								}
								continue;
							case Calendar.TUESDAY:
								if (info.isBolTuesday()) {
									break;
								}
								continue;
							case Calendar.WEDNESDAY:
								if (info.isBolWednesday()) {
									break;
								}
								continue;
							case Calendar.THURSDAY:
								if (info.isBolThursday()) {
									break;
								}
								continue;
							case Calendar.FRIDAY:
								if (info.isBolFriday()) {
									break;
								}
								continue;
							case Calendar.SATURDAY:
								if (info.isBolSaturday()) {
									break;
								}
								continue;
							default:
								continue;
						}
						selectedDayFound = true;
					} while (!selectedDayFound && dayOfWeek != startDayOfWeek);
					// This also fires when the start weekday is reached without being selected.
					// For every 2 weeks from a Monday with Monday and Wednesday selected, this
					// yields Monday, Wednesday, then the Monday two weeks later.
					if (dayOfWeek == startDayOfWeek) {
						// A week has passed; skip the weeks in between.
						current.add(Calendar.DATE, (info.getIntEveryXWeek() - 1) * 7);
					}
					continue;
				}
			} else {
				int dailyPattern = info.getIntRecurPatternDaily();
				if (dailyPattern != 1) {
					if (dailyPattern == 2) {
						// Every weekday: drop weekend dates and skip to the next weekday.
						int dayOfWeek = current.get(Calendar.DAY_OF_WEEK);
						if (dayOfWeek != Calendar.SUNDAY && dayOfWeek != Calendar.SATURDAY) {
							occurrences = nextOccurrences;
						} else {
							dates.remove(dates.size() - 1);
						}
						int nextDayOfWeek;
						do {
							current.add(Calendar.DATE, 1);
							nextDayOfWeek = current.get(Calendar.DAY_OF_WEEK);
						} while (nextDayOfWeek == Calendar.SUNDAY || nextDayOfWeek == Calendar.SATURDAY);
						// The count has already been settled above, so the shared increment below
						// must not add one more.
						nextOccurrences = occurrences;
					}
				} else {
					current.add(Calendar.DATE, info.getIntEveryXDays());
				}
			}
			occurrences = nextOccurrences;
		}
		return dates;
	}

	/**
	 * Copies an event.
	 *
	 * @param eventToCopy the event to copy.
	 *
	 * @return the UUID of the new event. Included since it's needed later to operate on it.
	 */
	public String copyEvent(TblEventEx eventToCopy, long secndsToAddToDateTimeOrSomething) {
		MultiCallbackAdapter adapter = (MultiCallbackAdapter) newUsernameOrEvents;
		StringBuilder sb = new StringBuilder();
		// The cut starts at the first whitespace-and-parenthesis pair before a final ")". For
		// example, "Draw (a) x (2)" becomes "Draw".
		String newEventStrName = eventToCopy.getStrName().replaceAll("\\s*\\(.*\\)$", "");
		int index = 1;
		int count;
		// Suffixes are tried from " (2)" upward until no event name matches case-insensitively.
		// The base is cut so the whole name stays within 100 characters.
		do {
			index++;
			String indexTxt = " (" + index + ")";
			int modVal = 100 - indexTxt.length();
			count = 0;
			String baseName = newEventStrName.length() > modVal ? newEventStrName.substring(0, modVal) : newEventStrName;
			sb.setLength(0);
			sb.append(baseName);
			sb.append(indexTxt);
			String test = sb.toString();
			AppDatabase database = (AppDatabase) ((AppDatabase) adapter.target).eventDao().database;
			RoomQuery rsq = RoomQuery.acquire(1, "SELECT count(*) FROM TblEvent WHERE UPPER(strName) = UPPER(?)");
			if (test == null) rsq.bindNull(1);
			else rsq.bindString(1, test);

			database.assertNotSuspendingTransaction();
			Cursor cursor = AppUtils.query(database, rsq);
			try {
				if (cursor.moveToFirst())
					count = cursor.getInt(0);
			}
			finally {
				cursor.close();
				rsq.release();
			}
		} while(count > 0);

		TblEvent tblEvent = new TblEvent(eventToCopy);
		tblEvent.setStrUuid(UUID.randomUUID().toString());
		tblEvent.setStrName(sb.toString());
		Date d = new Date(eventToCopy.getDtEventDateUtc().getTime() + secndsToAddToDateTimeOrSomething);
		tblEvent.setDtEventDateUtc(d);
		// The local row is inserted first, then the same entity is queued as an INSERT transaction
		// built from its JSON.
		adapter.saveEvent(tblEvent);
		String requestBody = JsonMapper.getInstance().toJson(tblEvent);

		EventRepository.getInstance().postNewTransaction("INSERT", "", "EVENT", "", requestBody, tblEvent.getStrName());

		return tblEvent.getStrUuid();
	}

	/**
	 * Copies a lottery.
	 *
	 * @param lotteryToCopy the lottery to copy.
	 * @param newEventUuid the UUID of the event that the lottery shall be copied into.
	 * @param makeUniqueName whether to make the name unique ie. check if the selected event has a lottery with this name, and adjusting the name if so.
	 */
	public void copyLottery(TblLottery lotteryToCopy, String newEventUuid, boolean makeUniqueName, AppDatabase db) {
		// Unlike events, uniqueness here is checked only against lotteries of the target event.
		StringBuilder sb = new StringBuilder();
		if(makeUniqueName) {
			int index = 1;
			int count;
			do {
				index++;
				count = 0;
				sb.setLength(0);
				sb.append(lotteryToCopy.getStrName());

				// If there is a number part at the end in parenthesis, then remove it.
				String temp;
				// Every trailing parenthesised group is stripped, so "Draw (a)(2)" becomes "Draw".
				// A ")" with no "(" before it ends the stripping.
				while((temp = sb.toString()).endsWith(")")) {
					int beginIndex = sb.lastIndexOf("(");
					if(beginIndex == -1) {
						break;
					}
					sb.delete(beginIndex, sb.length());
				}
				temp = sb.toString().trim();
				sb = new StringBuilder(temp);

				String indexTxt = " (" + index + ")";
				int modVal = 100 - indexTxt.length();
				if(sb.length() > modVal) {
					sb.setLength(modVal);
				}
				sb.append(indexTxt);
				LotteryRepository repository = (LotteryRepository) domainUuidOrLotteries;
				String lotteryName = sb.toString();

				// Check if a lottery with the name already exists in the to-be event.
				AppDatabase database = (AppDatabase) ((AppDatabase) repository.target).lotteryDao().database;
				RoomQuery rsq = RoomQuery.acquire(2,
						"SELECT count(*) FROM TblLottery WHERE strUuidEvent = ? AND UPPER(strName) = UPPER(?)");
				if (newEventUuid == null) rsq.bindNull(1);
				else rsq.bindString(1, newEventUuid);
				if (lotteryName == null) rsq.bindNull(2);
				else rsq.bindString(2, lotteryName);

				database.assertNotSuspendingTransaction();
				Cursor cursor = AppUtils.query(database, rsq);
				try {
					if (cursor.moveToFirst())
						count = cursor.getInt(0);
				}
				finally {
					cursor.close();
					rsq.release();
				}
			} while(count > 0);
		} else {
			// Without makeUniqueName the name is kept as given, even if it matches another lottery
			// in the event.
			sb.append(lotteryToCopy.getStrName());
		}

		// Copy the lottery into the target event in a transaction.
		db.runInTransaction(new BackgroundTask(this, lotteryToCopy, newEventUuid, sb));
	}

	/**
	 * Duplicates a lottery over its recurrences.
	 *
	 * @param lotteryToOverride the lottery to duplicate.
	 * @param recurrenceDates the dates when the recurrences shall occur.
	 * @param db the event's database.
	 */
	public void duplicate(LotteryDuplicateInfo lotteryToOverride, ArrayList<Date> recurrenceDates, AppDatabase db) {
		// The dates are copied into a new list before being handed to the background task. A null
		// list becomes an empty one.
		ArrayList<Date> recurrenceDatesArg;
		if(recurrenceDates != null) {
			recurrenceDatesArg = new ArrayList<>(recurrenceDates);
		} else {
			recurrenceDatesArg = new ArrayList<>();
		}

		DuplicateCheckRunnable duplicateCheckRunnable = new DuplicateCheckRunnable(this, 0);
		// The check runnable is queued on the main looper before the work is handed to the
		// executor.
		handler.post(duplicateCheckRunnable);

		((ExecutorService) contextOrExecutor).execute(new BackgroundTask(this, lotteryToOverride, db, recurrenceDatesArg, 2));
	}

	/**
	 * Posts the next step onto a handler of the current thread's looper.
	 *
	 * @param result status of the step that completed. May be {@code null}.
	 */
	public void postStep(DispatchTask result) {
		// This must run on a thread with a looper. The step runs on a later pass of that looper
		// after the current call returns, so steps never nest.
		new Handler(Looper.myLooper()).post(new CallbackRunner(this, 0, result));
	}

	/**
	 * Processes the current step.
	 *
	 * @param sequencerStepStatus the status handed over by the previous step, may be {@code null}.
	 */
	public void process(DispatchTask sequencerStepStatus) {
		// The network calls below block, so this must run on the sequencer's own looper thread
		// rather than the main thread.
		LicenseApi licenseApi = (LicenseApi) this.licenseApi;
		SequencerState state = (SequencerState) stateOrListener;
		Context context = (Application) contextOrExecutor;
		Integer failed = 1;
		try {
			if(running) {
				switch(step) {
					case 0 -> {
						logStep("START", sequencerStepStatus);
						// The step is advanced before posting, because the posted run executes
						// whatever step holds at that time.
						step++;
						postStep(null);
					}
					case 1 -> {
						logStep("LLM_LOGIN", sequencerStepStatus);

						LoginRequestApiModel loginRequest = new LoginRequestApiModel("restapi", "YOUR_PASSWORD");

						Call<TokenApiModel> tokenApiModelCall = ((AuthApi) authApi).login("YOUR_API_KEY", loginRequest);
						Response<TokenApiModel> tokenApiModelResponse = tokenApiModelCall.execute();

						if (!tokenApiModelResponse.isSuccessful()) {
							sendMessage(1, new ConfirmInfo(2,
									String.format(context.getString(R.string.failedToLoginBecause), tokenApiModelResponse.message()),
									context.getString(R.string.ok), state));
							finish(failed);
						} else {
							// A successful response with no body throws here and ends in the
							// generic error path.
							TokenApiModel tokenApiModel = tokenApiModelResponse.body();
							ReceiptHelper receiptHelper = ReceiptHelper.thirdInstance;
							String token = tokenApiModel.token;
							SharedPreferences preferences = (SharedPreferences) receiptHelper.primary;
							if (preferences != null) {
								SharedPreferences.Editor editor = preferences.edit();
								editor.putString("token_masterDB", token);
								// commit writes synchronously, so the token is stored before the
								// next step is posted. Without preferences, the token is not
								// stored but the sequence still continues.
								editor.commit();
							}
							step++;
							postStep(null);
						}
					}
					case 2 -> {
						logStep("GET_LICENSE_INFO", sequencerStepStatus);

						Call<LicenseInfoApiModel> licenseApiCall = licenseApi.searchLicense((String) domainUuidOrLotteries);
						Response<LicenseInfoApiModel> licenseApiResponse = licenseApiCall.execute();

						if (licenseApiResponse.isSuccessful()) {
							LicenseInfoApiModel licenseInfoApiModel = licenseApiResponse.body();
							if (licenseInfoApiModel != null) {
								step++;
								// The fetched model travels to the next step only through this
								// task's value.
								postStep(new DispatchTask(7, licenseInfoApiModel));
							} else {
								sendMessage(1, new ConfirmInfo(
										2, context.getString(R.string.theseAreNotYourLicensingCredentials),
										context.getString(R.string.cancel),
										state));
								// An empty body is treated as a credential mismatch and also marks
								// the license status as failed.
								state.licenseInfo.setIntLicenseStatus(failed);

								finish(failed);
							}
						} else {
							sendMessage(1, new ConfirmInfo(
									2, String.format(context.getString(R.string.failToGetLicenseInfoBecause), licenseApiResponse.message()),
									context.getString(R.string.ok),
									state));
							finish(failed);
						}
					}
					case 3 -> {
						logStep("DO_RENAME_LICENSE_USER", sequencerStepStatus);

						// Copy all data from the fetched LicenseInfoApiModel to
						// state.licenseInfo and change the strUsername in it.
						LicenseInfoApiModel licenseInfoApiModel = (LicenseInfoApiModel) sequencerStepStatus.target;
						state.licenseInfo.CopyFrom(licenseInfoApiModel);
						state.licenseInfo.setStrUsername((String) newUsernameOrEvents);

						// Only the username is sent. The id comes from the copied license info.
						PartialLicenseInfoApiModel partialLicenseInfoApiModel = new PartialLicenseInfoApiModel();
						partialLicenseInfoApiModel.strUsername = state.licenseInfo.getStrUsername();

						Call<LicenseInfoApiModel> patchCall = licenseApi.updateUsername(state.licenseInfo.getIntIdSeq(), partialLicenseInfoApiModel);
						Response<LicenseInfoApiModel> licenseInfoApiModelResponse = patchCall.execute();

						if (licenseInfoApiModelResponse.isSuccessful()) {
							finish(0);
						} else {
							sendMessage(1, new ConfirmInfo(
									2, String.format(context.getString(R.string.failedToUpdateLicInfoBecause), licenseInfoApiModelResponse.message()),
									context.getString(R.string.ok),
									state));
							finish(failed);
						}
					}
					default -> {}
				}
			}
		} catch (Exception e) {
			// Any exception from any step, including I/O from execute, ends the sequence with
			// message 1 followed by a failure status.
			sendMessage(1, new ConfirmInfo(2,
					String.format(context.getString(R.string.genericTransactionError), ExceptionFormatter.format(e, new StringBuilder(), "\n")),
					context.getString(R.string.cancel), state));
			finish(failed);
		}
	}

	public void sendMessage(final int what, final Object obj) {
		// The message goes to the handler given at construction, so it is delivered on that
		// handler's thread, not on the sequencer's thread.
		handler.sendMessage(handler.obtainMessage(what, obj));
	}

	/**
	 * Stops the sequence, publishes the final state and quits the current looper.
	 *
	 * @param status {@code 0} on success, {@code 1} on failure.
	 */
	public void finish(final Integer status) {
		// This must run on the sequencer's looper thread. Quitting that looper returns
		// SequencerThread from Looper.loop, so its finally block dismisses the progress dialog.
		// Message 2 is sent before the quit.
		running = false;
		SequencerState state = (SequencerState) stateOrListener;
		state.status = status;
		sendMessage(2, new ValueHolder(state));
		Looper.myLooper().quit();
	}

}
