/*
 * Routes view clicks to a range of UI actions through one listener class, so each action is chosen
 * by an integer code instead of its own listener type. The constructor pairs a code with a target
 * object, and onClick casts that target to the type the code expects before running the action:
 * navigation selection, screen opening with lifecycle and license checks, a progress dialog for
 * duplicating events, dialog button messages, a camera torch toggle, and plain delegation to a
 * runnable, toolbar or preference. A code whose target has the wrong type fails with a
 * ClassCastException only when the view is clicked.
 */
package app.click;

import android.app.ProgressDialog;
import android.hardware.Camera;
import android.os.Message;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.preference.Preference;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.navigation.NavigationBarView;

import com.tallenix.app.R;
import com.tallenix.app.db.entity.TblLicenseInfo;
import com.tallenix.app.ui.MainActivity;
import com.tallenix.app.ui.event.EventListFragment;
import com.tallenix.app.ui.event.action.EventDuplicateFragment;
import com.tallenix.app.ui.event.edition.EventEditionFragment;
import com.tallenix.app.ui.lottery.LotteryListFragment;
import com.tallenix.app.ui.lottery.draw.BarcodeScanFragment;
import com.tallenix.app.ui.lottery.edition.LotteryEditionPrintFragment;

import app.ui.adapter.EventFragment;
import app.callbacks.DrawSupport;
import dialog.DialogButtonState;
import event.ItemViewHolder;
import app.util.AppUtils;
import camera.ScannerCamera;
import util.JsonMapper;

import java.lang.reflect.Field;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Receiver of the click action; its runtime type must match what the case for type casts it
     * to.
     */
    public final Object target;
    /**
     * Action code fixed at construction; codes 0 to 12 have their own cases and every other value
     * treats the target as a Preference.
     */
    public final int type;

    public ClickDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    // The type selects how the target is cast and which action the click runs.
    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                // Performs the menu action for the tapped item, then marks a checkable item
                // checked when the action was not handled or the item is already checked.
                NavigationBarView navMenu = (NavigationBarView) target;
                MenuItem menuEntry = ((NavigationBarItemView) v).getItemData();
                boolean isSelected = navMenu.getMenu().performIdentifierAction(menuEntry.getItemId(), 0);
                if (menuEntry != null && menuEntry.isCheckable() && (!isSelected || menuEntry.isChecked())) {
                    menuEntry.setChecked(true);
                }
                break;
            }
            case 1: {
                EventListFragment fragment = (EventListFragment) target;
                // Clicks are ignored unless the fragment's lifecycle is at least STARTED, so no
                // navigation or dialog starts on a fragment that is not visible.
                if (fragment.getLifecycle().getCurrentState().compareTo(androidx.lifecycle.o_2.STARTED) >= 0) {
                    Integer count = fragment.selectedCount;
                    TblLicenseInfo licenseInfo = AppUtils.licenseInfo;
                    // Trial editions may only open an event while the count is below one.
                    if ((licenseInfo == null ? Boolean.FALSE :
                            licenseInfo.isTrialEdition() ? count < 1 ? Boolean.TRUE : Boolean.FALSE : Boolean.TRUE
                    )) {
                        ((MainActivity) fragment.R()).openEventWithCaller(null, R.id.eventFragmentWithCaller);
                    } else {
                        // A missing license record also takes this branch, so the click shows the
                        // dialog instead of opening an event.
                        JsonMapper.showDialog(
                                fragment.n(2132017474),
                                fragment.n(2132017469),
                                1,
                                fragment.j(),
                                fragment.h(),
                                null);
                    }
                }
                break;
            }
            case 2: {
                EventFragment eventFragment = (EventFragment) target;
                eventFragment.viewModel.refresh();
                break;
            }
            case 3: {
                com.google.android.material.datepicker.p_2 picker = (com.google.android.material.datepicker.p_2) target;
                int i10 = picker.i0;
                // Toggles between modes 2 and 1: from 2 it switches to 1 and announces day
                // selection, from 1 it switches to 2 and announces year selection; any other value
                // leaves the click without effect.
                if (i10 == 2) {
                    picker.c0(1);
                    picker.l0.announceForAccessibility(picker.n(com.google.android.material.R.string.mtrl_picker_toggle_to_day_selection));
                } else if (i10 == 1) {
                    picker.c0(2);
                    picker.k0_3.announceForAccessibility(picker.n(com.google.android.material.R.string.mtrl_picker_toggle_to_year_selection));
                }
                break;
            }
            case 4: {
                EventDuplicateFragment eventDuplicateFragment = (EventDuplicateFragment) target;
                try {
                    // Builds a non-cancelable horizontal progress bar (style 1) whose maximum is
                    // successCount, so "%1d / %2d" shows progress such as 3 / 10 while
                    // cloneNextEvent copies events.
                    eventDuplicateFragment.progressDialog = new ProgressDialog(eventDuplicateFragment.j());
                    eventDuplicateFragment.progressDialog.setTitle(eventDuplicateFragment.j().getString(2132017378));
                    eventDuplicateFragment.progressDialog.setMessage(eventDuplicateFragment.j().getString(2132017700));
                    eventDuplicateFragment.progressDialog.setProgressNumberFormat("%1d / %2d");
                    eventDuplicateFragment.progressDialog.setCancelable(false);
                    eventDuplicateFragment.progressDialog.setIndeterminate(false);
                    eventDuplicateFragment.progressDialog.setProgressStyle(1);
                    eventDuplicateFragment.progressDialog.setMax(eventDuplicateFragment.successCount);
                    eventDuplicateFragment.progressDialog.show();
                    EventDuplicateFragment.cloneNextEvent(eventDuplicateFragment);
                } catch (Exception ex) {
                    // Any failure while building the dialog or starting the first copy is reported
                    // with the exception message and does not propagate.
                    JsonMapper.showError(
                            ex.getMessage(),
                            eventDuplicateFragment.j(),
                            eventDuplicateFragment.h());
                }
                break;
            }
            case 5: {
                ItemViewHolder holder = (ItemViewHolder) target;
                // Forwards the click to the row's checkbox, so tapping anywhere on the row runs
                // the checkbox's own click handling.
                holder.binding.mCheckBox.callOnClick();
                break;
            }
            case 6: {
                ((EventEditionFragment) target).saveEvent();
                break;
            }
            case 7: {
                DialogButtonState buttonState = (DialogButtonState) target;
                Message message;
                // Message.obtain copies the stored message, so the stored template stays reusable
                // for later clicks; a button without a message sends nothing here.
                if (v == buttonState.positiveView
                        && buttonState.positiveMessage != null) {
                    message = Message.obtain(buttonState.positiveMessage);
                } else if (v == buttonState.negativeView
                        && buttonState.negativeMessage != null) {
                    message = Message.obtain(buttonState.negativeMessage);
                } else if (v == buttonState.neutralView
                        && buttonState.neutralMessage != null) {
                    message = Message.obtain(buttonState.neutralMessage);
                } else {
                    message = null;
                }

                if (message != null) {
                    message.sendToTarget();
                }

                // Sent after any button message and whichever view was clicked, with code 1 and
                // the dialog as its object, so the button message is queued first.
                buttonState.handler.obtainMessage(1, buttonState.dialog).sendToTarget();
                break;
            }
            case 8: {
                LotteryListFragment lotteryListFragment = (LotteryListFragment) target;
                if (lotteryListFragment.getLifecycle().getCurrentState().compareTo(androidx.lifecycle.o_2.STARTED) >= 0) {
                    // Trial editions open the lottery screen directly; otherwise the action needs
                    // isReady to be true and goes through a license check that is handed a
                    // DrawSupport wrapping this dispatcher.
                    if (lotteryListFragment.lotteryViewModel.licenseLive.d() != null
                            && ((TblLicenseInfo) lotteryListFragment.lotteryViewModel.licenseLive.d()).isTrialEdition()) {
                        ((MainActivity) lotteryListFragment.R()).openLotteryWithCaller("", lotteryListFragment.eventUuid, R.id.lotteryPanesWithCaller);
                    } else if (lotteryListFragment.lotteryViewModel.isReady.d() != null
                            && (Boolean) lotteryListFragment.lotteryViewModel.isReady.d()) {
                        lotteryListFragment.lotteryViewModel.checkLicense(new DrawSupport(5, this));
                    } else {
                        // Reached when the license is not trial and isReady is null or false.
                        JsonMapper.showDialog(
                                lotteryListFragment.n(2132017654),
                                lotteryListFragment.n(2132017209),
                                1,
                                lotteryListFragment.j(),
                                lotteryListFragment.h(),
                                null);
                    }
                }
                break;
            }
            case 9: {
                BarcodeScanFragment scanFragment = (BarcodeScanFragment) target;
                ScannerCamera cameraHolder = scanFragment.cameraSource;
                // The camera is not exposed, so it is read from the first field of type Camera.
                Field[] declaredFields = ScannerCamera.class.getDeclaredFields();
                int length = declaredFields.length;
                int i = 0;
                Camera camera = null;
                boolean flag = false;
                // Stops at the first field of type Camera even if its value is null, so a null or
                // unreadable value leaves flag false and the click does nothing.
                while (true) {
                    if (i >= length) {
                        break;
                    }
                    Field field = declaredFields[i];
                    if (field.getType() == Camera.class) {
                        field.setAccessible(true);
                        try {
                            Object obj = field.get(cameraHolder);
                            if (obj != null) {
                                camera = (Camera) obj;
                                flag = true;
                            }
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        }
                        break;
                    }
                    i++;
                }
                if (flag) {
                    try {
                        Camera.Parameters parameters = camera.getParameters();
                        // isScanning holds the torch state: false sets "torch" and becomes true,
                        // the next click sets "off" and flips it back.
                        parameters.setFlashMode(!scanFragment.isScanning ? "torch" : "off");
                        camera.setParameters(parameters);
                        // Flipped only after setParameters succeeds, so a failed call keeps the
                        // state in line with the real flash mode.
                        scanFragment.isScanning = !scanFragment.isScanning;
                    } catch (Exception ex) {
                        JsonMapper.showError(
                                ex.getMessage(),
                                scanFragment.j(),
                                scanFragment.h());
                    }
                }
                break;
            }
            case 10: {
                ((LotteryEditionPrintFragment) target).submitEdition();
                break;
            }
            case 11: {
                ((Runnable) target).run();
                break;
            }
            case 12: {
                // A toolbar without an expanded action view makes the click do nothing.
                ((Toolbar) target).collapseActionView();
                break;
            }
            default: {
                ((Preference) target).performClick();
                break;
            }
        }
    }
}
