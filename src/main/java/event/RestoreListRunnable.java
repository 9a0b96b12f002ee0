/*
 * Shows the fragment's restoreViewModel.errorMessage through JsonMapper.showMessage;
 * RestoreListObserver posts it with runOnUiThread.
 */
package event;

import com.tallenix.app.ui.event.action.ZenroTraListFragment;

import util.JsonMapper;

public final class RestoreListRunnable implements Runnable {
    public final int mode;
    public final ZenroTraListFragment fragment;

    public RestoreListRunnable(ZenroTraListFragment zenroTraListFragment, int i) {
        this.mode = i;
        this.fragment = zenroTraListFragment;
    }

    @Override
    public final void run() {
        // Both modes run identical code, so the mode does not change what is shown.
        switch (this.mode) {
            case 0:
                ZenroTraListFragment zenroTraListFragment = this.fragment;
                JsonMapper.showMessage(zenroTraListFragment.restoreViewModel.errorMessage, zenroTraListFragment.j(), zenroTraListFragment.h());
                break;
            default:
                ZenroTraListFragment zenroTraListFragment2 = this.fragment;
                JsonMapper.showMessage(zenroTraListFragment2.restoreViewModel.errorMessage, zenroTraListFragment2.j(), zenroTraListFragment2.h());
                break;
        }
    }
}
