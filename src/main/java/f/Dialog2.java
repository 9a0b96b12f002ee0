package f;

import android.content.Context;

/** The AlertDialog that dialog.AlertDialogBuilder creates: an AppCompat AlertDialog (f.h_2, compat.AppDialog). */
public class Dialog2 extends compat.AppDialog {
    public Dialog2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
