/*
 * Holds the views of one draw row as final references fixed once by the constructor, plus a
 * mutable TblDraw slot. The class declares no binding logic of its own, so subclasses supply
 * whatever reads these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputEditText;
import com.tallenix.app.db.entity.TblDraw;

public abstract class DrawItemBinding extends t0.i_2 {
    @NonNull
    public final CheckBox checkBoxFirst;
    @NonNull
    public final CheckBox checkBoxSecond;
    @NonNull
    public final TextInputEditText inputFirst;
    @NonNull
    public final TextInputEditText inputSecond;
    @NonNull
    public final TextInputEditText inputThird;
    @NonNull
    public final ImageButton buttonFirst;
    @NonNull
    public final ImageButton buttonSecond;
    @NonNull
    public final ImageButton buttonThird;
    @NonNull
    public final Spinner spinner;
    /**
     * The constructor leaves this null and nothing in this class writes or reads it, so any code
     * that reads it has to handle null, as the annotation states.
     */
    @Nullable
    public TblDraw draw;

    /**
     * The root view goes straight to the superclass with a null first argument and 0 as the third.
     * The view arguments are stored without null checks, so the NonNull annotations depend on what
     * callers pass.
     */
    public DrawItemBinding(final View _ignored, final CheckBox checkBoxFirst, final CheckBox checkBoxSecond, final TextInputEditText inputFirst, final TextInputEditText inputSecond, final TextInputEditText inputThird, final ImageButton buttonFirst, final ImageButton buttonSecond, final ImageButton buttonThird, final Spinner spinner) {
        super(null, _ignored, 0);
        this.checkBoxFirst = checkBoxFirst;
        this.checkBoxSecond = checkBoxSecond;
        this.inputFirst = inputFirst;
        this.inputSecond = inputSecond;
        this.inputThird = inputThird;
        this.buttonFirst = buttonFirst;
        this.buttonSecond = buttonSecond;
        this.buttonThird = buttonThird;
        this.spinner = spinner;
    }
}
