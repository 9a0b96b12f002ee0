package t1;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

/** Room's SupportSQLiteOpenHelper, as the generated database returns it. */
public interface a_2 extends SupportSQLiteOpenHelper {
}
