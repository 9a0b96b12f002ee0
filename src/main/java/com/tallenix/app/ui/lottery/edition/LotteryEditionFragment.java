/*
 * Shows a lottery edition screen whose eight buttons each open an edition page in the host
 * activity. newInstance stores a lottery id and an event id in the fragment arguments.
 * onCreateView inflates the layout, reads both ids back and attaches the click listeners, so each
 * click passes the same pair of ids to a MainActivity method. onViewCreated then fetches a view
 * model that is scoped to the activity.
 */
package com.tallenix.app.ui.lottery.edition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.tallenix.app.ui.MainActivity;

import databinding.FragmentLotteryEditionBinding;
import app.receipt.LotteryEditionViewModel;

public class LotteryEditionFragment extends Fragment {

  /**
   * Passing the ids through the arguments bundle rather than a constructor lets Android restore
   * them when it recreates the fragment; the keys must match the ones read in onCreateView.
   */
  public static LotteryEditionFragment newInstance(String uuidLottery, String uuidEvent) {
    LotteryEditionFragment fragment = new LotteryEditionFragment();
    Bundle bundle = new Bundle();
    bundle.putString("strUuidLottery", uuidLottery);
    bundle.putString("strUuidEvent", uuidEvent);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * Assigned only in onViewCreated, so it is null while onCreateView runs.
   */
  private LotteryEditionViewModel viewModel;
  private FragmentLotteryEditionBinding binding;
  /**
   * Copied from the arguments in onCreateView before the listeners are attached, so every click
   * reads the values set there.
   */
  private String strUuidLottery;
  private String strUuidEvent;

  // The last argument passed to MainActivity is a view id resource.
  private void setupClickListeners() {

    // Buttons are mapped as follows: second and sixth open the second edition page; fourth, fifth,
    // seventh and eighth open the fourth; first and third open their own. Each click throws if the
    // fragment is detached (requireActivity) or if the host is not a MainActivity (the cast).
    binding.secondEditionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ((MainActivity) (requireActivity())).showSecondEditionPage(strUuidLottery, strUuidEvent, 2131362410);
      }
    });

    binding.sixthEditionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ((MainActivity) (requireActivity())).showSecondEditionPage(strUuidLottery, strUuidEvent, 2131362410);
      }
    });

    binding.fourthEditionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ((MainActivity) (requireActivity())).showFourthEditionPage(strUuidLottery, strUuidEvent, 2131362410);
      }
    });

    binding.eighthEditionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ((MainActivity) (requireActivity())).showFourthEditionPage(strUuidLottery, strUuidEvent, 2131362410);
      }
    });

    binding.firstEditionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ((MainActivity) (requireActivity())).showFirstEditionPage(strUuidLottery, strUuidEvent, 2131362410);
      }
    });

    binding.fifthEditionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ((MainActivity) (requireActivity())).showFourthEditionPage(strUuidLottery, strUuidEvent, 2131362410);
      }
    });

    binding.thirdEditionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ((MainActivity) (requireActivity())).showThirdEditionPage(strUuidLottery, strUuidEvent, 2131362410);
      }
    });

    binding.seventhEditionButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        ((MainActivity) (requireActivity())).showFourthEditionPage(strUuidLottery, strUuidEvent, 2131362410);
      }
    });
  }

  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState
  ) {
    // 2131558471 is the layout resource of this fragment.
    binding = DataBindingUtil.inflate(inflater, 2131558471, container, false);
    // requireArguments throws if the fragment was built without newInstance, and getString yields
    // null for a missing key.
    strUuidLottery = requireArguments().getString("strUuidLottery");
    strUuidEvent = requireArguments().getString("strUuidEvent");
    // Must run after the inflate call because the listeners are attached to the binding's views.
    setupClickListeners();
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Scoping to the activity gives every fragment of that activity the same view model instance,
    // and that instance survives configuration changes.
    viewModel = new ViewModelProvider(requireActivity()).get(LotteryEditionViewModel.class);
  }

}
