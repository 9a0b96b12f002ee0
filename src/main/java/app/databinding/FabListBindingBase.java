/*
 * Abstract base for a list screen with a floating add button. It keeps the screen's views as final
 * references, along with a nullable LotteryEditionViewModel and a checked flag, and leaves
 * setChecked to subclasses. In LotteryFeesBinding, setChecked stores the flag and raises a dirty
 * bit, and the later binding pass reads both viewModel and checked before writing to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import app.receipt.LotteryEditionViewModel;

public abstract class FabListBindingBase extends t0.i_2 {
    @Nullable
    public LotteryEditionViewModel viewModel;
    @NonNull
    public final Button button;
    @NonNull
    public final TextInputEditText editText;
    @NonNull
    public final FloatingActionButton fabAdd;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final ListView listView;
    @NonNull
    public final Spinner spinnerFirst;
    @NonNull
    public final Spinner spinnerSecond;
    @NonNull
    public final Spinner spinnerThird;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView valueText;
    /**
     * A plain field with no lock. Subclasses set it inside setChecked before raising their dirty
     * bit, so the binding pass that follows reads the new value.
     */
    public boolean checked;

    public FabListBindingBase(View _ignored, final Button button, final TextInputEditText editText, final FloatingActionButton fabAdd, final LinearLayout container, final ListView listView, final Spinner spinnerFirst, final Spinner spinnerSecond, final Spinner spinnerThird, final TextView titleText, final TextView subtitleText, final TextView valueText) {
        // Passes 1 as the third superclass argument, where the other bindings in this package pass
        // 0.
        super(null, _ignored, 1);
        this.button = button;
        this.editText = editText;
        this.fabAdd = fabAdd;
        this.container = container;
        this.listView = listView;
        this.spinnerFirst = spinnerFirst;
        this.spinnerSecond = spinnerSecond;
        this.spinnerThird = spinnerThird;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    public abstract void setChecked(boolean checked);
}
