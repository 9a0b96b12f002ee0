/*
 * Keeps the card, the checkbox and six text views of one event list row as final references set
 * once. It also has a nullable ITblEventEx slot that the class itself never reads or writes.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.tallenix.app.model.theinterface.ITblEventEx;

public abstract class EventItemBinding extends t0.i_2 {
    @NonNull
    public final CardView cardView;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final TextView text1;
    @NonNull
    public final TextView text2;
    @NonNull
    public final TextView text3;
    @NonNull
    public final TextView text4;
    @NonNull
    public final TextView text5;
    @NonNull
    public final TextView text6;
    @Nullable
    public ITblEventEx event;

    /**
     * Passes the root view to the superclass with a null first argument and 0 as the third. The
     * row views are stored as given, with no null checks behind the NonNull annotations.
     */
    public EventItemBinding(final View root, final CardView cardView, final CheckBox checkBox, final TextView text1, final TextView text2, final TextView text3, final TextView text4, final TextView text5, final TextView text6) {
        super(null, root, 0);
        this.cardView = cardView;
        this.checkBox = checkBox;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
    }
}
