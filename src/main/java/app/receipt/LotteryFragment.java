/*
 * Shows a ticket card for one lottery: onCreateView inflates the layout, reads the lottery and
 * event uuids from the arguments and gives eight image and text views NavClickListeners with codes
 * 0 to 7. onViewCreated obtains MainViewModel from the host activity's ViewModel store.
 */
package app.receipt;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import compat.ActivityOwner;
import inflation.BindingInflater;
import app.data.ObjectHolder;
import app.databinding.TicketCardBinding;
import fragments.BaseFragment;
import app.handlers.MainViewModel;
import reflect.ClassLookup;
import runtime.ClassRef;
import util.JsonMapper;
import viewmodel.ViewModelExtras;
import com.tallenix.app.R;

public class LotteryFragment extends BaseFragment {
    public String eventUuid;
    public String lotteryUuid;
    public TicketCardBinding binding;

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // Store, factory and extras come from the host activity, so the ViewModel is scoped to the
        // activity rather than to this fragment.
        ActivityOwner hostActivity = requireHostActivity();
        ViewModelStore store = hostActivity.getViewModelStore();
        ViewModelProvider.Factory factory = hostActivity.getViewModelFactory();
        ViewModelExtras extras = hostActivity.getCreationExtras();
        ObjectHolder objectHolder = new ObjectHolder(store, factory, extras);
        ClassRef viewModelClass = ClassLookup.classOf(MainViewModel.class);
        String qualifiedName = JsonMapper.qualifiedName(viewModelClass);
        // A null qualified name, as for local and anonymous classes, is rejected before any
        // lookup.
        if (qualifiedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key follows ViewModelProvider's default key format, so this returns the same
        // instance a plain get of MainViewModel on that store would.
        MainViewModel mainViewModel = (MainViewModel) objectHolder.getViewModel(viewModelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        this.binding = (TicketCardBinding) BindingInflater.inflate(R.layout.ticket_card, layoutInflater, viewGroup);
        // The uuids are kept in fields that the listeners read at click time.
        this.lotteryUuid = arguments.getString("strUuidLottery");
        this.eventUuid = arguments.getString("strUuidEvent");
        // Second image and text open the lottery with a caller id; fourth image and text and first
        // and third text open the detail; first and third image navigate directly.
        this.binding.mImageSecond.setOnClickListener(new NavClickListener(this, 0));
        this.binding.mTextSecond.setOnClickListener(new NavClickListener(this, 1));
        this.binding.mImageFourth.setOnClickListener(new NavClickListener(this, 2));
        this.binding.mTextFourth.setOnClickListener(new NavClickListener(this, 3));
        this.binding.mImageFirst.setOnClickListener(new NavClickListener(this, 4));
        this.binding.mTextFirst.setOnClickListener(new NavClickListener(this, 5));
        this.binding.mImageThird.setOnClickListener(new NavClickListener(this, 6));
        this.binding.mTextThird.setOnClickListener(new NavClickListener(this, 7));
        return this.binding.root;
    }
}
