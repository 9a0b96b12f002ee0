package d1;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * lifecycle's CreationExtras under its short name: the extra values a ViewModel factory may read
 * (the application, the owner's arguments), by key. Lifecycle 2.3.1 has no such class, and its
 * ViewModelProvider does not read them.
 */
public class d_2 {
    public final Map<Object, Object> map = new LinkedHashMap<>();

    public d_2() {
    }

    public d_2(d_2 initial) {
        if (initial != null) {
            map.putAll(initial.map);
        }
    }

    public final Object a(Object key) {
        return map.get(key);
    }

    public final void b(Object key, Object value) {
        map.put(key, value);
    }
}
