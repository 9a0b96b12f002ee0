/*
 * Wraps Material's alert dialog builder so that each setter returns the subclass itself, letting
 * the short-named calls chain before c builds the dialog.
 */
package b5;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

/**
 * Material's MaterialAlertDialogBuilder under its short name: j title, g message, i positive
 * button, h negative button, c create.
 */
public class c_2 extends MaterialAlertDialogBuilder {
    public c_2(Context context) {
        super(context);
    }

    public final c_2 j(int titleResId) {
        setTitle(titleResId);
        // Returning this as c_2, not as the superclass builder, keeps the chain typed so g, i and
        // h stay callable after j.
        return this;
    }

    public final c_2 g(int messageResId) {
        setMessage(messageResId);
        return this;
    }

    public final c_2 i(int textResId, DialogInterface.OnClickListener listener) {
        setPositiveButton(textResId, listener);
        return this;
    }

    public final c_2 h(int textResId, DialogInterface.OnClickListener listener) {
        setNegativeButton(textResId, listener);
        return this;
    }

    public final AlertDialog c() {
        // create only builds the dialog; the caller must still show it.
        return create();
    }
}
