package eventui;

import java.util.HashMap;

/**
 * Navigation arguments of the event tabs: values holds "strUuidEvent" and "tabPosition";
 * build() gives the event uuid.
 */
public final class TabsArgsBuilder {
    public final HashMap values = new HashMap();

    public final String build() {
        return (String) values.get("strUuidEvent");
    }

    public final int getTabPosition() {
        return ((Integer) values.get("tabPosition")).intValue();
    }
}
