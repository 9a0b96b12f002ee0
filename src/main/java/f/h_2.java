package f;

import android.content.Context;

/** androidx's AppCompat AlertDialog under its short name. */
public class h_2 extends androidx.appcompat.app.AlertDialog {
    public h_2(Context context, int themeResId) {
        super(context, themeResId);
    }
}
