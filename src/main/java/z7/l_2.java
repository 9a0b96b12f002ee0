package z7;

import android.app.Activity;
import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import app.util.AppUtils;
import navcontrol.AppNavController;

/**
 * app.util.AppUtils under its release-build name, with the short names its callers use.
 */
public final class l_2 extends AppUtils {
    private l_2() {
    }

    /** findNavController. */
    public static AppNavController u(Activity activity) {
        return findNavController(activity);
    }

    /** Room's DBUtil.query. */
    public static Cursor L(RoomDatabase db, SupportSQLiteQuery query) {
        return query(db, query);
    }

    /** Throws: no saved state under key. */
    public static void E(String key) {
        keyNotFound(key);
    }
}
