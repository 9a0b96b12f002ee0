package appcompat;

import android.content.Context;
import android.view.Menu;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for the panel part of appcompat's AppCompatDelegateImpl (package-private in the
 * library), over the delegate state in f.d0_2: the panels by feature id, whether there is an
 * action bar, whether the host is destroyed, and closing a panel as the delegate does it.
 */
public class PanelHost extends f.d0_2 {
    public PanelState[] panels;
    public boolean hasActionBar;
    public boolean destroyed;
    public PanelState preparedPanel;

    public PanelHost(Context context, Window window) {
        super(context, window);
    }

    /** Tells the window callback that the panel closed, unless it was not open or the host is gone. */
    public void callOnPanelClosed(int featureId, PanelState panel, Menu menu) {
        if (menu == null) {
            if (panel == null && featureId >= 0 && panels != null && featureId < panels.length) {
                panel = panels[featureId];
            }
            if (panel != null) {
                menu = panel.menu;
            }
        }
        if (panel != null && !panel.isOpen) {
            return;
        }
        if (!destroyed) {
            Window.Callback callback = window.getCallback();
            if (callback != null) {
                callback.onPanelClosed(featureId, menu);
            }
        }
    }

    /** Removes an open panel's decor view from the window and resets the panel's state. */
    public void closePanel(PanelState panel, boolean doCallback) {
        WindowManager windowManager = (WindowManager) p.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null && panel.isOpen && panel.decorView != null) {
            windowManager.removeView(panel.decorView);
            if (doCallback) {
                callOnPanelClosed(panel.featureId, panel, null);
            }
        }
        panel.isPrepared = false;
        panel.isHandled = false;
        panel.isOpen = false;
        panel.shownPanelView = null;
        panel.refreshDecorView = true;
        if (preparedPanel == panel) {
            preparedPanel = null;
        }
    }
}
