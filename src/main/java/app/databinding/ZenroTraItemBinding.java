/*
 * Abstract holder for a list item card with a check box and five text views. It also keeps a
 * nullable IZenroTraApiModel field that subclasses can fill.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.tallenix.app.business.communication.models.theinterface.IZenroTraApiModel;

public abstract class ZenroTraItemBinding extends t0.i_2 {

    @Nullable
    public IZenroTraApiModel mRestoreModel;
    @NonNull
    public final CardView mCard;
    @NonNull
    public final CheckBox mCheckBox;
    @NonNull
    public final TextView mNameText;
    @NonNull
    public final TextView mDateText;
    @NonNull
    public final TextView mLocationText;
    @NonNull
    public final TextView mDescText;
    @NonNull
    public final TextView mCountText;

    /**
     * Each view is stored in the field of the matching name, and this constructor leaves the model
     * field null.
     */
    public ZenroTraItemBinding(View root, CardView card, CheckBox checkBox, TextView nameText, TextView dateText,
            TextView locationText, TextView descText, TextView countText) {
        super(null, root, 0);
        this.mCard = card;
        this.mCheckBox = checkBox;
        this.mNameText = nameText;
        this.mDateText = dateText;
        this.mLocationText = locationText;
        this.mDescText = descText;
        this.mCountText = countText;
    }
}
