package com.tallenix.app.ui.event.edition;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import event.DateSelectionListener;
import event.DialogOpenListener;

import app.ui.adapter.DialogButtonListener;
import app.ui.adapter.ViewModelFactory;

import app.callbacks.FragmentTaskHandler;

import app.click.ClickDispatcher;

import com.google.android.material.datepicker.t_2;
import com.tallenix.app.R;
import com.tallenix.app.ui.MainActivity;

import d7.c_2;
import d7.k_2;

import app.databinding.AbstractEntryFormBinding;
import app.databinding.EventDetailBinding;

import dialogs.SaveChangesListener;

import editing.EventEditionObserver;
import editing.EventEditionTextWatcher;
import editing.EventEditionViewModel;

import app.handlers.MainViewModel;
import app.handlers.MessageDispatchHandler;

import java.util.AbstractCollection;
import java.util.Date;

import k2.j_2;

import z0.w_2;

/**
 * Edits the single event named by the strUuidEvent argument. The busy state is mirrored into the
 * shared model so the activity can show loading.
 */
public class EventEditionFragment extends w_2 {
    // Shared model of the caller view, used to send messages.
    public MainViewModel saveModel;

    // Edition model, to update dates and selected items.
    public EventEditionViewModel editionViewModel;

    // Binding of the layout of this view.
    public AbstractEntryFormBinding binding;

    // Uuid of the edited event.
    public String eventUuid = null;

    // CallerId for callback purposes.
    public Integer callerId = null;

    // Busy flag, also passed to the shared model as loading state.
    public Boolean busy = Boolean.FALSE;

    // Handler bound to the current looper.
    public final MessageDispatchHandler handler = new MessageDispatchHandler(this, Looper.myLooper(), 3);

    public EventEditionFragment() {
    }

    @Override
    public final View A(LayoutInflater inflater, ViewGroup container) {
        // Set binding, Mvvm and Lifecycle integration.
        binding = (AbstractEntryFormBinding) t0.d_2.a(2131558449, inflater, container);

        ((MainActivity) h()).getSupportActionBar().setHomeAsUpIndicator(2131230923);

        X();

        return binding.k;
    }

    @Override
    public final void M(View view, Bundle savedInstanceState) {
        // Parse the arguments.
        eventUuid = k.getString("strUuidEvent");
        // Bundle.getInt yields 0 when CallerId is absent.
        callerId = k.getInt("CallerId");

        // Initialize the View Model for Edition, stored on this view.
        ViewModelFactory factory = new ViewModelFactory(R().getApplication(), eventUuid, 1);
        ViewModelStore store = e();
        d1.d_2 extras = d();
        x5.e_2 provider = new x5.e_2(store, factory, extras);
        c_2 modelClass = k_2.a(EventEditionViewModel.class);
        String className = j_2.z(modelClass);
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        editionViewModel = (EventEditionViewModel) provider.n(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

        // Initialize the shared View Model of the activity.
        f.k_2 activity = R();
        ViewModelStore activityStore = activity.e();
        ViewModelProvider.Factory activityFactory = activity.c();
        d1.d_2 activityExtras = activity.d();
        x5.e_2 activityProvider = new x5.e_2(activityStore, activityFactory, activityExtras);
        c_2 sharedClass = k_2.a(MainViewModel.class);
        String sharedName = j_2.z(sharedClass);
        if (sharedName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        saveModel = (MainViewModel) activityProvider.n(sharedClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(sharedName));

        // Set data Binding and Observers for user interaction.
        binding.y(p());

        // Bind the view model and request a rebind.
        EventDetailBinding bindingImpl = (EventDetailBinding) binding;
        bindingImpl.mViewModel = editionViewModel;
        synchronized (bindingImpl) {
            // The dirty bit is set before requesting the rebind so the new view model is read on
            // the next pass.
            bindingImpl.dirtyFlags |= 2L;
        }
        bindingImpl.i(10);
        bindingImpl.v();
        // The integer chooses the behavior inside the shared watcher class. The indexes run in
        // reverse order to the field names.
        binding.mFourthInput.addTextChangedListener(new EventEditionTextWatcher(this, 0));
        binding.mThirdInput.addTextChangedListener(new EventEditionTextWatcher(this, 1));
        binding.mSecondInput.addTextChangedListener(new EventEditionTextWatcher(this, 2));
        binding.mFirstInput.addTextChangedListener(new EventEditionTextWatcher(this, 3));
        binding.mButton.setOnClickListener(new ClickDispatcher(6, this));

        // Set observer to update when the event changes.
        editionViewModel.liveEvent.e(p(), new EventEditionObserver(0, this));
    }

    @Override
    public final void B() {
        // setBusy only touches this field and saveModel, so it is safe to call after binding is
        // cleared.
        binding = null;
        J = true;

        // Reset busy flag
        setBusy(Boolean.FALSE);

        // Drop pending messages.
        handler.removeCallbacksAndMessages(null);
    }

    // Create the options menu.
    @Override
    public final void z(Menu menu, MenuInflater menuInflater) {
        menuInflater.inflate(2131689474, menu);
    }

    // Handle the menu options.
    @Override
    public final boolean F(MenuItem item) {
        // Navigate according to options.
        switch (item.getItemId()) {
            // Save the event
            case R.id.menu_save_item:
                saveEvent();
                return true;

            // Return to the previous screen
            case android.R.id.home:
                j_2.G(j(), L);
                // While busy, back is consumed and a confirmation dialog is shown. Otherwise the
                // method returns false and default navigation applies.
                if (busy)
                {
                    j_2.G(j(), L);

                    // Create alert builder.
                    b5.c_2 builder = new b5.c_2(j());

                    // Append info to the dialog builder.
                    builder.j(2132017292);
                    builder.g(2132017249);
                    builder.i(2132017875, new SaveChangesListener(1, this));
                    builder.h(2132017668, new DialogButtonListener(1));

                    // Create the alert.
                    builder.c().show();
                    return true;
                }
                break;
        }

        // Default to the standard behavior
        return false;
    }

    // Actually save the event.
    public final void saveEvent() {
        j_2.G(j(), L);

        // Validate the inputs.
        Boolean valid;
        try {
            // Set errors to invisible
            binding.mFourthInputLayout.setErrorEnabled(false);
            binding.mThirdInputLayout.setErrorEnabled(false);
            binding.mSecondInputLayout.setErrorEnabled(false);
            binding.mFirstInputLayout.setErrorEnabled(false);

            // Validate if contains a value.
            if (binding.mFourthInput.getText().toString().trim().isEmpty()) {
                binding.mFourthInputLayout.setErrorEnabled(true);
                binding.mFourthInputLayout.setError(n(2132017157));
                binding.mFourthInput.requestFocus();
                valid = Boolean.FALSE;
            } else {
                valid = Boolean.TRUE;
            }
        } catch (Exception ex) {
            Toast.makeText(h().getApplicationContext(), ex.getMessage(), Toast.LENGTH_LONG).show();
            valid = Boolean.FALSE;
        }

        if (valid) {
            // Start the save task.
            try {
                // The date comes from the view tag, not the text. A missing tag passes null.
                editionViewModel.save(
                        saveModel.getDefaultPoolUuid(),
                        binding.mFourthInput.getText().toString(),
                        binding.mThirdInput.getText().toString(),
                        binding.mSecondInput.getText().toString(),
                        (Date)binding.mFirstInput.getTag(),
                        new FragmentTaskHandler(3, this)
                );
            } catch (Exception ex) {
                // Respond to the exception.
                j_2.h0(ex.getMessage(), j(), h());
            }
        }
    }

    // Sets the busy flag and passes it to the shared model.
    public final void setBusy(Boolean busy) {
        // Sets the internal property.
        this.busy = busy;

        // Set loading to parent ViewModel.
        saveModel.setLoading(busy);
    }

    // Prepare the date picker shown on the date button click.
    public final void showDatePicker(Date date) {
        // Build the date picker.
        c5.d_2 builder = c5.d_2.b();
        builder.b = 2132017774;
        builder.e = date.getTime();
        t_2 picker = builder.a();

        // Set click listener on the view
        binding.mClearButton.setOnClickListener(new DialogOpenListener(this, picker, 1));

        // Subscribe to the save selection command
        AbstractCollection listeners = picker.t0;
        // The list is cleared before adding, so this selection listener is the only one the picker
        // holds.
        listeners.clear();
        listeners.add(new DateSelectionListener(1, this));
    }
}
