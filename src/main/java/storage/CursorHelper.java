/*
 * Looks up cursor columns by name through Room's CursorUtil; getColumnIndexOrThrow throws on a
 * missing column, while columnIndex returns -1.
 */
package storage;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** Room's CursorUtil under its own names. */
public final class CursorHelper {

    private CursorHelper() {
    }

    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int columnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
