/*
 * Handles the two buttons of the draw edition screen: mode 0 asks the fragment to save its draws,
 * and any other mode appends a blank draw row. Adding depends on the license edition and on the
 * draw count in fragment.spinnerSelection, which DrawResultObserver sets from the loaded list
 * size.
 */
package app.receipt;

import android.view.View;

import androidx.lifecycle.Lifecycle;

import com.tallenix.app.db.entity.TblDraw;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.ui.lottery.edition.LotteryEditionDrawFragment;

import app.util.AppUtils;

import util.JsonMapper;

public final class DrawActionClickListener implements View.OnClickListener {

    public final int mode;
    public final LotteryEditionDrawFragment fragment;

    public DrawActionClickListener(LotteryEditionDrawFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 0:
            {
                fragment.saveDraws();
                break;
            }
            default:
            {
                // Acts only while the fragment is STARTED or RESUMED, so clicks that arrive after
                // it stops are ignored.
                if (fragment.getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >=0) {

                    Boolean res = null;

                    Integer count = fragment.spinnerSelection;
                    TblLicenseInfo info = AppUtils.licenseInfo;

                    // With no license, adding is refused. Trial and basic allow one draw: at count
                    // 0 a row is added, at count 1 the dialog shows. Other editions have no limit.
                    if (info == null) {
                        res = false;
                    } else if (info.isTrialEdition()|| info.isBasicEdition()) {
                        res = count < 1;
                    } else {
                        res = true;
                    }

                    if (res) {

                        // Incrementing keeps the count in step with the list, so the next click
                        // sees the new size.
                        ++fragment.spinnerSelection;

                        TblDraw newItem = new TblDraw();
                        fragment.drawAdapter.items.add(newItem);
                        fragment.drawAdapter.markEdited();

                        fragment.drawAdapter.notifyDataSetChanged();

                        JsonMapper.scrollToBottom(fragment.binding.listView);

                    } else {

                        JsonMapper.showDialog(fragment.n(2132017474),
                            fragment.n(2132017469),
                            1, fragment.j(), fragment.h(), null);
                    }

                }
                break;
            }
        }
    }
}
