/*
 * Builds one event's summary view. A inflates the layout and attaches three SummaryListAdapter
 * instances to its lists. M reads the event uuid, gets a ConfigHolder for it through
 * ViewModelFactory and registers observers on the holder's live data. Binding and adapters must
 * already be set when M runs, because M and the observers it registers use them. ResultObserver
 * fills the adapters' items, and AmountObserver writes formatted numbers into the binding's text
 * fields.
 */
package app.ui.adapter;

import android.app.Application;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelStore;

import app.click.ClickDispatcher;
import app.databinding.MainBinding;
import app.handlers.DelegatingCallback;
import util.JsonMapper;

import z0.w_2;

public class EventFragment extends w_2 {
    public ConfigHolder viewModel;

    public MainBinding binding;

    public String eventUuid="";
    public SummaryListAdapter soldAdapter;
    public SummaryListAdapter drawAdapter;
    public SummaryListAdapter ticketAdapter;
    public final z0.p_2 permissionLauncher = P(
            new e.b_2(0),  new DelegatingCallback(1, this));

    @Override
    public final View A(
            LayoutInflater inflater, ViewGroup container) {

        this.binding=(MainBinding) t0.d_2.a(2131558454, inflater, container);
        // detailList gets viewType 2 and historyList gets viewType 1, both TicketSoldByLotteryAggr
        // rows; mainList below gets viewType 0, so ticketAdapter renders DrawByLotteryAggr rows.
        this.soldAdapter = new SummaryListAdapter(2);
        this.binding.detailList.setAdapter(this.soldAdapter);

        this.drawAdapter = new SummaryListAdapter(1);
        this.binding.historyList.setAdapter(this.drawAdapter);

        this.ticketAdapter = new SummaryListAdapter(0);
        this.binding.mainList.setAdapter(this.ticketAdapter);


        return binding.k;
    }

    @Override
    public final void M(View view, Bundle savedInstanceState) {
        this.eventUuid = this.k.getString("strUuidEvent");
        this.k.getInt("CallerId");
        Application application=R().getApplication();
        String uuid = eventUuid;
        ViewModelStore viewModelStore = e();
        d1.d_2 creationExtras = d();
        // ViewModelFactory type 0 builds a ConfigHolder from the application and this uuid.
        x5.e_2 provider =
                new x5.e_2(
                        viewModelStore,
                        new ViewModelFactory(application, uuid, 0),
                        creationExtras);

        d7.c_2 modelClass = d7.k_2.a(ConfigHolder.class);

        String concat = JsonMapper.canonicalNameOf(modelClass);

        // A null canonical name, which the message ties to local and anonymous classes, stops with
        // an exception; otherwise the name is appended to the default-key prefix to form the key.
        if (concat != null) {
            this.viewModel = (ConfigHolder) provider.n(
                    modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:" + concat);
        } else {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

         this.binding.y(p());
         // Starts with loaded set to true; ResultObserver switches it to false once a non-null
         // list arrives.
         this.binding.setLoaded(true);

         this.binding.addButton.setOnClickListener(new ClickDispatcher(2, this));
        // ViewModel and observers setup
        viewModel.permissionsLiveData.e(p(), new ResultObserver(this, 0));

        viewModel.eventLiveData.e(p(), new ResultObserver(this, 1));
        viewModel.listsLiveData.e(p(), new ResultObserver(this, 2));
        viewModel.mainListLiveData.e(p(), new ResultObserver(this, 3));
        viewModel.amountLiveData.e(p(), new AmountObserver(this, 0));
        viewModel.emptyLiveData.e(p(), new AmountObserver(this, 1));
        viewModel.countLiveData.e(p(), new AmountObserver(this, 2));
        viewModel. dateLiveData.e(p(), new AmountObserver(this, 3));
        viewModel. titleLiveData.e(p(), new AmountObserver(this, 4));
        viewModel.totalLiveData.e(p(), new AmountObserver(this, 5));
        viewModel.priceLiveData.e(p(), new AmountObserver(this, 6));
    }
}
