package compat;

import android.content.Context;

/** An AppCompat AlertDialog (f.h_2) under its app name. */
public class AppDialog extends f.h_2 {
    public AppDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
