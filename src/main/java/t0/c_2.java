package t0;

import android.view.View;

import java.util.List;

/**
 * Data binding's DataBinderMapper: makes the binding class of a layout from its inflated root.
 */
public abstract class c_2 {
    /** collectDependencies: the mappers of the modules this one uses. */
    public abstract List<c_2> a();

    /** getDataBinder: the binding of layoutId over view, or null when the layout is not this mapper's. */
    public abstract i_2 b(View view, int layoutId);
}
