package app.licensing;

import android.graphics.drawable.Drawable;

/**
 * One row of a popup action menu (see ItemAdapter): icon, label, action id (-1 marks a header
 * row) and whether the action may be taken now.
 */
public final class LotteryMenuItem {
    public Drawable icon;
    public String label;
    public int id;
    public boolean enabled;

    public LotteryMenuItem(Drawable icon, String label, int id, Boolean enabled) {
        this.icon = icon;
        this.label = label;
        this.id = id;
        this.enabled = enabled;
    }
}
