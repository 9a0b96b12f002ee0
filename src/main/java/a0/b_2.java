package a0;

import android.content.Context;

import androidx.core.content.ContextCompat;

/** androidx's ContextCompat under its release-build name: a(context, id) is getColor. */
public class b_2 extends ContextCompat {
    protected b_2() {
        super();
    }

    public static int a(Context context, int id) {
        return getColor(context, id);
    }
}
