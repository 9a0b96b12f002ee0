/*
 * Runs one of six jobs chosen by an action code, with its inputs held in four untyped slots that
 * each case casts to its own types. Cases 0 and 1 save an edited list of draws or ticket configs
 * for a lottery, delete stored rows the edit dropped, renumber the rest and post an UPDATE
 * transaction. Case 2 copies lotteries over a list of dates or into a cloned event while posting
 * progress to a Handler, and case 3 copies one lottery with its configs and draws under new uuids.
 * The last two pass a UI event to a listener, and all work runs on whichever thread calls run.
 */
package app.receipt;

import android.os.Handler;

import androidx.lifecycle.b0_2;

import app.callbacks.DispatchTask;
import app.callbacks.DrawSupport;
import app.callbacks.LotteryRepository;
import app.callbacks.TicketPresenter;
import app.callbacks.TicketSalesDelegate;
import app.data.EventRepository;
import app.duplicate.DuplicateCheckRunnable;
import app.events.UiEvent;
import app.executor.ExecutorTask;
import app.license.LicenseRenameSequencer;
import app.listener.TransferListener;
import app.printer.PrinterSender;
import app.results.LatchedResultCallback;
import app.actions.SalesAction;
import app.click.PostedRunnable;
import app.sync.DeviceScanner;
import app.task2.ProgressTask;
import util.JsonMapper;
import com.tallenix.app.db.AppDatabase;
import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.TblTicketConfig;
import com.tallenix.app.model.CompleteLottery;
import com.tallenix.app.model.dao.LotteryDuplicateInfo;
import com.tallenix.app.model.dao.TblEventEx;
import com.tallenix.app.model.dao.TicketConfigAndSalesCount;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;

/**
 * Every action value other than 0 to 4 falls into the default branch and is treated as a
 * PrinterSender confirmation.
 */
public final class BackgroundTask implements Runnable {
    public final int action;

    /**
     * What owner, payload, key and extra hold depends on action; in case 0 they are the view
     * model, the edited draw list, the lottery uuid and the callback.
     */
    public final Object owner;
    public final Object payload;
    public final Object key;
    public final Object extra;

    /**
     * Builds a case 3 job: copy the lottery into the event with this uuid, under the name in the
     * builder, which is read with toString only when the job runs.
     */
    public BackgroundTask(LicenseRenameSequencer licenseRenameSequencer, TblLottery tblLottery, String eventUuid, StringBuilder name) {
        this.action = 3;
        this.owner = licenseRenameSequencer;
        this.payload = tblLottery;
        this.key = eventUuid;
        this.extra = name;
    }

    /**
     * Takes key before payload, the reverse of the field order, so callers must pass them in this
     * order.
     */
    public BackgroundTask(Object owner, Object key, Object payload, Object extra, int action) {
        this.action = action;
        this.owner = owner;
        this.key = key;
        this.payload = payload;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                LotteryEditionViewModel lotteryEditionViewModel = (LotteryEditionViewModel) this.owner;
                String lotteryUuid = (String) this.key;
                List draws = (List) this.payload;
                DispatchTask dispatchTask = (DispatchTask) this.extra;
                DrawSupport drawRepo = lotteryEditionViewModel.drawRepo;
                b0_2 lotteryLiveData = lotteryEditionViewModel.lotteryLiveData;
                // Nothing is saved and no callback runs when the lottery LiveData is missing or
                // has no value yet; that value is later cast to TblLottery for the transaction
                // name.
                if (!(lotteryLiveData == null || lotteryLiveData.d() == null)) {
                    try {
                        // Delete stored draws that are no longer in the edited list
                        ArrayList<TblDraw> storedDraws = drawRepo.getDrawsByLottery(lotteryUuid);
                        Iterator storedIterator = storedDraws.iterator();
                        while (storedIterator.hasNext()) {
                            TblDraw storedDraw = (TblDraw) storedIterator.next();
                            Iterator editedIterator = draws.iterator();
                            // A stored draw is deleted only when the inner scan of the edited list
                            // ends without a uuid match, so each stored draw costs up to one pass
                            // over the edited list.
                            while (true) {
                                if (!editedIterator.hasNext()) {
                                    drawRepo.deleteDrawByUuid(storedDraw.getStrUuid());
                                    break;
                                } else if (storedDraw.getStrUuid().equals(((TblDraw) editedIterator.next()).getStrUuid())) {
                                    break;
                                }
                            }
                        }
                        // Draw numbers follow list order from 1: an edited list A, C, B stores A
                        // as 1, C as 2 and B as 3, and every draw is tied to lotteryUuid.
                        int drawNo = 1;
                        Iterator drawIterator = draws.iterator();
                        while (drawIterator.hasNext()) {
                            TblDraw draw = (TblDraw) drawIterator.next();
                            draw.setStrUuidLottery(lotteryUuid);
                            draw.setIntDrawNo(drawNo);
                            drawNo++;
                            if (drawRepo.getDraw(draw.getStrUuid()) != null) {
                                drawRepo.updateDraw(draw);
                            } else {
                                drawRepo.insertDraw(draw);
                            }
                        }
                    } catch (Exception e) {
                        dispatchTask.onMessage(e.getMessage());
                        return;
                    }
                    // Posted only after every write succeeded; it records the edited list as JSON
                    // under the view model's searchName and the lottery's name, and refreshUi
                    // follows only on this path.
                    EventRepository.getInstance().postNewTransaction("UPDATE", "DRAWS_EDITION", "DRAWS", lotteryEditionViewModel.searchName, JsonMapper.getMapper().toJson(draws), ((TblLottery) lotteryLiveData.d()).getStrName());
                    draws.size();
                    dispatchTask.refreshUi();
                    return;
                }
                return;
            }
            case 1: {
                TicketConfigViewModel ticketConfigViewModel = (TicketConfigViewModel) this.owner;
                String lotteryUuid = (String) this.key;
                List configs = (List) this.payload;
                TicketSalesDelegate ticketSalesDelegate = (TicketSalesDelegate) this.extra;
                TicketPresenter ticketPresenter = ticketConfigViewModel.databaseHolder;
                b0_2 drawLiveData = ticketConfigViewModel.drawLiveData;
                // Same guard as case 0, but on the ticket view model's draw LiveData, whose value
                // is read as a TblLottery when the transaction is posted.
                if (!(drawLiveData == null || drawLiveData.d() == null)) {
                    ArrayList<TblTicketConfig> configsByLottery;
                    try {
                        // Delete stored configs that were removed and have no sales
                        ArrayList<TblTicketConfig> storedConfigs = ticketPresenter.getConfigsByLottery(lotteryUuid);
                        for (TblTicketConfig storedConfig : storedConfigs) {
                            Iterator editedIterator = configs.iterator();
                            while (true) {
                                if (!editedIterator.hasNext()) {
                                    // A config dropped from the edited list survives when
                                    // lotteryHolder still finds records for it, and then takes
                                    // part in the renumbering below.
                                    if (ticketConfigViewModel.lotteryHolder.findByTicketConfig(storedConfig.getStrUuid()).isEmpty()) {
                                        ticketPresenter.deleteConfigByUuid(storedConfig.getStrUuid());
                                    }
                                    break;
                                } else if (storedConfig.getStrUuid().equals(((TicketConfigAndSalesCount) editedIterator.next()).getStrUuid())) {
                                    break;
                                }
                            }
                        }
                        // Edited configs first get button numbers 1 to n in list order, and each
                        // is copied into a TblTicketConfig before it is updated or saved.
                        int buttonNo = 1;
                        Iterator configIterator = configs.iterator();
                        while (configIterator.hasNext()) {
                            TicketConfigAndSalesCount ticketConfigAndSalesCount = (TicketConfigAndSalesCount) configIterator.next();
                            ticketConfigAndSalesCount.setStrUuidLottery(lotteryUuid);
                            ticketConfigAndSalesCount.setIntButtonNo(buttonNo);
                            buttonNo++;
                            TblTicketConfig tblTicketConfig = new TblTicketConfig(ticketConfigAndSalesCount);
                            if (ticketPresenter.getConfigByUuid(ticketConfigAndSalesCount.getStrUuid()) != null) {
                                ticketPresenter.updateConfig(tblTicketConfig);
                            } else {
                                ticketPresenter.saveConfig(tblTicketConfig);
                            }
                        }
                        // Renumber the buttons of all stored configs
                        configsByLottery = ticketPresenter.getConfigsByLottery(lotteryUuid);
                        // Numbers every stored config again in query order, kept ones included:
                        // three edited configs plus one kept end as 1 to 4, so numbers set above
                        // may change.
                        int position = 1;
                        for (TblTicketConfig config : configsByLottery) {
                            config.setIntButtonNo(position);
                            ticketPresenter.updateConfig(config);
                            position++;
                        }
                    } catch (Exception e) {
                        ticketSalesDelegate.onMessage(e.getMessage());
                        return;
                    }
                    // Unlike case 0, the JSON is the stored list after renumbering, not the edited
                    // list.
                    EventRepository.getInstance().postNewTransaction("UPDATE", "TICKETS_EDITION", "TICKETS_CONFIG", ticketConfigViewModel.search, JsonMapper.getMapper().toJson(configsByLottery), ((TblLottery) drawLiveData.d()).getStrName());
                    configs.size();
                    ticketSalesDelegate.onNext();
                    return;
                }
                return;
            }
            case 2: {
                LicenseRenameSequencer licenseRenameSequencer = (LicenseRenameSequencer) this.owner;
                LotteryDuplicateInfo lotteryDuplicateInfo = (LotteryDuplicateInfo) this.key;
                AppDatabase appDatabase = (AppDatabase) this.payload;
                ArrayList dates = (ArrayList) this.extra;
                LotteryRepository lotteryRepository = (LotteryRepository) licenseRenameSequencer.domainUuidOrLotteries;
                Handler handler = licenseRenameSequencer.handler;
                try {
                    // A null database throws here and is handled by the catch below like any other
                    // failure.
                    if (appDatabase != null) {
                        TblEventEx tblEventExToClone = lotteryDuplicateInfo.getTblEventExToClone();
                        // With no event to clone, each lottery is copied once per date in the
                        // extra list; otherwise the event is copied first, the dates become one
                        // current date and the lotteries become the event's own, each shifted by
                        // the offset.
                        boolean fromDateList = tblEventExToClone == null;
                        if (tblEventExToClone != null) {
                            lotteryDuplicateInfo.setStrUuidEvent(licenseRenameSequencer.copyEvent(tblEventExToClone, lotteryDuplicateInfo.getLngOffsetTimeMs()));
                            dates.clear();
                            dates.add(new Date());
                            lotteryDuplicateInfo.setaLstStrUuidLottery(new ArrayList(lotteryRepository.getUuidsByEvent(tblEventExToClone.getStrUuid())));
                        }
                        // Expected copy count, fixed before missing lotteries are skipped: 3 dates
                        // and 4 lotteries give 12, and if one lottery is not found progress ends
                        // at 9.
                        licenseRenameSequencer.step = dates.size() * lotteryDuplicateInfo.getaLstStrUuidLottery().size();
                        DeviceScanner deviceScanner = (DeviceScanner) EventRepository.getInstance().transactionSink;
                        ((Handler) deviceScanner.address).post(new PostedRunnable(2, 3, deviceScanner));
                        int progress = 0;
                        for (String lotteryUuid : lotteryDuplicateInfo.getaLstStrUuidLottery()) {
                            TblLottery lottery = lotteryRepository.findLottery(lotteryUuid);
                            // A lottery that cannot be found is skipped without advancing
                            // progress.
                            if (lottery == null) {
                                continue;
                            } else {
                                lottery.setDtCreationDateUtc(new Date());
                                // The same lottery object is reused for every date, so in the
                                // date-list mode each merge starts from the date set by the
                                // previous copy.
                                Iterator dateIterator = dates.iterator();
                                while (dateIterator.hasNext()) {
                                    Date date = (Date) dateIterator.next();
                                    progress++;
                                    handler.post(new ProgressTask(progress, 2, licenseRenameSequencer));
                                    if (fromDateList) {
                                        lottery.setDtLotteryDateUtc(JsonMapper.mergeDate(lottery.getDtLotteryDateUtc(), date));
                                        fromDateList = true;
                                    } else {
                                        // Clone mode shifts the lottery date by the offset in
                                        // milliseconds; an offset of 86400000 moves it one day
                                        // later.
                                        lottery.setDtLotteryDateUtc(new Date(lottery.getDtLotteryDateUtc().getTime() + lotteryDuplicateInfo.getLngOffsetTimeMs()));
                                        fromDateList = false;
                                    }
                                    // Progress is posted before this copy, and the copy goes into
                                    // the event uuid held by the info object, which in clone mode
                                    // is the one copyEvent returned.
                                    licenseRenameSequencer.copyLottery(lottery, lotteryDuplicateInfo.getStrUuidEvent(), fromDateList, appDatabase);
                                }
                            }
                        }
                        return;
                    }
                    throw new Exception("Invalid arguments");
                } catch (Exception e) {
                    licenseRenameSequencer.running = true;
                    handler.post(new app.task2.DispatchTask(licenseRenameSequencer, 3, e));
                } finally {
                    EventRepository.getInstance().refresh();
                    handler.post(new DuplicateCheckRunnable(licenseRenameSequencer, 1));
                }
                return;
            }
            case 3: {
                LicenseRenameSequencer licenseRenameSequencer = (LicenseRenameSequencer) this.owner;
                TblLottery sourceLottery = (TblLottery) this.payload;
                String eventUuid = (String) this.key;
                StringBuilder name = (StringBuilder) this.extra;
                DrawSupport drawSupport = (DrawSupport) licenseRenameSequencer.licenseApi;
                // The new lottery starts as a copy of the source, then gets internal state reset,
                // a random uuid, the target event, the new name and status 0 before it is
                // inserted.
                TblLottery newLottery = new TblLottery(sourceLottery);
                newLottery.initInternalVars();
                newLottery.setStrUuid(UUID.randomUUID().toString());
                newLottery.setStrUuidEvent(eventUuid);
                newLottery.setStrName(name.toString());
                newLottery.setIntStatus(0);
                ((LotteryRepository) licenseRenameSequencer.domainUuidOrLotteries).insertLottery(newLottery);
                TicketPresenter ticketPresenter = (TicketPresenter) licenseRenameSequencer.authApi;
                // Configs are read from the source and changed in place: each gets a random uuid
                // and the new lottery uuid before saveConfig; draws below follow the same pattern,
                // with initPhase2Vars added.
                ArrayList<TblTicketConfig> configsByLottery = ticketPresenter.getConfigsByLottery(sourceLottery.getStrUuid());
                for (TblTicketConfig config : configsByLottery) {
                    config.setStrUuid(UUID.randomUUID().toString());
                    config.setStrUuidLottery(newLottery.getStrUuid());
                    ticketPresenter.saveConfig(config);
                }
                ArrayList<TblDraw> drawsByLottery = drawSupport.getDrawsByLottery(sourceLottery.getStrUuid());
                for (TblDraw draw : drawsByLottery) {
                    draw.setStrUuid(UUID.randomUUID().toString());
                    draw.setStrUuidLottery(newLottery.getStrUuid());
                    draw.initPhase2Vars();
                    drawSupport.insertDraw(draw);
                }
                // Because the lists were changed in place, the JSON carries the new uuids of the
                // copied configs and draws.
                EventRepository.getInstance().postNewTransaction("INSERT", "", "COMPLETE_LOTTERY", "", JsonMapper.getMapper().toJson(new CompleteLottery(newLottery, configsByLottery, drawsByLottery)), newLottery.getStrName());
                return;
            }
            case 4: {
                // Hands the event to the executor task's listener with a callback wrapping the
                // action array and latch; the default branch does the same for a PrinterSender's
                // listener and passes 1 instead of 0.
                ExecutorTask executorTask = (ExecutorTask) this.owner;
                ((TransferListener) executorTask.listener).onConfirm((UiEvent) this.key, new LatchedResultCallback((SalesAction[]) this.payload, (CountDownLatch) this.extra, 0));
                return;
            }
            default: {
                PrinterSender printerSender = (PrinterSender) this.owner;
                printerSender.listener.onConfirm((UiEvent) this.key, new LatchedResultCallback((SalesAction[]) this.payload, (CountDownLatch) this.extra, 1));
                return;
            }
        }
    }
}
