/*
 * Reacts to selections on the draw edition spinners by switching the fragment and the shared view
 * model into the loading state. Each mode owns a one-shot flag that DrawHandler raises before it
 * sets a spinner from stored data: mode 0 uses drawsLoaded and any other mode uses spinnersReady.
 */
package app.receipt;

import android.view.View;
import android.widget.AdapterView;

import com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment;

public final class DrawSpinnerListener implements AdapterView.OnItemSelectedListener {

    public final int mode;
    public final LotteryEditionDrawFragment fragment;

    public DrawSpinnerListener(LotteryEditionDrawFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        switch (mode) {
            case 0:
            {
                // A raised flag absorbs exactly one callback and is then cleared, so the next
                // selection, such as a user pick, turns loading on.
                if (fragment.drawsLoaded) {
                    fragment.drawsLoaded = false;
                } else {
                    fragment.setLoading(true);
                    fragment.sharedViewModel.setLoading(true);
                }
                break;
            }
            default:
            {
                if (fragment.spinnersReady) {
                    fragment.spinnersReady = false;
                } else {
                    fragment.setLoading(true);
                    fragment.sharedViewModel.setLoading(true);
                }
                break;
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
        // Clearing a spinner's selection triggers no action in either mode.
        switch (mode) {
            case 0:
                break;
            default:
                break;
        }
    }

    private void ignoreSelectionFirst(AdapterView<?> parent) {
    }

    private void ignoreSelectionSecond(AdapterView<?> parent) {
    }
}
