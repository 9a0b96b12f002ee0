/*
 * Click listener for the lottery edition form whose action code picks what a click does on a
 * LotteryEditionGenFragment. Action 2 submits the lottery; every other code hides the soft
 * keyboard and sets the fragment's loading flag, and some of them first pass the clicked view to
 * updateClosureViews. The fragment and code are fixed when the listener is built, so one class
 * serves many views.
 */
package app.receipt;

import android.view.View;

import util.JsonMapper;
import com.tallenix.app.ui.lottery.edition.LotteryEditionGenFragment;

public final class GenFragmentClickListener implements View.OnClickListener {
    /**
     * Codes 0, 1, 7, 8 and any value outside 0 to 8 also call updateClosureViews; 3 to 6 skip it;
     * 2 only submits.
     */
    public final int action;

    public final LotteryEditionGenFragment fragment;

    public GenFragmentClickListener(LotteryEditionGenFragment lotteryEditionGenFragment, int action) {
        this.action = action;
        this.fragment = lotteryEditionGenFragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0: {
                LotteryEditionGenFragment lotteryEditionGenFragment = this.fragment;
                // The keyboard is hidden with the fragment's context and root view, both read at
                // click time, before the other steps.
                JsonMapper.hideKeyboard(lotteryEditionGenFragment.getContext(), lotteryEditionGenFragment.getView());
                // Static helper that receives the fragment and the clicked view; it runs before
                // loading is set.
                LotteryEditionGenFragment.updateClosureViews(lotteryEditionGenFragment, view);
                lotteryEditionGenFragment.setLoading(Boolean.TRUE);
                return;
            }
            case 1: {
                LotteryEditionGenFragment lotteryEditionGenFragment = this.fragment;
                JsonMapper.hideKeyboard(lotteryEditionGenFragment.getContext(), lotteryEditionGenFragment.getView());
                LotteryEditionGenFragment.updateClosureViews(lotteryEditionGenFragment, view);
                lotteryEditionGenFragment.setLoading(Boolean.TRUE);
                return;
            }
            case 2:
                // Submits without hiding the keyboard or setting loading, unlike every other code.
                this.fragment.submitLottery();
                return;
            case 3: {
                LotteryEditionGenFragment lotteryEditionGenFragment = this.fragment;
                JsonMapper.hideKeyboard(lotteryEditionGenFragment.getContext(), lotteryEditionGenFragment.getView());
                // Codes 3 to 6 are the same two steps and leave the closure views untouched.
                lotteryEditionGenFragment.setLoading(Boolean.TRUE);
                return;
            }
            case 4: {
                LotteryEditionGenFragment lotteryEditionGenFragment = this.fragment;
                JsonMapper.hideKeyboard(lotteryEditionGenFragment.getContext(), lotteryEditionGenFragment.getView());
                lotteryEditionGenFragment.setLoading(Boolean.TRUE);
                return;
            }
            case 5: {
                LotteryEditionGenFragment lotteryEditionGenFragment = this.fragment;
                JsonMapper.hideKeyboard(lotteryEditionGenFragment.getContext(), lotteryEditionGenFragment.getView());
                lotteryEditionGenFragment.setLoading(Boolean.TRUE);
                return;
            }
            case 6: {
                LotteryEditionGenFragment lotteryEditionGenFragment = this.fragment;
                JsonMapper.hideKeyboard(lotteryEditionGenFragment.getContext(), lotteryEditionGenFragment.getView());
                lotteryEditionGenFragment.setLoading(Boolean.TRUE);
                return;
            }
            case 7: {
                LotteryEditionGenFragment lotteryEditionGenFragment = this.fragment;
                JsonMapper.hideKeyboard(lotteryEditionGenFragment.getContext(), lotteryEditionGenFragment.getView());
                LotteryEditionGenFragment.updateClosureViews(lotteryEditionGenFragment, view);
                lotteryEditionGenFragment.setLoading(Boolean.TRUE);
                return;
            }
            case 8: {
                LotteryEditionGenFragment lotteryEditionGenFragment = this.fragment;
                JsonMapper.hideKeyboard(lotteryEditionGenFragment.getContext(), lotteryEditionGenFragment.getView());
                LotteryEditionGenFragment.updateClosureViews(lotteryEditionGenFragment, view);
                lotteryEditionGenFragment.setLoading(Boolean.TRUE);
                return;
            }
            default: {
                // Negative codes and codes above 8 land here and behave like 0, 1, 7 and 8.
                LotteryEditionGenFragment lotteryEditionGenFragment = this.fragment;
                JsonMapper.hideKeyboard(lotteryEditionGenFragment.getContext(), lotteryEditionGenFragment.getView());
                LotteryEditionGenFragment.updateClosureViews(lotteryEditionGenFragment, view);
                lotteryEditionGenFragment.setLoading(Boolean.TRUE);
                return;
            }
        }
    }
}
