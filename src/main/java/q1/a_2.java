/*
 * Wraps one Room TableInfo.Column so expected schemas can be built from app types; equals,
 * hashCode and toString all defer to the wrapped column.
 */
package q1;

import androidx.room.util.TableInfo;

/** Room's TableInfo.Column: name, type, notNull, primary key position, default, created from. */
public final class a_2 {
    public final TableInfo.Column column;

    public a_2(String name, String type, boolean notNull, int primaryKeyPosition, String defaultValue, int createdFrom) {
        this.column = new TableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom);
    }

    @Override
    public boolean equals(Object o) {
        // Equal only to another a_2 whose column is equal; any other argument, null included,
        // gives false.
        return o instanceof a_2 && column.equals(((a_2) o).column);
    }

    @Override
    public int hashCode() {
        return column.hashCode();
    }

    @Override
    public String toString() {
        return column.toString();
    }
}
