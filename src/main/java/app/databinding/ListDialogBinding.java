/*
 * Holds a list dialog's action button, floating action button, list and title as final fields set
 * in the constructor. It also holds a public expanded flag and an abstract setter that a subclass
 * implements to store it.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import t0.i_2;

public abstract class ListDialogBinding extends i_2 {
    public final Button actionButton;
    public boolean mExpanded;
    public final FloatingActionButton fab;
    public final ListView listView;
    public final TextView titleView;

    public ListDialogBinding(android.view.View _root, android.widget.Button actionButton, com.google.android.material.floatingactionbutton.FloatingActionButton fab, android.widget.ListView listView, android.widget.TextView titleView) {
        super(null, _root, 0);
        this.actionButton = actionButton;
        this.fab = fab;
        this.listView = listView;
        this.titleView = titleView;
    }
    /**
     * ListDialogBindingImpl implements this by storing the flag, marking it dirty and requesting a
     * rebind.
     */
    public abstract void setExpanded(boolean Expanded);
}
