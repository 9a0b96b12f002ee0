package appcompat;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Stand-in for appcompat's AppCompatDelegateImpl.PanelFeatureState (its fields are
 * package-private in the library): the window feature the panel belongs to, its menu, its
 * decor view and whether it is open, prepared or handled.
 */
public final class PanelState {
    public final int featureId;
    public MenuBuilder menu;
    public ViewGroup decorView;
    public View shownPanelView;
    public boolean isPrepared;
    public boolean isHandled;
    public boolean isOpen;
    public boolean refreshDecorView;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
