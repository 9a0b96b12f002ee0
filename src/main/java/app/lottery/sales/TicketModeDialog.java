/*
 * Builds a dialog from the dialog_mode layout with a password field and OK and cancel buttons, and
 * a mode value passed in by the caller. newInstance puts that mode into the fragment arguments.
 * onCreateView reads the mode back, gets the MainViewModel from the host activity's store, and
 * gives this fragment to both button listeners. onStart makes the dialog non-cancelable and full
 * width.
 */
package app.lottery.sales;

import android.app.Dialog;
import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.google.android.material.textfield.TextInputEditText;
import com.tallenix.app.R;

import compat.ActivityOwner;
import app.data.ObjectHolder;
import app.dialog.LotteryDuplicateClickListener;
import fragments.BaseDialogFragment;
import app.handlers.MainViewModel;
import util.JsonMapper;
import runtime.ClassRef;
import app.kotlin.NullChecks;
import app.kotlin.ReflectionHelper;
import viewmodel.ViewModelExtras;

public class TicketModeDialog extends BaseDialogFragment {

    /**
     * Bundle key that newInstance writes and onCreateView reads, so the two must keep the same
     * name.
     */
    private static final String ARG_MODE = "ARG_MODE";

    public MainViewModel viewModel;

    public int state = 0;

    /**
     * Stays -1 when there are no arguments or the key is absent, because getInt falls back to -1.
     */
    public int mode = -1;

    public static TicketModeDialog newInstance(int mode) {
        TicketModeDialog fragment = new TicketModeDialog();

        Bundle args = new Bundle();
        args.putInt(ARG_MODE, mode);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.dialog_mode, container, false);

        ActivityOwner activity = requireHostActivity();
        ViewModelStore store = activity.getViewModelStore();
        ViewModelProvider.Factory factory = activity.getDefaultViewModelProviderFactory();
        ViewModelExtras extras = activity.getDefaultViewModelCreationExtras();
        NullChecks.checkParameter(store, "store");
        NullChecks.checkParameter(factory, "factory");
        // The store and factory are checked for null first, so a missing one fails here instead of
        // inside the lookup.
        ObjectHolder provider = new ObjectHolder(store, factory, extras);
        ClassRef modelClass = ReflectionHelper.classRefOf(MainViewModel.class);
        String className = JsonMapper.canonicalName(modelClass);
        // Local and anonymous classes have no canonical name, so a null name is rejected before
        // the key is built.
        if (className == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        // The key is the same prefix plus class name that androidx ViewModelProvider uses for its
        // default get, so the lookup uses that default key in the activity's store.
        this.viewModel = (MainViewModel) provider.get(modelClass, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(className));

        BaseBundle args = this.arguments;
        if (args != null) {
            mode = args.getInt(ARG_MODE, -1);
        }

        TextInputEditText pwd = (TextInputEditText) view.findViewById(R.id.pwd);
        View cb = (Button) view.findViewById(R.id.ok);
        Button cn = (Button) view.findViewById(R.id.cancel);

        // The OK handler gets the password field and the cancel button along with the fragment.
        cb.setOnClickListener(new ClickHandler(this, pwd, cn, 1));

        cn.setOnClickListener(new LotteryDuplicateClickListener(2, this));

        return view;
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = this.dialog;
        if (dialog != null) {
            // Only the buttons can close the dialog; back presses and outside touches are ignored.
            dialog.setCancelable(false);
            if (dialog.getWindow() != null) {
                // The window can be null, so it is checked before the layout is set to full width
                // and wrap-content height.
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }


}
