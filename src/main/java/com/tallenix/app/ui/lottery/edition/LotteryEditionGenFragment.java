/*
 * Edits the general settings of one lottery, new or existing. onViewCreated builds a
 * fragment-scoped LotteryViewModel from the uuid argument, takes the activity-wide MainViewModel
 * that holds license and client data, and binds the form to both. updateClosureViews keeps the
 * closure radios and their input layouts in step, and getSelectedClosureType turns the checked
 * radio back into a type code. submitLottery checks license limits and archive state, runs
 * validateInputs, and builds a LotteryParam from the form plus fees and print settings carried
 * over from the stored lottery or from fresh defaults. It then either hands the result to
 * checkLicense or calls saveLottery, which writes the lottery on a single background thread.
 */
package com.tallenix.app.ui.lottery.edition;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.b0_2;

import app.handlers.MainViewModel;
import app.handlers.MessageDispatchHandler;

import app.ui.adapter.FragmentMenuHandler;
import app.ui.adapter.ViewModelFactory;

import com.google.android.material.datepicker.MaterialDatePicker;
import com.google.android.material.datepicker.t_2;
import com.google.android.material.timepicker.MaterialTimePicker;
import com.google.android.material.timepicker.TimeFormat;
import com.tallenix.app.R;
import com.tallenix.app.db.entity.TblClient;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.db.entity.param.LotteryParam;
import com.tallenix.app.db.entity.param.LotteryPrmClosing;
import com.tallenix.app.db.entity.param.LotteryPrmFees;
import com.tallenix.app.db.entity.param.LotteryPrmNumbering;
import com.tallenix.app.db.entity.param.LotteryPrmPrint;
import com.tallenix.app.db.entity.param.LotteryPrmSales;
import com.tallenix.app.ui.MainActivity;

import app.data.CallbackDispatcher;
import app.data.ObjectHolder;
import app.data.ReceiptPrinter;

import app.callbacks.LotteryRepository;

import app.databinding.LotteryEditBinding;
import app.databinding.LotteryFormBindingBase;

import app.license.CallbackRunner;

import app.receipt.LotteryViewModel;
import app.receipt.ReceiptHelper;
import app.receipt.TimePickerListener;

import app.sync.DbTask;

import event.DateSelectionListener;
import event.DialogOpenListener;

import app.observers.FragmentObserver;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import util.JsonMapper;

import app.util.BindingAdapters;

import fragments.BaseFragment;

import inflation.BindingInflater;

public class LotteryEditionGenFragment extends BaseFragment {
    /**
     * Scoped to this fragment and built in onViewCreated from uuidLottery. Its lottery holder and
     * getIsNew decide which values saveLottery copies and whether it inserts or updates.
     */
    public LotteryViewModel lotteryViewModel;
    /**
     * Taken from the activity, so its license, client and loading state are shared beyond this
     * fragment. It stays null until onViewCreated runs.
     */
    public MainViewModel licenseViewModel;
    /**
     * Null from onDestroyView on, so every method that touches the form must run while the view
     * exists.
     */
    public LotteryFormBindingBase binding;
    /**
     * Both come from the fragment arguments. uuidEvent becomes the event uuid of the saved
     * lottery, and uuidLottery is passed to the view model factory and shown in the title.
     */
    public String uuidLottery = "", uuidEvent = "";
    /**
     * loading is only written through setLoading, which mirrors it into licenseViewModel.
     */
    public Boolean loading = false, pendingFlag = false;

    /**
     * Runs its messages on the main thread. onDestroyView drops whatever is still queued, so
     * nothing reaches the form after binding is cleared.
     */
    public final MessageDispatchHandler handler = new MessageDispatchHandler(this, Looper.getMainLooper(), 11);

    /**
     * Shows the field of the selected closure type and unchecks the other closure types.
     * With no view, the closure type stored in the lottery is used.
     */
    public static void updateClosureViews(LotteryEditionGenFragment fragment, View view) {
        // checkedId holds the id of the radio that should stay selected; every other closure radio
        // is unchecked and its layout hidden. Example: a stored closure type of 3 picks
        // radioClosureTime, so only layoutDurationMin becomes visible.
        int checkedId;
        if (view == null) {
            TblLottery lottery = (TblLottery) fragment.lotteryViewModel.lottery.d();
            if (lottery != null) {
                switch (lottery.getParam().getClosing().getIntClosureType()) {
                    case 0:
                        checkedId = fragment.binding.radioClosureUnlimited.getId();
                        break;
                    case 1:
                        checkedId = fragment.binding.radioClosureSales.getId();
                        break;
                    case 2:
                        checkedId = fragment.binding.radioClosureDuration.getId();
                        break;
                    case 3:
                        checkedId = fragment.binding.radioClosureTime.getId();
                        break;
                    case 4:
                        checkedId = fragment.binding.radioClosureNbTickets.getId();
                        break;
                    default:
                        // An unknown stored type matches no radio id, so all five radios are
                        // unchecked and all four option layouts are hidden.
                        checkedId = -1;
                        break;
                }
            } else {
                // With no lottery yet, the form falls back to the unlimited closure, which has no
                // input layout.
                checkedId = fragment.binding.radioClosureUnlimited.getId();
            }
        } else {
            // A click passes the tapped radio, so the user's choice wins over the stored type.
            checkedId = view.getId();
        }

        // This method only ever unchecks radios; it never checks the chosen one.
        if (fragment.binding.radioClosureUnlimited.getId() != checkedId) {
            fragment.binding.radioClosureUnlimited.setChecked(false);
        }
        // INVISIBLE rather than GONE keeps the space of the hidden layouts, so the form does not
        // shift when the choice changes.
        if (fragment.binding.radioClosureSales.getId() == checkedId) {
            fragment.binding.layoutClosureSales.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.radioClosureSales.setChecked(false);
            fragment.binding.layoutClosureSales.setVisibility(View.INVISIBLE);
        }
        if (fragment.binding.radioClosureDuration.getId() == checkedId) {
            fragment.binding.layoutTimeClosure.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.radioClosureDuration.setChecked(false);
            fragment.binding.layoutTimeClosure.setVisibility(View.INVISIBLE);
        }
        if (fragment.binding.radioClosureTime.getId() == checkedId) {
            fragment.binding.layoutDurationMin.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.radioClosureTime.setChecked(false);
            fragment.binding.layoutDurationMin.setVisibility(View.INVISIBLE);
        }
        if (fragment.binding.radioClosureNbTickets.getId() == checkedId) {
            fragment.binding.layoutNbTicketSold.setVisibility(View.VISIBLE);
        } else {
            fragment.binding.radioClosureNbTickets.setChecked(false);
            fragment.binding.layoutNbTicketSold.setVisibility(View.INVISIBLE);
        }

        //Automatic closures are not available in the trial, basic and standard editions
        TblLicenseInfo license = (TblLicenseInfo) fragment.licenseViewModel.licenseLive.d();
        // The radios are only disabled here and never enabled again. A null license leaves them as
        // they are.
        if (license != null && (license.isTrialEdition() || license.isBasicEdition() || license.isStandardEdition())) {
            fragment.binding.radioClosureTime.setEnabled(false);
            fragment.binding.radioClosureDuration.setEnabled(false);
            fragment.binding.radioClosureNbTickets.setEnabled(false);
            fragment.binding.radioClosureSales.setEnabled(false);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        // Every later method reads this binding, so it must be created before onViewCreated runs.
        binding = (LotteryFormBindingBase) BindingInflater.inflate(R.layout.lottery_form, layoutInflater, viewGroup);

        ((MainActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(2131230923);
        return binding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        // Clearing binding and then dropping queued handler messages keeps late messages from
        // reaching a destroyed form.
        binding = null;
        handler.removeCallbacksAndMessages(null);
        // This also resets the activity-wide flag in licenseViewModel, so this screen does not
        // leave the shared loading state on when its view goes away.
        setLoading(false);

        super.onDestroyView();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        // Both uuids come from the arguments, which must be present here, or getArguments returns
        // null and the call throws.
        uuidLottery = getArguments().getString("strUuidLottery");
        uuidEvent = getArguments().getString("strUuidEvent");
        getArguments().getInt("CallerId");

        // The menu provider is tied to the view lifecycle, so it is removed when the view is
        // destroyed.
        requireHostActivity().addMenuProvider(new FragmentMenuHandler(3, this), getViewLifecycleOwner());
        // The factory receives the application and uuidLottery. Because the provider is scoped to
        // this fragment, a configuration change reuses the same view model.
        lotteryViewModel = new ViewModelProvider(this,
                new ViewModelFactory(requireActivity().getApplication(), uuidLottery, 4))
            .get(LotteryViewModel.class);

        //spSalesRetention
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(binding.getRoot().getContext(),
                R.array.days_to_keep, android.R.layout.simple_spinner_item);
        // saveLottery maps the selected position of this spinner to a number of days, so the order
        // of the days_to_keep entries must match that switch.
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.spinnerSalesType.setAdapter(adapter);

        // Activity-scoped, so the same MainViewModel instance is shared with the activity and any
        // other fragment that asks for it.
        licenseViewModel = new ViewModelProvider(requireActivity()).get(MainViewModel.class);

        // Needed so the layout's LiveData expressions update while the view is alive.
        binding.setLifecycleOwner(getViewLifecycleOwner());

        //Bind the lottery view model to the layout
        LotteryEditBinding bindingImpl = (LotteryEditBinding) binding;
        // The view model is assigned to the binding field directly. The dirty flag bit, the
        // property change notice and requestRebind then make the layout re-evaluate the
        // expressions that read it.
        bindingImpl.mViewModel = lotteryViewModel;
        synchronized (bindingImpl) {
            // The flags are changed under the binding's own lock, so a rebind running at the same
            // time sees a consistent set.
            bindingImpl.mDirtyFlags |= 4L;
        }
        bindingImpl.notifyPropertyChanged(30);
        bindingImpl.requestRebind();

        // Edit mode is turned on for both new and existing lotteries.
        binding.setEditMode(true);

        // Only the first 8 characters of the uuid are shown. For a uuid starting with 1a2b3c4d,
        // the title becomes the id label, a space and 1a2b3c4d. A shorter or null uuid leaves the
        // title as the layout set it.
        if(uuidLottery != null && uuidLottery.length() >= 8) {
            String LotteryId = getString(R.string.id);
            binding.textTitle.setText(LotteryId + " " + uuidLottery.substring(0, 8));
        }

        // Stores the lottery uuid in a static ReceiptHelper instance, which outlives this
        // fragment.
        ReceiptHelper.firstInstance.secondary = uuidLottery;

        lotteryViewModel.lottery.e(getViewLifecycleOwner(), new FragmentObserver(2, this));
    }

    /**
     * submitLottery stores this code as the closure type, and updateClosureViews maps the same
     * five codes back to radios.
     */
    public final int getSelectedClosureType() {
        // The binding checks radioClosureDuration for type 2 (the time of day) and radioClosureTime
        // for type 3 (the delay in minutes), as LotteryEditBinding and the page's populate do.
        // The first checked radio wins. When none is checked the result is 0, the same as "none".
        if (binding.radioClosureUnlimited.isChecked()) {
            return 0;  //Aucun
        } else if (binding.radioClosureSales.isChecked()) {
            return 1;  //MontantVendu
        } else if (binding.radioClosureDuration.isChecked()) {
            return 2;  //Heure
        } else if (binding.radioClosureTime.isChecked()) {
            return 3;  //DelaiRpid
        } else if (binding.radioClosureNbTickets.isChecked()) {
            return 4;  //NbBillets
        }

        return 0;  //Aucun
    }

    /// <summary>
    /// Validates all input fields in the user interface.
    /// </summary>
    /// <returns>Returns False on invalid field, else True if no error is triggered.</returns>
    public final Boolean validateInputs() {
        // Every error state is cleared first, so only the field that fails this pass is marked.
        try {
            binding.layoutLotteryName.setErrorEnabled(false);
            binding.layoutLotteryLocation.setErrorEnabled(false);
            binding.layoutLotteryDescription.setErrorEnabled(false);
            binding.layoutLotteryComment.setErrorEnabled(false);
            binding.layoutLotteryDate.setErrorEnabled(false);
            binding.layoutNumberStart.setErrorEnabled(false);
            binding.layoutTicketNumberEnd.setErrorEnabled(false);
            binding.layoutNumberFormat.setErrorEnabled(false);
            binding.layoutClosureSales.setErrorEnabled(false);
            binding.layoutTimeClosure.setErrorEnabled(false);
            binding.layoutDurationMin.setErrorEnabled(false);
            binding.layoutNbTicketSold.setErrorEnabled(false);

            //Validate name
            if(binding.editLotteryName.getText().toString().trim().isEmpty()) {
                binding.layoutLotteryName.setErrorEnabled(true);
                binding.layoutLotteryName.setError(getString(R.string.invalid_input));
                binding.editLotteryName.requestFocus();
                return false;
            }

            //Validate start number
            String strStartNumber = binding.editNumberStart.getText().toString();
            if(strStartNumber.trim().isEmpty())
            {
                Toast.makeText(getActivity().getApplicationContext(),
                        R.string.invalid_input_all_fields, Toast.LENGTH_LONG).show();
                binding.layoutNumberStart.setErrorEnabled(true);
                // A single space turns on the error state with no text under the field; the toast
                // carries the message.
                binding.layoutNumberStart.setError(" ");
                binding.editNumberStart.requestFocus();
                return false;
            }
            // A non-numeric or out-of-range value throws NumberFormatException here. The catch
            // turns it into a toast of its message and a false result.
            int startNumber = Integer.parseInt(strStartNumber);

            //Validate end number
            String strEndNumber = binding.editTicketNumberEnd.getText().toString();
            if(strEndNumber.trim().isEmpty())
            {
                Toast.makeText(getActivity().getApplicationContext(),
                        R.string.invalid_input_all_fields, Toast.LENGTH_LONG).show();
                binding.layoutTicketNumberEnd.setErrorEnabled(true);
                binding.layoutTicketNumberEnd.setError(" ");
                binding.editTicketNumberEnd.requestFocus();
                return false;
            }
            int endNumber = Integer.parseInt(strEndNumber);
            // Equal numbers are rejected too. Start 100 with end 100 fails, while start 1 with end
            // 100 passes.
            if(endNumber <= startNumber)
            {
                Toast.makeText(getActivity().getApplicationContext(),
                        R.string.msgLotteryError_start_number_greater, Toast.LENGTH_LONG).show();
                binding.layoutNumberStart.setErrorEnabled(true);
                binding.layoutNumberStart.setError(" ");
                binding.layoutTicketNumberEnd.setErrorEnabled(true);
                binding.layoutTicketNumberEnd.setError(" ");
                binding.editNumberStart.requestFocus();
                return false;
            }

            //Validate MaxSales
            if(binding.radioClosureSales.isChecked()) {
                String strMaxSales = binding.editClosureSales.getText().toString();
                if (strMaxSales.trim().isEmpty()) {
                    binding.layoutClosureSales.setErrorEnabled(true);
                    binding.layoutClosureSales.setError(getString(2132017214));
                    binding.editClosureSales.requestFocus();
                    return false;
                }
                double dblMaxSales = Double.parseDouble(strMaxSales);
                // Zero is rejected after parsing, so "0", "0.0" and "00" all fail.
                if (dblMaxSales == 0) {
                    binding.layoutClosureSales.setErrorEnabled(true);
                    binding.layoutClosureSales.setError(getString(2132017214));
                    binding.editClosureSales.requestFocus();
                    return false;
                }
            }

            //Validate Time
            if(binding.radioClosureDuration.isChecked()) {
                String strClosureTime = binding.editTimeClosure.getText().toString();
                if (strClosureTime.length() != 5) //not 5 mean it's not HH:MM ie: 05:59
                {
                    binding.layoutTimeClosure.setErrorEnabled(true);
                    binding.layoutTimeClosure.setError(getString(R.string.module_lottery_detail_invalid_redeem_time));
                    binding.editTimeClosure.requestFocus();
                    return false;
                }

                //->Validate format
                int NbOfColon = 0;
                for (int i = 0; i < strClosureTime.length(); i++) {
                    if (strClosureTime.charAt(i) == ':') {
                        NbOfColon++;
                    }
                }

                if (!(NbOfColon == 1) || !strClosureTime.substring(2, 3).equals(":"))
                {
                    binding.layoutTimeClosure.setErrorEnabled(true);
                    binding.layoutTimeClosure.setError(getString(R.string.module_lottery_detail_invalid_redeem_time));
                    binding.editTimeClosure.requestFocus();
                    return false;
                }

                //->Validate hour
                if (Integer.parseInt(strClosureTime.substring(0, 2)) > 23)
                {
                    binding.layoutTimeClosure.setErrorEnabled(true);
                    binding.layoutTimeClosure.setError(getString(R.string.module_lottery_detail_invalid_redeem_time));
                    binding.editTimeClosure.requestFocus();
                    return false;
                }

                //->Validate minute
                if (Integer.parseInt(strClosureTime.substring(3, 5)) > 59)
                {
                    binding.layoutTimeClosure.setErrorEnabled(true);
                    binding.layoutTimeClosure.setError(getString(R.string.module_lottery_detail_invalid_redeem_time));
                    binding.editTimeClosure.requestFocus();
                    return false;
                }
            }

            //Validate DelayInMin
            if(binding.radioClosureTime.isChecked()) {
                String strClosureDelayInMin = binding.editDurationMin.getText().toString();
                if (strClosureDelayInMin.trim().isEmpty()) {
                    binding.layoutDurationMin.setErrorEnabled(true);
                    binding.layoutDurationMin.setError(getString(R.string.add_period));
                    binding.editDurationMin.requestFocus();
                    return false;
                }
                int intClosureDelayInMin = Integer.parseInt(strClosureDelayInMin);
                // A delay of 0 minutes is refused; "000" also parses to 0 and fails.
                if (intClosureDelayInMin == 0) {
                    binding.layoutDurationMin.setErrorEnabled(true);
                    binding.layoutDurationMin.setError(getString(R.string.add_period));
                    binding.editDurationMin.requestFocus();
                    return false;
                }
            }

            //Validate Ticket NbOfSale
            if(binding.radioClosureNbTickets.isChecked()) {
                String strClosureTicketNbOfSale = binding.editNbTicketSold.getText().toString();
                if (strClosureTicketNbOfSale.trim().isEmpty()) {
                    binding.layoutNbTicketSold.setErrorEnabled(true);
                    binding.layoutNbTicketSold.setError(getString(R.string.invalid_numbers_sold));
                    binding.editNbTicketSold.requestFocus();
                    return false;
                }
                int intClosureTicketNbOfSale = Integer.parseInt(strClosureTicketNbOfSale);
                if (intClosureTicketNbOfSale == 0) {
                    binding.layoutNbTicketSold.setErrorEnabled(true);
                    binding.layoutNbTicketSold.setError(getString(R.string.invalid_numbers_sold));
                    binding.editNbTicketSold.requestFocus();
                    return false;
                }
            }
        }
        catch (Exception e)
        {
            // Any exception, including a number parse failure, counts as invalid input, and its
            // message is shown.
            Toast.makeText(getActivity().getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
            return false;
        }

        return true;
    }

    public final void submitLottery() {
        // The keyboard is hidden before any dialog or toast appears.
        JsonMapper.hideKeyboard(getContext(), getView());

        //Check if user can add a lottery
        if(licenseViewModel.licenseLive.d() != null
                && !((TblLicenseInfo) licenseViewModel.licenseLive.d()).isTrialEdition()
                && lotteryViewModel.getIsNew()
                && (licenseViewModel.canAddLottery.d() == null || !(Boolean) licenseViewModel.canAddLottery.d())) {
            JsonMapper.showMessageDialog(getString(R.string.msgAddInventoryError_maximumLotteryAllowedReached),
                    getString(R.string.msgAddInventoryError_upgradeToGetMoreLotteries), 1, getContext(), getActivity(), null);
            return;
        }

        // An existing lottery that is archived cannot be saved from here. The cast relies on the
        // stored lottery being present whenever getIsNew is false.
        if (!lotteryViewModel.getIsNew() && ((TblLottery) lotteryViewModel.lottery.d()).isLotteryArchived()) { //Check if lottery is archived
            JsonMapper.showMessageDialog(getString(R.string.msgArchiveLottery_validateUnarchive_title),
                    getString(R.string.msgBackendError_cantUnarchive_value1), 1, getContext(), getActivity(), null);
            return;
        }

        //validate fields
        Boolean validationResult = validateInputs();
        if(!validationResult)
            return;

        Context context = getContext();
        // This fresh TblLottery supplies defaults. For a new lottery its fees and print settings
        // are used, and for any lottery its closing values fill the closure fields whose radio is
        // not checked.
        TblLottery lottery = new TblLottery(context);

        try {
            int origConsumedTimeMs = 0;

            int closureType = getSelectedClosureType();
            // A new lottery starts with no consumed time.
            int consumedTimeMs = lotteryViewModel.getIsNew() ? 0
                    : ((TblLottery) lotteryViewModel.lottery.d()).getIntConsumedTimeMs();

            //Reset the consumed time when an existing lottery switches to the closure by delay
            if(lotteryViewModel.getIsNew() || closureType != 3
                    || ((TblLottery) lotteryViewModel.lottery.d()).getParam().getClosing().getIntClosureType() == 3)
            {
                origConsumedTimeMs = consumedTimeMs;
            }

            //Numbering
            int startNumber = Integer.parseInt(binding.editNumberStart.getText().toString());
            int endNumber = Integer.parseInt(binding.editTicketNumberEnd.getText().toString());
            String strNumberingMask = binding.editNumberFormat.getText().toString();
            // Numbering is random only when that radio is checked.
            boolean hasRandomNumbering = binding.radioNumberRandom.isChecked();
            LotteryPrmNumbering numbering =
                    new LotteryPrmNumbering(startNumber, endNumber, strNumberingMask, hasRandomNumbering);

            //Sales
            boolean sellerAskForCustomerName = binding.checkBoxAskName.isChecked();
            boolean sellerAskForCustomerPhoneNumber = binding.checkBoxAskPhone.isChecked();
            LotteryPrmSales sales = new LotteryPrmSales(sellerAskForCustomerName, sellerAskForCustomerPhoneNumber);

            //Number of tickets sold
            int nbSold;
            if (binding.radioClosureNbTickets.isChecked()) {
                nbSold = Integer.parseInt(binding.editNbTicketSold.getText().toString());
            } else {
                nbSold = lottery.getParam().getClosing().getIntNbTicketSoldClosure();
            }

            //AtTime
            Date timeClosure = null;
            if (binding.radioClosureDuration.isChecked()) {
                // The date part is fixed, so only the time of day matters. "05:59" becomes
                // "2000-01-01 05:59:00", parsed in the device's default time zone.
                String timeStr = "2000-01-01" + " " + binding.editTimeClosure.getText().toString() + ":00";
                try {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    timeClosure = format.parse(timeStr);
                } catch (ParseException e) {
                    //an unreadable time leaves the closure time empty
                }
            } else {
                timeClosure = lottery.getParam().getClosing().getDtTimeClosure();
            }

            //DelayInMin
            int delayInMin = 0;
            if (binding.radioClosureTime.isChecked()) {
                delayInMin = Integer.parseInt(binding.editDurationMin.getText().toString());
            } else {
                delayInMin = lottery.getParam().getClosing().getIntDurationMinClosure();
            }
            //MaxSales
            double maxSales = 0d;
            if (binding.radioClosureSales.isChecked()) {
                maxSales = Double.parseDouble(binding.editClosureSales.getText().toString());
            } else {
                maxSales = lottery.getParam().getClosing().getDblSalesClosure();
            }
            // closureType is stored together with all four values, so the values of the closures
            // not chosen are kept as well.
            LotteryPrmClosing closing = new LotteryPrmClosing(closureType, nbSold, timeClosure, delayInMin, maxSales);

            //Fees
            Double initialFees;
            Integer iniFeesType;
            Integer iniFeesRoundType;
            Integer amounFeesRoundType;
            // Fees are not edited on this screen. A new lottery takes them from the fresh defaults
            // and an existing one copies them from the stored lottery, so saving keeps them.
            if (lotteryViewModel.getIsNew()) {
                initialFees = lottery.getParam().getFees().getDblInitialFees();
                iniFeesType = lottery.getParam().getFees().getIntInitialFeesType();
                iniFeesRoundType = lottery.getParam().getFees().getIntInitialFeesRoundedType();
                amounFeesRoundType = lottery.getParam().getFees().getIntAmountToWinRoundedType();
            }
            else {
                TblLottery current = (TblLottery) lotteryViewModel.lottery.d();
                initialFees = current.getParam().getFees().getDblInitialFees();
                iniFeesType = current.getParam().getFees().getIntInitialFeesType();
                iniFeesRoundType = current.getParam().getFees().getIntInitialFeesRoundedType();
                amounFeesRoundType = current.getParam().getFees().getIntAmountToWinRoundedType();
            }

            LotteryPrmFees fees = new LotteryPrmFees(initialFees, iniFeesType, iniFeesRoundType, amounFeesRoundType);

            //Print
            Boolean printClientTicket;
            Integer printCharacterByLine;
            String printTitle, printInfoLeft, printFooter;

            Boolean hasPrintBarrelTicketEnabled;
            Boolean barrelTicketPrintBackup;
            Boolean barrelTicketAskForUsername;
            Boolean barrelTicketAskForUserPhone;
            Integer barrelPrintMinTicketNbrNeeded;
            String barrelInfo;
            Boolean hasPrintSymbol;

            // Print settings follow the same rule as fees and pass through unchanged.
            if (lotteryViewModel.getIsNew()) {
                printClientTicket = lottery.getParam().getPrint().getBolPrintClientTicket();
                printCharacterByLine = lottery.getParam().getPrint().getIntNbrByRowClientTicket();
                printTitle = lottery.getParam().getPrint().getStrClientTicketHeader();
                printInfoLeft = lottery.getParam().getPrint().getStrClientTicketInfo();
                printFooter = lottery.getParam().getPrint().getStrClientTicketFooter();

                hasPrintBarrelTicketEnabled = lottery.getParam().getPrint().getBolBarrelTicketEnabled();
                barrelTicketPrintBackup = lottery.getParam().getPrint().getBolPrintBarrelTicket();
                barrelTicketAskForUsername = lottery.getParam().getPrint().getBolAddClientNameBarrelTicket();
                barrelTicketAskForUserPhone = lottery.getParam().getPrint().getBolAddClientPhoneBarrelTicket();
                barrelPrintMinTicketNbrNeeded = lottery.getParam().getPrint().getIntBeforePrintBarrelTicket();
                barrelInfo = lottery.getParam().getPrint().getStrBarrelTicketInfo();
                hasPrintSymbol = lottery.getParam().getPrint().getBolPrintSymbol();
            }
            else {
                TblLottery current = (TblLottery) lotteryViewModel.lottery.d();
                printClientTicket = current.getParam().getPrint().getBolPrintClientTicket();
                printCharacterByLine = current.getParam().getPrint().getIntNbrByRowClientTicket();
                printTitle = current.getParam().getPrint().getStrClientTicketHeader();
                printInfoLeft = current.getParam().getPrint().getStrClientTicketInfo();
                printFooter = current.getParam().getPrint().getStrClientTicketFooter();

                hasPrintBarrelTicketEnabled = current.getParam().getPrint().getBolBarrelTicketEnabled();
                barrelTicketPrintBackup = current.getParam().getPrint().getBolPrintBarrelTicket();
                barrelTicketAskForUsername = current.getParam().getPrint().getBolAddClientNameBarrelTicket();
                barrelTicketAskForUserPhone = current.getParam().getPrint().getBolAddClientPhoneBarrelTicket();
                barrelPrintMinTicketNbrNeeded = current.getParam().getPrint().getIntBeforePrintBarrelTicket();
                barrelInfo = current.getParam().getPrint().getStrBarrelTicketInfo();
                hasPrintSymbol = current.getParam().getPrint().getBolPrintSymbol();
            }

            LotteryPrmPrint print = new LotteryPrmPrint(printClientTicket, printCharacterByLine,
                    printTitle, printInfoLeft, printFooter, hasPrintBarrelTicketEnabled, barrelTicketPrintBackup,
                    barrelTicketAskForUsername, barrelTicketAskForUserPhone, barrelPrintMinTicketNbrNeeded,
                    barrelInfo, hasPrintSymbol);

            //Param
            LotteryParam param = new LotteryParam(numbering, sales, closing, fees, print);

            //Check if user can create the lottery
            if(!((TblLicenseInfo) licenseViewModel.licenseLive.d()).isTrialEdition() && lotteryViewModel.getIsNew()) {
                ObjectHolder holder = new ObjectHolder(this, lottery, param, origConsumedTimeMs, 3);
                licenseViewModel.checkLicense(holder);
            }
            else
            {
                // clientUuid is null when no client is loaded.
                String clientUuid = licenseViewModel.clientSource.d() == null ? null
                        : ((TblClient) licenseViewModel.clientSource.d()).getStrUuid();

                saveLottery(lottery, param, origConsumedTimeMs, clientUuid);
            }
        }
        catch (Exception e)
        {
            // Any failure while building the settings is passed, with its exception, to a
            // CallbackRunner that runs on the UI thread.
            getActivity().runOnUiThread(new CallbackRunner(this, 12, e));
        }
    }

    /**
     * Reads the text fields at call time, so the form must still exist when this runs. Values the
     * form does not edit come from the stored lottery when editing, or from the defaults of the
     * passed lottery when new.
     */
    public final void saveLottery(TblLottery lottery, LotteryParam param, int origConsumedTimeMs, String clientUuid) {
        final LotteryViewModel viewModel = lotteryViewModel;
        final String eventUuid = uuidEvent;

        String name = binding.editLotteryName.getText().toString();
        String description = binding.editLotteryDescription.getText().toString();
        String location = binding.editLotteryLocation.getText().toString();
        String comment = binding.editLotteryComment.getText().toString();
        // The date comes from the field's tag, which setDateText sets, not from its text; an unset
        // tag gives a null date.
        Date date = (Date) binding.editLotteryDate.getTag();
        Integer status = viewModel.getIsNew() ? lottery.getIntStatus()
                : ((TblLottery) viewModel.lottery.d()).getIntStatus();
        // An edited lottery is always saved with the auto-closed flag cleared.
        boolean hasBeenAutoClosed = viewModel.getIsNew() ? lottery.getBolHasBeenAutoClosed() : false;
        // For an existing lottery this is the value submitLottery computed, which may be 0 after a
        // switch to closure type 3.
        int consumedTimeMs = viewModel.getIsNew() ? lottery.getIntConsumedTimeMs() : origConsumedTimeMs;
        Date lastStartDate = viewModel.getIsNew() ? lottery.getDtLastStart()
                : ((TblLottery) viewModel.lottery.d()).getDtLastStart();
        Boolean isPublished = viewModel.getIsNew() ? lottery.getBolPublished()
                : ((TblLottery) viewModel.lottery.d()).getBolPublished();
        // A new lottery takes the client's symbol number plus one, so 7 becomes 8. This needs a
        // client in clientSource.
        int symbolNo = viewModel.getIsNew() ? ((TblClient) licenseViewModel.clientSource.d()).getIntSymbolNo() + 1
                : ((TblLottery) viewModel.lottery.d()).getIntSymbolNo();
        String usernameOwner = viewModel.getIsNew() ? lottery.getStrUsernameOwner()
                : ((TblLottery) viewModel.lottery.d()).getStrUsernameOwner();

        Integer daysPurge;

        //spSalesRetention
        if (viewModel.getIsNew()) {
            daysPurge = lottery.getIntDaysLastSalesPurge();
        } else {
            // Positions 0 to 5 map to 99999, 4, 8, 16, 30 and 365 days. Any other position,
            // including -1 when nothing is selected, falls back to 8.
            switch (binding.spinnerSalesType.getSelectedItemPosition())  //index number
            {
                case 0:
                    daysPurge = 99999;
                    break;
                case 1:
                    daysPurge = 4;
                    break;
                case 2:
                    daysPurge = 8;
                    break;
                case 3:
                    daysPurge = 16;
                    break;
                case 4:
                    daysPurge = 30;
                    break;
                case 5:
                    daysPurge = 365;
                    break;
                default:
                    daysPurge = 8;
                    break;
            }
        }

        //Insert or update the lottery in the database
        ReceiptHelper helper = new ReceiptHelper(this, 1, clientUuid);

        LotteryRepository repository = viewModel.repository;
        b0_2 handLottery = viewModel.lottery;

        // The uuid is taken from the stored lottery when one exists and is null otherwise.
        TblLottery newLottery = new TblLottery(handLottery.d() != null ? ((TblLottery) handLottery.d()).getStrUuid()
                : null, eventUuid, name, description,
                location, comment, date, param, status, hasBeenAutoClosed, consumedTimeMs, lastStartDate,
                isPublished, symbolNo, usernameOwner, daysPurge);

        // Whether this inserts or updates depends on whether the holder has a lottery, not on
        // getIsNew.
        if(handLottery.d() == null) {
            // Each save gets its own single-thread executor. Calling shutdown right after submit
            // still lets the queued task finish, and then the thread ends.
            CallbackDispatcher dispatcher = new CallbackDispatcher(viewModel, newLottery, helper, 11, false);
            ExecutorService executor = Executors.newSingleThreadExecutor();
            executor.submit(new DbTask(repository, newLottery, dispatcher, 17));
            executor.shutdown();
            return;
        }

        // An update keeps the stored uuid and copies its system fields onto the new object before
        // writing.
        newLottery.setStrUuid(((TblLottery) handLottery.d()).getStrUuid());
        newLottery.setSystemFields((TblLottery) handLottery.d());
        ReceiptPrinter printer = new ReceiptPrinter(viewModel, newLottery, helper, 11);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new DbTask(repository, newLottery, printer, 16));
        executor.shutdown();
    }

    /**
     * Keeps the local flag and the activity-wide loading state in step.
     */
    public final void setLoading(Boolean loadingFlag) {
        loading = loadingFlag;
        licenseViewModel.setLoading(loadingFlag);
    }

    /**
     * Sets the date text field and tag
     * @param date The date to set
     */
    public final void setDateText(Date date) {
        // The tag keeps the Date object, so saveLottery does not have to parse the displayed text.
        BindingAdapters.setDate(binding.editLotteryDate, date);
        binding.editLotteryDate.setTag(date);
    }

    /**
     * Prepares the date picker opened by the date button.
     * @param date The date selected in the dialog
     */
    public final void showDatePicker(Date date) {
        // The picker is built here but only shown when the date button is tapped. Its selection is
        // the date in epoch milliseconds, so date must not be null.
        MaterialDatePicker<Long> picker = MaterialDatePicker.Builder.datePicker()
                .setTitleText(2132017774)
                .setSelection(date.getTime()).build();
        // Setting the click listener again on each call means the button always opens the newest
        // picker.
        binding.buttonDatePicker.setOnClickListener(new DialogOpenListener(this, new t_2(picker), 2));
        picker.clearOnPositiveButtonClickListeners();
        // A positive click hands the chosen date to DateSelectionListener.
        picker.addOnPositiveButtonClickListener(new DateSelectionListener(2, this));
    }

    /**
     * Prepares the 24-hour time picker opened by the time button.
     * @param date The time selected in the dialog
     */
    public final void showTimePicker(Date date) {
        // Hour and minute come from date in the default time zone, so a date at 14:05 opens the
        // picker at 14:05.
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        MaterialTimePicker dialog = new MaterialTimePicker.Builder()
                .setTimeFormat(TimeFormat.CLOCK_24H)
                .setHour(cal.get(Calendar.HOUR_OF_DAY))
                .setMinute(cal.get(Calendar.MINUTE))
                .setTitleText(2132017777)
                .build();
        // The same TimePickerListener class serves both roles, told apart by its last argument:
        // one handles the positive button and the other the time button's click.
        dialog.addOnPositiveButtonClickListener(new TimePickerListener(this, dialog, 0));
        binding.buttonTimePicker.setOnClickListener(new TimePickerListener(this, dialog, 1));
    }
}
