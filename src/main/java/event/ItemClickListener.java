/*
 * Row click listener shared by two lists, with the row position captured when it is created. Mode
 * 0 toggles the checkbox and the stored selection of a SelectableAdapter row, then tells the
 * owning ZenroTraListFragment whether anything is still selected. Mode 1 marks the row as checked
 * in a DrawListAdapter unless the row binding's prizesDrawExtra3Defaultwinner flag is set. Any
 * other mode clears that mark and hides the keyboard. Both of these then refresh the
 * DrawResultFragment list when the adapter has a refresh listener.
 */
package event;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.View;

import com.tallenix.app.business.communication.models.theinterface.IZenroTraApiModel;
import com.tallenix.app.ui.event.action.ZenroTraListFragment;

import java.util.ArrayList;

import app.callbacks.ActionAdapter;
import app.callbacks.DrawSupport;
import app.databinding.DrawDetailBindingBase;
import app.databinding.ZenroTraItemBinding;
import app.lottery.ui.DrawListAdapter;
import app.lottery.ui.DrawResultFragment;
import util.JsonMapper;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * A SelectableAdapter in mode 0 and a DrawListAdapter otherwise.
     */
    public final Object adapter;
    /**
     * An ItemViewHolder in mode 0, a DrawDetailBindingBase in mode 1 and a Context in any other
     * mode.
     */
    public final Object extra;
    public final int position;

    /**
     * Arguments are adapter, position and extra, with the mode last.
     */
    public ItemClickListener(Object obj, int i, Object obj2, int i2) {
        this.mode = i2;
        this.adapter = obj;
        this.position = i;
        this.extra = obj2;
    }

    /**
     * Mode 1 constructor; the row binding becomes extra.
     */
    public ItemClickListener(DrawListAdapter drawListAdapter, DrawDetailBindingBase drawDetailBindingBase, int i) {
        this.mode = 1;
        this.adapter = drawListAdapter;
        this.extra = drawDetailBindingBase;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        Object obj = this.extra;
        Object obj2 = this.adapter;
        switch (i) {
            case 0:
                // Toggle the selection of this row
                ZenroTraItemBinding zenroTraItemBinding = ((ItemViewHolder) obj).binding;
                SelectableAdapter selectableAdapter = (SelectableAdapter) obj2;
                DrawSupport drawSupport = (DrawSupport) selectableAdapter.selectionOwner;
                SparseBooleanArray sparseBooleanArray = (SparseBooleanArray) selectableAdapter.selectedStates;
                int i2 = this.position;
                // A missing key reads as false, so the first tap on a row checks it.
                if (!sparseBooleanArray.get(i2, false)) {
                    zenroTraItemBinding.mCheckBox.setChecked(true);
                    sparseBooleanArray.put(i2, true);
                } else {
                    zenroTraItemBinding.mCheckBox.setChecked(false);
                    sparseBooleanArray.put(i2, false);
                }
                // The fragment update needs an owner and an in-range position. With an
                // out-of-range position the stored flag still flips, but the fragment is not told.
                if (drawSupport != null && i2 >= 0 && i2 < ((ArrayList) selectableAdapter.items).size()) {
                    IZenroTraApiModel iZenroTraApiModel = (IZenroTraApiModel) ((ArrayList) selectableAdapter.items).get(i2);
                    iZenroTraApiModel.getStrUuid();
                    ZenroTraListFragment zenroTraListFragment = (ZenroTraListFragment) drawSupport.target;
                    // noneSelected is recomputed from the whole selection through m(), not from
                    // this one row.
                    zenroTraListFragment.binding.setNoneSelected(zenroTraListFragment.adapter.m().size() == 0);
                }
                break;
            case 1:
                DrawListAdapter drawListAdapter = (DrawListAdapter) obj2;
                // With the flag set, the click changes nothing and no refresh happens.
                if (!((DrawDetailBindingBase) obj).prizesDrawExtra3Defaultwinner) {
                    ((ArrayList) drawListAdapter.checked).set(this.position, Boolean.TRUE);
                    ActionAdapter actionAdapter = (ActionAdapter) drawListAdapter.onRefreshListener;
                    if (actionAdapter != null) {
                        JsonMapper.refresh(((DrawResultFragment) actionAdapter.target).binding.listView);
                    }
                }
                break;
            default:
                DrawListAdapter drawListAdapter2 = (DrawListAdapter) obj2;
                ((ArrayList) drawListAdapter2.checked).set(this.position, Boolean.FALSE);
                // extra serves as the Context for hiding the keyboard from the clicked view.
                JsonMapper.hideKeyboard((Context) obj, view);
                ActionAdapter actionAdapter2 = (ActionAdapter) drawListAdapter2.onRefreshListener;
                if (actionAdapter2 != null) {
                    JsonMapper.refresh(((DrawResultFragment) actionAdapter2.target).binding.listView);
                }
                break;
        }
    }
}
