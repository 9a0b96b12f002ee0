package f;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.PopupWindow;

import androidx.appcompat.view.ActionMode;
import androidx.core.view.ViewPropertyAnimatorCompat;

/**
 * Stand-in for the state of appcompat's AppCompatDelegateImpl that the release build merged
 * into the app's callback classes (the fields are private in the appcompat library): the
 * context (p), the action mode bar (A) and its popup, the sub-decor (F), the status guard view
 * (H), whether the action mode overlays the content (M), two scratch rects (h0, i0), the window,
 * the running fade animation and the current action mode.
 */
public class d0_2 {
    public Context p;
    public View A;
    public ViewGroup F;
    public View H;
    public boolean M;
    public Rect h0;
    public Rect i0;
    public Window window;
    public PopupWindow actionModePopup;
    public Runnable showActionModePopup;
    public ViewPropertyAnimatorCompat fadeAnimator;
    public ActionMode actionMode;

    public d0_2(Context context, Window window) {
        this.p = context;
        this.window = window;
    }

    /**
     * Tells the window callback that the action menu closed (AppCompatDelegateImpl's
     * checkCloseActionMenu; 108 is FEATURE_SUPPORT_ACTION_BAR).
     */
    public void q(androidx.appcompat.view.menu.MenuBuilder menu) {
        Window.Callback callback = this.window.getCallback();
        if (callback != null) {
            callback.onPanelClosed(108, menu);
        }
    }

    /** Shows the status guard only while the action mode bar is shown and has a top margin. */
    public void updateStatusGuard() {
        if (this.H != null) {
            boolean show = this.A != null && this.A.isShown()
                    && this.A.getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                    && ((ViewGroup.MarginLayoutParams) this.A.getLayoutParams()).topMargin > 0;
            this.H.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
