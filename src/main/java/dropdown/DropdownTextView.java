package dropdown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListAdapter;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import app.ui.adapter.ClickDispatcher;
import popup.DropdownPopup;

/**
 * A text field whose choices drop down in a DropdownPopup (as material's exposed drop-down menu
 * does); a pick sets the text and reaches the item click listener (ClickDispatcher's last kind).
 */
public class DropdownTextView extends AppCompatAutoCompleteTextView {
    public final DropdownPopup popup;

    public DropdownTextView(Context context) {
        this(context, null);
    }

    public DropdownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.popup = new DropdownPopup(context, this, new ClickDispatcher(11, this));
    }

    /** The text shown for a picked item (AutoCompleteTextView.convertSelectionToString). */
    public static CharSequence convertSelection(DropdownTextView view, Object item) {
        return view.convertSelectionToString(item);
    }

    @Override
    public <T extends ListAdapter & android.widget.Filterable> void setAdapter(T adapter) {
        super.setAdapter(adapter);
        this.popup.setAdapter(getAdapter());
    }

    @Override
    public void showDropDown() {
        this.popup.show();
    }
}
