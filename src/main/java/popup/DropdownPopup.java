/*
 * Builds the modal popup once, anchored and wired to the click listener; callers set the adapter,
 * then show it. listView stays null until the first show.
 */
package popup;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.ListPopupWindow;

/**
 * The drop-down list of a DropdownTextView, over appcompat's ListPopupWindow: window is the popup,
 * listView its list once shown.
 */
public final class DropdownPopup {
    public final ListPopupWindow window;
    public ListView listView;

    public DropdownPopup(Context context, View anchor, AdapterView.OnItemClickListener listener) {
        this.window = new ListPopupWindow(context);
        this.window.setModal(true);
        this.window.setAnchorView(anchor);
        this.window.setOnItemClickListener(listener);
    }

    public final void setAdapter(ListAdapter adapter) {
        this.window.setAdapter(adapter);
    }

    public final void show() {
        this.window.show();
        // ListPopupWindow creates its list only when shown, so the list is read after show.
        this.listView = this.window.getListView();
    }

    public final void dismiss() {
        this.window.dismiss();
    }
}
