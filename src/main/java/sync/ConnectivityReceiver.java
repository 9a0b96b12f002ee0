package sync;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tallenix.app.ui.MainActivity;

/**
 * Follows the network: on each connectivity change the main activity's view model learns whether
 * a network is connected (isReady), which its observer passes on to the sync.
 */
public final class ConnectivityReceiver extends BroadcastReceiver {
    /** The activity whose view model is told; set before the receiver is registered. */
    public static MainActivity activity;

    @Override
    public void onReceive(Context context, Intent intent) {
        MainActivity mainActivity = activity;
        if (mainActivity == null || mainActivity.viewModel == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        boolean connected = network != null && network.isConnected();
        mainActivity.viewModel.isReady.setValue(connected);
    }
}
