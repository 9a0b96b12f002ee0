package l;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ResourceManagerInternal;

/**
 * AppCompat's ResourceManagerInternal under its short name: c loads a drawable through it.
 */
public final class l2_2 {
    public final ResourceManagerInternal a;

    public l2_2(ResourceManagerInternal manager) {
        this.a = manager;
    }

    public Drawable c(Context context, int resId) {
        return this.a.getDrawable(context, resId);
    }
}
