/*
 * On a dialog button click, runs AssignEventsTask on the fragment's main view model with the
 * captured items and flag. The task runs on a new single-thread executor, with a DispatchTask of
 * kind 2 wrapping this listener as its callback.
 */
package app.ui.adapter;

import android.content.DialogInterface;

import app.callbacks.DispatchTask;
import com.tallenix.app.handlers.AssignEventsTask;
import app.handlers.MainViewModel;
import com.tallenix.app.ui.event.EventListFragment;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventListConfirmListener implements DialogInterface.OnClickListener {
    public final EventListFragment fragment;
    public final ArrayList items;
    public final boolean flag;

    public EventListConfirmListener(EventListFragment fragment,
                                     ArrayList items,
                                     boolean flag) {
        this.fragment = fragment;
        this.items = items;
        this.flag = flag;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MainViewModel viewModel = fragment.mainViewModel;
        DispatchTask callback = new DispatchTask(2, this);
        // Each click gets its own executor. shutdown after submit lets the task finish and then
        // lets the thread end.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.submit(new AssignEventsTask(viewModel,
                items, flag, callback, 0));
        executor.shutdown();
    }
}
