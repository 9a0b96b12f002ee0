package l;

import android.content.Context;
import android.widget.ListView;

/** The drop-down list view of AppCompat popups under its short name. */
public class s1_2 extends ListView {
    public s1_2(Context context) {
        super(context);
    }
}
