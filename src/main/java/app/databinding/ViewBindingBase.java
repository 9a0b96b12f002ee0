/*
 * Passes its three constructor arguments straight to t0.i_2, adding nothing else.
 */
package app.databinding;

import android.view.View;

public abstract class ViewBindingBase extends t0.i_2 {

    public ViewBindingBase(Object obj, View view, int i) {
        super(obj, view, i);
    }
}
