/*
 * Collects the title, message, view and button settings and turns them into a Dialog2 in create().
 * Title and message go into the AlertParams object, while button texts and listeners stay in this
 * builder's own fields. Every setter returns this so calls chain, and create() reads whatever was
 * set last.
 */
package dialog;

import android.content.Context;
import android.content.DialogInterface;

import alert.AlertParams;

import f.Dialog2;

/**
 * An alert dialog builder (appcompat's AlertDialog.Builder) whose parameters stand in params (data
 * is the same object): create() builds the AppCompat AlertDialog from them. The (value, source)
 * form only carries a row position and its handler to a later callback.
 */
public class AlertDialogBuilder {
    public final Context context;
    public final Object params;
    /**
     * In the Context form this is the same object as params; in the (value, source) form it is the
     * source.
     */
    public final Object data;
    public final Object source;
    public final int value;

    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;

    public AlertDialogBuilder(Context context) {
        this.context = context;
        this.params = new AlertParams();
        this.data = this.params;
        this.source = null;
        this.value = 0;
    }

    /**
     * Only the Context form can use the setters and create(), since they dereference context or
     * params.
     */
    public AlertDialogBuilder(int value, Object source) {
        this.context = null;
        this.params = null;
        this.data = source;
        this.source = source;
        this.value = value;
    }

    public final AlertDialogBuilder setTitle(int resId) {
        ((AlertParams) params).title = context.getText(resId);
        return this;
    }

    public final AlertDialogBuilder setTitle(CharSequence title) {
        ((AlertParams) params).title = title;
        return this;
    }

    public final AlertDialogBuilder setMessage(int resId) {
        ((AlertParams) params).message = context.getText(resId);
        return this;
    }

    public final AlertDialogBuilder setMessage(CharSequence message) {
        ((AlertParams) params).message = message;
        return this;
    }

    public final AlertDialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
        return setPositiveButton(context.getText(resId), listener);
    }

    public final AlertDialogBuilder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
        // A second call replaces the earlier text and listener; a null text leaves the positive
        // button out of the dialog.
        this.positiveText = text;
        this.positiveListener = listener;
        return this;
    }

    public final AlertDialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
        return setNegativeButton(context.getText(resId), listener);
    }

    public final AlertDialogBuilder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
        this.negativeText = text;
        this.negativeListener = listener;
        return this;
    }

    /** Builds the dialog from the parameters (AlertDialog.Builder.create). */
    public final Dialog2 create() {
        AlertParams p = (AlertParams) params;
        Dialog2 dialog = new Dialog2(context, 0);
        if (p.title != null) {
            dialog.setTitle(p.title);
        }
        if (p.message != null) {
            dialog.setMessage(p.message);
        }
        // A custom view wins over a layout, and layoutResId wins over layoutId. For example,
        // layoutResId 0 with layoutId set inflates layoutId, with no parent.
        if (p.customView != null) {
            dialog.setView(p.customView);
        } else if (p.layoutResId != 0 || p.layoutId != 0) {
            dialog.setView(android.view.LayoutInflater.from(dialog.getContext())
                    .inflate(p.layoutResId != 0 ? p.layoutResId : p.layoutId, null));
        }
        // A button is added whenever its text is set, even with a null listener.
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, positiveListener);
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, negativeListener);
        }
        dialog.setCancelable(p.cancelable);
        // A dialog that is not cancelable gets no touch-outside setting here.
        if (p.cancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        // The listener from params is set even when it is null.
        dialog.setOnCancelListener(p.onCancelListener);
        return dialog;
    }
}
