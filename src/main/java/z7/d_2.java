/*
 * Static forwarders to Room's CursorUtil. M returns the column's index and throws when the cursor
 * lacks that column; a returns the index without throwing.
 */
package z7;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Room's CursorUtil: M is getColumnIndexOrThrow, a is getColumnIndex. */
public final class d_2 {

    private d_2() {
    }

    public static int M(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int a(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
