package app.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.lang.ref.WeakReference;

/**
 * BottomSheetBehavior carrying the window-inset settings that app.compat.InsetsListener reads and
 * writes under their release-build names (Material 1.4.0 keeps its own private and has no margin
 * flags): o, p, q pad the sheet's bottom, left and right by the system bars; s, t, u set its left,
 * right and top margins to them; v and w hold the bottom and top insets, m the bottom gesture inset.
 * I() lays the sheet out again so that its peek height is worked out anew.
 */
public class SheetBehavior<V extends View> extends BottomSheetBehavior<V> {
    public boolean o;
    public boolean p;
    public boolean q;
    public boolean s;
    public boolean t;
    public boolean u;
    public int v;
    public int w;
    public int m;
    private WeakReference<V> sheet;

    public SheetBehavior() {
        super();
    }

    public SheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        this.sheet = new WeakReference<>(child);
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    public void I() {
        V view = this.sheet == null ? null : this.sheet.get();
        if (view != null) {
            view.requestLayout();
        }
    }
}
