package widget;

import androidx.appcompat.widget.Toolbar;

/**
 * AppCompat's ToolbarWidgetWrapper under its release-build name: toolbar is the Toolbar that draws
 * the action bar, displayOptions the action bar's display options (bit 8 shows the title), title
 * and titleSet the title last given through this wrapper.
 */
public final class ToolbarWrapper {
    public final Toolbar toolbar;
    public int displayOptions;
    public CharSequence title;
    public boolean titleSet;

    public ToolbarWrapper(Toolbar toolbar, int displayOptions) {
        this.toolbar = toolbar;
        this.displayOptions = displayOptions;
    }
}
