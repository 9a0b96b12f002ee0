/*
 * Pulls focus back to the input most recently touched in the draw list, which the touch listeners
 * store in the adapter's onDrawClickListener. Both modes behave the same, and the adapter must be
 * a DrawListAdapter at runtime.
 */
package app.receipt;

import android.view.View;
import android.widget.BaseAdapter;

import com.google.android.material.textfield.TextInputEditText;

import app.lottery.ui.DrawListAdapter;

public final class FocusChangeListener implements View.OnFocusChangeListener {

    public final int mode;
    public final BaseAdapter adapter;

    public FocusChangeListener(BaseAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (mode) {
            case 0:
            {
                if (!hasFocus) {return;}
                TextInputEditText selectedField = (TextInputEditText) ((DrawListAdapter)adapter).onDrawClickListener;
                // The identity check ends the chain: if the stored field also carries this
                // listener, its own focus gain stops here because view equals it.
                if (selectedField != null && view != selectedField) {
                    selectedField.requestFocus();
                }
                break;
            }
            default:
            {
                if (!hasFocus) {return;}

                TextInputEditText selectedField = (TextInputEditText) ((DrawListAdapter) adapter).onDrawClickListener;
                if (selectedField != null && view != selectedField) {
                    selectedField.requestFocus();
                }
                break;
            }
        }
    }

}
