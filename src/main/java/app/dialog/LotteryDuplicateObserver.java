/*
 * Feeds data changes into the duplicate form through one callback whose mode decides how the value
 * is used. Mode 0 reacts to a non-empty list by requesting events with stats for the default pool.
 * It links that source to the view model's eventList through a new default-mode observer, which
 * passes each list on to eventList. Mode 1 fills spinner2 with event names and preselects the
 * fragment's current event. Mode 2 fills the form from the loaded lottery and prepares the
 * start-date picker. Modes 1 and 2 both end with executePendingBindings.
 */
package app.dialog;

import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.lifecycle.b0_2;
import androidx.lifecycle.f0;

import com.google.android.material.datepicker.t_2;
import app.databinding.AbstractFormBinding;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLottery;
import app.handlers.MainViewModel;
import com.tallenix.app.model.dao.TblEventEx;
import com.tallenix.app.ui.lottery.action.LotteryDuplicateFragment;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import livedata.LiveTicketData;
import picker.MaterialDatePickerBuilder;

public final class LotteryDuplicateObserver implements f0 {
    public final int mode;
    public final LotteryDuplicateFragment fragment;

    public LotteryDuplicateObserver(LotteryDuplicateFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void a(Object obj) {
        List list;
        switch (this.mode) {
            case 0:
                list = (List) obj;
                if (list.size() > 0) {
                    LotteryDuplicateFragment fragment = this.fragment;
                    LotteryDuplicateViewModel duplicateViewModel = fragment.duplicateViewModel;
                    String selectedEventUuid = fragment.lotteryViewModel.getDefaultPoolUuid();
                    // The same source object is kept in fragment.adapter as well as linked to
                    // eventList.
                    LiveTicketData tempLiveTicketData = (LiveTicketData) duplicateViewModel.repository.observeEventsWithStats(selectedEventUuid);
                    fragment.adapter = tempLiveTicketData;
                    duplicateViewModel.eventList.m(tempLiveTicketData, new LotteryDuplicateObserver(fragment, 3));
                }
                return;
            case 1:
                list = (List) obj;
                LotteryDuplicateFragment fragment3 = this.fragment;
                // A null value sets selected true on the binding instead of filling the spinner;
                // any list, even an empty one, sets it false.
                if (list != null) {
                    AbstractFormBinding binding = fragment3.binding;
                    binding.setSelected(false);
                    // lotteries keeps the same order as the adapter's names, so spinner2 positions
                    // index it directly on submit.
                    fragment3.lotteries = list;
                    ArrayList arrayList = new ArrayList();
                    for (TblEvent tblEvent : (List<TblEvent>) list) {
                        arrayList.add(tblEvent.getStrName());
                    }
                    ArrayAdapter arrayAdapter = new ArrayAdapter(fragment3.getHostActivity(), android.R.layout.simple_list_item_1, arrayList);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                    fragment3.binding.spinner2.setAdapter(arrayAdapter);
                    AdapterView spinner = fragment3.binding.spinner2;
                    MainViewModel mainViewModel = fragment3.lotteryViewModel;
                    String uuid = fragment3.eventUuid;
                    mainViewModel.getClass();
                    // Linear search for the fragment's eventUuid that falls back to index 0. Three
                    // events with the match at index 2 select position 2; no match selects the
                    // first.
                    int i = 0;
                    while (true) {
                        if (i >= list.size()) {
                            i = 0;
                            break;
                        }
                        if (uuid.equals(((TblEventEx) list.get(i)).getStrUuid())) {
                            break;
                        } else {
                            i++;
                        }
                    }
                    if (i == list.size()) {
                        i = 0;
                    }
                    spinner.setSelection(i);
                } else {
                    fragment3.binding.setSelected(true);
                }
                fragment3.binding.executePendingBindings();
                return;
            case 2:
                TblLottery tblLottery = (TblLottery) obj;
                LotteryDuplicateFragment fragment2 = this.fragment;
                if (tblLottery != null) {
                    Calendar calendar;
                    LotteryDuplicateViewModel viewModel = fragment2.duplicateViewModel;
                    b0_2 lotteryData = viewModel.lottery;
                    // The start date becomes the stored lottery date plus 7 days, so a lottery on
                    // day 10 suggests day 17. This reads the view model's lottery holder rather
                    // than the delivered value, and it is skipped while the holder, its d() value
                    // or that value's date is null.
                    if (!(lotteryData == null || lotteryData.d() == null)) {
                        if (((TblLottery) lotteryData.d()).getDtLotteryDateUtc() != null) {
                            calendar = Calendar.getInstance();
                            calendar.setTime(((TblLottery) lotteryData.d()).getDtLotteryDateUtc());
                            calendar.add(Calendar.DATE, 7);
                            viewModel.startDate.i(calendar.getTime());
                        }
                    }
                    Date lotteryDateUtc = tblLottery.getDtLotteryDateUtc();
                    Calendar calendar2 = Calendar.getInstance();
                    calendar2.setTime(lotteryDateUtc);
                    // Checks the box for the lottery's own weekday only. Other boxes are never
                    // cleared, so earlier checks remain.
                    switch (calendar2.get(Calendar.DAY_OF_WEEK)) {
                        case Calendar.SUNDAY:
                            fragment2.binding.checkBox4.setChecked(true);
                            break;
                        case Calendar.MONDAY:
                            fragment2.binding.checkBox2.setChecked(true);
                            break;
                        case Calendar.TUESDAY:
                            fragment2.binding.checkBox6.setChecked(true);
                            break;
                        case Calendar.WEDNESDAY:
                            fragment2.binding.checkBox7.setChecked(true);
                            break;
                        case Calendar.THURSDAY:
                            fragment2.binding.checkBox5.setChecked(true);
                            break;
                        case Calendar.FRIDAY:
                            fragment2.binding.checkBox1.setChecked(true);
                            break;
                        case Calendar.SATURDAY:
                            fragment2.binding.checkBox3.setChecked(true);
                            break;
                    }
                    // input2's tag becomes the lottery date, which the submit handler uses as the
                    // start date until a picker selection replaces it.
                    fragment2.binding.input2.setTag(tblLottery.getDtLotteryDateUtc());
                    Date pickerDate = tblLottery.getDtLotteryDateUtc();
                    MaterialDatePickerBuilder builder = MaterialDatePickerBuilder.newBuilder();
                    builder.theme = 2132017774;
                    builder.selection = pickerDate.getTime();
                    t_2 picker = builder.build();
                    // Clearing the collection first leaves the mode 0 DateSelectedListener, which
                    // writes the chosen date to input2, as its only entry.
                    AbstractCollection onPositiveButtonClickListeners = picker.t0;
                    fragment2.binding.imageButton2.setOnClickListener(new DatePickerClickListener(fragment2, picker, 0));
                    onPositiveButtonClickListeners.clear();
                    onPositiveButtonClickListeners.add(new DateSelectedListener(fragment2, 0));
                    fragment2.binding.setSelected(false);
                    fragment2.updateFormVisibility();
                } else {
                    fragment2.binding.setSelected(true);
                }
                fragment2.binding.executePendingBindings();
                return;
            default:
                list = (List) obj;
                // The default mode is used by the observer created in mode 0 and forwards each
                // list to eventList.
                this.fragment.duplicateViewModel.eventList.i(list);
                return;
        }
    }
}
