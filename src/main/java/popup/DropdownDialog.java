package popup;

import android.app.AlertDialog;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import app.ui.adapter.ClickDispatcher;

/**
 * A drop-down shown as a dialog list for a spinner-like AdapterView (listView): picking a row
 * selects it on listView and forwards the click (ClickDispatcher kind 3).
 */
public final class DropdownDialog {
    public final AdapterView listView;
    public final ListAdapter adapter;
    public AlertDialog dialog;

    public DropdownDialog(AdapterView listView, ListAdapter adapter) {
        this.listView = listView;
        this.adapter = adapter;
    }

    public final void show(CharSequence title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(listView.getContext());
        if (title != null) {
            builder.setTitle(title);
        }
        builder.setSingleChoiceItems(adapter, listView.getSelectedItemPosition(), null);
        this.dialog = builder.create();
        this.dialog.getListView().setOnItemClickListener(new ClickDispatcher(3, this));
        this.dialog.show();
    }

    public final boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public final void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
