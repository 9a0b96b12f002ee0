package compat;

import android.content.DialogInterface;
import android.view.View;

/** The parameters of an alert dialog under construction (appcompat's AlertController.AlertParams). */
public class DialogParams {
    public CharSequence title;
    public CharSequence message;
    public boolean cancelable = true;
    /** A view to show as the dialog's content. */
    public View customView;
    /** A layout to inflate as the dialog's content (0: none). */
    public int layoutResId;
    public DialogInterface.OnCancelListener onCancelListener;
}
