package dialogs;

import android.content.DialogInterface;

import com.tallenix.app.ui.MainActivity;

import z0.w_2;

/**
 * "Yes" button of the unsaved-changes dialog: kind 1 (EventEditionFragment) closes the dialog
 * and leaves the screen without saving.
 */
public final class SaveChangesListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final w_2 fragment;

    public SaveChangesListener(int kind, w_2 fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.kind) {
            case 1:
            default:
                dialog.dismiss();
                ((MainActivity) this.fragment.R()).navigateUp();
                break;
        }
    }
}
