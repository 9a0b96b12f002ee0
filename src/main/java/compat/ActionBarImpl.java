package compat;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import widget.ToolbarWrapper;

/**
 * AppCompat's action bar of the activity (WindowDecorActionBar under its release-build name):
 * actionBar is the real one, decorToolbar the ToolbarWrapper over the Toolbar it is drawn in.
 */
public final class ActionBarImpl {
    public final ActionBar actionBar;
    public final ToolbarWrapper decorToolbar;

    public ActionBarImpl(ActionBar actionBar, Toolbar toolbar) {
        this.actionBar = actionBar;
        this.decorToolbar = new ToolbarWrapper(toolbar, actionBar.getDisplayOptions());
    }
}
