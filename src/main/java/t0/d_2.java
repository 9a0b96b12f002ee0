package t0;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Data binding's DataBindingUtil, with the merged mapper of the app's layouts: inflates a layout and
 * makes its binding.
 */
public final class d_2 {
    private static final List<c_2> mappers = new CopyOnWriteArrayList<>();
    private static final Set<Class<? extends c_2>> mapperClasses = new HashSet<>();

    static {
        addMapper(new com.tallenix.app.DataBinderMapperImpl());
    }

    private d_2() {
    }

    private static void addMapper(c_2 mapper) {
        if (mapperClasses.add(mapper.getClass())) {
            mappers.add(mapper);
            for (c_2 dependency : mapper.a()) {
                addMapper(dependency);
            }
        }
    }

    /** inflate(inflater, layoutId, parent, false): inflates the layout without attaching it and binds it. */
    public static i_2 a(int layoutId, LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(layoutId, parent, false);
        // A layout alias (res/values/layouts.xml: lottery_list, tab_pager, ticket_card...) binds as
        // the layout it names, the id the mappers know.
        android.util.TypedValue value = new android.util.TypedValue();
        inflater.getContext().getResources().getValue(layoutId, value, true);
        return b(root, value.resourceId != 0 ? value.resourceId : layoutId);
    }

    /** bind: the binding of an inflated layout root, or null if no mapper knows the layout. */
    public static i_2 b(View root, int layoutId) {
        for (c_2 mapper : mappers) {
            i_2 binding = mapper.b(root, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}
