package app.lottery.ui;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import util.JsonMapper;
import inflation.BindingInflater;
import app.callbacks.ActionAdapter;
import app.callbacks.LotteryRepository;
import app.callbacks.LotteryUiHandler;
import app.databinding.ResultsBindingBase;
import com.tallenix.app.db.entity.TblEvent;
import com.tallenix.app.db.entity.TblLottery;
import com.tallenix.app.dialog.ProgressAlertDialog;
import fragments.BaseFragment;
import fragments.ResultLauncher;
import app.handlers.MessageDispatchHandler;
import com.tallenix.app.model.dao.TicketSoldSumAggr;
import com.tallenix.app.model.dao.UnapprovedTicketsSold;
import app.dialog.LotteryDuplicateStateObserver;
import app.data.ObjectHolder;
import ticket.DrawViewModelFactory;

/**
 * This fragment is used to display a ListView of the draws of a lottery.
 */
public class DrawResultFragment extends BaseFragment {

  public DrawViewModel viewModel;

  public ResultsBindingBase binding;
  public DrawListAdapter adapter;

  /**
   * These are empty until onViewCreated reads the fragment arguments.
   */
  public String lotteryUuid = "";
  public String eventUuid = "";

  public TblEvent event = null;
  public TblLottery lottery = null;
  public UnapprovedTicketsSold ticketsSold = null;
  public TicketSoldSumAggr ticketSoldSum = null;

  /**
   * These start at zero and are passed unchanged to printTickets by both the print button and the
   * permission result.
   */
  public Double minAmount = 0d;
  public Double maxAmount = 0d;
  public Double stakeAmount = 0d;
  public ProgressAlertDialog progressDialog = null;

  public final ResultLauncher permissionLauncher;

  // Use message to call a method in the UI thread
  public final MessageDispatchHandler handler;

  /**
   * The launcher and handler are created once per fragment instance, not per view, so they outlive
   * view recreation.
   */
  public DrawResultFragment() {
    // Register the permissions callback, which handles the user's response to
    // the system permissions dialog.
    permissionLauncher = registerForResult(
            new e.b_2(0),
            new SecurityCodeResultListener(this)
    );

    // Create handler associated with the main thread looper
    handler = new MessageDispatchHandler(this, Looper.getMainLooper(), 9);
  }

  @Override
  public final View onCreateView(@NonNull LayoutInflater inflater,
                                 @Nullable ViewGroup container) {
    // Inflate the layout for the main fragment view
    binding = (ResultsBindingBase) BindingInflater.inflate(2131558465, inflater, container);
    // The loading state stays on until the draws LiveData delivers a non-null list.
    binding.setLoading(true);

    // Bind the adapter with the view
    adapter = new DrawListAdapter();
    binding.listView.setAdapter(adapter);

    return binding.root;
  }

  @Override
  public final void onDestroyView() {
    binding = null;

    // A null token removes every queued message, so nothing posted earlier reaches the cleared
    // binding.
    handler.removeCallbacksAndMessages(null);

    super.onDestroyView();
  }

  @Override
  public final void onResume() {
    // Notify any registered observers that the data set has changed.
    if (adapter != null) adapter.notifyDataSetChanged();
    super.onResume();
  }

  @Override
  public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState){
    // Retrieving the fragment arguments
    lotteryUuid = arguments.getString("strUuidLottery");
    eventUuid = arguments.getString("strUuidEvent");

    // Initialize Jetpack ViewModel.
    DrawViewModelFactory viewModelFactory = new DrawViewModelFactory(
            requireActivity().getApplication(), lotteryUuid, eventUuid,
            1);

    ObjectHolder provider = new ObjectHolder(getViewModelStore(), viewModelFactory, getDefaultViewModelCreationExtras());
    d7.c_2 modelClass = d7.k_2.a(DrawViewModel.class);
    String className = JsonMapper.getQualifiedName(modelClass);
    // Local and anonymous classes have no qualified name, so no key could be built for them.
    if (className == null) {
      throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    // The key matches ViewModelProvider's default key, so the same instance a plain get would
    // return is reused.
    viewModel = (DrawViewModel) provider.getViewModel(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

    // Set the binding variables
    binding.setLifecycleOwner(getViewLifecycleOwner());

    // Set the listeners the adapter calls on user interaction
    DrawListAdapter adapter = this.adapter;
    // The row listeners check these for null and do nothing until they are set.
    adapter.onRefreshListener = new ActionAdapter(7, this);
    adapter.onAmountChangeListener = new LotteryRepository(7, this);
    adapter.onDrawClickListener = new LotteryUiHandler(7, this);

    // In order to respond to user interactions, like onClicks, define click listeners
    binding.fab.setOnClickListener(new ButtonClickListener(this, 0));
    binding.amountView.setOnClickListener(new ButtonClickListener(this, 1));
    binding.actionButton.setOnClickListener(new ButtonClickListener(this, 2));

    // Tied to the view lifecycle: results arrive only while the view is at least started, and the
    // listener is removed when the view is destroyed.
    getParentFragmentManager().setFragmentResultListener("security_code_result",
            getViewLifecycleOwner(),
            new SecurityCodeResultListener(this)
    );

    // Observable data that can be observed using the LiveData
    // change listener.
    // Here, if the value changes, the binding will be notified and the UI
    // automatically updated.
    viewModel.permissionsRequest.e(getViewLifecycleOwner(), new StateObserver(this, 0));
    viewModel.event.e(getViewLifecycleOwner(), new StateObserver(this, 1));
    viewModel.statusMessage.e(getViewLifecycleOwner(), new LotteryDuplicateStateObserver(1, this));
    viewModel.draws.e(getViewLifecycleOwner(), new StateObserver(this, 2));
    viewModel.lottery.e(getViewLifecycleOwner(), new StateObserver(this, 3));
    // This observer only rebinds. After a successful security code, the ticket list is read
    // straight from the LiveData.
    viewModel.unapprovedTicketsSold.e(getViewLifecycleOwner(), new StateObserver(this, 4));
    viewModel.ticketsSold.e(getViewLifecycleOwner(), new StateObserver(this, 5));
    viewModel.printState.e(getViewLifecycleOwner(), new StateObserver(this, 6));
  }

  /**
   * Repeat calls do nothing, because the field is null after the first call. Dismiss errors are
   * swallowed and the field is cleared either way.
   */
  public final void dismissProgressDialog() {
    if (progressDialog != null) {
      try {
        if (progressDialog.isShowing()) progressDialog.dismiss();
      }
      catch (Exception ignored) {
      }
      progressDialog = null;
    }
  }
}
